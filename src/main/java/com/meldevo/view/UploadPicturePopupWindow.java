package com.meldevo.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.meldevo.R;

/**
 * Bottom popup for choosing where a picture comes from. The layout (R.layout.upload_picture_popwindow)
 * has R.id.select_picture (album), R.id.camara_picture (camera) and R.id.cancel; all three report
 * to the listener given by the caller, which closes the window with dismissWindow() and acts on
 * the view id.
 */
public class UploadPicturePopupWindow extends MyPopupWindow {
	private View.OnClickListener onClickListener;

	public UploadPicturePopupWindow(Context context, int layoutResID, View.OnClickListener onClickListener) {
		super(context, layoutResID);
		this.onClickListener = onClickListener;
		initPopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setAnimationStyle(R.style.popup_in_out);
	}

	@Override
	public void initViews() {
	}

	@Override
	public void bindLisener() {
		view.findViewById(R.id.select_picture).setOnClickListener(onClickListener);
		view.findViewById(R.id.camara_picture).setOnClickListener(onClickListener);
		view.findViewById(R.id.cancel).setOnClickListener(onClickListener);
	}

	/**
	 * Shows the popup at the bottom of the window that holds parent.
	 */
	public void showWindow(View parent) {
		popupWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
}
