/*
 * Fills a person row from a LotLuckItem with a round head image, a nickname, a company, the time
 * since the last login, a distance in metres and a follow icon and label. findViewsByIds must be
 * called before setObject. Taps on the head, collect, message and cyx areas go to the adapter
 * listener with the stored position. dateDiff turns two timestamps in the same pattern into a
 * short Chinese "time ago" text, which fills the time field.
 */
package com.meldevo.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.ConstString;
import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.info.BaseInfo;
import com.meldevo.item.Item;
import com.meldevo.item.LotLuckItem;
import com.meldevo.utils.Util;

import greendroid.util.XYLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 *团圆界面Adapter中的item的View
 */
public class LotluckItemView extends LinearLayout implements ItemView, View.OnClickListener {
	private String TAG = "LotluckItemView";
	private ImageView head, lable;
	private TextView name, company, time, distance;
	private RelativeLayout collect, message, cyx;
	private ImageView collectIV, cyxIV, messageIV;
	private TextView collectTV;
	private View sep;

	/**
	 * 在代码里new一个该view时会被调用的构造方法
	 * 
	 * @param context
	 */
	public LotluckItemView(Context context) {
		super(context);
	}

	/**
	 * 在xml布局里使用该view时会被调用的构造方法
	 * 
	 * @param context
	 * @param attrs
	 */
	public LotluckItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private int position;
	private ItemAdapter.OnViewClickListener onViewClickListener;

	@Override
	public void findViewsByIds() {
		head = (ImageView) findViewById(R.id.luck_ci_head);
		lable = (ImageView) findViewById(R.id.luck_iv_label);
		name = (TextView) findViewById(R.id.luck_tv_name);
		company = (TextView) findViewById(R.id.luck_tv_company);
		time = (TextView) findViewById(R.id.luck_tv_time);
		distance = (TextView) findViewById(R.id.luck_tv_distance);
		collect = (RelativeLayout) findViewById(R.id.luck_ll_collect);
		message = (RelativeLayout) findViewById(R.id.luck_ll_message);
		cyx = (RelativeLayout) findViewById(R.id.luck_ll_cyx);
		collectIV = (ImageView) findViewById(R.id.luck_iv_collect);
		collectTV = (TextView)findViewById(R.id.luck_tv_collect);
		cyxIV = (ImageView) findViewById(R.id.luck_iv_cyx);
		messageIV = (ImageView) findViewById(R.id.luck_iv_message);
		sep = findViewById(R.id.sep);
	}

	@Override
	public void setObject(Item item, int position, ItemAdapter.OnViewClickListener onViewClickListener) {
		XYLog.i(TAG, "CommentItemView中：setObject方法-------------->" + position);
		// The listener and position are stored, and the four clickable areas are wired, only when
		// a listener is passed.
		if (null != onViewClickListener) {
			this.position = position;
			this.onViewClickListener = onViewClickListener;
			head.setOnClickListener(this);
			collect.setOnClickListener(this);
			message.setOnClickListener(this);
			cyx.setOnClickListener(this);
		}
		LotLuckItem lotLuckItem = (LotLuckItem) item;

		// The head URL is the fixed download prefix joined directly to the item's head path.
		String url = ConstString.downalImageUrl
				+ lotLuckItem.getHeadFilePath();
		BaseInfo.syncImageLoader.loadImageRound(url, head, R.drawable.head);

		if (!TextUtils.isEmpty(lotLuckItem.getPetName())) {
			name.setText(lotLuckItem.getPetName());
		}else{
			name.setText("");
		}

		if (!TextUtils.isEmpty(lotLuckItem.getLastLoginTime())) {
			try {
				// The last login time and the current time are both read with the "yyyy-MM-dd
				// HH:mm" pattern. A ParseException is printed, and the time text then stays as it
				// was.
				String result = dateDiff(lotLuckItem.getLastLoginTime(),
						Util.getTime("yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
				time.setText(result);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}else{
			time.setText("");
		}

		// An empty distance, or "0" after trimming, clears the text and hides the separator. Any
		// other value is read as kilometres and shown as whole metres, with the fraction cut off:
		// "1.2345" becomes 1234.5, then (int) 1234, then "1234m".
		if (!TextUtils.isEmpty(lotLuckItem.getDistance()) && !lotLuckItem.getDistance().trim().equals("0")) {

				String dis = lotLuckItem.getDistance();
				int distan = (int)(Double.parseDouble(dis)*1000);
				distance.setText(distan + "m");
				sep.setVisibility(View.VISIBLE);
			

		}else{
			distance.setText("");
			sep.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(lotLuckItem.getCompanyName())) {
			company.setText(lotLuckItem.getCompanyName());
		}else{
			company.setText("");
		}

		// Any non-empty focus id counts as already followed and shows the liked icon with "已关注".
		// Otherwise the unliked icon shows with "关注".
		if (!TextUtils.isEmpty(lotLuckItem.getFocusId())) {
			collectIV.setImageResource(R.drawable.new_like);
			collectTV.setText("已关注");
		} else {
			collectIV.setImageResource(R.drawable.new_unlike);
			collectTV.setText("关注");
		}
	}

	@Override
	public void onClick(View v) {
		onViewClickListener.onViewClick(v, position);
	}

	/**
	 * Returns "1个月前" once the gap reaches a month; otherwise it joins the non-zero day, hour and
	 * minute parts and adds "前", or returns "刚刚" under one minute. It throws ParseException if
	 * either string does not match format.
	 */
	public String dateDiff(String startTime, String endTime, String format)
			throws ParseException {
		SimpleDateFormat sd = new SimpleDateFormat(format);
		long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
		long nh = 1000 * 60 * 60;// 一小时的毫秒数
		long nm = 1000 * 60;// 一分钟的毫秒数
		long ns = 1000;// 一秒钟的毫秒数
		long diff;
		long month;
		long yd = 31536000000l;// 1年的毫秒数
		String msg = "";
		diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();// 获得两个时间的毫秒时间差异
		// Integer division makes month non-zero once diff reaches yd/12 = 2,628,000,000 ms, about
		// 30.4 days. For 31 days, 12 × 2,678,400,000 / yd = 1, which gives "1个月前". For 30 days, 12
		// × 2,592,000,000 / yd = 0.
		month = 12 * diff / yd;
		long day = diff / nd;// 计算差多少天
		// Hours and minutes are taken from what is left after the whole days and hours are
		// removed. For example, 93,900,000 ms gives day 1, hour 2 and min 5, which reads
		// "1天2小时5分钟前".
		long hour = diff % nd / nh;// 计算差多少小时
		long min = diff % nd % nh / nm;// 计算差多少分钟
		long sec = diff % nd % nh % nm / ns;// 计算差多少秒

		if (month != 0) {
			msg = "1个月前";
		} else {
			if (day != 0) {
				msg = msg + day + "天";
			}
			if (hour != 0) {
				msg = msg + hour + "小时";
			}

			if (min != 0) {
				msg = msg + min + "分钟";
			}

			// "刚刚" appears only when the gap is under one minute. In every
			// other case the seconds are dropped.
			if ((month == 0) && (day == 0) && (hour == 0)
					&& (min == 0)) {
				msg = "刚刚";
			} else {
				msg = msg + "前";
			}
		}
		return msg;
	}
}
