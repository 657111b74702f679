package com.meldevo.tab.user.register.widget;

import android.view.View;

import com.meldevo.R;

import java.util.Calendar;

/**
 * Date picker made of three wheels in the timepicker layout: R.id.year, R.id.month and R.id.day.
 * Years run from START_YEAR to the current year and stop at both ends; months and days go round. The day wheel always has as many days as the
 * chosen month: picking February of 1991 leaves 28, and a day past the end moves to the last day.
 */
public class WheelMain {
	private static final int START_YEAR = 1900;

	private View view;
	private WheelView wv_year;
	private WheelView wv_month;
	private WheelView wv_day;
	/** Screen height in pixels; the wheels' text size is taken from it. Set before initDateTimePicker. */
	public int screenheight;

	public WheelMain(View view) {
		this.view = view;
	}

	/**
	 * Fills the wheels and selects the given date. month is zero-based, as in Calendar.
	 */
	public void initDateTimePicker(int year, int month, int day) {
		int endYear = Calendar.getInstance().get(Calendar.YEAR);
		wv_year = (WheelView) view.findViewById(R.id.year);
		wv_month = (WheelView) view.findViewById(R.id.month);
		wv_day = (WheelView) view.findViewById(R.id.day);

		wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, endYear));
		wv_year.setCyclic(false);
		wv_year.setLabel("年");
		wv_year.setCurrentItem(year - START_YEAR);

		wv_month.setAdapter(new NumericWheelAdapter(1, 12));
		wv_month.setCyclic(true);
		wv_month.setLabel("月");
		wv_month.setCurrentItem(month);

		int days = daysInMonth(year, month);
		wv_day.setAdapter(new NumericWheelAdapter(1, days));
		wv_day.setCyclic(true);
		wv_day.setLabel("日");
		// A day the month lacks (the 31st of a 30-day month) becomes its last day.
		wv_day.setCurrentItem(Math.min(day, days) - 1);

		OnWheelChangedListener dateListener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				updateDays();
			}
		};
		wv_year.addChangingListener(dateListener);
		wv_month.addChangingListener(dateListener);

		// 根据屏幕高度设置字体大小 (3% of it); without a height the wheels keep their default size.
		if (screenheight > 0) {
			int textSize = screenheight / 100 * 3;
			wv_year.setTextSize(textSize);
			wv_month.setTextSize(textSize);
			wv_day.setTextSize(textSize);
		}
	}

	/**
	 * Gives the day wheel the length of the chosen month.
	 */
	private void updateDays() {
		int days = daysInMonth(wv_year.getCurrentItem() + START_YEAR, wv_month.getCurrentItem());
		int day = wv_day.getCurrentItem();
		wv_day.setAdapter(new NumericWheelAdapter(1, days));
		if (day > days - 1) {
			wv_day.setCurrentItem(days - 1);
		}
	}

	private static int daysInMonth(int year, int month) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month, 1);
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	/**
	 * The chosen date as "year-month-day" without leading zeros, e.g. "1990-3-7".
	 */
	public String getTime() {
		return (wv_year.getCurrentItem() + START_YEAR) + "-" + (wv_month.getCurrentItem() + 1) + "-"
				+ (wv_day.getCurrentItem() + 1);
	}

	/**
	 * The whole numbers from min to max, both included.
	 */
	private static class NumericWheelAdapter implements WheelAdapter {
		private int min;
		private int max;

		NumericWheelAdapter(int min, int max) {
			this.min = min;
			this.max = max;
		}

		@Override
		public int getItemsCount() {
			return max - min + 1;
		}

		@Override
		public String getItem(int index) {
			if (index < 0 || index >= getItemsCount()) {
				return null;
			}
			return Integer.toString(min + index);
		}

		@Override
		public int getMaximumLength() {
			return Math.max(Integer.toString(max).length(), Integer.toString(min).length());
		}
	}
}
