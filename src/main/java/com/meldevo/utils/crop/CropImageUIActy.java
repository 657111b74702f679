/*
 * Loads the image whose Uri arrives in the "uri" extra and shows it in a CropImageView at a square
 * size of 350 pixels, or the screen width if that is smaller. The rotate button turns the image in
 * 90-degree steps. The save button writes the crop to storage on a background thread and returns
 * its path as the "cropImagePath" result. onCreate builds the drawable and view before cropImage
 * wires the buttons, because both click handlers read them.
 */
package com.meldevo.utils.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.Window;

import com.meldevo.R;
import com.meldevo.utils.FileCache;

import java.io.FileNotFoundException;
import java.io.IOException;

//实现裁剪图片的功能，
public class CropImageUIActy extends Activity {
	private Drawable drawable;
	private CropImageView mCropImage;
	private FileCache fileCache;
	/**
	 * Rotation applied on the next rotate click; it grows by 90 after each click.
	 */
	private int degrees = 90;
	private int drawWidth = 350;
	private int drawHeight = 350;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);// 设置无标题
		setContentView(R.layout.fragment_cropimage);
		fileCache = FileCache.getInstance(this);
		Display d = getWindowManager().getDefaultDisplay();
		int measuredWidth = d.getWidth();
		int measuredHeight = d.getHeight();
		// Example: a screen 320 pixels wide gives a 320 by 320 crop area instead of 350 by 350.
		if (measuredWidth < drawWidth) {
			drawWidth = measuredWidth;
			drawHeight = measuredWidth;
		}
		Intent mIntent = getIntent();
		Uri uri = mIntent.getParcelableExtra("uri");
		Bitmap bitmap = null;
		try {
			bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		if (bitmap == null) {
			this.finish();
		}
		drawable = new BitmapDrawable(bitmap);
		mCropImage = (CropImageView) findViewById(R.id.cropImg);
		mCropImage.setDrawable(drawable, drawWidth, drawWidth);
		cropImage();
	}

	private void cropImage() {

		findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						// The crop is taken and written off the UI thread, so the file write does
						// not block the screen; the returned path becomes the activity result.
						String pathStr = fileCache.addBitmapToSdCard(mCropImage.getCropImage());
						Intent mIntent = new Intent();
						mIntent.putExtra("cropImagePath", pathStr);
						CropImageUIActy.this.setResult(Activity.RESULT_OK, mIntent);
						CropImageUIActy.this.finish();
					}
				}).start();
			}
		});
		findViewById(R.id.xuanzhuan).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 得到原始的图片
				Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
				// 旋转图片 动作
				Matrix matrix = new Matrix();
				// The rotation always starts from the original bitmap, because drawable is never
				// replaced, so the angle has to accumulate: the third click rotates the original
				// by 270 degrees, and the fourth by 360.
				matrix.setRotate(degrees);
				// 创建新图片
				bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
				mCropImage.setDrawable(new BitmapDrawable(bitmap), drawWidth, drawWidth);
				degrees = degrees + 90;
			}
		});

	}

}
