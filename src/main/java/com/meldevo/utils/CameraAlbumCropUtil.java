/*
 * Wraps the system camera, the gallery picker and the in-app cropper in static helpers that each
 * launch a screen for a result under one of three request codes. createImagePathUri reserves a
 * target (a MediaStore entry, or a FileCache file) that toCammera hands to the camera as its
 * output. The caller must keep that Uri so cammeraToCrop can forward it later, while alubmToCorp
 * forwards the Uri the picker returned. Both crop paths pass the image under the "uri" extra and
 * share one request code.
 */
package com.meldevo.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import com.meldevo.utils.crop.CropImageUIActy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 相机，相册 ，裁剪 的工具类,主要是对用户进行操作后的动作进行了封装
 */
public class CameraAlbumCropUtil {
	// Camera-Crop
	public static final int CODE_ALBUM = 2439, CODE_CAMERA_NOCROP = 2440,
			CODE_CROP_ALBUM_OR_CAMERA = 2441;// 相册，相机-->>裁剪

	/***
	 * 相机生成一个URI
	 * 
	 * @return
	 */
	public static Uri createImagePathUri(Context context) {
		// External storage is used only when its state is exactly MEDIA_MOUNTED; any other state,
		// including read-only, falls back to the internal store.
		String status = Environment.getExternalStorageState();
		// Names have one-second resolution, so two captures within the same second get the same
		// DISPLAY_NAME.
		SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
		long time = System.currentTimeMillis();
		String imageName = timeFormatter.format(new Date(time));
		// ContentValues是我们希望这条记录被创建时包含的数据信息
		ContentValues values = new ContentValues(3);
		values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, imageName);
		values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, time);
		values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
		Uri imageFilePath;
		if (status.equals(Environment.MEDIA_MOUNTED)) {// 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
			imageFilePath = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		} else {
			imageFilePath = context.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
		}
		if (imageFilePath == null) {// 有些机型可能产生的imageFilePath 可能为空
			imageFilePath = FileCache.getInstance(context).createImagePathUri();
		}
		return imageFilePath;
	}

	/**
	 * 到相机
	 */
	public static void toCammera(Intent intent, Uri imageUriFromCamera, Context mContext) {
		// The passed-in intent is replaced here, so only this capture intent is launched, whatever
		// the caller supplied.
		intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
		((Activity) mContext).startActivityForResult(intent, CODE_CAMERA_NOCROP);
	}

	/**
	 * 到相册
	 */
	public static void toAlubm(Intent intent, Fragment mContext) {
		// 调用系统图库
		intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		// Started from the Fragment, so the result is delivered to that fragment's
		// onActivityResult under CODE_ALBUM.
		mContext.startActivityForResult(intent, CODE_ALBUM);
	}

	/**
	 * 相册里面选中后到剪切界面
	 */
	public static void alubmToCorp(Intent data, Context mContext) {
		// A cancelled or empty pick gives null data or no Uri, and then no crop screen is started.
		if (data == null || data.getData() == null) {
			return;
		}
		Intent mIntent = new Intent(mContext, CropImageUIActy.class);
		mIntent.putExtra("uri", data.getData());
		((Activity) mContext).startActivityForResult(mIntent, CODE_CROP_ALBUM_OR_CAMERA);
	}

	/**
	 * 相机跳到切图界面
	 */
	public static void cammeraToCrop(Context mContext, Uri imageUriFromCamera) {
		if (imageUriFromCamera != null) {
			Intent mIntent = new Intent(mContext, CropImageUIActy.class);
			mIntent.putExtra("uri", imageUriFromCamera);
			((Activity) mContext).startActivityForResult(mIntent, CODE_CROP_ALBUM_OR_CAMERA);
		}
	}
}
