/*
 * Shows the user's dates in a list, or a placeholder when there are none. UserDateInfo.initData()
 * fills the data synchronously in onCreate before initView() runs. The inner adapter then binds
 * each DateDetail's eight text fields to one row of adapter_userdate, reusing row views through a
 * ViewHolder.
 */
package com.meldevo.tab.userinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.info.userinfo.UserDateInfo;
import com.meldevo.info.userinfo.UserDateInfo.DateDetail;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.view.TitleBar;

import java.util.ArrayList;

public class UserDateActy extends BaseActy {
	private ArrayList<DateDetail> data;
	private RelativeLayout noDateRL;
	private ListView dateLV;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_user_date);
		// This list is replaced on the next lines by the one UserDateInfo holds after initData().
		data = new ArrayList<UserDateInfo.DateDetail>();
		UserDateInfo info = new UserDateInfo(mContext);
		info.initData();
		data = info.data;
		// Called only after data is set, because initView() picks between the list and the
		// placeholder from its size.
		initView();
	}
	private void initView() {
		titleBar = (TitleBar)findViewById(R.id.title_bar);
		titleBar.title.setText("我的约会");
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		// Moves the back arrow 20 pixels from the left and centres it vertically in the title bar.
		LayoutParams lp =  new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.setMargins(20, 0, 0, 0);
		titleBar.back.setLayoutParams(lp);
		titleBar.back.setOnClickListener(this);
		
		noDateRL = (RelativeLayout)findViewById(R.id.date_rl_nothing);
		dateLV = (ListView)findViewById(R.id.date_lv_content);
		// With one or more entries the placeholder is hidden and the adapter is attached. With
		// none the placeholder shows and the list gets no adapter.
		if(data.size()>0){
			noDateRL.setVisibility(View.GONE);
			dateLV.setAdapter(new UserDateDetailAdapter(data));
		}else{
			noDateRL.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		}
	}
	
	/**
	 * Keeps its own reference to the list it is given, so getCount() and getView() read the
	 * activity's data; getCount() returns 0 when that reference is null.
	 */
	class UserDateDetailAdapter extends BaseAdapter{
		private ArrayList<DateDetail> data;
		private LayoutInflater inflater;
		public UserDateDetailAdapter(ArrayList<DateDetail> data) {
			this.data = data;
			inflater = LayoutInflater.from(mContext);
		}
		
		@Override
		public int getCount() {
			return data !=null?data.size():0;
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if(convertView == null){
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.adapter_userdate, null);
				holder.dateTime = (TextView) convertView.findViewById(R.id.udad_datetime);
				holder.content = (TextView) convertView.findViewById(R.id.udad_content);
				holder.dateCount = (TextView) convertView.findViewById(R.id.udad_datecount);
				holder.address = (TextView) convertView.findViewById(R.id.udad_address);
				holder.payer = (TextView) convertView.findViewById(R.id.udad_payer);
				holder.time = (TextView) convertView.findViewById(R.id.udad_time);
				holder.count = (TextView) convertView.findViewById(R.id.udad_count);
				holder.describe = (TextView) convertView.findViewById(R.id.udad_describe);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			holder.dateTime.setText(data.get(position).getDateTime());
			holder.content.setText(data.get(position).getContent());
			holder.dateCount.setText(data.get(position).getDateCount());
			holder.address.setText(data.get(position).getAddress());
			holder.payer.setText(data.get(position).getPayer());
			holder.time.setText(data.get(position).getTime());
			holder.count.setText(data.get(position).getCount());
			holder.describe.setText(data.get(position).getDescribe());
			return convertView;
		}
		class ViewHolder{
			public TextView dateTime;
			public TextView content;
			public TextView dateCount;
			public TextView address;
			public TextView payer;
			public TextView time;
			public TextView count;
			public TextView describe;
		}
	}

}
