package com.meldevo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView for the staggered grid. It takes the width its column gives it and a height that
 * keeps the picture's proportions, from the size set with setImageWidth and setImageHeight (the
 * size the server reports, known before the picture has loaded). A 200 x 300 picture in a 150 px
 * column is 150 x 225.
 */
public class ScaleImageView extends ImageView {
	private int imageWidth;
	private int imageHeight;

	public ScaleImageView(Context context) {
		super(context);
	}

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScaleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setImageWidth(int w) {
		imageWidth = w;
		requestLayout();
	}

	public void setImageHeight(int h) {
		imageHeight = h;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Without a known size the ImageView's own measurement stands.
		if (imageWidth <= 0 || imageHeight <= 0) {
			return;
		}
		int width = getMeasuredWidth();
		int height = (int) ((long) width * imageHeight / imageWidth);
		setMeasuredDimension(width, height);
	}
}
