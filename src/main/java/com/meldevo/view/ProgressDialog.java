package com.meldevo.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.meldevo.R;

/**
 * Waiting dialog shown by ProgressDialogUtil: R.layout.progress_dialog (a spinner and the text
 * R.id.progress_tv) with the theme R.style.CustomProgressDialog. It cannot be closed by touching
 * outside it; the back key closes it unless setCancelable(false) is called.
 */
public class ProgressDialog extends Dialog {
	private TextView msgTV;

	public ProgressDialog(Context context, String msg) {
		super(context, R.style.CustomProgressDialog);
		setContentView(R.layout.progress_dialog);
		setCanceledOnTouchOutside(false);
		msgTV = (TextView) findViewById(R.id.progress_tv);
		setMsg(msg);
	}

	/**
	 * Changes the text under the spinner, also while the dialog is showing.
	 */
	public void setMsg(String msg) {
		msgTV.setText(msg);
	}
}
