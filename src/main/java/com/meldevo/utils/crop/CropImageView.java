package com.meldevo.utils.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture fitted and centred in the view, with a crop frame over it. Outside the frame the
 * picture is dimmed. Dragging inside the frame moves it; dragging one of its corners resizes it,
 * keeping the proportions given to setDrawable. The frame never leaves the picture.
 * getCropImage() returns the part of the picture under the frame at the picture's own resolution.
 */
public class CropImageView extends View {
	private static final int DIM_COLOR = 0x99000000;
	private static final int FRAME_COLOR = 0xFFFFFFFF;
	private static final int NONE = 0;
	private static final int MOVE = 1;
	private static final int RESIZE = 2;

	private Drawable mDrawable;
	/** Wanted frame size in screen pixels, as given to setDrawable. */
	private int cropWidth;
	private int cropHeight;
	/** Where the picture is drawn, in view coordinates. */
	private final RectF imageRect = new RectF();
	/** The crop frame, in view coordinates. */
	private final RectF cropRect = new RectF();
	private boolean needsLayout;

	private final Paint dimPaint = new Paint();
	private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;

	private int mode = NONE;
	/** The corner held while resizing: 0 top-left, 1 top-right, 2 bottom-left, 3 bottom-right. */
	private int corner;
	private float lastX;
	private float lastY;

	public CropImageView(Context context) {
		this(context, null);
	}

	public CropImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = context.getResources().getDisplayMetrics().density;
		dimPaint.setColor(DIM_COLOR);
		framePaint.setColor(FRAME_COLOR);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(2 * density);
	}

	/**
	 * Shows drawable with a frame of cropWidth x cropHeight pixels centred on it (smaller, in the
	 * same proportions, when the picture is smaller than that on screen).
	 */
	public void setDrawable(Drawable drawable, int cropWidth, int cropHeight) {
		this.mDrawable = drawable;
		this.cropWidth = cropWidth;
		this.cropHeight = cropHeight;
		needsLayout = true;
		layoutImage();
		invalidate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		needsLayout = true;
		layoutImage();
	}

	/**
	 * Places the picture and the frame once the view has a size.
	 */
	private void layoutImage() {
		if (!needsLayout || mDrawable == null || getWidth() <= 0 || getHeight() <= 0) {
			return;
		}
		int dw = mDrawable.getIntrinsicWidth();
		int dh = mDrawable.getIntrinsicHeight();
		if (dw <= 0 || dh <= 0) {
			return;
		}
		needsLayout = false;
		float scale = Math.min((float) getWidth() / dw, (float) getHeight() / dh);
		float w = dw * scale;
		float h = dh * scale;
		imageRect.set((getWidth() - w) / 2f, (getHeight() - h) / 2f, (getWidth() + w) / 2f, (getHeight() + h) / 2f);
		mDrawable.setBounds((int) imageRect.left, (int) imageRect.top, (int) imageRect.right, (int) imageRect.bottom);

		float fw = cropWidth;
		float fh = cropHeight;
		float fit = Math.min(1f, Math.min(w / fw, h / fh));
		fw *= fit;
		fh *= fit;
		cropRect.set(imageRect.centerX() - fw / 2f, imageRect.centerY() - fh / 2f,
				imageRect.centerX() + fw / 2f, imageRect.centerY() + fh / 2f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		layoutImage();
		if (mDrawable == null || needsLayout) {
			return;
		}
		mDrawable.draw(canvas);
		// 裁剪框外的部分变暗
		Path outside = new Path();
		outside.setFillType(Path.FillType.EVEN_ODD);
		outside.addRect(imageRect, Path.Direction.CW);
		outside.addRect(cropRect, Path.Direction.CW);
		canvas.drawPath(outside, dimPaint);
		canvas.drawRect(cropRect, framePaint);
		// Corner handles.
		float handle = 8 * density;
		Paint handlePaint = new Paint(framePaint);
		handlePaint.setStyle(Paint.Style.FILL);
		float[][] corners = corners();
		for (float[] c : corners) {
			canvas.drawRect(c[0] - handle / 2f, c[1] - handle / 2f, c[0] + handle / 2f, c[1] + handle / 2f, handlePaint);
		}
	}

	private float[][] corners() {
		return new float[][] { { cropRect.left, cropRect.top }, { cropRect.right, cropRect.top },
				{ cropRect.left, cropRect.bottom }, { cropRect.right, cropRect.bottom } };
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mDrawable == null || needsLayout) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mode = NONE;
			float reach = 24 * density;
			float[][] corners = corners();
			for (int i = 0; i < corners.length; i++) {
				if (Math.abs(x - corners[i][0]) <= reach && Math.abs(y - corners[i][1]) <= reach) {
					mode = RESIZE;
					corner = i;
					break;
				}
			}
			if (mode == NONE && cropRect.contains(x, y)) {
				mode = MOVE;
			}
			lastX = x;
			lastY = y;
			return mode != NONE;
		case MotionEvent.ACTION_MOVE:
			if (mode == MOVE) {
				moveFrame(x - lastX, y - lastY);
			} else if (mode == RESIZE) {
				resizeFrame(x, y);
			}
			lastX = x;
			lastY = y;
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			mode = NONE;
			return true;
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Moves the frame, stopping at the picture's edges.
	 */
	private void moveFrame(float dx, float dy) {
		dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
		dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
		cropRect.offset(dx, dy);
	}

	/**
	 * Moves the held corner towards (x, y) while the opposite corner stays put. The width follows
	 * the finger and the height keeps the frame's proportions; the frame stays at least 40 dp wide
	 * and inside the picture.
	 */
	private void resizeFrame(float x, float y) {
		float ratio = cropRect.height() / cropRect.width();
		boolean left = corner == 0 || corner == 2;
		boolean top = corner == 0 || corner == 1;
		float fixedX = left ? cropRect.right : cropRect.left;
		float fixedY = top ? cropRect.bottom : cropRect.top;
		float width = Math.abs(fixedX - x);
		// Largest width that keeps the frame inside the picture on the moving sides.
		float maxW = left ? fixedX - imageRect.left : imageRect.right - fixedX;
		float maxH = top ? fixedY - imageRect.top : imageRect.bottom - fixedY;
		maxW = Math.min(maxW, maxH / ratio);
		float minW = Math.min(40 * density, maxW);
		width = Math.max(minW, Math.min(maxW, width));
		float height = width * ratio;
		if (left) {
			cropRect.left = fixedX - width;
		} else {
			cropRect.right = fixedX + width;
		}
		if (top) {
			cropRect.top = fixedY - height;
		} else {
			cropRect.bottom = fixedY + height;
		}
	}

	/**
	 * The part of the picture under the frame, at the picture's own resolution. The picture must
	 * be a BitmapDrawable.
	 */
	public Bitmap getCropImage() {
		Bitmap source = ((BitmapDrawable) mDrawable).getBitmap();
		float scale = source.getWidth() / imageRect.width();
		int x = Math.round((cropRect.left - imageRect.left) * scale);
		int y = Math.round((cropRect.top - imageRect.top) * scale);
		int w = Math.round(cropRect.width() * scale);
		int h = Math.round(cropRect.height() * scale);
		x = Math.max(0, Math.min(x, source.getWidth() - 1));
		y = Math.max(0, Math.min(y, source.getHeight() - 1));
		w = Math.max(1, Math.min(w, source.getWidth() - x));
		h = Math.max(1, Math.min(h, source.getHeight() - y));
		return Bitmap.createBitmap(source, x, y, w, h);
	}
}
