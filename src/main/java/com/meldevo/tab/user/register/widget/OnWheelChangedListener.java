/*
 * Callback contract that a WheelView uses to report a value change.
 */
package com.meldevo.tab.user.register.widget;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
