/*
 * Registration step where the user picks online groups to join before finishing sign-up. onCreate
 * sends a first group-list request, and its reply in handleMessaged fills itemsGroup and only then
 * calls initView. initView wraps itemsGroup in a JoinGroupAdapter and wires pull-to-refresh and
 * load-more. Both send the same request object with other message codes, and their replies,
 * handled in handleMessaged, change the adapter's list. The register button joins the adapter's
 * checked ids into one string and sends the completion request, whose success dialog leads to the
 * login screen.
 */
package com.meldevo.tab.user.register;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.meldevo.R;
import com.meldevo.MeldeVoApp;
import com.meldevo.api.HttpApi;
import com.meldevo.info.login.CompleteRegisterInfo;
import com.meldevo.info.login.GroupInfo;
import com.meldevo.info.login.JoinActiveGroupList;
import com.meldevo.info.login.SharedPreferenceData;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.user.login.LoginActy;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.MyDialog;
import com.meldevo.view.TitleBar;

import greendroid.widgetww.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class JoinGroupsActy extends BaseActy implements View.OnClickListener {
	private TitleBar titleBar;
	protected Context mContext;
	private Button registerOk;
	private PullToRefreshListView groupsLV;
	String[] activeGroupIdsArrays = null;
	private String CompanyID;
	private String test;
	CompleteRegisterInfo completeRegisterInfo = new CompleteRegisterInfo();
	private JoinActiveGroupList queryActiveGroupListInfo = new JoinActiveGroupList();
	private JoinGroupAdapter adapter;
	private TextView tv;
	private List<GroupInfo> recommendLists = new ArrayList<GroupInfo>();
	ArrayList<String> list = new ArrayList<String>();
	StringBuffer sb = new StringBuffer();
	/**
	 * Message codes passed with each request so that handleMessaged can tell which reply arrived.
	 */
	private static final int COMPLETE_REGISTER_OK = 5216,
	COMPLETE_REGISTER_FAIL = 5215;
	private static final int QUERY_ACTIVE_GROUP_LIST_INFO_MUST = 0x209;
	private static final int QUERY_ACTIVE_GROUP_LIST_INFO = 0x20A;
	private static final int GET_MORE_ACTIVE_OK = 0x208;
	private List<GroupInfo> itemsGroup = new ArrayList<GroupInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_join_groups);
		mContext = this;
		// The "Test" extra decides in onRefresh whether pulling down reloads the list.
		test = getIntent().getStringExtra("Test");
		Log.e("Test", test);
		Log.i("TAG", "");
		findDate();
	}

	private void findDate() {
		tv = (TextView) findViewById(R.id.tv_tag);
		
		ProgressDialogUtil.startProgressBar(mContext, "正在查找数据");
			// Type "1" is set on the request before the first send; the same request object is
			// reused for refresh and paging.
			queryActiveGroupListInfo.type = "1";
			HttpApi.getInstance().doActionWithMsg(queryActiveGroupListInfo,
					mHandler, QUERY_ACTIVE_GROUP_LIST_INFO_MUST);
		
	}

	@SuppressLint("ResourceAsColor") 
	private void initView() {
		// The adapter holds itemsGroup itself, so addItems and clear on the adapter change this
		// activity's list.
		adapter = new JoinGroupAdapter(this,itemsGroup);
		groupsLV = (PullToRefreshListView) findViewById(R.id.lv_join_groups);
		groupsLV
				.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
		groupsLV.setBackgroundResource(R.color.acty_bg_color);
		groupsLV.setAdapter(adapter);
		groupsLV.setShowFootView(true);
		list.clear();
		list.addAll(adapter.plMemberId);
		// This text is set only when the first reply had neither recommended nor joined groups, so
		// load-more starts disabled in that case.
		if(tv.getText().toString().equals("您目前还没有推荐的线上联谊")){
			groupsLV.onMoreComplete(false);
		}
		groupsLV.setOnMoreListener(new PullToRefreshListView.OnMoreListener() {
			
			@Override
			public void onMore() {
				// Load-more runs only when rows exist; getMoreData raises the page number before
				// the request.
				if (adapter.getCount() > 0) {
					if (Util.hasNet(mContext, false)) {
						getMoreData(queryActiveGroupListInfo.pageNum + 1);
					} else {
						Toast.makeText(mContext, "网络异常！",
								Toast.LENGTH_LONG).show();
					}
				}
			}
		});
		groupsLV.setOnRefreshListener(new PullToRefreshListView.OnRefreshListener() {

			@Override
			public void onRefresh() {
				// When "Test" is anything other than "1", pulling down just hides the header and
				// sends no request.
				if(test.equals("1")){
						queryActiveGroupListInfo.type = "1";
						ProgressDialogUtil.startProgressBar(mContext, "正在查找数据");
						HttpApi.getInstance().doActionWithMsg(queryActiveGroupListInfo,
								mHandler, QUERY_ACTIVE_GROUP_LIST_INFO);
				}else{
					groupsLV.setShowHeaderView(false);
				}
			}
		});
		registerOk = (Button) findViewById(R.id.btn_register_ok);
		registerOk.setOnClickListener(this);
	}
	/**
	 * Stores the new page number on the shared request before sending it, so the
	 * GET_MORE_ACTIVE_OK branch can step it back on failure.
	 */
	protected void getMoreData(int nowPageNum) {
		queryActiveGroupListInfo.setPageNum(nowPageNum);
		HttpApi.getInstance().doActionWithMsg(queryActiveGroupListInfo,
				mHandler, GET_MORE_ACTIVE_OK);
	}

	@Override
	public void handleMessaged(Message msg) {
		switch (msg.what) {
		case COMPLETE_REGISTER_OK:
			ProgressDialogUtil.stopProgressBar();
			if ("0".equals(completeRegisterInfo.requestResult())) {
				final MyDialog myDialog = new MyDialog(mContext, "恭喜！", "恭喜你完成注册",
						"确定", null);
				// The dialog can't be dismissed by touching outside it or by a single back press,
				// so the user must press OK.
				myDialog.setCanceledOnTouchOutside(false);
				myDialog.setOnKeyListener(keylistener);
				myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						myDialog.dismiss();
						startActivity(new Intent(JoinGroupsActy.this,
								LoginActy.class));
						MeldeVoApp.isRegister = 0;
						SharedPreferenceData.setRegister(0,
								JoinGroupsActy.this);
						finish();

					}
				});
				myDialog.show();
			}

			break;
		case QUERY_ACTIVE_GROUP_LIST_INFO_MUST:
			// Recommended groups are added before joined ones here; the refresh branch below adds
			// them in the opposite order.
			if ("0".equals(queryActiveGroupListInfo.requestResult())) {
				Log.e("err", queryActiveGroupListInfo.getRecommendLists().toString());
				recommendLists = queryActiveGroupListInfo.getRecommendLists();
				itemsGroup.addAll(recommendLists);
				itemsGroup.addAll(queryActiveGroupListInfo.getJoinLists());
				if(recommendLists.size() == 0&&queryActiveGroupListInfo.
						getJoinLists().size() == 0 ){
					tv.setText("您目前还没有推荐的线上联谊");
				}else if(queryActiveGroupListInfo.getJoinLists().size() > 0){
					tv.setText("您的单位已经加入以下几个线上联谊,您也可以选择几个感兴趣的线上联谊参加");
				}else{
					tv.setText("您可以选择几个感兴趣的线上联谊参加");
				}
			}
			ProgressDialogUtil.stopProgressBar();
			// initView runs after this reply whether or not the result was "0", so the list is set
			// up even when the first load fails.
			initView();
			
			break;
		case QUERY_ACTIVE_GROUP_LIST_INFO:
			ProgressDialogUtil.stopProgressBar();
			if("0".equals(queryActiveGroupListInfo.requestResult())){
				// clear empties itemsGroup, the checked map and the selected ids, so earlier
				// checks are lost on refresh.
				adapter.clear();
				if(queryActiveGroupListInfo.getRecommendLists().size() == 0&&queryActiveGroupListInfo.
						getJoinLists().size() == 0 ){
					tv.setText("您目前还没有推荐的线上联谊");
					groupsLV.onMoreComplete(false);
				}else if(queryActiveGroupListInfo.getJoinLists().size() > 0){
					tv.setText("您的单位已经加入以下几个线上联谊,您也可以选择几个感兴趣的线上联谊参加");
				}else{
					tv.setText("您可以选择几个感兴趣的线上联谊参加");
				}
				
				Log.e("err", queryActiveGroupListInfo.getJoinLists().toString());
				adapter.addItems(queryActiveGroupListInfo.getJoinLists());
				adapter.addItems(queryActiveGroupListInfo.getRecommendLists());
				adapter.notifyDataSetChanged();
			}
			groupsLV.onRefreshComplete();
			break;
		case GET_MORE_ACTIVE_OK:
			if ("0".equals(queryActiveGroupListInfo
					.requestResult())) {
				// Only the joined-group list of each page is appended.
				List<GroupInfo> items = queryActiveGroupListInfo.getJoinLists();
				if (items.size() > 0) {
					// the adapter's list is itemsGroup itself
					adapter.addItems(items);
					adapter.notifyDataSetChanged();
					// A page of fewer than 10 items ends paging; for example 7 items disables
					// load-more, while 10 keeps it on.
					groupsLV.onMoreComplete(items.size()<10?false:true);
				} else{
					CustomToast.showToast(mContext,
							"没有更多动态内容了");
					groupsLV.onMoreComplete(false);
				}
			} else {
				CustomToast.showToast(mContext, "加载失败");
				// getMoreData already raised the page number, so a failed load lowers it again:
				// from page 2 the request for 3 fails, pageNum goes back to 2, and the next
				// load-more asks for 3 again.
				queryActiveGroupListInfo.setPageNum(queryActiveGroupListInfo.pageNum - 1);
				groupsLV.onMoreComplete(true);
			}

			break;

		case COMPLETE_REGISTER_FAIL:
			break;
		}
		// Every message, handled here or not, is also passed to the base class.
		super.handleMessaged(msg);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.join_groups_acty, menu);
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_register_ok:
			list.clear();
			sb.setLength(0);
			list.addAll(adapter.plMemberId);//选中的联谊会ID
			if(list.size() > 0){
				Log.e("list", list.toString());
				for (int i = 0; i < list.size(); i++) {
					sb.append(list.get(i) + ",");
				}
				// Each id is followed by a comma and the last comma is then cut off: ids a and b
				// give "a,b," and then "a,b".
				if (sb.toString().contains(",")) {
					String s = sb.toString().substring(0,
							sb.toString().lastIndexOf(","));
					Log.e("已经选择的ID------>", sb.toString());
					Log.e("选择的ID拼接成的字符串------>", s);
					completeRegisterInfo.activeGroupIds = s;
				}
			}else{
				completeRegisterInfo.activeGroupIds = "";//未选择联谊会的情况
			}

			// Copies the user name and password passed in the intent into LoginActy's static
			// fields before the completion request is sent.
			LoginActy.userName = getIntent().getStringExtra("userName");
			LoginActy.passWord = getIntent().getStringExtra("passWord");
			ProgressDialogUtil.startProgressBar(mContext, "正在加载");
			HttpApi.getInstance().doActionWithMsg(completeRegisterInfo, mHandler,
					COMPLETE_REGISTER_OK);
			break;

		default:
			break;
		}
	}

	public void back(View v) {
		recommendLists.clear();
		adapter.notifyDataSetChanged();
		finish();
	}

	DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode,
				KeyEvent event) {
			// Consumes only a back press with repeat count 0; any other key goes on to the
			// dialog's default handling.
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0) {
				return true;
			} else {
				return false;
			}
		}
	};

}
