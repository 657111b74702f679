package com.meldevo.tab.message.groupchat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 群成员网格：高度随成员数展开，放在ScrollView里也显示全部成员。
 */
public class ExpandTwoGridView extends GridView {

	public ExpandTwoGridView(Context context) {
		super(context);
	}

	public ExpandTwoGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The largest height an AT_MOST spec can carry, so every row is measured and shown.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
