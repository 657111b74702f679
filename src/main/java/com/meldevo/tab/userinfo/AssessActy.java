/*
 * Shows a rating web page in a JavaScript-enabled WebView and closes the screen when the title-bar
 * back button is tapped. A WebViewClient hides the shared progress dialog once any page finishes
 * loading.
 */
package com.meldevo.tab.userinfo;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldevo.R;
import com.meldevo.tab.baseacty.BaseActy;
import com.meldevo.utils.ProgressDialogUtil;

/**
 * @description 给个评价(wview)
 * 
 */
public class AssessActy extends BaseActy {

	private WebView wView = null; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_assess);
		
		wView = (WebView) findViewById(R.id.wv1); 
		wView.getSettings().setJavaScriptEnabled(true); 
        if(wView!=null){
        	wView.setWebViewClient(new WebViewClient(){  
	             public void onPageFinished(WebView view, String url) {  
	                 //结束loading  
	            	 ProgressDialogUtil.stopProgressBar();
	             }  
	      }); 
        	wView.loadUrl("http://android.myapp.com/myapp/detail.htm?apkName=com.xinye.matchmake");
    	}
	}
	
	/**
	 * The progress dialog is shown only after loading begins, and the same onPageFinished callback
	 * set in onCreate dismisses it. With no WebView the call does nothing.
	 */
	public void loadUrl(String url){
		if(wView!=null){
			wView.loadUrl(url);
			ProgressDialogUtil.startProgressBar(this, "页面加载中...");
			wView.reload();
			 
    	}
	}
	
	@Override
	public void onClick(View v) {
		// Only the back button is handled, and other ids fall through without effect.
		switch(v.getId()){
		case R.id.tb_rl_back:
			finish();
			break;
		}
	} 

}
