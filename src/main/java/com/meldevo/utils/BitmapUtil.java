/*
 * Decodes an image file sized for a target view by passing sampling to
 * SyncImageLoader.decodeUriAsBitmap. When asked, it then stretches the result to exactly the
 * view's width and height, which can change the aspect ratio; this step is skipped when either
 * size is not positive.
 */
package com.meldevo.utils;

import android.graphics.Bitmap;

/**
 * 图片文件解码
 */
public class BitmapUtil {

	/**
	 * 按控件大小采样解码图片文件；scaledToView 为 true 时再缩放到控件大小。解码失败返回 null。
	 */
	public static Bitmap decodePathAsBitmap(String path, int viewWidth, int viewHeight, boolean scaledToView) {
		Bitmap bitmap = SyncImageLoader.decodeUriAsBitmap(path, viewWidth, viewHeight);
		if (bitmap != null && scaledToView && viewWidth > 0 && viewHeight > 0) {
			bitmap = Bitmap.createScaledBitmap(bitmap, viewWidth, viewHeight, true);
		}
		return bitmap;
	}
}
