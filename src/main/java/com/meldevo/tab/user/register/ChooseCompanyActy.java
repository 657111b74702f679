/*
 * Company step of registration. The user picks a company in FindMyCompanyActy, which fills the
 * name, type and industry labels on return, and then enters a real name, an optional department
 * and an optional email. register validates the fields in order, copies them into
 * authenticationInfo and the global BaseInfo records, and posts the request. handleMessaged then
 * shows either a success dialog leading to JoinGroupsActy or the server's message. The userName
 * and passWord extras received by this screen are passed on to each screen it starts.
 */
package com.meldevo.tab.user.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.adapter.ItemAdapter;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.login.UnitAuthenticationInfo;
import com.meldevo.item.CompanyItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.utils.Util;
import com.meldevo.view.BottomDialog;
import com.meldevo.view.MyDialog;

import greendroid.widgetww.PullToRefreshListView;

/**
 * 注册--新建单位
 *
 */
public class ChooseCompanyActy extends BaseActy implements View.OnClickListener{

	private EditText userNameET;// 姓名
	private EditText workMailET;//工作邮箱
	private EditText apartmentWorkET;//所属部门

	private EditText contentET;
	private static final int SEND_COMPLETE_REGISTER = 341380;
	private PullToRefreshListView pListView;
	private ItemAdapter adapter;
	private RelativeLayout applyManager;
	private RelativeLayout companyName;
	private RelativeLayout companyPorperty;
	private RelativeLayout companyTrade;
	private Button nextBTN;
	/**
	 * Request body filled by register and read back in handleMessaged for the server's result and
	 * message.
	 */
	private UnitAuthenticationInfo authenticationInfo = new UnitAuthenticationInfo();
	private ImageView applyManagerBTN;
	private TextView companyNameTV;
	private TextView companyIndustryTV;
	private TextView companyTradeTV;
	private BottomDialog popupWindow;
	private View view;
	private String unitId = "";//单位ID
	final String[] companyIndustryitems = new String[] { "政府机关/事业单位", "金融/银行/投资/保险",
			"计算机/互联网/通讯", "生产/工艺/制造", "文化/广告/传媒", "娱乐/艺术/表演", "建筑/地产/物业", "医疗/医药","教育/培训",
			"法律/法务","商业/服务业/物流","农林牧渔","其他"};

