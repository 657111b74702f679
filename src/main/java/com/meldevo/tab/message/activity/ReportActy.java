/*
 * Lets the user pick one report reason from a single-choice list and send it for the user given in
 * the "toId" intent extra. The confirm button sends the request only once a reason is checked.
 * handleMessaged closes the screen with RESULT_OK when the server answers with result "0".
 */
package com.meldevo.tab.message.activity;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.message.BlackAndReport;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.message.adapter.KickAndReportAdapter;
import com.meldevo.utils.CustomToast;

public class ReportActy extends BaseActy {
	private ListView lv;
	private RelativeLayout ok;
	private String type;
	private KickAndReportAdapter adapter;
	private static final int KICK_REPORT = 4356232;
 	/**
 	 * This one request object is reused: onCreate fills flag and toId, the confirm click adds
 	 * type, and handleMessaged reads its result.
 	 */
 	private BlackAndReport blackAndReport = new BlackAndReport();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_report);
		blackAndReport.flag = "1";
		blackAndReport.toId = getIntent().getStringExtra("toId");
		 lv =  (ListView)findViewById(R.id.listView);
		adapter = new KickAndReportAdapter(mContext); 
		lv.setAdapter(adapter);
		lv.setItemsCanFocus(false);
		lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				//每次点击都将之前改变为没选中	
				KickAndReportAdapter.ViewHolder vHollder = (KickAndReportAdapter.ViewHolder) view.getTag();
				vHollder.cBox.toggle();
				// Records this row's new state first, then clears every other index below the
				// map's size, so at most one row stays checked when the list redraws.
				KickAndReportAdapter.isSelected.put(position, vHollder.cBox.isChecked());
					for (int i = 0; i < KickAndReportAdapter.isSelected.size(); i++) {
					if (i != position) {
						KickAndReportAdapter.isSelected.put(i, false); 
					}
				}
					 // Reason codes are row positions plus one: tapping the third row (position 2)
					 // sets type to "3", and tapping it again unchecks it and resets type to null.
					 type = vHollder.cBox.isChecked() ? String.valueOf(position+1) : null;
				adapter.notifyDataSetChanged();
			}
		});
		 ok   = (RelativeLayout)findViewById(R.id.container_remove);
		 ok .setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Only codes 1 to 5 are sent; a null type, meaning nothing is checked, shows the
				// failure toast instead.
				if(type != null && Integer.valueOf(type)>0&&Integer.valueOf(type)<6){
					  Log.e("mg",type);
				 blackAndReport.type =type ;
				 HttpApi.getInstance().doActionWithMsg(blackAndReport, mHandler, KICK_REPORT); 
				}else{
					CustomToast.showToast(mContext, "fail");
				}
			}
		});
	}
	@Override
	public void handleMessaged(Message msg){
		switch (msg.what) {
		case KICK_REPORT:
			if ("0".equals(blackAndReport.requestResult()) ){ 
				CustomToast.showToast(mContext, "成功");
				setResult(RESULT_OK);
				finish();
			} else {
				CustomToast.showToast(mContext, blackAndReport.getMessage());
			}
			break;
		}
		super.handleMessaged(msg);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.report_acty, menu);
		return true;
	}
	
	 public void back(View view) {
		finish();
	}

}
