package com.meldevo.view;

import android.content.Context;
import android.util.AttributeSet;

import greendroid.widgetww.PullToRefreshListView;

/**
 * PullToRefreshListView placed inside a ScrollView (the comments under a group post). It keeps the
 * load-more footer and refresh header of its parent class, but is measured at the full height of
 * all its rows, so the outer ScrollView scrolls the whole page.
 */
public class PullToRefreshListViewInScrollView extends PullToRefreshListView {

	public PullToRefreshListViewInScrollView(Context context) {
		super(context);
	}

	public PullToRefreshListViewInScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
