/*
 * Lets the user pick the organisation they belong to, fill in name, department and work email, and
 * submit that as a certification request. Initial values arrive as Intent extras in getData(), and
 * findViews() fills the screen from them. Choosing a company opens UserFindCompanyActy for request
 * code 100, whose result replaces the company fields. The title-bar button runs initRequest(),
 * which validates and builds a PersonalItem, then sendRequest(), which posts it through HttpApi.
 * The reply reaches mHandler, which on success copies the same values into the shared BaseInfo
 * objects and returns the company name to the caller.
 */
package com.meldevo.tab.userinfo;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.userinfo.UserEditInfo;
import com.meldevo.item.CompanyItem;
import com.meldevo.item.PersonalItem;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.user.register.ConstStringArrays;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.view.TitleBar;

public class UserCompanyConfirmActy extends BaseActy implements View.OnClickListener{
	private RelativeLayout companyName,industryRL;//单位名称
	private RelativeLayout companyPorperty;//单位性质
	private TextView companyNameTV;
	private TextView companyTradeTV;
	private TextView companyIndustryTV;
	private EditText userNameET;//姓名
	private EditText apartmentWorkET;//部门名称
	private EditText workMailET;//工作邮箱
	
	/**
	 * Company fields sent with the request; they start from the launching Intent and are replaced
	 * when a company is picked.
	 */
	private String name;
	private String loveCompanyId;
	private String loveCompanyType;
	private String industry;
	
	private PersonalItem member;
	/**
	 * Message code HttpApi sends to mHandler when the edit request finishes; the handler switches
	 * on it.
	 */
	private final int EDIT_USER_INFO = 19;
	private HttpApi httpApi;
	private UserEditInfo info;
	
	private String userName;
	private String department;
	private String email;
	
