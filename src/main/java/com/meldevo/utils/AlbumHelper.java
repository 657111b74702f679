/*
 * Reads every image in the external media store and groups the images by folder bucket, pairing
 * each image with its thumbnail path when the thumbnails table has one. One shared instance holds
 * the context, the content resolver and both maps. init must run before the first
 * getImagesBucketList, because the query methods use the resolver that init stores.
 * getImagesBucketList builds the buckets once through buildImagesBucketList, which first refills
 * the thumbnail map through getThumbnail. After that it returns copies of the cached bucket list
 * until a refresh is requested.
 */
package com.meldevo.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.meldevo.item.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 相册助手：从系统媒体库读出手机里的图片，按所在文件夹（bucket）分组，供相册选择界面使用。
 * 单例，使用前先调用init。
 */
public class AlbumHelper {

	private static final String TAG = "AlbumHelper";

	private static AlbumHelper instance;

	private Context context;
	private ContentResolver cr;

	/** 图片id -> 缩略图路径 */
	private HashMap<String, String> thumbnailList = new HashMap<String, String>();
	/** bucket id -> 文件夹，按第一次出现的顺序 */
	private LinkedHashMap<String, ImageBucket> bucketList = new LinkedHashMap<String, ImageBucket>();
	/** 是否已经读过一次，读过后不带refresh的请求直接返回上次的结果 */
	private boolean hasBuildImagesBucketList = false;

	private AlbumHelper() {
	}

	/**
	 * Creates the instance on the first call and returns that same object on later calls, so the
	 * context and caches it holds are kept for the life of the process.
	 */
	public static AlbumHelper getHelper() {
		if (instance == null) {
			instance = new AlbumHelper();
		}
		return instance;
	}

	/**
	 * 保存读取媒体库用的Context，只有第一次调用有效
	 */
	public void init(Context context) {
		// Only the first context is stored, and later init calls with another context are ignored,
		// so the resolver stays bound to the first one.
		if (this.context == null) {
			this.context = context;
			cr = context.getContentResolver();
		}
	}

	/**
	 * 得到全部图片文件夹，每个文件夹内按修改时间从新到旧排列
	 * 
	 * @param refresh
	 *            为true时重新读取媒体库，否则读过一次后直接返回上次的结果
	 */
	public List<ImageBucket> getImagesBucketList(boolean refresh) {
		// The first call always builds the list; later calls reuse the cached buckets unless
		// refresh is true.
		if (refresh || !hasBuildImagesBucketList) {
			buildImagesBucketList();
		}
		// Each call returns a new list, so callers can reorder or remove entries without changing
		// bucketList, but the ImageBucket objects in it are shared.
		return new ArrayList<ImageBucket>(bucketList.values());
	}

	/**
	 * 读取缩略图表：图片id -> 缩略图路径
	 */
	@SuppressWarnings("deprecation")
	private void getThumbnail() {
		// The map is cleared first so that thumbnails of images removed since the last build do
		// not remain.
		thumbnailList.clear();
		String[] projection = { MediaStore.Images.Thumbnails.IMAGE_ID,
				MediaStore.Images.Thumbnails.DATA };
		Cursor cursor = cr.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
				projection, null, null, null);
		if (cursor == null) {
			return;
		}
		try {
			int imageIdColumn = cursor
					.getColumnIndex(MediaStore.Images.Thumbnails.IMAGE_ID);
			int dataColumn = cursor
					.getColumnIndex(MediaStore.Images.Thumbnails.DATA);
			while (cursor.moveToNext()) {
				// Keys are the image id as text so they match the string ids read in
				// buildImagesBucketList; for example, int 42 becomes "42".
				thumbnailList.put(String.valueOf(cursor.getInt(imageIdColumn)),
						cursor.getString(dataColumn));
			}
		} finally {
			cursor.close();
		}
	}

	/**
	 * 读取全部图片并按文件夹分组
	 */
	@SuppressWarnings("deprecation")
	private void buildImagesBucketList() {
		long startTime = System.currentTimeMillis();
		// Clearing before the rebuild makes a refresh replace the buckets instead of adding to
		// them, so each image appears only once.
		bucketList.clear();
		// The thumbnail map has to be filled before the loop below, which looks up each image's
		// thumbnail by id.
		getThumbnail();

		String[] columns = { MediaStore.Images.Media._ID,
				MediaStore.Images.Media.BUCKET_ID,
				MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
				MediaStore.Images.Media.DATA };
		// Sorting by DATE_MODIFIED descending puts each bucket's imageList newest first, and the
		// insertion order of bucketList puts the folder holding the newest image first.
		Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				columns, null, null, MediaStore.Images.Media.DATE_MODIFIED
						+ " desc");
		if (cursor != null) {
			try {
				int idColumn = cursor.getColumnIndex(MediaStore.Images.Media._ID);
				int bucketIdColumn = cursor
						.getColumnIndex(MediaStore.Images.Media.BUCKET_ID);
				int bucketNameColumn = cursor
						.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
				int dataColumn = cursor
						.getColumnIndex(MediaStore.Images.Media.DATA);
				while (cursor.moveToNext()) {
					String id = cursor.getString(idColumn);
					String bucketId = cursor.getString(bucketIdColumn);
					String bucketName = cursor.getString(bucketNameColumn);
					String path = cursor.getString(dataColumn);

					ImageBucket bucket = bucketList.get(bucketId);
					// The first image seen for a bucket id creates that bucket, and the
					// LinkedHashMap keeps buckets in the order they were first seen.
					if (bucket == null) {
						bucket = new ImageBucket();
						bucket.bucketName = bucketName;
						bucket.imageList = new ArrayList<ImageItem>();
						bucketList.put(bucketId, bucket);
					}
					ImageItem imageItem = new ImageItem();
					imageItem.imageId = id;
					imageItem.imagePath = path;
					// This is null when the thumbnails table has no row for this id.
					imageItem.thumbnailPath = thumbnailList.get(id);
					bucket.imageList.add(imageItem);
					bucket.count++;
				}
			} finally {
				cursor.close();
			}
		}
		// The flag is set even when the query returned null, so a failed query is cached as an
		// empty list until the next refresh.
		hasBuildImagesBucketList = true;
		ZYLog.d(TAG, "buildImagesBucketList耗时：" + (System.currentTimeMillis() - startTime) + "ms，文件夹数：" + bucketList.size());
	}
}
