/*
 * Hosts the friendship page: two top buttons pick groups or activities, two lower buttons pick the
 * not-joined or joined list, and one of four list fragments replaces the content of fg_ll_content.
 * isShowGroup holds the top choice and curPage the lower one (0 not joined, 1 joined), which
 * setCurrentPage turns into bottom indicator icons. The static BaseInfo.flag carries the top
 * choice across re-creation. findViews opens activities when the flag is "2" and groups otherwise,
 * and top-button clicks write "1" or "2" back.
 */
package com.meldevo.tab.gathering;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.meldevo.R;
import com.meldevo.info.BaseInfo;

/**
 * 聚婚恋主界面-->联谊会页
 */
public class GroupFragment extends Fragment implements View.OnClickListener {

	/**
	 * 页面管理
	 */
	private FragmentManager fm = null;

	private ImageView serchIV;

	private RadioButton groupRBT;
	private RadioButton activeRBT;
	private Context mContext;

	private LinearLayout content;

	private int curPage;
	
	private RadioButton joinedRBT;
	private RadioButton unJionedRBT;

	private FragmentTransaction ft = null;

	private String flag;

	private boolean isShowGroup =true;
	
	/**
	 * Takes the FragmentManager used for all transactions; the no-arg constructor below leaves it
	 * null, and onAttach then fills it from the host activity.
	 */
	public GroupFragment(FragmentManager fm) {
		this.fm = fm;
	}

	public GroupFragment() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onAttach runs before onCreateView, so mContext and fm are set by the time findViews uses
		// them for colors and the first transaction.
		mContext = activity;
		if (fm == null) {
			fm = activity.getFragmentManager();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.frag_group, container, false);
		findViews(rootView);
		return rootView;
	}

	/**
	 * 绑定布局
	 */
	private void findViews(View rootView) {
		groupRBT = (RadioButton) rootView.findViewById(R.id.fg_radio_group);//联谊会
		activeRBT = (RadioButton) rootView.findViewById(R.id.fg_radio_activie);//活动
		groupRBT.setOnClickListener(this);
		activeRBT.setOnClickListener(this);

		content = (LinearLayout) rootView.findViewById(R.id.fg_ll_content);
		joinedRBT = (RadioButton) rootView.findViewById(R.id.fg_radio_joined);
		unJionedRBT = (RadioButton) rootView.findViewById(R.id.fg_radio_unjoined);

		joinedRBT.setOnClickListener(this);
		unJionedRBT.setOnClickListener(this);

		serchIV = (ImageView) rootView.findViewById(R.id.fg_iv_serch);
		serchIV.setOnClickListener(this);

		// Whichever branch runs, the lower selection resets to page 0 and the not-joined fragment
		// of the chosen top tab is shown.
		ft = fm.beginTransaction();
		if("2".equals(BaseInfo.flag)){
			curPage = 0;
			setCurrentPage();
			ft.replace(R.id.fg_ll_content, new UnJoinedActiveFrament());
			ft.commit();
			isShowGroup = false;
			activeRBT.setTextColor(mContext.getResources().getColor(R.color.activity_title_in));
			groupRBT.setTextColor(mContext.getResources().getColor(R.color.activity_title_out));

			joinedRBT.setText("未报名活动");
			unJionedRBT.setText("已报名活动");
		}else{
			curPage = 0;
			setCurrentPage();
			ft.replace(R.id.fg_ll_content, new UnJoinedGroupFrament());
			ft.commit();
			isShowGroup = true;
			activeRBT.setTextColor(mContext.getResources().getColor(R.color.activity_title_out));
			groupRBT.setTextColor(mContext.getResources().getColor(R.color.activity_title_in));

			joinedRBT.setText("未参加联谊");
			unJionedRBT.setText("已参加联谊");
		}
	}
	
	/**
	 * 设置当前页的底部指示图标
	 */
	private void setCurrentPage() {
		// With curPage 0, joinedRBT gets the selected party icon and unJionedRBT the unselected
		// one; with 1 it is the reverse, using the interest icon.
		setDrawable(joinedRBT, curPage == 0 ? R.drawable.tab_party_bottom_selected : R.drawable.bookcity_bottom_unselected);
		setDrawable(unJionedRBT, curPage == 1 ? R.drawable.tab_interest_bottom_selected: R.drawable.bookcity_bottom_unselected);
		
	}

	private void setDrawable(Button view, int bottomImgId) {
		Drawable drawableBottom = getResources().getDrawable(bottomImgId);
		// setCompoundDrawables draws with the drawable's own bounds, so they are set to its
		// minimum size first or the icon would have no area.
		drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
		view.setCompoundDrawables(null, null, null, drawableBottom);
	}
 
	@Override
	public void onClick(View v) {
		// A new transaction is begun on every click because a committed one cannot be reused; the
		// search click begins one and never commits it.
		ft = fm.beginTransaction();
		switch (v.getId()) {
		// Top-button clicks also reset the lower selection to page 0 and record the choice in
		// BaseInfo.flag for the next findViews.
		case R.id.fg_radio_group:
			curPage = 0;
			setCurrentPage();
			ft.replace(R.id.fg_ll_content, new UnJoinedGroupFrament());
			ft.commit();

			isShowGroup = true;
			activeRBT.setTextColor(mContext.getResources().getColor(R.color.activity_title_out));
			groupRBT.setTextColor(mContext.getResources().getColor(R.color.activity_title_in));
			
			joinedRBT.setText("未参加联谊");
			unJionedRBT.setText("已参加联谊");
			BaseInfo.flag="1";
			break;
			
		case R.id.fg_radio_activie:
			curPage = 0;
			setCurrentPage();
			ft.replace(R.id.fg_ll_content, new UnJoinedActiveFrament());
			ft.commit();
			
			isShowGroup = false;
			activeRBT.setTextColor(mContext.getResources().getColor(R.color.activity_title_in));
			groupRBT.setTextColor(mContext.getResources().getColor(R.color.activity_title_out));
			
			joinedRBT.setText("未报名活动");
			unJionedRBT.setText("已报名活动");
			BaseInfo.flag="2";
			break;
			
		case R.id.fg_iv_serch:
			Intent intent = new Intent(mContext, SearchActiveActy.class);
			getActivity().startActivity(intent);
			break;
		// fg_radio_joined shows the not-joined list as page 0 and fg_radio_unjoined the joined
		// list as page 1, each for the top tab held in isShowGroup.
		case R.id.fg_radio_joined:
			curPage = 0;
			setCurrentPage();
			if (isShowGroup) {
				ft.replace(R.id.fg_ll_content, new UnJoinedGroupFrament());
				ft.commit();
			} else {
				ft.replace(R.id.fg_ll_content, new UnJoinedActiveFrament());
				ft.commit();
			}
			break;

		case R.id.fg_radio_unjoined:
			curPage = 1;
			setCurrentPage();
			if (isShowGroup) {
				ft.replace(R.id.fg_ll_content, new JoinedGroupFrament());
				ft.commit();
			} else {
				ft.replace(R.id.fg_ll_content, new JoinedActiveFrament());
				ft.commit();
			}
			break;
		}

	}
}
