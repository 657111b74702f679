package com.meldevo.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.meldevo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Scrolling view that shows an adapter's items in several columns of equal width, Pinterest-like:
 * each item goes, in adapter order, to the column that is shortest so far, so items of different
 * heights fill the columns without gaps.
 * <p>
 * Column count and the space at each side of an item come from the attributes plaColumnNumber
 * (default 2), plaLandscapeColumnNumber (used in landscape, default the portrait number),
 * plaColumnPaddingLeft and plaColumnPaddingRight. Subclasses can put views above the columns
 * (addHeaderView) and below them (addFooterView).
 * <p>
 * Every item view is kept (there is no recycling), which suits lists of a few pages. When the
 * adapter reports a change, each item's view is asked for again with its previous view as
 * convertView. A tap on an item goes to the OnItemClickListener with the item's adapter position,
 * the position getItemAtPosition takes.
 */
public abstract class PLA_AdapterView<T extends Adapter> extends ScrollView {

	/**
	 * Receives taps on items. position is the adapter position; id is the adapter's item id.
	 */
	public interface OnItemClickListener {
		void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
	}

	private T mAdapter;
	private OnItemClickListener mOnItemClickListener;
	private final LinearLayout mContent;
	private final ColumnsLayout mColumns;
	private int mHeaderCount = 0;
	private List<View> mItemViews = new ArrayList<View>();

	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillColumns();
		}

		@Override
		public void onInvalidated() {
			fillColumns();
		}
	};

	public PLA_AdapterView(Context context) {
		this(context, null);
	}

	public PLA_AdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		int columns = 2;
		int landscapeColumns = -1;
		int paddingLeft = 0;
		int paddingRight = 0;
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PinterestLikeAdapterView);
			columns = a.getInteger(R.styleable.PinterestLikeAdapterView_plaColumnNumber, 2);
			landscapeColumns = a.getInteger(R.styleable.PinterestLikeAdapterView_plaLandscapeColumnNumber, -1);
			paddingLeft = a.getDimensionPixelSize(R.styleable.PinterestLikeAdapterView_plaColumnPaddingLeft, 0);
			paddingRight = a.getDimensionPixelSize(R.styleable.PinterestLikeAdapterView_plaColumnPaddingRight, 0);
			a.recycle();
		}
		if (landscapeColumns > 0
				&& context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			columns = landscapeColumns;
		}
		mContent = new LinearLayout(context);
		mContent.setOrientation(LinearLayout.VERTICAL);
		mColumns = new ColumnsLayout(context, Math.max(1, columns), paddingLeft, paddingRight);
		mContent.addView(mColumns, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		addView(mContent, new ScrollView.LayoutParams(ScrollView.LayoutParams.MATCH_PARENT,
				ScrollView.LayoutParams.WRAP_CONTENT));
		setFillViewport(true);
	}

	public T getAdapter() {
		return mAdapter;
	}

	public void setAdapter(T adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		mItemViews = new ArrayList<View>();
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		fillColumns();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	/**
	 * Reports a tap on the item at position to the OnItemClickListener. Returns false when there
	 * is no listener.
	 */
	public boolean performItemClick(View view, int position, long id) {
		if (mOnItemClickListener == null) {
			return false;
		}
		mOnItemClickListener.onItemClick(this, view, position, id);
		return true;
	}

	/**
	 * The adapter's item at the adapter position, or null without an adapter or for a position
	 * outside it.
	 */
	public Object getItemAtPosition(int position) {
		if (mAdapter == null || position < 0 || position >= mAdapter.getCount()) {
			return null;
		}
		return mAdapter.getItem(position);
	}

	/** Adds v above the columns, below the header views added before. */
	protected void addHeaderView(View v) {
		mContent.addView(v, mHeaderCount++);
	}

	/** Adds v below the columns and the footer views added before. */
	protected void addFooterView(View v) {
		mContent.addView(v);
	}

	/**
	 * Height of everything scrollable: headers, columns and footers.
	 */
	protected int getContentHeight() {
		return mContent.getHeight();
	}

	/**
	 * Asks the adapter for every item's view again and lays them out in the columns.
	 */
	private void fillColumns() {
		mColumns.removeAllViews();
		List<View> views = new ArrayList<View>();
		int count = mAdapter == null ? 0 : mAdapter.getCount();
		for (int i = 0; i < count; i++) {
			View convertView = i < mItemViews.size() ? mItemViews.get(i) : null;
			View child = mAdapter.getView(i, convertView, mColumns);
			final int position = i;
			child.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					performItemClick(v, position, mAdapter.getItemId(position));
				}
			});
			if (child.getParent() instanceof ViewGroup) {
				((ViewGroup) child.getParent()).removeView(child);
			}
			mColumns.addView(child);
			views.add(child);
		}
		mItemViews = views;
	}

	/**
	 * Lays its children out in equal-width columns, each child at the bottom of the shortest
	 * column so far.
	 */
	private static class ColumnsLayout extends ViewGroup {
		private final int columnCount;
		private final int columnPaddingLeft;
		private final int columnPaddingRight;
		private int[] childLeft = new int[0];
		private int[] childTop = new int[0];

		ColumnsLayout(Context context, int columnCount, int columnPaddingLeft, int columnPaddingRight) {
			super(context);
			this.columnCount = columnCount;
			this.columnPaddingLeft = columnPaddingLeft;
			this.columnPaddingRight = columnPaddingRight;
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int columnWidth = (width - getPaddingLeft() - getPaddingRight()) / columnCount;
			int childWidth = Math.max(0, columnWidth - columnPaddingLeft - columnPaddingRight);
			int[] columnBottom = new int[columnCount];
			int count = getChildCount();
			childLeft = new int[count];
			childTop = new int[count];
			for (int i = 0; i < count; i++) {
				View child = getChildAt(i);
				if (child.getVisibility() == GONE) {
					continue;
				}
				LayoutParams lp = child.getLayoutParams();
				int heightSpec = lp != null && lp.height >= 0
						? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
						: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
				child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY), heightSpec);
				int column = 0;
				for (int c = 1; c < columnCount; c++) {
					if (columnBottom[c] < columnBottom[column]) {
						column = c;
					}
				}
				childLeft[i] = getPaddingLeft() + column * columnWidth + columnPaddingLeft;
				childTop[i] = getPaddingTop() + columnBottom[column];
				columnBottom[column] += child.getMeasuredHeight();
			}
			int height = 0;
			for (int bottom : columnBottom) {
				height = Math.max(height, bottom);
			}
			setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
		}

		@Override
		protected void onLayout(boolean changed, int l, int t, int r, int b) {
			int count = Math.min(getChildCount(), childLeft.length);
			for (int i = 0; i < count; i++) {
				View child = getChildAt(i);
				if (child.getVisibility() == GONE) {
					continue;
				}
				child.layout(childLeft[i], childTop[i], childLeft[i] + child.getMeasuredWidth(),
						childTop[i] + child.getMeasuredHeight());
			}
		}
	}
}
