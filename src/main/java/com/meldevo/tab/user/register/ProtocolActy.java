/*
 * Shows the user agreement, stored as the bundled asset service.html, in a WebView with JavaScript
 * enabled. initView gives the title bar a white background, dark title text and a left arrow. It
 * centers the arrow vertically with 20 dp margins on each side, converted to pixels. Clicking the
 * back row closes the screen.
 */
package com.meldevo.tab.user.register;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.meldevo.R;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.Util;
import com.meldevo.view.TitleBar;

public class ProtocolActy extends BaseActy {
	
	private WebView wView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_protocol);
		initView();
	}
	private void initView(){
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.title.setText("用户协议");
		titleBar.title.setTextSize(22);
		titleBar.title.setTextColor(getResources().getColor(R.color.tag_black));
		titleBar.relativeLayout.setBackgroundColor(getResources().getColor(R.color.white));
		titleBar.back.setBackgroundResource(R.drawable.arrow_left);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        // dip2px turns 20 dp into a pixel count, which Math.round makes an int for setMargins.
        lp.setMargins(Math.round(Util.dip2px(mContext, 20)), 0, Math.round(Util.dip2px(mContext, 20)), 0);
		titleBar.back.setLayoutParams(lp);
		titleBar.backRL.setOnClickListener(this);
		
		wView = (WebView) findViewById(R.id.wv1);
		wView.getSettings().setJavaScriptEnabled(true);
		wView.loadUrl("file:///android_asset/service.html");
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			// The back row, not the arrow itself, is the click target set in initView.
			case R.id.tb_rl_back:
				finish();
				break;
		}
	}

}
