package com.meldevo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Month grid of the sign-in screen: a row of weekday names (Sunday first) and one row per week.
 * It shows the month of the date given to setCalendarData (the server's "today"; the device's
 * date until then) and rings that day.
 * <p>
 * setDaysMap marks days by their state in the map (day of month to "0", "1" or "2"): "1" (signed)
 * gets a filled circle, "2" (signed, counted as a series day) a filled circle with an outer ring;
 * "0" and missing days are plain.
 */
public class CalendarView extends View {
	private static final String[] WEEK_NAMES = { "日", "一", "二", "三", "四", "五", "六" };
	private static final int TEXT_COLOR = 0xFF333333;
	private static final int WEEK_TEXT_COLOR = 0xFF999999;
	private static final int SIGN_COLOR = 0xFFFF5A5F;
	private static final int TODAY_COLOR = 0xFFFFA033;
	private static final int SIGNED_TEXT_COLOR = 0xFFFFFFFF;

	private Map<Integer, String> daysMap = new HashMap<Integer, String>();
	/** The shown month and the day to ring. */
	private Calendar calendar = Calendar.getInstance();

	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;

	public CalendarView(Context context) {
		this(context, null);
	}

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
		textPaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * Sets the sign state of the days of the shown month and redraws.
	 */
	public void setDaysMap(Map<Integer, String> daysMap) {
		this.daysMap = daysMap;
		invalidate();
	}

	/**
	 * Shows the month that holds date, with date's day ringed as today.
	 */
	public void setCalendarData(Date date) {
		calendar = Calendar.getInstance();
		calendar.setTime(date);
		requestLayout();
		invalidate();
	}

	/** Empty cells before the 1st in the first week (0 when the 1st is a Sunday). */
	private int firstDayOffset() {
		Calendar first = (Calendar) calendar.clone();
		first.set(Calendar.DAY_OF_MONTH, 1);
		return first.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
	}

	private int weekRows() {
		int cells = firstDayOffset() + calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		return (cells + 6) / 7;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			width = (int) (300 * density);
		}
		// Square day cells; the weekday row is half a cell high.
		int cell = (width - getPaddingLeft() - getPaddingRight()) / 7;
		int height = cell * weekRows() + cell / 2 + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cellW = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
		float headerH = cellW / 2f;
		int rows = weekRows();
		float cellH = (getHeight() - getPaddingTop() - getPaddingBottom() - headerH) / rows;
		float left = getPaddingLeft();
		float top = getPaddingTop();

		// 星期栏
		textPaint.setTextSize(Math.min(cellW, headerH * 2) * 0.3f);
		textPaint.setColor(WEEK_TEXT_COLOR);
		textPaint.setFakeBoldText(false);
		for (int i = 0; i < 7; i++) {
			drawCentered(canvas, WEEK_NAMES[i], left + cellW * i + cellW / 2f, top + headerH / 2f);
		}

		// 日期
		int offset = firstDayOffset();
		int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
		int today = calendar.get(Calendar.DAY_OF_MONTH);
		float radius = Math.min(cellW, cellH) * 0.38f;
		textPaint.setTextSize(Math.min(cellW, cellH) * 0.36f);
		for (int day = 1; day <= days; day++) {
			int cellIndex = offset + day - 1;
			float cx = left + cellW * (cellIndex % 7) + cellW / 2f;
			float cy = top + headerH + cellH * (cellIndex / 7) + cellH / 2f;
			String state = daysMap.get(day);
			boolean signed = "1".equals(state) || "2".equals(state);
			if (signed) {
				circlePaint.setStyle(Paint.Style.FILL);
				circlePaint.setColor(SIGN_COLOR);
				canvas.drawCircle(cx, cy, radius, circlePaint);
			}
			if ("2".equals(state)) {
				circlePaint.setStyle(Paint.Style.STROKE);
				circlePaint.setStrokeWidth(1.5f * density);
				circlePaint.setColor(SIGN_COLOR);
				canvas.drawCircle(cx, cy, radius + 3 * density, circlePaint);
			}
			if (day == today) {
				circlePaint.setStyle(Paint.Style.STROKE);
				circlePaint.setStrokeWidth(2 * density);
				circlePaint.setColor(TODAY_COLOR);
				canvas.drawCircle(cx, cy, radius, circlePaint);
			}
			textPaint.setColor(signed ? SIGNED_TEXT_COLOR : TEXT_COLOR);
			textPaint.setFakeBoldText(day == today);
			drawCentered(canvas, String.valueOf(day), cx, cy);
		}
	}

	private void drawCentered(Canvas canvas, String text, float cx, float cy) {
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		canvas.drawText(text, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
	}
}
