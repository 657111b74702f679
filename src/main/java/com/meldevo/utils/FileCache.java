/*
 * Stores downloaded and generated images on disk and maps source URLs to file paths in the t_files
 * table through FileCacheHelper. The singleton chooses its directories once, at first
 * construction, from whether the SD card is mounted. Add methods write a bitmap and then record a
 * url-path row, while lookups read that row and delete it when the file is gone. Relative URLs get
 * ConstString.downalImageUrl prefixed in insert, delete and getPathByUrl, so all three use the
 * same keys.
 */
package com.meldevo.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.meldevo.ConstString;
import com.meldevo.MeldeVoApp;
import com.meldevo.database.FileCacheHelper;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * 文件 缓存的管理类
 */
public class FileCache {

	private final String TAG = "FileCache";
	public final String cachePath = "/mnt/sdcard/meldevo/meldevo/";
	public final String cachePath2 = "/sdcard/meldevo/meldevo/";
	public final String imgCacheDir = "CacheDir/";

	private Context mContext;
	private FileCacheHelper fileCacheHelper;

	private File cacheDir;
	private File fileDir;

	private static FileCache instance;

	/**
	 * If the first SD path cannot be created, the second is tried. fileDir is set only when the
	 * card is mounted and stays null otherwise, which clearFile and getFileSize check for.
	 */
	private FileCache(Context context) {
		mContext = context;
		if (hasSDCard()) {
			cacheDir = createFilePath(cachePath + imgCacheDir);
			fileDir = Util.makeDirs("/mnt/sdcard/com.samplemaker/Cache/");
			if (!cacheDir.exists()) {
				cacheDir = createFilePath(cachePath2 + imgCacheDir);
			}
		} else {
			cacheDir = createFilePath(context.getCacheDir() + imgCacheDir);
		}
		fileCacheHelper = new FileCacheHelper(context);
	}

	public static FileCache getInstance() {
		return getInstance(MeldeVoApp.getInstance());
	}

	/**
	 * The first caller's context fixes the directories and the stored context for the process;
	 * contexts passed later are ignored.
	 */
	public static FileCache getInstance(Context context) {
		if (instance == null) {
			instance = new FileCache(context);
		}
		return instance;
	}

