// Replacement for GreenDroid's PagedView (library not served by any registry): a horizontal pager fed by a PagedAdapter.
package greendroid.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 横向分页控件，每页占满整个控件，左右滑动或 {@link #smoothScrollToPage(int)} 换页。
 * 只保留当前页和左右相邻两页的 View，其余按需向适配器取。
 */
public class PagedView extends ViewGroup {

	/**
	 * 换页与拖动的回调。
	 */
	public interface OnPagedViewChangeListener {
		/** 当前页改变（拖动松手或 smoothScrollToPage 时）。 */
		void onPageChanged(PagedView pagedView, int previousPage, int newPage);

		/** 开始拖动。 */
		void onStartTracking(PagedView pagedView);

		/** 拖动松手。 */
		void onStopTracking(PagedView pagedView);
	}

	private PagedAdapter mAdapter;
	private OnPagedViewChangeListener mListener;
	private int mCurrentPage;
	private final SparseArray<View> mPages = new SparseArray<View>();

	private final Scroller mScroller;
	private VelocityTracker mVelocityTracker;
	private final int mTouchSlop;
	private final int mMinFlingVelocity;
	private float mDownX;
	private float mLastX;
	private boolean mDragging;

	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			// 当前页号不变，由调用方随后 smoothScrollToPage 决定去哪一页
			clearPages();
			populate();
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	};

	public PagedView(Context context) {
		this(context, null);
	}

	public PagedView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PagedView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mScroller = new Scroller(context);
		ViewConfiguration conf = ViewConfiguration.get(context);
		mTouchSlop = conf.getScaledTouchSlop();
		mMinFlingVelocity = conf.getScaledMinimumFlingVelocity() * 4;
	}

	public void setAdapter(PagedAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		mCurrentPage = 0;
		clearPages();
		populate();
		requestLayout();
	}

	public void setOnPageChangeListener(OnPagedViewChangeListener listener) {
		mListener = listener;
	}

	/**
	 * 滚到第 page 页（超出范围时取最近的一页）。页号变了就立即通知 onPageChanged。
	 */
	public void smoothScrollToPage(int page) {
		int count = getPageCount();
		if (page >= count) {
			page = count - 1;
		}
		if (page < 0) {
			page = 0;
		}
		int previous = mCurrentPage;
		mCurrentPage = page;
		populate();
		int width = getWidth();
		if (width > 0) {
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			int dx = page * width - getScrollX();
			mScroller.startScroll(getScrollX(), 0, dx, 0, Math.min(Math.abs(dx), 500));
			postInvalidateOnAnimation();
		}
		requestLayout();
		if (previous != page && mListener != null) {
			mListener.onPageChanged(this, previous, page);
		}
	}

	private int getPageCount() {
		return mAdapter == null ? 0 : mAdapter.getCount();
	}

	private void clearPages() {
		removeAllViewsInLayout();
		mPages.clear();
	}

	/** 保证当前页及相邻页的 View 在，去掉其它的。 */
	private void populate() {
		int count = getPageCount();
		for (int i = mPages.size() - 1; i >= 0; i--) {
			int p = mPages.keyAt(i);
			if (p < mCurrentPage - 1 || p > mCurrentPage + 1 || p >= count) {
				removeViewInLayout(mPages.valueAt(i));
				mPages.removeAt(i);
			}
		}
		for (int p = Math.max(0, mCurrentPage - 1); p <= Math.min(count - 1, mCurrentPage + 1); p++) {
			if (mPages.get(p) == null) {
				View v = mAdapter.getView(p, null, this);
				LayoutParams lp = v.getLayoutParams();
				if (lp == null) {
					lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				}
				addViewInLayout(v, -1, lp, true);
				mPages.put(p, v);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(width, height);
		int w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
		int h = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(w, h);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int width = r - l;
		int height = b - t;
		for (int i = 0; i < mPages.size(); i++) {
			int left = mPages.keyAt(i) * width;
			mPages.valueAt(i).layout(left, 0, left + width, height);
		}
		if (!mDragging && mScroller.isFinished()) {
			scrollTo(mCurrentPage * width, 0);
		}
	}

	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
			postInvalidateOnAnimation();
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = mLastX = ev.getX();
			mDragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
				startDrag(ev.getX());
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mDragging = false;
			break;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);
		float x = ev.getX();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			if (!mScroller.isFinished()) {
				mScroller.abortAnimation();
			}
			mDownX = mLastX = x;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!mDragging && Math.abs(x - mDownX) > mTouchSlop) {
				startDrag(x);
			}
			if (mDragging) {
				int max = Math.max(0, (getPageCount() - 1) * getWidth());
				int target = Math.max(0, Math.min(max, getScrollX() + (int) (mLastX - x)));
				scrollTo(target, 0);
				mLastX = x;
			}
			break;
		case MotionEvent.ACTION_UP:
			if (mDragging) {
				mVelocityTracker.computeCurrentVelocity(1000);
				float vx = mVelocityTracker.getXVelocity();
				int page;
				if (vx > mMinFlingVelocity) {
					page = mCurrentPage - 1;
				} else if (vx < -mMinFlingVelocity) {
					page = mCurrentPage + 1;
				} else {
					page = getWidth() > 0 ? (getScrollX() + getWidth() / 2) / getWidth() : mCurrentPage;
				}
				endDrag();
				smoothScrollToPage(page);
			}
			recycleVelocityTracker();
			break;
		case MotionEvent.ACTION_CANCEL:
			if (mDragging) {
				endDrag();
				smoothScrollToPage(mCurrentPage);
			}
			recycleVelocityTracker();
			break;
		}
		return true;
	}

	private void startDrag(float x) {
		mDragging = true;
		mLastX = x;
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		if (mListener != null) {
			mListener.onStartTracking(this);
		}
	}

	private void endDrag() {
		mDragging = false;
		if (mListener != null) {
			mListener.onStopTracking(this);
		}
	}

	private void recycleVelocityTracker() {
		if (mVelocityTracker != null) {
			mVelocityTracker.recycle();
			mVelocityTracker = null;
		}
	}
}
