/*
 * Shows the "msg" extra in a dialog-styled screen and closes when the OK button is pressed; a
 * missing extra leaves the message blank.
 */
package com.meldevo.tab.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldevo.R;
import com.meldevo.tab.baseacty.BaseActy;

/**
 * 对话框样式的提示界面：显示 Intent extra "msg" 的文字，点"确定"关闭。
 */
public class AlertDialog extends BaseActy {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.acty_alert_dialog);
		((TextView) findViewById(R.id.alert_message)).setText(getIntent().getStringExtra("msg"));
		findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
