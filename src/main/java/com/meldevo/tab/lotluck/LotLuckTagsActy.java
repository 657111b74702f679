/*
 * Shows a profile's requirement tags, read as comma-separated intent extras, as wrapping rows of
 * text chips, with a round avatar loaded from the "head" extra. getData fills the lists before
 * initView, which chooses between the tag view and the empty view based on the requirement list.
 * Requirement keys inside each tag are replaced by Chinese labels before display. The person tags
 * and hobbies are not drawn here and are only forwarded, together with the avatar, when the more
 * area is tapped.
 */
package com.meldevo.tab.lotluck;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.info.BaseInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.Util;
import com.meldevo.view.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 显示标签页面
 */
public class LotLuckTagsActy extends BaseActy {

	/**
	 * The three lists start empty and are only added to, so they are never null.
	 */
	private List<String> materRequirement = new ArrayList<String>();
	private List<String> personTags = new ArrayList<String>();
	private List<String> hobbys = new ArrayList<String>();
	private String head;
	
	private CircleImageView icon;
	private ImageButton detail;
	private View more;
	private LinearLayout tags;
	private ImageView backIV;
	private ScrollView hasTags;
	private RelativeLayout noTags;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_lotluck_tag);
		getData();
		initView();
	}
	
	private void getData() {
		String tag1 = getIntent().getStringExtra("materRequirement");
		String tag2 = getIntent().getStringExtra("personTags");
		String tag3 = getIntent().getStringExtra("hobbys");
		head = getIntent().getStringExtra("head");
		// A missing or empty extra leaves its list empty. Otherwise split breaks the string at
		// commas: "a,b," gives ["a", "b"], because trailing empty strings are dropped.
		if (!TextUtils.isEmpty(tag1) && tag1.split(",") != null) {
			materRequirement.addAll(Arrays.asList(tag1.split(",")));
		}
		if (!TextUtils.isEmpty(tag2) && tag2.split(",") != null) {
			personTags.addAll(Arrays.asList(tag2.split(",")));
		}
		if (!TextUtils.isEmpty(tag3) && tag3.split(",") != null) {
			hobbys.addAll(Arrays.asList(tag3.split(",")));
		}
	}


	private void initView() {
		icon = (CircleImageView) findViewById(R.id.luck_tag_ci_icon);
		detail = (ImageButton) findViewById(R.id.luck_tag_ib_detail);
		more = findViewById(R.id.luck_tag_ll_more);
		tags = (LinearLayout) findViewById(R.id.luck_tag_ll_tags);
		hasTags = (ScrollView) findViewById(R.id.luck_tag_sv_tags);
		noTags = (RelativeLayout) findViewById(R.id.luck_tag_rl_notags);
		backIV = (ImageView) findViewById(R.id.luck_tag_back);
		
		backIV.setOnClickListener(this);
		detail.setOnClickListener(this);
		more.setOnClickListener(this);
		
		// With no requirement tags, the scroll area is hidden and the no-tags layout is shown
		// instead.
		if (materRequirement != null && materRequirement.size() > 0) {
			hasTags.setVisibility(View.VISIBLE);
			noTags.setVisibility(View.GONE);
			addTagsMateRequestListView(materRequirement, tags);
		} else {
			hasTags.setVisibility(View.GONE);
			noTags.setVisibility(View.VISIBLE);
		}
		
		if (!TextUtils.isEmpty(head)) {
			BaseInfo.syncImageLoader.loadImageRound(Util.getUrl(head),
					icon, R.drawable.head);
		}
	}
	
	/**
	 * Lays chips out left to right, and when the next chip no longer fits, adds a new row to tags
	 * and recurses with the remaining sublist. Each call therefore fills exactly one row.
	 */
	private void addTagsMateRequestListView(List<String> list, LinearLayout ll) {
	
		// Clears the container so chips from an earlier layout are not kept.
		ll.removeAllViews();
		
		// Per-chip horizontal cost beyond the chip's own width, matching the 30px left margin
		// given to every chip after the first in a row.
		int allOffset = 30;
		// Usable row width is the screen width minus 50dp.
		int width = Util.getScreenWidth(this) - Math.round(Util.dip2px(this, 50));
		// Only the top-level call, where ll is the vertical tags container, creates the first
		// horizontal row. Recursive calls receive a row that has already been added.
		if (ll == tags) {
			LinearLayout linearLayout = new LinearLayout(this);
			LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			ll.addView(linearLayout, llParams);
			ll = linearLayout;
		} 
		
		for (int i = 0; i < list.size(); i++) {
			TextView view = new TextView(this);				
			// Each tag is trimmed, and only the first key found in the chain is replaced. "age"
			// matches only at the start, and the other keys match anywhere in the tag.
			String s = list.get(i).trim();
			if (s.startsWith("age")) {
				s = s.replace("age", "年龄");
			} else if (s.indexOf("height") != -1) {
				s = s.replace("height", "身高");
			} else if (s.indexOf("marriageHistory") != -1) {
				s = s.replace("marriageHistory", "婚史");
			} else if (s.indexOf("edu") != -1) {
				s = s.replace("edu", "学历");
			} else if (s.indexOf("income") != -1) {
				s = s.replace("income", "收入");
			} else if (s.indexOf("provice_code") != -1) {
				s = s.replace("provice_code", "省份");
			} else if (s.indexOf("city_code") != -1) {
				s = s.replace("city_code", "城市");
			} else if (s.indexOf("jobType") != -1) {
				s = s.replace("jobType", "单位");
			} else if (s.indexOf("carId") != -1) {
				s = s.replace("carId", "购车状况");
			} else if (s.indexOf("jobType") != -1) {
				s = s.replace("houseId", "单位");
			} else if (s.indexOf("houseId") != -1) {
				s = s.replace("houseId", "购房状况");
			}
			view.setText(s);
			view.setTextColor(getResources().getColor(R.color.tag_gray));
			view.setTextSize(18);
			view.setPadding(30, 2, 30, 2);
			view.setBackgroundResource(R.drawable.rectangle_gray_lucktag);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// i restarts at 0 in every recursive call, so the first chip of each row gets no left
			// margin.
			if (0 != i) {
				params.setMargins(30, 0, 0, 0);
			}
			view.setLayoutParams(params);
			// The chip is measured before being added, so the fit test can use its width.
			int[] calcurate = Util.getWidgetWidthAndHeight(view);
			int weight = calcurate[0];
			// The first chip of a row is always placed, even if it is wider than the row, so each
			// call places at least one chip and the recursion moves forward. With a width of 1000
			// and 300px chips, the remaining width goes 670, 340, 10, and the fourth chip starts a
			// new row.
			if (width > weight || 0 == i) {
				ll.addView(view, params);
				width = width - weight - allOffset;
			} else {
				//计算其他标签的位置
				LinearLayout llChild = new LinearLayout(this);
				LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
						LinearLayout.LayoutParams.WRAP_CONTENT);
				llParams.setMargins(0, 30, 0, 0);
				llChild.setOrientation(LinearLayout.HORIZONTAL);
				// New rows are always added to tags, not to the current row, so they stack
				// vertically with a 30px gap.
				tags.addView(llChild, llParams);
				// The recursive call starts again from the full row width, and the break stops
				// this row after the handoff.
				addTagsMateRequestListView(list.subList(i, list.size()), llChild);
				break;
			}
		}
	
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.luck_tag_back:
			finish();
			break;
		case R.id.luck_tag_ib_detail: 
			// Opens LotLuckMorePersonActy without any extras.
			Intent intent3 = new Intent(mContext, LotLuckMorePersonActy.class);
			startActivity(intent3);
			break;
		case R.id.luck_tag_ll_more: 
			Intent intent1 = new Intent(this,LotLuckMoreTagsActy.class);
			if (personTags != null) {
				// The casts hold because the fields are always the ArrayLists created at
				// declaration.
				intent1.putStringArrayListExtra("personTags", (ArrayList<String>) personTags);
			}
			if (hobbys != null) {
				intent1.putStringArrayListExtra("hobbys", (ArrayList<String>) hobbys);
			}
			if (!TextUtils.isEmpty(head)) {
				intent1.putExtra("head", head);
			}
			startActivity(intent1);
			break;
		}
	}

}
