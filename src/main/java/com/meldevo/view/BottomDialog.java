package com.meldevo.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Popup that callers show at the bottom of the screen (share panel, picture source, date picker).
 * It is focusable, so the back key closes it and the views in it (e.g. wheels, buttons) take
 * input; callers set its outside-touch behaviour, background and animation themselves.
 */
public class BottomDialog extends PopupWindow {

	public BottomDialog(View contentView, int width, int height) {
		super(contentView, width, height, true);
	}
}
