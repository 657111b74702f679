/*
 * Callback contract for screens that can redraw their UI on demand.
 */
package com.meldevo.tab.message.activity;

/**
 * 刷新界面的ui
 */
public interface Refresh {

    public void fresh();
}
