/*
 * Row view for one activity entry. findViewsByIds must run before setObject, because setObject
 * writes straight into the looked-up views. setObject casts the item to ActiveItem and fills the
 * recommend badge, picture, title, place, type label, male and female counts and time span. The
 * time text compares the end time with nowDate, which is taken once when the view is built and not
 * on each bind. No click handling is wired: the listener argument is ignored and onClick is empty.
 */
package com.meldevo.itemview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.ActiveItem;
import com.meldevo.item.Item;

import greendroid.util.Util;

import java.util.Date;

/** 活动List条目 */
public class ActiveListItemView extends RelativeLayout implements ItemView,
		View.OnClickListener {

	private ImageView recommandIV;// 推荐标签
	private ImageView activeIV;// 活动图片
	private TextView activeTitleTV;//活动名称
	private TextView timeTV;// 时间
	private TextView placeTV;// 地点
	private TextView maleTV;// 男生数
	private TextView femaleTV;// 女生数
	private TextView actyTypeTV;// 活动类型

	/**
	 * Captured at construction, so a recycled row judges "ended" against the moment the view was
	 * created, not the moment it is bound.
	 */
	private Date nowDate = new Date();
	/**
	 * Only the three-argument constructor fills these two sizes (180 dp and 120 dp converted to
	 * pixels), so views built through the other constructors keep 0.
	 */
	private int imgViewHeight;
	private int imgViewWidth;

	public ActiveListItemView(Context context) {
		super(context);
	}

	public ActiveListItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ActiveListItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		imgViewHeight = (int) Util.dip2px(context, 180);
		imgViewWidth = (int) Util.dip2px(context, 120);
	}

	public void findViewsByIds() {

		recommandIV = (ImageView) findViewById(R.id.ia_iv_recommand);
		activeIV = (ImageView) findViewById(R.id.ia_iv_head);
		activeTitleTV = (TextView) findViewById(R.id.ia_tv_acty_title);
		timeTV = (TextView) findViewById(R.id.ia_tv_time);
		placeTV = (TextView) findViewById(R.id.ia_tv_place);
		actyTypeTV = (TextView) findViewById(R.id.ia_tv_type);
		femaleTV = (TextView) findViewById(R.id.ia_tv_female);
		maleTV = (TextView) findViewById(R.id.ia_tv_male);
	}

	@Override
	public void setObject(Item item, int itemPosition,
			ItemAdapter.OnViewClickListener onViewClickListener) {

		ActiveItem activeItem = (ActiveItem) item;

		// Only the exact string "1" shows the badge; null or any other value hides it, and equals
		// on the constant avoids a null dereference.
		if("1".equals(activeItem.getIsRecommend())){//1:推荐
			recommandIV.setVisibility(View.VISIBLE);
		}else{
			recommandIV.setVisibility(View.GONE);
		}
		// 加载活动图片
		BaseInfo.syncImageLoader.loadImageOnSrc(
				com.meldevo.utils.Util.getUrl(activeItem.getPicUrl()),
				activeIV, R.drawable.acty_show);
		// An empty name or place clears the text the view already shows.
		if (!TextUtils.isEmpty(activeItem.getActiveName())) {
			activeTitleTV.setText(activeItem.getActiveName());
		} else {
			activeTitleTV.setText("");
		}

		if (!TextUtils.isEmpty(activeItem.getPlace())) {
			placeTV.setText(activeItem.getPlace());
		} else {
			placeTV.setText("");
		}

		if (!TextUtils.isEmpty(activeItem.getActiveType())) {
			if (!TextUtils.isEmpty(activeItem.getActiveType())
					&& !TextUtils.isEmpty(activeItem.getActiveType())) {
				// Type codes are 1-based strings, so "3" selects activeType[2]. A code that
				// matches no index sets nothing, and the label keeps whatever text it had.
				for (int m = 1; m < ConstString.activeType.length + 1; m++) {
					String itV = m + "";
					if (itV.equals(activeItem.getActiveType())) {
						actyTypeTV.setText(ConstString.activeType[m - 1]);
					}
				}
			}
		} else {
			actyTypeTV.setText("");
		}

		// The counts are turned into strings first, because TextView.setText(int) would treat a
		// bare number as a resource id.
		femaleTV.setText("" + activeItem.getWomanCount());
		maleTV.setText("" + activeItem.getManCount());
		// With an empty end time the time view is not touched at all, so it keeps its earlier text
		// and colour.
		if (!TextUtils.isEmpty(activeItem.getActiveEndTime())) {
			String endTimeStr = activeItem.getActiveEndTime();
			Date endDate = com.meldevo.utils.Util.getDate(endTimeStr);
			// An end time that getDate cannot turn into a Date is shown the same way as a finished
			// activity.
			if (endDate != null) {
				if (endDate.getTime() < nowDate.getTime()) {
					timeTV.setText("活动已结束");
					timeTV.setTextColor(Color.parseColor("#aaaaaa"));
				} else {
					// Builds "start~end", with both ends formatted by getCloseTime; the start is
					// parsed from getActiveTime at this point.
					timeTV.setText(new StringBuilder(String.valueOf(com.meldevo.utils.Util
							.getCloseTime(com.meldevo.utils.Util
									.getDate(activeItem.getActiveTime()))))
							.append("~")
							.append(com.meldevo.utils.Util
									.getCloseTime(endDate)).toString());
					timeTV.setTextColor(Color.parseColor("#666666"));
				}
			} else {
				timeTV.setText("活动已结束");
				timeTV.setTextColor(Color.parseColor("#aaaaaa"));
			}
		}

	}

	@Override
	public void onClick(View v) {

	}
}
