/*
 * Data source that supplies a WheelView's item count, item labels and maximum length.
 */
package com.meldevo.tab.user.register.widget;

public interface WheelAdapter {

    int getItemsCount();
 
    String getItem(int index);
 
    int getMaximumLength();
}
