package com.meldevo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meldevo.R;

/**
 * Number field with a "+" button above it and a "-" button below (R.layout.number_picker:
 * R.id.increment, R.id.timepicker_input, R.id.decrement). Callers set the range with setMaxMin and
 * the starting value straight into mText. The buttons step by one and wrap round at the ends of
 * the range: "+" on the maximum gives the minimum.
 */
public class NumberPicker extends LinearLayout implements View.OnClickListener {
	/** The number, as text. Callers write the starting value into it directly. */
	public EditText mText;
	private int mMax;
	private int mMin;

	public NumberPicker(Context context) {
		this(context, null);
	}

	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.number_picker, this, true);
		mText = (EditText) findViewById(R.id.timepicker_input);
		findViewById(R.id.increment).setOnClickListener(this);
		findViewById(R.id.decrement).setOnClickListener(this);
	}

	/**
	 * Sets the range, both ends included.
	 */
	public void setMaxMin(int max, int min) {
		mMax = max;
		mMin = min;
	}

	/**
	 * The number in the field, brought into the range: text below the minimum gives the minimum,
	 * above the maximum the maximum. Text that is no number gives the minimum.
	 */
	public int getCurrent() {
		int current;
		try {
			current = Integer.parseInt(mText.getText().toString().trim());
		} catch (NumberFormatException e) {
			return mMin;
		}
		if (current < mMin) {
			return mMin;
		}
		if (current > mMax) {
			return mMax;
		}
		return current;
	}

	@Override
	public void onClick(View v) {
		int current = getCurrent();
		if (v.getId() == R.id.increment) {
			current = current >= mMax ? mMin : current + 1;
		} else if (v.getId() == R.id.decrement) {
			current = current <= mMin ? mMax : current - 1;
		}
		mText.setText(String.valueOf(current));
	}
}
