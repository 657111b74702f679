package com.meldevo.tab.user.register.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.List;

/**
 * Vertical wheel that shows the items of a WheelAdapter, the current one in the middle between
 * two lines, and lets the user drag or fling it. When a scroll ends the wheel settles on the
 * nearest item. A cyclic wheel goes round from the last item to the first; otherwise it stops at
 * the ends.
 * <p>
 * Every change of the current item is reported to the OnWheelChangedListeners, and the start and
 * end of each scroll to the OnWheelScrollListeners.
 */
public class WheelView extends View {
	/** Items shown at once, the current one in the middle. */
	private static final int VISIBLE_ITEMS = 5;
	private static final int SETTLE_DURATION = 300;
	private static final int TEXT_COLOR = 0xFF888888;
	private static final int CURRENT_TEXT_COLOR = 0xFF222222;
	private static final int LINE_COLOR = 0xFFCCCCCC;

	private WheelAdapter adapter;
	private int currentItem = 0;
	private boolean isCyclic = false;
	private String label;
	private int textSize;

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint linePaint = new Paint();

	/** Shift of the drawn items from their rest position, in pixels, while scrolling. */
	private int scrollingOffset;
	private boolean isScrollingPerformed;
	private boolean isJustifying;
	private int lastScrollY;
	private float scrollRemainder;
	private final Scroller scroller;
	private final GestureDetector gestureDetector;

