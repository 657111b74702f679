/*
 * Shows the "my points" screen with a list of point changes. onCreate creates the data list, and
 * initData fills it with ten fixed entries: five gains and five spends, each worth 50. initView
 * then styles the title bar and binds a UserPointDetailAdapter to the MyListView. The adapter
 * holds the same list object as the activity. For each row it picks the icon, colour and sign from
 * the entry's isAdd flag.
 */
package com.meldevo.tab.userinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.Util;
import com.meldevo.view.MyListView;
import com.meldevo.view.TitleBar;

import java.util.ArrayList;

/**
 * 我的积分
 * 
 */
public class UserPointActy extends BaseActy {
	private TextView getPointTV, myPointTV;
	private MyListView pointDetailLV;
	private ArrayList<PointDetail> data;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_userinfo_point);

		// The list must exist before initData, which calls clear and add on it.
		data = new ArrayList<PointDetail>();

		initData();
		initView();
	}

	/**
	 * Clearing first means a repeat call still leaves exactly ten entries instead of twenty. The
	 * events are numbered i + 1, so they read 1 to 5 in each group.
	 */
	private void initData() {
		data.clear();
		for (int i = 0; i < 5; i++) {
			PointDetail pd = new PointDetail();
			pd.setAdd(true);
			pd.setEvent("每日任务-任务" + (i + 1));
			pd.setPoint(50);
			pd.setTime("2015.5.11 18:18");

			data.add(pd);
		}
		for (int i = 0; i < 5; i++) {
			PointDetail pd = new PointDetail();
			pd.setAdd(false);
			pd.setEvent("送礼-" + (i + 1));
			pd.setPoint(50);
			pd.setTime("2015.5.12 21:21");

			data.add(pd);
		}
	}

	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.title.setText("我的积分");
		titleBar.title.setTextSize(22);
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(
				R.color.white));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.setMargins(20, 0, 0, 0);
		titleBar.back.setLayoutParams(lp);
		titleBar.back.setOnClickListener(this);

		getPointTV = (TextView) findViewById(R.id.up_tv_getpoint);
		myPointTV = (TextView) findViewById(R.id.up_tv_mypoint);

		pointDetailLV = (MyListView) findViewById(R.id.up_lv_pointdetial);
		// The adapter keeps this same list reference, not a copy.
		pointDetailLV.setAdapter(new UserPointDetailAdapter(data));

		// Fake bold draws heavier strokes on the text's paint without needing a bold typeface.
		myPointTV.getPaint().setFakeBoldText(true);

		getPointTV.setOnClickListener(this);
		myPointTV.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		default:
			break;
		}
	}

	/**
	 * getItem returns null and getItemId returns 0, so getView reads rows straight from data by
	 * position.
	 */
	class UserPointDetailAdapter extends BaseAdapter {
		private ArrayList<PointDetail> data;
		private LayoutInflater inflater;

		public UserPointDetailAdapter(ArrayList<PointDetail> data) {
			this.data = data;
			inflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			// A null list gives zero rows instead of throwing.
			return data != null ? data.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		class ViewHolder {
			public ImageView img;
			public TextView event;
			public TextView point;
			public TextView time;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				// Inflating with a null parent drops the root's XML layout params, so they are set
				// explicitly just below.
				convertView = inflater.inflate(R.layout.adapter_userpoint, null);
				// 设置行高
				AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT,
						Math.round(Util.dip2px(mContext, 68)));
				convertView.setLayoutParams(lp);
				holder.img = (ImageView) convertView
						.findViewById(R.id.upad_image);
				holder.event = (TextView) convertView
						.findViewById(R.id.upad_tv_event);
				holder.point = (TextView) convertView
						.findViewById(R.id.upad_tv_point);
				holder.time = (TextView) convertView
						.findViewById(R.id.upad_tv_time);
				// Storing the holder in the tag lets recycled rows skip the findViewById lookups.
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Example: "送礼-1" has isAdd false and point 50, so it shows the plain icon and a green
			// "-50". A task entry shows the pressed icon and a red "+50". Both branches set the
			// image, colour and text, so a recycled row keeps none of its earlier styling.
			if (data.get(position).isAdd()) {
				holder.img.setImageDrawable(getResources().getDrawable(
						R.drawable.groupchat_icon_point_press));
				holder.point.setTextColor(getResources().getColor(
						R.color.red_point));
				holder.point.setText("+" + data.get(position).getPoint());
			} else {
				holder.img.setImageDrawable(getResources().getDrawable(
						R.drawable.groupchat_icon_point));
				holder.point.setTextColor(getResources().getColor(
						R.color.green_point));
				holder.point.setText("-" + data.get(position).getPoint());
			}
			holder.event.setText(data.get(position).getEvent());
			holder.time.setText(data.get(position).getTime());

			return convertView;
		}

	}

	/**
	 * The point is stored without a sign; the adapter adds "+" or "-" from isAdd.
	 */
	class PointDetail {
		private boolean isAdd;
		private String event;
		private int point;
		private String time;

		public boolean isAdd() {
			return isAdd;
		}

		public void setAdd(boolean isAdd) {
			this.isAdd = isAdd;
		}

		public String getEvent() {
			return event;
		}

		public void setEvent(String event) {
			this.event = event;
		}

		public int getPoint() {
			return point;
		}

		public void setPoint(int point) {
			this.point = point;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}
	}
}
