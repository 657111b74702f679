/*
 * Callback pair that reports when a WheelView starts and stops scrolling.
 */
package com.meldevo.tab.user.register.widget;

public interface OnWheelScrollListener {
 
    void onScrollingStarted(WheelView wheel);
 
    void onScrollingFinished(WheelView wheel);
}