	private final List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		textSize = (int) (18 * context.getResources().getDisplayMetrics().scaledDensity);
		linePaint.setColor(LINE_COLOR);
		linePaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
		textPaint.setTextAlign(Paint.Align.CENTER);
		scroller = new Scroller(context, new DecelerateInterpolator());
		gestureDetector = new GestureDetector(context, gestureListener);
		gestureDetector.setIsLongpressEnabled(false);
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	/**
	 * Sets the items. The current item keeps its index; a caller whose new adapter is shorter
	 * sets a valid index itself.
	 */
	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		requestLayout();
		invalidate();
	}

	public void setCyclic(boolean isCyclic) {
		this.isCyclic = isCyclic;
		invalidate();
	}

	/**
	 * Text drawn after the current item, e.g. "年".
	 */
	public void setLabel(String label) {
		this.label = label;
		invalidate();
	}

	/**
	 * Text size of the items in pixels.
	 */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
		requestLayout();
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Makes index the current item. On a cyclic wheel any index is taken round into range; on
	 * other wheels an index outside the items is ignored.
	 */
	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		if (index < 0 || index >= count) {
			if (!isCyclic) {
				return;
			}
			index = ((index % count) + count) % count;
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	private int itemHeight() {
		return textSize * 2;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		textPaint.setTextSize(textSize);
		int maxLength = adapter == null ? 4 : Math.max(adapter.getMaximumLength(), 1);
		float charWidth = textPaint.measureText("0");
		int wanted = (int) (charWidth * (maxLength + 2)) + getPaddingLeft() + getPaddingRight();
		if (label != null) {
			wanted += (int) textPaint.measureText(label);
		}
		int width = resolveSize(wanted, widthMeasureSpec);
		int height = resolveSize(itemHeight() * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(),
				heightMeasureSpec);
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		int count = adapter.getItemsCount();
		int itemHeight = itemHeight();
		float centerX = getWidth() / 2f;
		float centerY = getHeight() / 2f;
		textPaint.setTextSize(textSize);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		float baselineShift = -(fm.ascent + fm.descent) / 2f;
		int half = VISIBLE_ITEMS / 2 + 1;
		for (int i = -half; i <= half; i++) {
			int index = currentItem + i;
			if (isCyclic) {
				index = ((index % count) + count) % count;
			} else if (index < 0 || index >= count) {
				continue;
			}
			float y = centerY + i * itemHeight + scrollingOffset;
			String text = adapter.getItem(index);
			if (text == null) {
				continue;
			}
			boolean isCurrent = i == 0 && Math.abs(scrollingOffset) < itemHeight / 2;
			textPaint.setColor(isCurrent ? CURRENT_TEXT_COLOR : TEXT_COLOR);
			textPaint.setTypeface(isCurrent ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
			// Items fade towards the top and bottom edges.
			float distance = Math.min(1f, Math.abs(y - centerY) / (centerY + 1));
			textPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
			canvas.drawText(text, centerX, y + baselineShift, textPaint);
		}
		textPaint.setAlpha(255);
		// 中间选中框的上下两条线和单位
		float top = centerY - itemHeight / 2f;
		float bottom = centerY + itemHeight / 2f;
		canvas.drawLine(0, top, getWidth(), top, linePaint);
		canvas.drawLine(0, bottom, getWidth(), bottom, linePaint);
		if (label != null) {
			textPaint.setColor(CURRENT_TEXT_COLOR);
			textPaint.setTypeface(Typeface.DEFAULT_BOLD);
			textPaint.setTextAlign(Paint.Align.LEFT);
			float textWidth = textPaint.measureText(adapter.getItem(currentItem) == null ? "" : adapter.getItem(currentItem));
			canvas.drawText(label, centerX + textWidth / 2f + textSize / 4f, centerY + baselineShift, textPaint);
			textPaint.setTextAlign(Paint.Align.CENTER);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return true;
		}
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
			// The wheel keeps the gesture from an outer scroll view.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		if (!gestureDetector.onTouchEvent(event)
				&& (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL)
				&& scroller.isFinished()) {
			justify();
		}
		return true;
	}

	private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onDown(MotionEvent e) {
			scrollRemainder = 0;
			if (isScrollingPerformed) {
				scroller.forceFinished(true);
				removeCallbacks(animation);
				isJustifying = false;
			}
			return true;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			startScrolling();
			// Whole pixels are scrolled and the fraction is kept, so slow drags lose nothing.
			scrollRemainder -= distanceY;
			int delta = (int) scrollRemainder;
			scrollRemainder -= delta;
			doScroll(delta);
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			startScrolling();
			int itemHeight = itemHeight();
			// Scroller positions grow towards later items, the opposite of scrollingOffset.
			lastScrollY = currentItem * itemHeight - scrollingOffset;
			int minY = isCyclic ? Integer.MIN_VALUE / 2 : 0;
			int maxY = isCyclic ? Integer.MAX_VALUE / 2 : (adapter.getItemsCount() - 1) * itemHeight;
			isJustifying = false;
			scroller.fling(0, lastScrollY, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
			postOnAnimation(animation);
			return true;
		}
	};

	private final Runnable animation = new Runnable() {
		@Override
		public void run() {
			boolean running = scroller.computeScrollOffset();
			int currY = scroller.getCurrY();
			int delta = lastScrollY - currY;
			lastScrollY = currY;
			if (delta != 0) {
				doScroll(delta);
			}
			if (running && !scroller.isFinished()) {
				postOnAnimation(this);
			} else if (!isJustifying) {
				justify();
			} else {
				finishScrolling();
			}
		}
	};

	private void startScrolling() {
		if (!isScrollingPerformed) {
			isScrollingPerformed = true;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
		}
	}

	private void finishScrolling() {
		isJustifying = false;
		if (isScrollingPerformed) {
			isScrollingPerformed = false;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
		}
		invalidate();
	}

	/**
	 * Moves the items by delta pixels (down when positive), changing the current item each time
	 * the items have moved a whole item height. A wheel that is not cyclic stops at its first and
	 * last items, and may be pulled at most one item height past them.
	 */
	private void doScroll(int delta) {
		int itemHeight = itemHeight();
		int count = adapter.getItemsCount();
		scrollingOffset += delta;
		int steps = scrollingOffset / itemHeight;
		int pos = currentItem - steps;
		if (isCyclic) {
			pos = ((pos % count) + count) % count;
		} else if (pos < 0) {
			steps = currentItem;
			pos = 0;
		} else if (pos >= count) {
			steps = currentItem - count + 1;
			pos = count - 1;
		}
		int offset = scrollingOffset;
		if (pos != currentItem) {
			setCurrentItem(pos);
		}
		scrollingOffset = offset - steps * itemHeight;
		if (!isCyclic) {
			scrollingOffset = Math.max(-itemHeight, Math.min(itemHeight, scrollingOffset));
		}
		invalidate();
	}

	/**
	 * Settles the wheel on the nearest item: back to the current one, or on to its neighbour when
	 * the items have moved more than half an item height towards it.
	 */
	private void justify() {
		int itemHeight = itemHeight();
		int count = adapter.getItemsCount();
		int distance = -scrollingOffset;
		if (scrollingOffset > itemHeight / 2 && (isCyclic || currentItem > 0)) {
			distance = itemHeight - scrollingOffset;
		} else if (scrollingOffset < -itemHeight / 2 && (isCyclic || currentItem < count - 1)) {
			distance = -itemHeight - scrollingOffset;
		}
		if (distance == 0) {
			finishScrolling();
			return;
		}
		isJustifying = true;
		lastScrollY = 0;
		scroller.forceFinished(true);
		scroller.startScroll(0, 0, 0, -distance, SETTLE_DURATION);
		removeCallbacks(animation);
		postOnAnimation(animation);
	}
}
