/*
 * Runs a paged member search for a keyword and shows the results in a pull-to-refresh list.
 * setDataView starts page 1, getDataView fills the shared SearchCompanyOrMemberInfo request and
 * posts it through HttpApi, and mHandler receives the reply. The handler resets the list on page
 * 1, appends on later pages and rolls pageNum back on failure. The first reply after the view is
 * created builds the adapter and the refresh, load-more and click listeners; refresh and load-more
 * set refreshKey so that later replies only notify the existing adapter. Tapping a member either
 * opens MainActy for the signed-in user or hands the id to UserTansprt.
 */
package com.meldevo.tab.lotluck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.lotluck.SearchCompanyOrMemberInfo;
import com.meldevo.item.MemberList;
import com.meldevo.tab.baseacty.MainActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;

import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class PersonFragment extends Fragment {
	/**
	 * Message code that HttpApi sends back to mHandler for this fragment's search request.
	 */
	private static final int SEARCH_GET_PERSON_DATA = 36971557;
	private Context mContext;
	private PullToRefreshListView perlistView;
	private PersonAdapter perAdapter;
	private TextView tvDataNote;
	private TextView tvNote;
	private TextView llPerfectMsg;
	private String searchName;
	
	/**
	 * One request object is reused for every page, so mHandler reads back whatever pageNum and
	 * keys getDataView last wrote into it.
	 */
	private SearchCompanyOrMemberInfo searchCompanyOrMemberInfo = new SearchCompanyOrMemberInfo();
	private List<MemberList> companyLists = new ArrayList<MemberList>();
	
	protected int pageNum = 1;
	/**
	 * 0 until the first reply builds the adapter, 1 after a pull-to-refresh, 2 after a load-more;
	 * onCreateView resets it to 0.
	 */
	private int refreshKey = 0;

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SEARCH_GET_PERSON_DATA:
				if ("0".equals(searchCompanyOrMemberInfo.requestResult())){
					// Only page 1 decides between the list and the empty-result note and clears
					// old rows, so a new search or a refresh replaces the list rather than
					// extending it.
					if (searchCompanyOrMemberInfo.pageNum == 1) {
						if (searchCompanyOrMemberInfo.item.getMemberList().size() <= 0){
							perlistView.setVisibility(View.GONE);
							tvDataNote.setVisibility(View.VISIBLE);
							tvDataNote.setText("未搜到与“" + searchCompanyOrMemberInfo.keys + "”相关的内容");
						} else {
							perlistView.setVisibility(View.VISIBLE);
							tvDataNote.setVisibility(View.GONE);
						}
						companyLists.clear();
					}
						companyLists.addAll(searchCompanyOrMemberInfo.item.getMemberList());
				} else {
					// A failed later page steps pageNum back so the next load-more asks for it
					// again; e.g. page 3 fails, pageNum becomes 2, and onMore raises it to 3 once
					// more.
					if (searchCompanyOrMemberInfo.pageNum > 1) {
						pageNum = searchCompanyOrMemberInfo.pageNum - 1;
					}
					CustomToast.showToast(getActivity(), TextUtils.isEmpty(searchCompanyOrMemberInfo.getMessage())?"网络异常!":searchCompanyOrMemberInfo.getMessage());
				}
				if (refreshKey == 0){
					setListDataView();
				}
				
				perlistView.onRefreshComplete();
				// A reply with fewer than 10 members passes false to onMoreComplete, and 10 or
				// more passes true.
				if(searchCompanyOrMemberInfo.item.getMemberList().size() < 10) {
					perlistView.onMoreComplete(false);
				} else {
					perlistView.onMoreComplete(true);
				}
				ProgressDialogUtil.stopProgressBar();
				if (perAdapter != null){
					perAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		}
	};
	
	/**
	 * 首次进入显示
	 * @param searchName
	 */
	public void setDataView(Context mContext, String searchName){
		this.searchName = searchName;
		// A null or empty keyword only shows a toast and sends no request.
		if (null!= this.searchName && !this.searchName.equals("")){
			getDataView(1);
		}else{
			CustomToast.showToast(mContext, getResources().getString(R.string.search_note_msg));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.framge_search_person, container, false);
		// Reset so that the first reply after a recreated view builds the adapter and listeners on
		// the new list view.
		refreshKey = 0;
		initView(view);
		
		return view;
	}
	
	private void initView(View view) {
		perlistView = (PullToRefreshListView) view.findViewById(R.id.search_listview_cm);
		tvDataNote = (TextView) view.findViewById(R.id.no_data_note);
		tvNote = (TextView) view.findViewById(R.id.search_note);
		tvNote.setVisibility(View.GONE);
	}
	
	private void setListDataView(){
		perAdapter = new PersonAdapter(getActivity(), 1, companyLists);
		perlistView.setAdapter(perAdapter);
		perlistView.setShowFootView(true);
		perlistView.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
			
			@Override
			public void onMore() {
				if (Util.hasNet(getActivity(), false)){
					// The page advances before the request is sent; mHandler undoes the step if
					// the request fails.
					pageNum += 1;
					refreshKey = 2;
					getDataView(pageNum);
				} else {
					perlistView.onRefreshComplete();
					CustomToast.showToast(getActivity(), "请检查网络");
				}
			}
		});
		perlistView.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {
			
			@Override
			public void onRefresh() {
				if (Util.hasNet(getActivity(), false)){
					refreshKey = 1;
					getDataView(1);
				} else {
					perlistView.onRefreshComplete();
					CustomToast.showToast(getActivity(), "请检查网络");
				}
			}
		});
		
		perlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				// The adapter index is taken as position minus one. If the member's id matches the
				// signed-in user's id, MainActy opens with id "2" instead of a profile lookup.
				if (BaseInfo.mPersonalInfo.getId().equals(perAdapter.getItem(position-1).getId())){
					Intent intent = new Intent(getActivity(), MainActy.class);
					intent.putExtra("id", "2");
					startActivity(intent);
				} else {
					UserTansprt userTansprt = new UserTansprt(getActivity(), perAdapter.getItem(position-1).getId());
					userTansprt.start();
				}
			}
		});
	}
	
	private void getDataView(int pageNum){
		searchCompanyOrMemberInfo.keys = searchName;
		// The page number is kept both in the fragment, for load-more, and in the request, which
		// mHandler reads back.
		this.pageNum = pageNum;
		searchCompanyOrMemberInfo.pageNum = pageNum;
		searchCompanyOrMemberInfo.type = "1";
		HttpApi.getInstance().doActionWithMsg(
				searchCompanyOrMemberInfo, mHandler,
				SEARCH_GET_PERSON_DATA);
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.mContext = activity;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (perAdapter != null){
			perAdapter.notifyDataSetChanged();
		}
	}
}