	/** 判断是否有SD卡 **/
	public boolean hasSDCard() {
		String state = Environment.getExternalStorageState();
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 创建路径
	 * 
	 * @param filePath
	 * @return
	 */
	private File createFilePath(String filePath) {
		File file = new File(filePath);
		return createFilePath(file);
	}

	/**
	 * 创建路径
	 * 
	 * @param pathObj
	 * @return
	 */
	private File createFilePath(File pathObj) {
		if (!pathObj.exists()) {
			pathObj.mkdirs();
		}
		return pathObj;
	}

	/**
	 * 将图片的inputstream转化成图片保存。
	 * 
	 * @param ins
	 * @return
	 */
	public String addBitmapToSdCard(InputStream ins) {

		if (ins == null) {
			return null;
		}
		Bitmap bm = BitmapFactory.decodeStream(ins);
		return addBitmapToSdCard(bm);
	}
	
	public Uri createImagePathUri(){
		String fileName = System.currentTimeMillis() + ".jpg";
		createFilePath(cacheDir);
		File imgFile = new File(cacheDir, fileName);
		return Uri.fromFile(imgFile);
	}

	/**
	 * Saves the bitmap as JPEG at quality 75 under a millisecond name, without recording any URL
	 * row. Returns the absolute path, or null for a null bitmap or an IOException.
	 */
	public String addBitmapToSdCard(Bitmap bitmap) {
		String path = null;
		if (bitmap != null) {
			// 以当前时间命名图片,这样就不会重复。
			try {
				String fileName = System.currentTimeMillis() + ".jpg";
				File filePath = createFilePath(cacheDir);
				File imgFile = new File(filePath, fileName);
				imgFile.createNewFile();
				BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imgFile));
				try {
					bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
					bos.flush();
				} finally {
					bos.close();
				}
				path = imgFile.getAbsolutePath();
			} catch (IOException e) {
				ZYLog.e("", FileCache.class.getSimpleName() + "中：保存图片错误-------" + "为：" + e);

			}
		}
		return path;
	}

	/**
	 * 根据url将图片保存到文件并返回图片保存的路径
	 * 
	 * @param url
	 */
	public String addBitmapCache(String url, Bitmap bitmap) {
		String path = null;
		if (bitmap == null) {
			return path;
		}
		path = getPathByUrl(url);
		if (path != null) {
			File file = new File(path);
			if (file.exists()) {// 如果文件已经存在，直接返回文件路径，不需要保存，提高性能
				return path;
			}
		}
		// 以当前时间命名图片,这样就不会重复。
		try {
			String fileName = System.currentTimeMillis() + ".jpg";
			File filePath = createFilePath(cacheDir);
			File imgFile = new File(filePath, fileName);
			imgFile.createNewFile();
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(imgFile));
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				bos.flush();
			} finally {
				bos.close();
			}
			path = imgFile.getAbsolutePath();
			insert(url, path);

		} catch (IOException e) {
			ZYLog.e("", FileCache.class.getSimpleName() + "中：保存图片错误-------" + "为：" + e);
			path = null;
		}

		return path;
	}

	/**
	 * The InputStream overload does not close the stream, so it is closed here. A failed download
	 * gives a null stream and therefore a null path.
	 */
	public String addBitmapCache(String url) {
		InputStream ins = getInputSteamFromNet(url);
		String path = addBitmapCache(url, ins);
		if (ins != null) {
			try {
				ins.close();
			} catch (IOException e) {
				ZYLog.e(TAG, "addBitmapCache close stream ----------------->" + e);
			}
		}
		return path;
	}

	/**
	 * 根据url将图片保存到文件并返回图片保存的路径
	 * 
	 * @param url
	 * @param is
	 */
	public String addBitmapCache(String url, InputStream is) {
		// Unlike the Bitmap overload, this one names the file with a random UUID and no extension,
		// writes PNG, and also puts the decoded bitmap into MemoryCache. Any exception returns
		// null.
		String path = null;
		if (is == null) {
			return path;
		}
		path = getPathByUrl(url);
		if (path != null) {
			File file = new File(path);
			if (file.exists()) {// 如果文件已经存在，直接返回文件路径，不需要保存，提高性能
				return path;
			}
		}

		UUID u = UUID.randomUUID();
		String fileName = u.toString();
		File filePath = createFilePath(cacheDir);
		File file = new File(filePath, fileName);
		if (!file.exists()) {
			try {
				file.createNewFile();
				Bitmap mBitmap = BitmapFactory.decodeStream(is);
				FileOutputStream fos = new FileOutputStream(file);
				try {
					mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				} finally {
					fos.close();
				}

				MemoryCache.getInstance().addBitmapToCache(url, mBitmap);
				path = file.getAbsolutePath();
				insert(url, path);
				return path;
			} catch (Exception e) {
				ZYLog.e(TAG, " create fileIOException ----------------->" + e);
			}
		}

		path = null;
		return path;
	}

	/**
	 * Reads in 4 KB chunks until read returns -1, then closes both streams and returns the
	 * collected bytes.
	 */
	private byte[] convertInputStream(InputStream inStream) throws Exception {
		ByteArrayOutputStream outSteam = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024 * 4];
		int len = 0;
		while ((len = inStream.read(buffer)) != -1) {
			outSteam.write(buffer, 0, len);
		}
		outSteam.close();
		inStream.close();
		return outSteam.toByteArray();
	}

	/**
	 * 根据url从网络获取文件的流
	 * 
	 * @param urlStr
	 * @return
	 */
	public InputStream getInputSteamFromNet(String urlStr) {
		// Returns the connection's stream, or null on any exception, including a malformed URL;
		// the caller must close it.
		InputStream is = null;
		try {
			ZYLog.i(TAG, "getInputSteamFromUrl方法中-------->：urlStr为：" + urlStr);
			URL url = new URL(urlStr);
			HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
			is = urlConn.getInputStream();

		} catch (Exception e) {
			ZYLog.e(TAG, "getInputSteamFromNet方法中-------->：e为：" + e);
		}
		return is;
	}

	/**
	 * 根据url获取缓存图片的路径
	 * 
	 * @param url
	 * @return
	 */
	public String getCacheFilePath(String url) {
		// A missing row and a row whose file has vanished are both handled by deleting the row and
		// returning null, which prunes stale entries as they are looked up.
		String path = getPathByUrl(url);
		if (path != null) {
			File file = new File(path);
			if (!file.exists()) {
				delete(url);
				path = null;
			}
		} else {
			delete(url);
			path = null;
		}
		return path;

	}

	/**
	 * 根据url获取bitmap对象
	 * 
	 * @param url
	 * @param viewWidth
	 * @param viewHeight
	 * @return
	 */
	public Bitmap getcacheBitmap(String url, int viewWidth, int viewHeight, boolean scaledToView) {
		// Decoding and any scaling to the view size are done by BitmapUtil.decodePathAsBitmap.
		String path = getCacheFilePath(url);
		if (path == null) {
			return null;
		} else {
			return BitmapUtil.decodePathAsBitmap(path, viewWidth, viewHeight, scaledToView);
		}
	}

	/**
	 * 根据url获取图片文件的File对象
	 * 
	 * @param url
	 * @return
	 */
	public File getCacheFile(String url) {
		String path = getPathByUrl(url);
		File file = null;
		if (path != null) {
			file = new File(path);
			if (!file.exists()) {
				delete(url);
				file = null;
			}
		} else {
			delete(url);
			file = null;
		}
		return file;
	}

	/**
	 * Deletes only direct children; File.delete fails on non-empty subdirectories. The t_files
	 * rows stay, but getCacheFilePath later deletes a row whose file is gone.
	 */
	public void clearCache() {
		File[] cachefiles = cacheDir.listFiles();
		if (cachefiles != null) {
			for (File f : cachefiles) {
				if (f != null) {
					f.delete();
				}
			}
		}
	}

	public void clearFile() {
		if (fileDir == null) {
			return;
		}
		File[] cachefiles = fileDir.listFiles();
		if (cachefiles != null) {
			for (File f : cachefiles) {
				if (f != null) {
					f.delete();
				}
			}
		}
	}

	public void clearSoft() {
		if (mContext.getCacheDir().exists()) {
			File[] cachefiles = mContext.getCacheDir().listFiles();
			if (cachefiles != null) {
				for (File f : cachefiles) {
					if (f != null) {
						f.delete();
					}
				}
			}
		}

	}

	public File getCacheDir() {
		return this.cacheDir;
	}

	// /////////////////////////操作数据库的一系列方法////////////////////////////

	// 向数据库中插入网络地址和路径
	public void insert(String url, String path) {
		String sql = "insert or replace into t_files ([url], [filePath]) values (?, ?)";
		// url must be non-null. A url containing "http" anywhere is kept as is; otherwise it is
		// prefixed, so "a/b.jpg" is stored as ConstString.downalImageUrl + "a/b.jpg".
		doSql(sql, new Object[] { url.contains("http") ? url : ConstString.downalImageUrl + url, path });
	}

	public void delete(String url) {
		String sql = "delete from t_files where url = ?";
		// Unlike insert, a null url is passed through unchanged as the bind argument.
		doSql(sql, new Object[] { url == null || url.contains("http") ? url : ConstString.downalImageUrl + url });
	}

	public String getPathByUrl(String url) {
		String path = null;
		// A null or empty url returns null without querying.
		if (TextUtils.isEmpty(url)) {
			return path;
		}
		url = url.contains("http") ? url : ConstString.downalImageUrl + url;
		String sql = "select * from t_files where url = ?";
		Cursor cursor = fileCacheHelper.getReadableDatabase().rawQuery(sql, new String[] { url });
		if (cursor != null && cursor.getCount() > 0) {
			// If several rows match, the path from the last row read is returned.
			while (cursor.moveToNext()) {
				path = cursor.getString(cursor.getColumnIndex("filePath"));
			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return path;
	}

	private void doSql(String sql, Object[] bindArgs) {
		fileCacheHelper.getWritableDatabase().execSQL(sql, bindArgs);
	}


	/**
	 * 取得文件夹大小
	 * 
	 * @param f
	 * @return
	 */
	private long getFileSize(File f) {
		// Sums file lengths recursively. f must be a listable directory, which the public callers
		// check with exists and isDirectory first.
		long size = 0;
		File flist[] = f.listFiles();
		for (int i = 0; i < flist.length; i++) {
			if (flist[i].isDirectory()) {
				size = size + getFileSize(flist[i]);
			} else {
				size = size + flist[i].length();
			}
		}
		return size;
	}

	public long getCacheSize() {
		if (cacheDir.exists() && cacheDir.isDirectory()) {
			return getFileSize(cacheDir);
		} else {
			// -1 marks a missing directory; getFileCache and getPicCache treat it as zero.
			return -1;
		}
	}

	public long getFileSize() {
		if (fileDir != null && fileDir.exists() && fileDir.isDirectory()) {
			return getFileSize(fileDir);
		} else {
			return -1;
		}
	}

	public long getSoftSize() {
		if (mContext.getCacheDir().exists() && mContext.getCacheDir().isDirectory()) {
			return getFileSize(mContext.getCacheDir());
		} else {
			return -1;
		}
	}

	/**
	 * Counts only fileDir and the app cache directory; the image cache is reported separately by
	 * getPicCache.
	 */
	public double getFileCache() {
		long filelength = 0;
		long softlength = 0;
		if (getFileSize() != -1) {
			filelength = getFileSize();
		}
		if (getSoftSize() != -1) {
			softlength = getSoftSize();
		}
		// Converts bytes to MB and truncates to two decimals: 5,500,000 bytes is 5.2452 MB, times
		// 100 gives 524.52, int gives 524, so 5.24 is returned.
		double totalLength = (double) (filelength + softlength) / 1048576;
		// 保留两位小数
		return (int) (totalLength * 100) / (double) 100;

	}

	// 获得存储在SD上面的图片总和
	public double getPicCache() {
		if (getCacheSize() == -1) {
			return 0;
		}
		double length = (double) (getCacheSize()) / 1048576;
		return (int) (length * 100) / (double) 100;
	}

}
