// Replacement for GreenDroid's PullToRefreshListView (library not served by any registry): ListView with pull-to-refresh header and load-more footer.
package greendroid.widgetww;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的 ListView。
 * <p>
 * 刷新头总是作为第一个 header view 加在列表里（所以列表第 1 行是适配器第 0 项），
 * 不刷新时高度为 0。在顶部下拉超过头部高度后松手即进入刷新，调 {@link OnRefreshListener#onRefresh()}，
 * 数据回来后调用方调 {@link #onRefreshComplete()}。{@link #setShowHeaderView(boolean) setShowHeaderView(false)}
 * 关掉下拉刷新。
 * <p>
 * 尾部（{@link #setShowFootView(boolean) setShowFootView(true)} 时显示）在滚到底停下或点击尾部时
 * 调 {@link OnMoreListener#onMore()}，调用方用 {@link #onMoreComplete(boolean)} 说明还有没有下一页，
 * 没有时尾部隐藏。
 * <p>
 * {@link #onRefresh()} / {@link #onMore()} 是手势最后走的入口，代码里也可以直接调用。
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

	/** 下拉刷新回调。 */
	public interface OnRefreshListener {
		void onRefresh();
	}

	/** 加载更多回调。 */
	public interface OnMoreListener {
		void onMore();
	}

	private static final int DONE = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int RELEASE_TO_REFRESH = 2;
	private static final int REFRESHING = 3;
	/** 手指移动距离与头部拉出距离之比 */
	private static final float RATIO = 2f;

	private LinearLayout mHeader;
	private TextView mHeaderText;
	private ProgressBar mHeaderProgress;
	private int mHeaderHeight;

	private LinearLayout mFooter;
	private LinearLayout mFooterContent;
	private TextView mFooterText;
	private ProgressBar mFooterProgress;

	private OnRefreshListener mOnRefreshListener;
	private OnMoreListener mOnMoreListener;

	private int mState = DONE;
	private boolean mShowHeader = true;
	private boolean mShowFoot = false;
	private boolean mHasMore = true;
	private boolean mLoadingMore = false;

	private boolean mTracking;
	private float mStartY;

	public PullToRefreshListView(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		int pad = (int) (10 * context.getResources().getDisplayMetrics().density);

		// 刷新头
		mHeader = new LinearLayout(context);
		mHeader.setGravity(Gravity.CENTER);
		mHeaderProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		mHeaderProgress.setVisibility(View.GONE);
		mHeaderText = new TextView(context);
		mHeaderText.setPadding(pad, pad, pad, pad);
		mHeader.addView(mHeaderProgress);
		mHeader.addView(mHeaderText);
		mHeader.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		mHeaderHeight = mHeader.getMeasuredHeight();
		addHeaderView(mHeader, null, false);

		// 加载更多的尾部
		mFooter = new LinearLayout(context);
		mFooterContent = new LinearLayout(context);
		mFooterContent.setGravity(Gravity.CENTER);
		mFooterProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
		mFooterText = new TextView(context);
		mFooterText.setPadding(pad, pad, pad, pad);
		mFooterContent.addView(mFooterProgress);
		mFooterContent.addView(mFooterText);
		mFooter.addView(mFooterContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		mFooterContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onMore();
			}
		});
		addFooterView(mFooter, null, false);

		setOnScrollListener(this);
		updateHeader();
		updateFooter();
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		mOnRefreshListener = listener;
	}

	public void setOnMoreListener(OnMoreListener listener) {
		mOnMoreListener = listener;
	}

	/** false 时不能下拉刷新，刷新头不出现。 */
	public void setShowHeaderView(boolean show) {
		mShowHeader = show;
	}

	/** 是否显示加载更多的尾部。 */
	public void setShowFootView(boolean show) {
		mShowFoot = show;
		updateFooter();
	}

	/** 第一个可见行的顶边位置（像素），与 getFirstVisiblePosition 一起交给 setSelectionFromTop 恢复位置。 */
	public int getScrollTop() {
		View first = getChildAt(0);
		return first == null ? 0 : first.getTop();
	}

	/**
	 * 开始刷新：显示刷新头并调 OnRefreshListener。松手时走这里；已在刷新、
	 * 关了下拉刷新或没有监听器时什么也不做。
	 */
	public void onRefresh() {
		if (!mShowHeader || mOnRefreshListener == null || mState == REFRESHING) {
			return;
		}
		mState = REFRESHING;
		updateHeader();
		mOnRefreshListener.onRefresh();
	}

	/** 刷新结束，收起刷新头。 */
	public void onRefreshComplete() {
		mState = DONE;
		updateHeader();
	}

	/**
	 * 开始加载下一页：尾部显示“正在加载...”并调 OnMoreListener。尾部未显示、没有下一页、
	 * 正在加载或没有监听器时什么也不做。
	 */
	public void onMore() {
		if (!mShowFoot || !mHasMore || mLoadingMore || mOnMoreListener == null) {
			return;
		}
		mLoadingMore = true;
		updateFooter();
		mOnMoreListener.onMore();
	}

	/**
	 * 加载更多结束。
	 *
	 * @param hasMore 还有下一页时为 true，尾部留着；false 时尾部隐藏、不再加载
	 */
	public void onMoreComplete(boolean hasMore) {
		mLoadingMore = false;
		mHasMore = hasMore;
		updateFooter();
	}

	private void updateHeader() {
		switch (mState) {
		case DONE:
			mHeader.setPadding(0, -mHeaderHeight, 0, 0);
			mHeaderProgress.setVisibility(View.GONE);
			mHeaderText.setText("下拉刷新");
			break;
		case PULL_TO_REFRESH:
			mHeaderText.setText("下拉刷新");
			break;
		case RELEASE_TO_REFRESH:
			mHeaderText.setText("松开刷新");
			break;
		case REFRESHING:
			mHeader.setPadding(0, 0, 0, 0);
			mHeaderProgress.setVisibility(View.VISIBLE);
			mHeaderText.setText("正在刷新...");
			break;
		}
	}

	private void updateFooter() {
		mFooterContent.setVisibility(mShowFoot && mHasMore ? View.VISIBLE : View.GONE);
		mFooterProgress.setVisibility(mLoadingMore ? View.VISIBLE : View.GONE);
		mFooterText.setText(mLoadingMore ? "正在加载..." : "加载更多");
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float y = ev.getY();
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mTracking = getFirstVisiblePosition() == 0;
			mStartY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!mTracking && getFirstVisiblePosition() == 0) {
				mTracking = true;
				mStartY = y;
			}
			if (mTracking && mShowHeader && mState != REFRESHING) {
				int pulled = (int) ((y - mStartY) / RATIO);
				if (pulled > 0) {
					mState = pulled >= mHeaderHeight ? RELEASE_TO_REFRESH : PULL_TO_REFRESH;
					mHeader.setPadding(0, pulled - mHeaderHeight, 0, 0);
					updateHeader();
					setSelection(0);
					return true;
				} else if (mState != DONE) {
					mState = DONE;
					updateHeader();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mTracking = false;
			if (mState == RELEASE_TO_REFRESH) {
				mState = DONE;
				onRefresh();
				if (mState != REFRESHING) {
					updateHeader();
				}
				return true;
			} else if (mState == PULL_TO_REFRESH) {
				mState = DONE;
				updateHeader();
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// 滚动停在底部（尾部可见）时加载下一页
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1
				&& getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
			onMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
