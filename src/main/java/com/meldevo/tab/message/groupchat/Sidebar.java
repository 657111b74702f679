/*
 * Draws the section labels of the attached list's adapter as equal-height bands down the view and
 * scrolls the list on touch. Drawing and touch both re-read the sections through indexer(), which
 * unwraps a header-wrapped adapter, so setListView must be called before anything shows. With no
 * list, no SectionIndexer or an empty adapter, nothing is drawn and touches only get consumed.
 */
package com.meldevo.tab.message.groupchat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * 联系人列表右侧的字母索引条：显示列表适配器（SectionIndexer）的各分组字母，按下或滑到某个字母时，
 * 列表跳到该分组的第一行。
 */
public class Sidebar extends View {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ListView listView;

	public Sidebar(Context context) {
		super(context);
		init();
	}

	public Sidebar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		paint.setColor(Color.DKGRAY);
		paint.setTextAlign(Paint.Align.CENTER);
		// 12sp converted to pixels, so the labels follow the user's font scale.
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
	}

	public void setListView(ListView listView) {
		this.listView = listView;
		invalidate();
	}

	/** The list's adapter as a SectionIndexer (unwrapping header views), or null. */
	private SectionIndexer indexer() {
		if (listView == null) {
			return null;
		}
		ListAdapter adapter = listView.getAdapter();
		if (adapter instanceof HeaderViewListAdapter) {
			adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
		}
		return adapter instanceof SectionIndexer ? (SectionIndexer) adapter : null;
	}

	private Object[] sections() {
		SectionIndexer indexer = indexer();
		Object[] sections = indexer == null || ((ListAdapter) indexer).isEmpty() ? null : indexer.getSections();
		return sections == null ? new Object[0] : sections;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Object[] sections = sections();
		if (sections.length == 0) {
			return;
		}
		// Band i runs from height*i to height*(i+1), and each label's baseline sits a quarter band
		// above the band's bottom. For example, 400px with 20 sections gives 20px bands and a
		// first baseline at 15.
		float height = (float) getHeight() / sections.length;
		for (int i = 0; i < sections.length; i++) {
			canvas.drawText(String.valueOf(sections[i]), getWidth() / 2f, height * (i + 1) - height / 4, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			Object[] sections = sections();
			if (sections.length > 0) {
				// Maps touch y to its band: y=250 on a 400px view with 20 sections gives section
				// 12. The clamp keeps a drag above or below the view on the first or last label.
				int section = (int) (event.getY() / getHeight() * sections.length);
				section = Math.max(0, Math.min(sections.length - 1, section));
				int position = indexer().getPositionForSection(section);
				// Indexer positions count adapter rows only, so the header count is added to land
				// on the matching list row.
				listView.setSelection(position + listView.getHeaderViewsCount());
			}
			// Consumed even with no sections, so this view keeps getting the MOVE events of the
			// same drag.
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}
}
