/*
 * Shows the account-binding screen for phone, WeChat, Weibo and QQ, using the flags and account
 * strings that UserAcountBindInfo fills in initData(). onCreate builds and loads that info before
 * initView, because initView reads the bind flags once to pick each row's text, colour and icon.
 * Clicks from the rows and from the phone warning dialog all arrive in onClick. A bound phone
 * opens the warning dialog, whose change button leads on to UserPhoneNumberEnsureActy. An unbound
 * phone opens UserPhoneNumberBindActy directly.
 */
package com.meldevo.tab.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.info.userinfo.UserAcountBindInfo;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.view.MyDialog;
import com.meldevo.view.TitleBar;

public class UserAcountBindActy extends BaseActy{
	
	private TextView phoneBindTV;//手机绑定
	private TextView wechatBindTV;//微信绑定
	private TextView qqBindTV;//qq绑定
	private ImageView weiboIV;//微博绑定图标
	private ImageView wechatIV;//微信绑定图标
	private ImageView qqIV;//qq绑定图标
	private TextView weiboBindTV;//微博绑定
	
	private UserAcountBindInfo info;
	private MyDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_user_acountbind);
		// The info must be created and loaded here, before initView, since initView reads
		// isPhoneBind and the other flags with no later refresh.
		info = new UserAcountBindInfo(mContext);
		info.initData();
		initView();
	}
	private void initView(){
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.title.setText("账号绑定");
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		// setMargins takes raw pixels, so this 20 is not scaled by screen density.
		lp.setMargins(20, 0, 0, 0);
		titleBar.back.setLayoutParams(lp);
		titleBar.back.setOnClickListener(this);
		
		//手机绑定相关
		phoneBindTV = (TextView) findViewById(R.id.ab_tv_phonebind);
		// A bound phone shows its number in black. Otherwise the row shows the gray "立即绑定" prompt.
		if(info.isPhoneBind){
			phoneBindTV.setTextColor(getResources().getColor(R.color.tag_black));
			phoneBindTV.setText(info.phoneNumber);
		}else{
			phoneBindTV.setTextColor(getResources().getColor(R.color.tag_dark_gray));
			phoneBindTV.setText("立即绑定");
		}
		
		//微博，微信，qq绑定相关
		weiboIV  = (ImageView) findViewById(R.id.ab_iv_weibo);
		wechatIV = (ImageView) findViewById(R.id.ab_iv_wechat);
		qqIV     = (ImageView) findViewById(R.id.ab_iv_qq);
		
		
		wechatBindTV = (TextView) findViewById(R.id.ab_tv_wechat);
		if(info.isWechatBind){
			wechatBindTV.setTextColor(getResources().getColor(R.color.tag_black));
			wechatBindTV.setText(info.wechatAccout);
			// The platform icon is shown only when bound. GONE also frees its space, unlike
			// INVISIBLE.
			wechatIV.setVisibility(View.VISIBLE);
		}else{
			wechatBindTV.setTextColor(getResources().getColor(R.color.tag_dark_gray));
			wechatBindTV.setText("立即绑定");
			wechatIV.setVisibility(View.GONE);
		}
		
		weiboBindTV = (TextView) findViewById(R.id.ab_tv_weibobind);
		if(info.isWeiboBind){
			weiboBindTV.setTextColor(getResources().getColor(R.color.tag_black));
			weiboBindTV.setText(info.weiboAccount);
			weiboIV.setVisibility(View.VISIBLE);
		}else{
			weiboBindTV.setTextColor(getResources().getColor(R.color.tag_dark_gray));
			weiboBindTV.setText("立即绑定");
			weiboIV.setVisibility(View.GONE);
		}
		
		qqBindTV = (TextView) findViewById(R.id.ab_tv_qq);
		if(info.isQQBind){
			qqBindTV.setTextColor(getResources().getColor(R.color.tag_black));
			qqBindTV.setText(info.qqAcount);
			qqIV.setVisibility(View.VISIBLE);

		}else{
			qqBindTV.setTextColor(getResources().getColor(R.color.tag_dark_gray));
			qqBindTV.setText("立即绑定");
			qqIV.setVisibility(View.GONE);
		}
		phoneBindTV.setOnClickListener(this);
		wechatBindTV.setOnClickListener(this);
		qqBindTV.setOnClickListener(this);
		weiboBindTV.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.ab_tv_phonebind://手机号绑定
			if(info.isPhoneBind){
				// The dialog is kept in a field so the cancel and change cases below can dismiss
				// it. It routes its button clicks back to this activity.
				dialog = new MyDialog(mContext, R.layout.dlg_phonebind_warnning);
				dialog.setOnClickListener(R.id.abdl_tv_cancel, this);
				dialog.setOnClickListener(R.id.abdl_tv_change, this);
				dialog.show();
			}else
				startActivity(new Intent(this,UserPhoneNumberBindActy.class));
			break;
		// These ids come from the dialog layout and reach here only while the dialog is showing,
		// so dialog is non-null at this point.
		case R.id.abdl_tv_cancel:
			dialog.dismiss();
			dialog = null;
			break;
		case R.id.abdl_tv_change:
			dialog.dismiss();
			dialog = null;
			// The dialog is dismissed before the confirm screen starts, so it does not stay over
			// this activity.
			startActivity(new Intent(this,UserPhoneNumberEnsureActy.class));
			break;
		default:
			break;
		}
	}
}