	/**
	 * Holds the id the screen was opened with, so initRequest() can tell whether a different
	 * company was chosen.
	 */
	private String oldId;//记录原始单位id
	private String realName;
	/**
	 * Filled only from the company picker's result; they stay null unless a company was picked on
	 * this screen, and saveToBaseInfo() writes them as they are.
	 */
	private String province_code;
	private String city_code;
	private String membersize;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_company_confirm);
		getData();
		findViews();
	}

	/**
	 * Reads every starting value from the launching Intent; the values stay null when no Intent or
	 * extra is present, and findViews() skips empty ones.
	 */
	private void getData() {
		Intent data = getIntent();
		if(null != data){
			name = data.getStringExtra("name");
			loveCompanyId = data.getStringExtra("id");
			// Taken from the same extra as loveCompanyId, so until a new company is picked the two
			// are equal and a submit is refused.
			oldId = data.getStringExtra("id");
			loveCompanyType = data.getStringExtra("trade");
			industry = data.getStringExtra("industry");
			userName = data.getStringExtra("username");
			email = data.getStringExtra("email");
			department = data.getStringExtra("department");
		}
	}

	/**
	 * Must run after getData(), because it fills the views from the fields that method sets.
	 */
	private void findViews() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.back.setVisibility(View.VISIBLE);
		titleBar.backRL.setOnClickListener(this);
		titleBar.title.setText("单位认证资料");
		titleBar.title.setTextColor(mContext.getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(mContext.getResources().getColor(R.color.regist_acty_bg));
		titleBar.rightBtn.setVisibility(View.VISIBLE);
		titleBar.rightBtn.setText("完成");
		titleBar.rightBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
		titleBar.rightBtn.setTextColor(getResources().getColor(R.color.tag_red));
		titleBar.rightBtn.setOnClickListener(this);

		companyNameTV = (TextView) findViewById(R.id.acc_tv_company_name);
		if(!TextUtils.isEmpty(name)){
			companyNameTV.setText(name);
		}
		companyIndustryTV = (TextView) findViewById(R.id.acc_tv_company_trade);
		if(!TextUtils.isEmpty(industry)){
			try {
				// The stored value is a 1-based index into the label array, so "3" shows
				// companyIndustryitems[2]; a non-numeric value is caught and leaves the label
				// empty.
				companyIndustryTV.setText(ConstStringArrays.companyIndustryitems[Integer.valueOf(industry)-1]);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		companyTradeTV = (TextView) findViewById(R.id.acc_tv_company_industry);
		if(!TextUtils.isEmpty(loveCompanyType)){
			try {
				companyTradeTV.setText(ConstStringArrays.companyTypeitems[Integer.valueOf(loveCompanyType)-1]);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

		}
		userNameET =(EditText) findViewById(R.id.acc_et_user_name);
		if(!TextUtils.isEmpty(userName)){
			userNameET.setText(userName);
			// A name that was passed in cannot be focused, so the user cannot edit it.
			userNameET.setFocusable(false);
		}
		apartmentWorkET =(EditText) findViewById(R.id.acc_et_job_apartment);
		if(!TextUtils.isEmpty(department)){
			apartmentWorkET.setText(department);
		}
		workMailET = (EditText) findViewById(R.id.acc_et_job_mail);
		if(!TextUtils.isEmpty(email)){
			workMailET.setText(email);
		}
		
		companyName = (RelativeLayout) findViewById(R.id.acc_rl_company_name);
		companyPorperty = (RelativeLayout) findViewById(R.id.acc_rl_company_property);
		industryRL = (RelativeLayout) findViewById(R.id.acc_rl_company_trade);
		industryRL.setOnClickListener(this);
		companyPorperty.setOnClickListener(this);
		companyPorperty.setOnClickListener(this);
		companyName.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Opens the company search; its answer comes back through onActivityResult with request
		// code 100.
		case R.id.acc_rl_company_name:
			Intent i = new Intent(this,UserFindCompanyActy.class);
			startActivityForResult(i, 100);
			break;
		case R.id.tb_rl_back:
			finish();
			break;
		case R.id.tb_btn_right:

			initRequest();
			break;
		default:
			break;
		}
		super.onClick(v);
	}

	/**
	 * Applies the picked company to both the labels and the fields sent with the request. A result
	 * code of 520 closes this screen as well and passes BaseInfo's company name back as a
	 * successful result.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == Activity.RESULT_OK){
			if(requestCode == 100){
				companyNameTV.setText(data.getStringExtra("name"));
				companyTradeTV.setText(data.getStringExtra("trade"));
				companyIndustryTV.setText(data.getStringExtra("industry"));
				
				name = data.getStringExtra("name");
				loveCompanyId = data.getStringExtra("id");
				province_code = data.getStringExtra("province_code");
				city_code = data.getStringExtra("city_code");
				membersize = data.getStringExtra("memberSize");
				// The picker returns the industry and type under different keys from the display
				// texts, and these coded values are the ones submitted.
				industry = data.getStringExtra("unitIndustryHangYe");
				loveCompanyType = data.getStringExtra("unitType");
			}
		}else if(resultCode == 520){
			Intent intent = new Intent();
			if(BaseInfo.mCompanyInfo != null){
				if(!TextUtils.isEmpty(BaseInfo.mCompanyInfo.getCompanyName())){
					intent.putExtra("name", BaseInfo.mCompanyInfo.getCompanyName());
				}
			}
			setResult(Activity.RESULT_OK,intent);
			finish();
		}
	}

	public void next(View v){
		
	}
	/**
	 * Runs on the main thread when the upload finishes; it reads the info object that
	 * sendRequest() stored.
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler(){

		@Override
		public void handleMessage( Message msg) {
			ProgressDialogUtil.stopProgressBar();
			switch (msg.what) {
			case EDIT_USER_INFO:
				// "0" means the server accepted the request. Otherwise the server's message is
				// shown, or a timeout text when that message is empty.
				if(info.requestResult().equals("0")){
					CustomToast.showToast(mContext,"单位认证信息已上传，等待管理员审核中");
					// Copies the submitted values into the shared session state before returning
					// the name to the caller.
					saveToBaseInfo();
					Intent intent = new Intent();
					intent.putExtra("name", name);
					setResult(Activity.RESULT_OK,intent);
					finish();
				}else{
					CustomToast.showToast(mContext,TextUtils.isEmpty(info.message)?"网络连接超时,请重试~":info.message);
				}
				break;
			default:
				break;
			}
		}
		
	};
	
	/**
	 * Shows a progress dialog, which the handler dismisses, and sends the edit with a 30-second
	 * timeout; member must already be built by initRequest().
	 */
	private void sendRequest() {
		ProgressDialogUtil.startProgressBar(mContext, "上传中，请稍候...");
		httpApi = HttpApi.getInstance();
		info = new UserEditInfo(mContext);
		info.member = member;
		info.userToken = BaseInfo.mUserToken;
		httpApi.doActionWithMsgAndTimeOut(info, mHandler, EDIT_USER_INFO, 30 * 1000);
	}

	/**
	 * Checks are made in order and the first failure shows a toast and returns. First it refuses a
	 * company whose id still equals the original one, then it requires a name and then a chosen
	 * company. Only when all pass does it build the PersonalItem, with status "0", and send it.
	 */
	private void initRequest() {
		if(!TextUtils.isEmpty(oldId)&&oldId.trim().equals(loveCompanyId.trim())){
			CustomToast.showToast(mContext, "此单位你已是正式成员或者正在申请中，无需重新提交申请");
			return;
		}
		if(TextUtils.isEmpty(userNameET.getText().toString().trim())){
			CustomToast.showToast(mContext, "姓名为必填项，请填写");
			return;
		}else if(TextUtils.isEmpty(companyNameTV.getText().toString().trim())){
			CustomToast.showToast(mContext, "单位全称不能为空，请点击选择");
			return;	
		}else{
			member = new PersonalItem();
			member.setId(BaseInfo.mPersonalInfo.getId());
			member.setUserName(userNameET.getText().toString().trim());
			// Kept apart from the view so saveToBaseInfo() writes the same trimmed name that was
			// sent.
			realName = userNameET.getText().toString().trim();
			member.setLovecompany_id(loveCompanyId);
			member.setLoveCompanyName(name);
			member.setEmail(workMailET.getText().toString().trim());
			member.setDepartment(apartmentWorkET.getText().toString().trim());
			member.setLoveCompanyType(loveCompanyType);
		 	member.setIndustry(industry);
			member.setStatus("0");//认证中
		}
		sendRequest();

	}
	
	/**
	 * Creates the shared BaseInfo objects when they are null, then copies the company and personal
	 * fields into them with status "0", the same as the submitted request. Email and department
	 * are read from the fields again at this point.
	 */
	protected void saveToBaseInfo() {
		if(BaseInfo.mPersonalInfo == null){
			BaseInfo.mPersonalInfo = new PersonalItem();
		}
		if(BaseInfo.mCompanyInfo == null){
			BaseInfo.mCompanyInfo = new CompanyItem();
		}
		BaseInfo.mCompanyInfo.setCompanyName(name);
		BaseInfo.mCompanyInfo.setMembersize(membersize);
		BaseInfo.mCompanyInfo.setProvince_code(province_code);
		BaseInfo.mCompanyInfo.setCity_code(city_code);
		BaseInfo.mCompanyInfo.setIndustry(industry);
		BaseInfo.mCompanyInfo.setId(loveCompanyId);
		BaseInfo.mCompanyInfo.setLoveCompanyType(loveCompanyType);
		
		BaseInfo.mPersonalInfo.setIndustry(industry);
		BaseInfo.mPersonalInfo.setLoveCompanyType(loveCompanyType);
		BaseInfo.mPersonalInfo.setUserName(realName);
		BaseInfo.mPersonalInfo.setLovecompany_id(loveCompanyId);
		BaseInfo.mPersonalInfo.setLoveCompanyName(name);
		BaseInfo.mPersonalInfo.setEmail(workMailET.getText().toString().trim());
		BaseInfo.mPersonalInfo.setDepartment(apartmentWorkET.getText().toString().trim());
		BaseInfo.mPersonalInfo.setStatus("0");//认证中
	}
}
