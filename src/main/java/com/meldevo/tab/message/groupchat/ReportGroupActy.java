/*
 * Lets the user pick one report reason for a group and submit it. onCreate reads the group id from
 * the launching intent and builds the list. Row taps keep at most one checkbox ticked through the
 * adapter's static isSelected map and store the chosen reason in type. The confirm button fills
 * insertGroupReport and sends it through HttpApi, and the reply reaches mHandler under
 * GROUP_REPORT, where the same object is read back for the outcome.
 */
package com.meldevo.tab.message.groupchat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;

public class ReportGroupActy extends BaseActy{
	private ListView lv;
	private GroupReportAdapter adapter;
	private RelativeLayout ok;//确定按钮
	private String groupId;//举报的群id
	/**
	 * 0 means no reason is chosen; otherwise it is the tapped row's position plus one, so rows 0
	 * to 3 give 1 to 4.
	 */
	private int type=0;//被举报的类型
	private InsertGroupReport insertGroupReport=new InsertGroupReport();
	private static final int GROUP_REPORT=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_report);
		// When the extra is missing, only a toast is shown and the screen still opens, with
		// groupId left null.
		if(getIntent().getStringExtra("groupId")==null){
			CustomToast.showToast(mContext, "群组ID为空");
		}else{
			groupId=getIntent().getStringExtra("groupId");
		}
		initView();
	}


	private void initView() {
		lv=(ListView) findViewById(R.id.listView);
		adapter=new GroupReportAdapter(mContext);
		lv.setAdapter(adapter);
		lv.setItemsCanFocus(false); //  禁止焦点放置于条目上
		lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE); 
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				GroupReportAdapter.ViewHolder vHollder = (GroupReportAdapter.ViewHolder) view.getTag();  
		        vHollder.cBox.toggle();// 勾选框状态改变 
		        // type is reset before the checkbox is examined, so unticking a row clears the
		        // choice: tapping row 2 once gives type 3, and tapping it again gives 0.
		        ReportGroupActy.this.type=0;
		        GroupReportAdapter.isSelected.put(position, vHollder.cBox.isChecked());// 记录选中状态
		        // Every other index in the shared map is set to false so at most one row stays
		        // ticked after the redraw below.
		        for (int i = 0; i < GroupReportAdapter.isSelected.size(); i++) {
		        	if (i != position) {
		        		GroupReportAdapter.isSelected.put(i, false);
		             }
		        }
		      if(vHollder.cBox.isChecked()){
		    	  ReportGroupActy.this.type=position+1;
		      }
		      adapter.notifyDataSetChanged();
			}
		});
		ok=(RelativeLayout) findViewById(R.id.container_report);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Only 1 to 4 count as a chosen reason; 0 shows the prompt instead of sending.
				if(Integer.valueOf(type)>0&&Integer.valueOf(type)<5){
					ProgressDialogUtil.startProgressBar(mContext, "正在提交数据...");
					insertGroupReport.setGroupId(groupId);
					insertGroupReport.setReportType(type+"");
					// GROUP_REPORT tags the reply so mHandler can pick it out by msg.what.
					HttpApi.getInstance().doActionWithMsg(insertGroupReport, mHandler, GROUP_REPORT);
				}else{
					CustomToast.showToast(mContext, getResources().getString(R.string.no_choose_report));
				}
				
			}
		});
	}
	
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case GROUP_REPORT :
					// "0" means success; any other result shows the server message, or a
					// network-error text when that message is null or empty.
					if("0".equals(insertGroupReport.requestResult())){
						CustomToast.showToast(mContext, "举报成功!");
					}else{
						CustomToast.showToast(mContext,TextUtils.isEmpty(insertGroupReport.getMessage())?"网络异常!":insertGroupReport.getMessage());
					}
					ProgressDialogUtil.stopProgressBar();
					break;
			}
		}
    };
	public void back(View v){
		finish();
	}
	

}
