/*
 * Shows a member's profile for the userId extra and lets the viewer follow or unfollow them or
 * start a chat. onCreate calls initView, which wires the views and calls getReportUserInfo. The
 * reply arrives in reportUserHandler, which fills the text fields, the title and the follow label
 * and sets mark and sex. The profile request (code 1) and the follow request (FOCUS_OK) both
 * report to that one handler, which stops the progress bar after each message. The follow and chat
 * buttons depend on the profile having loaded first, since mark and reportUserinfo come from it.
 */
package com.meldevo.tab.lotluck;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.api.HttpApi;
import com.meldevo.info.BaseInfo;
import com.meldevo.info.lotluck.ReportUserAction;
import com.meldevo.info.message.MemberFocusSomebody;
import com.meldevo.item.ReportUserinfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.tab.message.ChatUtils;
import com.meldevo.tab.userinfo.SelectAlbumActivity;
import com.meldevo.utils.AppNetWorkUtil;
import com.meldevo.utils.CustomToast;
import com.meldevo.utils.ProgressDialogUtil;
import com.meldevo.view.TitleBar;

public class ReportUserInfoActy extends BaseActy {
	private RelativeLayout headRL;
	private TextView focusTV, sendMsgTV;
	private TextView fromTV, jobTV, bdqxTV, bdzwTV;
	private HttpApi httpApi;
	private ReportUserinfo reportUserinfo;
	private ReportUserAction reportUserAction;
	/**
	 * One follow request object is reused; each tap rewrites its focusID and mark before sending.
	 */
	private MemberFocusSomebody memberFocusSomebody = new MemberFocusSomebody();

	/**
	 * mark holds the action the next follow tap sends: "1" while not followed and "0" while
	 * followed. It stays null until the profile loads.
	 */
	private String sex, mark;

	private ImageView tuanweiIV;
	private LinearLayout fromLL, jobLL, bdqxLL, bdzwLL, info_ll_unit, info_ll_ly, info_ll_active;
	private TextView tvActive, tvLianyi;
	private TextView tvUnit;
	private RelativeLayout selectRL, xiangceRL, paizhaoRL, cancelRL;
	public static final int SELECT_PHOTO = 2;
	
