/*
 * Shows a member's avatar and two tag groups, personal tags and hobbies, passed in as intent
 * extras. onCreate reads the extras before building views, because initView decides from them
 * whether each group or its empty-text is shown. addTagsMateRequestListView lays tags out left to
 * right and wraps them onto new horizontal rows when the remaining width runs out, recursing once
 * per extra row. The detail button opens LotLuckMorePersonActy and the back image finishes the
 * screen.
 */
package com.meldevo.tab.lotluck;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.Util;
import com.meldevo.view.CircleImageView;

import java.util.List;

public class LotLuckMoreTagsActy extends BaseActy {

	private LinearLayout tagsPersonal;
	private List<String> personTags;
	private List<String> hobbys;
	private LinearLayout tagsHobbys;
	private String head;
	private ImageButton detail;
	private CircleImageView icon;
	private TextView noPersonalTags;
	private TextView noHobbyTags;
	private ImageView backIV;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_lotluck_more_tag);
		getData();
		initView();
	}

	private void getData() {
		// Absent extras leave the fields null, which initView treats the same as an empty list.
		if (getIntent().getStringArrayListExtra("personTags") != null) {
			personTags = getIntent().getStringArrayListExtra("personTags");
		}
		if (getIntent().getStringArrayListExtra("hobbys") != null) {
			hobbys = getIntent().getStringArrayListExtra("hobbys");
		}
		if (getIntent().getStringExtra("head") != null) {
			head = getIntent().getStringExtra("head");
		}
	}

	private void initView() {
		icon = (CircleImageView) findViewById(R.id.luck_more_tag_ci_icon);
		// The avatar loads only when a non-empty path was passed.
		if (!TextUtils.isEmpty(head)) {
			BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(head), icon, R.drawable.head);
		}
		detail = (ImageButton) findViewById(R.id.luck_more_tag_ib_detail);
		tagsPersonal = (LinearLayout) findViewById(R.id.luck_more_ll_personaltag);
		tagsHobbys = (LinearLayout) findViewById(R.id.luck_more_ll_hobbys);
		noPersonalTags = (TextView) findViewById(R.id.luck_more_tv_nopersonaltag);
		noHobbyTags = (TextView) findViewById(R.id.luck_more_tv_nohobbys);
		backIV = (ImageView) findViewById(R.id.luck_more_tag_back);
		backIV.setOnClickListener(this);
		detail.setOnClickListener(this);
		icon.setOnClickListener(this);
		// Index 0 tells the layout routine to add wrap rows to tagsPersonal; index 1 targets
		// tagsHobbys.
		if (personTags != null && personTags.size() > 0) {
			addTagsMateRequestListView(personTags, tagsPersonal, 0);
			tagsPersonal.setVisibility(View.VISIBLE);
			noPersonalTags.setVisibility(View.GONE);
		} else {
			tagsPersonal.setVisibility(View.GONE);
			noPersonalTags.setVisibility(View.VISIBLE);
		}
		if (hobbys != null && hobbys.size() > 0) {
			addTagsMateRequestListView(hobbys, tagsHobbys, 1);
			tagsHobbys.setVisibility(View.VISIBLE);
			noHobbyTags.setVisibility(View.GONE);
		} else {
			tagsHobbys.setVisibility(View.GONE);
			noHobbyTags.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Fills one row of tags and hands the rest to a recursive call on a new row; the width budget,
	 * screen width minus 50dp, starts over for each row.
	 */
	private void addTagsMateRequestListView(List<String> list, LinearLayout layout, int index) {
		layout.removeAllViews();
		int width = Util.getScreenWidth(this) - Math.round(Util.dip2px(this, 50));
		// Only the top-level call on a group container creates the first row; recursive calls
		// already receive a row, so no extra wrapper is added.
		if (layout == tagsHobbys || layout == tagsPersonal) {
			LinearLayout ll = new LinearLayout(this);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			ll.setOrientation(LinearLayout.HORIZONTAL);
			layout.addView(ll, lp);
			layout = ll;
		}
		for (int i = 0; i < list.size(); i++) {
			TextView tv = new TextView(this);
			tv.setText(list.get(i));
			tv.setTextColor(getResources().getColor(R.color.tag_gray));
			tv.setTextSize(18);
			tv.setPadding(40, 2, 40, 2);
			tv.setBackgroundResource(R.drawable.rectangle_gray_usertag);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Tags after the first in a row get a 30px left gap.
			if (i != 0) {
				params.setMargins(30, 0, 0, 0);
			}
			tv.setLayoutParams(params);
			// Index 0 of the measured pair is used as the tag's width.
			int tvWidth = Util.getWidgetWidthAndHeight(tv)[0];
			// The first tag of a row is always placed, even when wider than the budget. With 600
			// left and tags 200 wide, the first leaves 600 - 230 = 370, the second leaves 140, and
			// the third (200 > 140) starts a new row.
			if (i == 0 || width > tvWidth) {
				layout.addView(tv, params);
				width -= (tvWidth + 30);
			} else {
				// 剩余的标签换到新的一行
				LinearLayout ll = new LinearLayout(this);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				lp.setMargins(0, 30, 0, 0);
				ll.setOrientation(LinearLayout.HORIZONTAL);
				// The new row goes under the group chosen by index, and the recursion starts from
				// the first tag that did not fit.
				if (index == 0) {
					tagsPersonal.addView(ll, lp);
					addTagsMateRequestListView(list.subList(i, list.size()), ll, 0);
				} else if (index == 1) {
					tagsHobbys.addView(ll, lp);
					addTagsMateRequestListView(list.subList(i, list.size()), ll, 1);
				}
				// The recursive call has placed every remaining tag, so this loop stops.
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.luck_more_tag_back:
			finish();
			break;
		case R.id.luck_more_tag_ib_detail:
			Intent i = new Intent(mContext, LotLuckMorePersonActy.class);
			startActivity(i);
			break;
		default:
			break;
		}
	}
}
