package com.meldevo.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Base for small popups built from one layout. The constructor inflates the layout into view;
 * initPopupWindow(width, height) then makes the window and calls initViews() and bindLisener(),
 * so subclasses (often anonymous ones stored in a field) can look up and wire their views there.
 * The window closes on a touch outside it and on the back key.
 */
public abstract class MyPopupWindow {
	protected Context context;
	public View view;
	protected PopupWindow popupWindow;

	public MyPopupWindow(Context context, int layoutResID) {
		this.context = context;
		view = LayoutInflater.from(context).inflate(layoutResID, null);
	}

	/** Looks up the views of the layout. */
	public abstract void initViews();

	/** Sets the listeners of the layout's views. */
	public abstract void bindLisener();

	/**
	 * Makes the window width x height pixels (or a LayoutParams constant) around view. Must run
	 * before the window is shown.
	 */
	public void initPopupWindow(int width, int height) {
		popupWindow = new PopupWindow(view, width, height, true);
		// A background is what lets an outside touch close the window.
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		popupWindow.setOutsideTouchable(true);
		initViews();
		bindLisener();
	}

	public void showAsDropDown(View anchor) {
		popupWindow.showAsDropDown(anchor);
	}

	public void dismissWindow() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
}