	final String[] companyTypeitems = new String[] { "政府机关", "事业单位",
		"外资企业", "世界500强", "上市公司", "国有企业", "民营企业","自有公司", "其他"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_choose_company);
		mContext = this;
		findViews();
	}

	private void findViews() {
		companyNameTV = (TextView) findViewById(R.id.acc_tv_company_name);
		contentET = (EditText) findViewById(R.id.acu_et_content);
		companyIndustryTV = (TextView) findViewById(R.id.acc_tv_company_industry);
		companyTradeTV = (TextView) findViewById(R.id.acc_tv_company_trade);
		userNameET = (EditText) findViewById(R.id.acc_et_user_name);
		apartmentWorkET = (EditText) findViewById(R.id.acc_et_job_apartment);
		workMailET = (EditText) findViewById(R.id.acc_et_job_mail);

		nextBTN = (Button) findViewById(R.id.acc_btn_next);

		findViewById(R.id.acc_rl_company_property).setOnClickListener(this);
		findViewById(R.id.acc_tv_company_trade).setOnClickListener(this);
		nextBTN.setOnClickListener(this);

        companyName = (RelativeLayout)findViewById(R.id.acc_rl_company_name);
		companyPorperty = (RelativeLayout)findViewById(R.id.acc_rl_company_property);
		companyTrade = (RelativeLayout)findViewById(R.id.acc_rl_company_trade);
		
		companyTrade.setOnClickListener(this);
		companyPorperty.setOnClickListener(this);
		
		companyName.setOnClickListener(this);
	}

	/**
	 * Each click is also passed on to the base activity's onClick after the switch.
	 */
	@Override
	public void onClick(View v) {
	switch (v.getId()) {
		case R.id.acc_rl_company_name:
			// Request code 100 is matched in onActivityResult, which copies the chosen company
			// into the labels.
			Intent i = new Intent(ChooseCompanyActy.this, FindMyCompanyActy.class);
			i.putExtra("userName", getIntent().getStringExtra("userName"));
			i.putExtra("passWord", getIntent().getStringExtra("passWord"));
			startActivityForResult(i,100);
			break;
		case R.id.acc_btn_next:
			register();			
			break;
		case R.id.acu_et_content:
			Util.showInput(this);
			break;
		case R.id.acu_btn_applyManager:
			Intent intent = new Intent(mContext,RegisterUnitActy.class);
			startActivity(intent);
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	/**
	 * Returns the 1-based position of name in key, or -1 when it is absent; with duplicates, the
	 * first match wins. For example, "外资企业" in companyTypeitems is at index 2, so it yields 3.
	 */
	private int getStringArrayKey(String[] key, String name) {
		for (int i = 0; i < key.length; i++) {
			if (key[i].equals(name)) {
				return i + 1;
			}
		}
		return -1;
	}

	/**
	 * 注册--发送请求
	 */
	private void register() {
		if (!Util.hasNet(mContext)) {
			Util.showNoNetDlg(mContext);
			return;
		}
		// A label still reading "点击选择" counts as no company chosen. Each check that fails shows a
		// dialog and returns before anything is sent.
		if (companyNameTV.getText().toString().equals("点击选择")) {
			String message = "单位名称未填写";
			nextWarnning(message);
			return;
		} else {
			authenticationInfo.companyName = companyNameTV.getText().toString();
			BaseInfo.mCompanyInfo.setCompanyName(authenticationInfo.companyName);
		}
		if (TextUtils.isEmpty(companyIndustryTV.getText().toString())) {
			String message = "请选择您的单位类别";
			nextWarnning(message);
			return;
		} else {
			// companyIndustryTV holds the company type label, so it is matched against
			// companyTypeitems and sent as its 1-based code. Text that is not in the list is sent
			// as "-1".
			authenticationInfo.industry = String.valueOf(getStringArrayKey(
					ConstStringArrays.companyTypeitems, companyIndustryTV.getText().toString()));
			BaseInfo.mCompanyInfo.setIndustry(authenticationInfo.industry);
		}
		if (TextUtils.isEmpty(companyTradeTV.getText().toString())) {
			String message = "请选择您的单位行业、单位性质";
			nextWarnning(message);
			return;
		} else {
			// companyTradeTV holds the industry label and is coded against companyIndustryitems in
			// the same way.
			authenticationInfo.loveCompanyType = String.valueOf(getStringArrayKey(
					ConstStringArrays.companyIndustryitems, companyTradeTV.getText().toString()));
			BaseInfo.mCompanyInfo.setLoveCompanyType(authenticationInfo.loveCompanyType);
		}
		if (TextUtils.isEmpty(userNameET.getText().toString())) {
			String message = "请输入您的真实姓名";
			nextWarnning(message);
			return;
		} else {
			authenticationInfo.userName = userNameET.getText().toString();
			BaseInfo.mPersonalInfo.setUserName(authenticationInfo.userName);
		}

		// Department and email are optional and are sent as empty strings when left blank.
		if (TextUtils.isEmpty(apartmentWorkET.getText().toString())) {
			authenticationInfo.department = "" ;
		}else {
			authenticationInfo.department = apartmentWorkET.getText().toString();
		}
		if (TextUtils.isEmpty(workMailET.getText().toString())) {
			authenticationInfo.email = "" ;
		}else {
			authenticationInfo.email = workMailET.getText().toString();
		}
		// Uses a member size already stored in the global company record, or "0" when none is set.
		if (BaseInfo.mCompanyInfo.membersize != null) {
			authenticationInfo.membersize = BaseInfo.mCompanyInfo.membersize;
		}else {
			authenticationInfo.membersize = "0";
		}
		// The progress dialog stays up until handleMessaged receives SEND_COMPLETE_REGISTER.
		ProgressDialogUtil.startProgressBar(mContext, "正在发送请求...");
		HttpApi.getInstance().doPostWithFile(authenticationInfo, mHandler,
				SEND_COMPLETE_REGISTER);
	}

	@Override
	public void handleMessaged(Message msg) {
		switch (msg.what) {
		case SEND_COMPLETE_REGISTER:
			ProgressDialogUtil.stopProgressBar();
			// A result of "0" shows the success dialog, and the break skips the failure dialog
			// below. OK opens JoinGroupsActy with Test set to "1".
			if ("0".equals(authenticationInfo.requestResult())) {
				final MyDialog myDialog = new MyDialog(mContext, "恭喜！",
						"单位登记成功", "确定", null);
				myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						myDialog.dismiss();
						Intent intent = new Intent(ChooseCompanyActy.this,JoinGroupsActy.class);
						intent.putExtra("userName", getIntent().getStringExtra("userName"));
						intent.putExtra("passWord", getIntent().getStringExtra("passWord"));
						intent.putExtra("Test", "1");
						startActivity(intent);
					}
				});
				myDialog.show();
				break;
			}
			final MyDialog myDialog = new MyDialog(mContext, "温馨提示！", authenticationInfo.getMessage(),
					"确定", null);
			myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					myDialog.dismiss();
				}
			});
			myDialog.show();
			break;

		}
		// Every message, handled here or not, is also passed to the base class.
		super.handleMessaged(msg);
	}

	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data){
		super.onActivityResult(requestCode,resultCode,data);
		// Only a RESULT_OK return changes the labels. The company name comes from
		// BaseInfo.mPersonalInfo, while the "industry" extra goes to the trade label and "trade"
		// goes to the industry label.
		if(resultCode == RESULT_OK){
			switch(requestCode){
			case 100:
				companyNameTV.setText(BaseInfo.mPersonalInfo.getCompanyName());
				companyTradeTV.setText(data.getStringExtra("industry"));
				companyIndustryTV.setText(data.getStringExtra("trade"));
				break;
			default:
				break;
			}
		}
	}
	
	public void back(View view) {
		finish();
	}
	
	/**
	 * Skips company registration. It resets the global company record to a new item with an empty
	 * name and opens JoinGroupsActy with Test set to "0".
	 */
	public void next(View v) {
		switch (v.getId()) {
		case R.id.next:
			BaseInfo.mCompanyInfo = new CompanyItem();
			BaseInfo.mCompanyInfo.setCompanyName("");
			Intent intent = new Intent(this,JoinGroupsActy.class);
			intent.putExtra("userName", getIntent().getStringExtra("userName"));
			intent.putExtra("passWord", getIntent().getStringExtra("passWord"));
			intent.putExtra("Test", "0");
			startActivity(intent);
			break;

		default:
			break;
		}
	}

	/**
	 * Shows a validation message in a dialog that closes when OK is tapped.
	 */
	private void nextWarnning(String message) {
		final MyDialog myDialog = new MyDialog(mContext,"提示",
				message, "确定", null);
		myDialog.setOnClickListener(R.id.ok, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myDialog.dismiss();
			}
		});
		myDialog.show();
	}
}