	/**
	 * Message code for the follow reply, kept apart from the profile request's code 1.
	 */
	private final int FOCUS_OK = 0x121;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_report_user_info);
		initView();
	}

	/**
	 * The context is cast to Activity, so passing a non-Activity context throws
	 * ClassCastException.
	 */
	public static void launcher(Context context, String userId){
		Intent intent = new Intent(context, ReportUserInfoActy.class);
		intent.putExtra("userId", userId);
		((Activity)context).startActivity(intent);
	}
	private void initView() {
		titleBar = (TitleBar) findViewById(R.id.title_bar);		
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
		titleBar.backRL.setOnClickListener(this);
		tvActive = (TextView) findViewById(R.id.info_tv_active);
		tvLianyi = (TextView) findViewById(R.id.info_tv_ly);
		tvUnit = (TextView) findViewById(R.id.info_tv_unit);
		fromLL = (LinearLayout) findViewById(R.id.info_ll_from);
		jobLL = (LinearLayout) findViewById(R.id.info_ll_job);
		bdqxLL = (LinearLayout) findViewById(R.id.info_ll_bdqx);
		bdzwLL = (LinearLayout) findViewById(R.id.info_ll_bdzw);
		info_ll_unit = (LinearLayout) findViewById(R.id.info_ll_unit);
		info_ll_ly = (LinearLayout) findViewById(R.id.info_ll_ly);
		info_ll_active = (LinearLayout) findViewById(R.id.info_ll_active);
		fromTV = (TextView) findViewById(R.id.info_tv_from);
		jobTV = (TextView) findViewById(R.id.info_tv_job);
		bdqxTV = (TextView) findViewById(R.id.info_tv_bdqx);
		bdzwTV = (TextView) findViewById(R.id.info_tv_bdzw);
		tuanweiIV = (ImageView) findViewById(R.id.info_iv_logo);
		focusTV = (TextView) findViewById(R.id.arui_tv_focus);
		sendMsgTV = (TextView) findViewById(R.id.arui_tv_smsg);
		headRL = (RelativeLayout) findViewById(R.id.arui_rl_head);
		// Viewing one's own profile uses a different header background from viewing another
		// member's.
		if (BaseInfo.mPersonalInfo.getId().equals(getIntent().getStringExtra("userId"))){
			headRL.setBackgroundResource(R.drawable.tuanwei_info_bg);
		}else{
			headRL.setBackgroundResource(R.drawable.acty_other_center_bg);
		}
		tvActive.setOnClickListener(this);
		tvLianyi.setOnClickListener(this);
		fromLL.setOnClickListener(this);
		jobLL.setOnClickListener(this);
		bdqxLL.setOnClickListener(this);
		bdzwLL.setOnClickListener(this);
		tuanweiIV.setOnClickListener(this);
		focusTV.setOnClickListener(this);
		sendMsgTV.setOnClickListener(this);
		selectRL = (RelativeLayout) findViewById(R.id.info_rl_select);
		xiangceRL = (RelativeLayout) findViewById(R.id.info_rl_xiangce);
		paizhaoRL = (RelativeLayout) findViewById(R.id.info_rl_paizhao);
		cancelRL = (RelativeLayout) findViewById(R.id.info_rl_cancel);
		xiangceRL.setOnClickListener(this);
		paizhaoRL.setOnClickListener(this);
		cancelRL.setOnClickListener(this);
		selectRL.setOnClickListener(this);
		getReportUserInfo();
	}

	@SuppressLint("HandlerLeak")
	Handler reportUserHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				if ("0".equals(reportUserAction.requestResult())) {
					reportUserinfo = reportUserAction.getReportUserinfo();
					if (reportUserinfo != null && null != reportUserinfo) {
						fromTV.setText(reportUserinfo.getYouthName());
						jobTV.setText(reportUserinfo.getOriginalPosition());
						bdzwTV.setText(reportUserinfo.getReportPosition());
						bdqxTV.setText(reportUserinfo.getReportAddress());
						tvActive.setText(reportUserinfo.getActivityCount());
						tvLianyi.setText(reportUserinfo.getLoveActiveCount());
						tvUnit.setText(reportUserinfo.getCompanyCount());
						titleBar.title.setText(reportUserinfo.getFullName());
						// An isFocus of "1" means already followed, so the label offers unfollow
						// and mark is set to "0"; any other value offers follow and sets mark to
						// "1".
						focusTV.setText("1".equals(reportUserinfo.getIsFocus())?"取消关注":"关注");
						mark = "1".equals(reportUserinfo.getIsFocus())?"0":"1";
						sex = reportUserinfo.getSex();
					}
				} else {
					CustomToast.showToast(ReportUserInfoActy.this,
							TextUtils.isEmpty(reportUserAction.getMessage()) ? "网络异常!" : reportUserAction
									.getMessage());
				}
				break;
			case FOCUS_OK:
				if ("0".equals(memberFocusSomebody.requestResult())) {
					// The label is derived from the mark just sent, and then mark flips for the
					// next tap. Example: not followed, so mark "1" is sent; on success the label
					// becomes the unfollow text, mark becomes "0", and the follow-success toast
					// shows.
					focusTV.setText("0".equals(mark)?"关注":"取消关注");
					mark = "1".equals(mark)?"0":"1";
					CustomToast.showToast(mContext, "0".equals(mark)?"关注成功":"取关成功");
				} else {
					CustomToast.showToast(ReportUserInfoActy.this,
							TextUtils.isEmpty(memberFocusSomebody.getMessage())?"网络异常!":memberFocusSomebody.getMessage());
				}
				break;
			default:
				break;
			}
			
			// Runs after every message code, so the progress bar started for either request is
			// stopped here.
			ProgressDialogUtil.stopProgressBar();
		}
	};

	/**
	 * 得到个人信息
	 */
	private void getReportUserInfo() {
		// Without a network no request is sent and the profile fields stay unfilled.
		if (AppNetWorkUtil.isNetworkAvailableMsg(this, R.string.network_unavailable)) {
			// A new action object is made on each call, and reportUserHandler reads this field, so
			// it always sees the latest request.
			reportUserAction = new ReportUserAction();
			reportUserAction.setUserId(getIntent().getStringExtra("userId"));
			ProgressDialogUtil.startProgressBar(this, "请稍后...");
			HttpApi.getInstance().doActionWithMsg(reportUserAction, reportUserHandler, 1);
		}
	}


	@Override
	public void onClick(View v) {
		// Back finishes the activity here, before the switch on the view id runs.
		if (v == titleBar.backRL) {
			this.finish();
		}
		switch (v.getId()) {
		case R.id.arui_tv_focus:// 关注
			// The pending action comes from the loaded profile, so this does nothing until it has arrived.
			if (mark == null) {
				break;
			}
			ProgressDialogUtil.startProgressBar(mContext, "正在请求，请稍后...");
			memberFocusSomebody.focusID = getIntent().getStringExtra("userId");
			memberFocusSomebody.mark = mark;
			HttpApi.getInstance().doActionWithMsg(memberFocusSomebody, reportUserHandler, FOCUS_OK);
			break;
		case R.id.arui_tv_smsg:
			// Chat needs the loaded profile for the logo and name, so taps before it arrives are
			// ignored.
			if (reportUserinfo != null) {
				ChatUtils chatUtils = new ChatUtils(mContext,
						getIntent().getStringExtra("userId"),sex,
						reportUserinfo.getLogoFile(),
						reportUserinfo.getFullName(),"0");
				chatUtils.startSingleChat();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back first hides the selectRL panel if it is visible and consumes the key; otherwise
			// default handling runs. Keys other than back return false and are left unhandled
			// here.
			if (selectRL.getVisibility() == View.VISIBLE)
				selectRL.setVisibility(View.GONE);
			else
				return super.onKeyDown(keyCode, event);
		}
		return false;
	}

	private void selectPhoto()// 从相册选择照片
	{
		Intent intent = new Intent(mContext, SelectAlbumActivity.class);
		intent.putExtra("isLogo", true);
		startActivityForResult(intent, SELECT_PHOTO);
	}

}
