package com.meldevo.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meldevo.R;

/**
 * The app's prompt dialog (theme R.style.MyDialog).
 * <p>
 * The five-argument constructor fills R.layout.mydialog: R.id.title, R.id.message, and the buttons
 * R.id.ok and R.id.cancel. An empty or null title hides the title line; a null cancel text hides
 * the cancel button, leaving ok alone. The other constructor shows any layout as it is.
 * <p>
 * No button does anything by itself: callers wire each one with setOnClickListener(id, listener),
 * and usually dismiss the dialog there.
 */
public class MyDialog extends Dialog {

	public MyDialog(Context context, String title, String message, String ok, String cancel) {
		super(context, R.style.MyDialog);
		setContentView(R.layout.mydialog);
		TextView titleTV = (TextView) findViewById(R.id.title);
		TextView messageTV = (TextView) findViewById(R.id.message);
		TextView okTV = (TextView) findViewById(R.id.ok);
		TextView cancelTV = (TextView) findViewById(R.id.cancel);
		if (TextUtils.isEmpty(title)) {
			titleTV.setVisibility(View.GONE);
		} else {
			titleTV.setText(title);
		}
		messageTV.setText(message);
		okTV.setText(ok);
		if (cancel == null) {
			cancelTV.setVisibility(View.GONE);
		} else {
			cancelTV.setText(cancel);
		}
	}

	/**
	 * Shows layoutResID (e.g. R.layout.dlg_warnning) with the same theme.
	 */
	public MyDialog(Context context, int layoutResID) {
		super(context, R.style.MyDialog);
		setContentView(layoutResID);
	}

	/**
	 * Sets the click listener of the view viewId in this dialog's layout.
	 */
	public void setOnClickListener(int viewId, View.OnClickListener listener) {
		findViewById(viewId).setOnClickListener(listener);
	}
}
