/*
 * Loads bitmaps for callbacks and ImageViews by trying three tiers in order: the shared memory
 * cache, then the file cache decoded down to a requested size, then a download on a fixed pool of
 * three worker threads. Each download reports back through a Handler created on the calling
 * thread, so callbacks and view updates happen on that thread. viewUrls records the last URL asked
 * for each view, and a finished download is drawn only if that view has not since been given
 * another URL. decodeUriAsBitmap and calculateInSampleSize do the size-limited decoding for the
 * file tier and for downloads.
 */
package com.meldevo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meldevo.ConstString;

import greendroid.util.XYLog;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Title:直接从网络进行下载。根据listview显示图片
 * @Description:图片滚动或调整位置时能高效的完成加载工作 ，
 *                
 */
public class SyncImageLoader
{
    private boolean isRound = false;
    private Bitmap cache = null;
    private static SyncImageLoader instance;
    private Context mContext;
    private static final String TAG = "SyncImageLoader";
    private static final int THREAD_WORKER_COUNT = 3;
    /**
     * One pool is shared by every caller, so at most three downloads run at once and further
     * requests wait in its queue.
     */
    private static final ExecutorService THREAD_WORKER = Executors.newFixedThreadPool(THREAD_WORKER_COUNT);
    private MemoryCache memoryCache;
    private FileCache fileCache;
    // Latest URL requested for each view, so a late download does not overwrite a newer request.
    private final Map<ImageView, String> viewUrls = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    private static final long serialVersionUID=349378295065915626L;
    /**
     * Keeps the context for network checks and obtains the shared memory and file caches.
     */
    private SyncImageLoader(Handler mHandler, Context mContext)
    {
        this.mContext = mContext;
        memoryCache=MemoryCache.getInstance();
        fileCache=FileCache.getInstance(mContext);
    }

    /**
     * Lazily creates the single instance; the context passed on the first call is the one kept,
     * and contexts passed later are ignored.
     */
    public static SyncImageLoader getInstance(Context mContext)
    {
        if (instance == null)
        {
            instance = new SyncImageLoader(null, mContext);
        }
        return instance;
    }
    /**
     * Stops the shared pool for the whole process; any later download request makes execute throw
     * RejectedExecutionException.
     */
    public static void shutdown(){
    	THREAD_WORKER.shutdown();
    }
    
    public void loadZoomImage(String imageUrl,final OnloadImage onloadImage,int width,int height){
    	loadImage(imageUrl, onloadImage, true, width, height);
    }
    /**
     * Sizes the decode to the view's laid-out or measured size; see getComputeWidth for the 0
     * case.
     */
    public void loadZoomImage(String imageUrl,final OnloadImage onloadImage,View view){
    	int width=getComputeWidth(view);
    	int height=getComputeHeight(view);
    	loadImage(imageUrl, onloadImage, true, width, height);
    }
    /**
     * Passing -1 for both sizes means decode at full resolution.
     */
    public void loadOriginalImage(String imageUrl,final OnloadImage onloadImage) {
		loadImage(imageUrl, onloadImage, false, -1, -1);
	}
    /**
     * Delivers a bitmap only to onloadImage and never touches a view. Unlike the view loaders, it
     * does not call addBitmapToCache on downloaded results.
     */
    public void loadImage(
		final String imageUrl,final OnloadImage onloadImage,final boolean isZoom,final int width,final int height) {
		// An empty URL, the bare ConstString.downalImageUrl prefix, or that prefix followed by
		// "null" fails at once and reports the current network state.
		if(TextUtils.isEmpty(imageUrl)||ConstString.downalImageUrl.equals(imageUrl)||(ConstString.downalImageUrl+"null").equals(imageUrl)){
			onloadImage.loadFail(Util.hasNet(mContext, false));
			return;
		}
		// Original-size requests skip the memory cache, because the view loaders store bitmaps
		// there that were decoded at view size.
		if(isZoom){
			Bitmap bit=memoryCache.getBitmapFromCache(imageUrl);
			if(bit!=null){
				onloadImage.loadFinish(bit);
				return;
			}
		}
		String file=fileCache.getCacheFilePath(imageUrl);
		if(file!=null){
			Bitmap bit;
			if(isZoom){
				bit=decodeUriAsBitmap(file, width, height);
			}else{
				bit=decodeUriAsBitmap(file, -1, -1);
			}
			if(bit!=null){
				onloadImage.loadFinish(bit);
				return;
			}
		}
		// With no network there is no tier left to try.
		if (!Util.hasNet(mContext, false)) {
			onloadImage.loadFail(Util.hasNet(mContext, false));
			return;
		}else{
			// new Handler() binds to the calling thread's Looper, so this must be called from a
			// thread that has one, normally the main thread; the callbacks then run there.
			final Handler handler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					// 1: download succeeded, 2: download failed
					switch (msg.what) {
					case 1:
						onloadImage.loadFinish((Bitmap) msg.obj);
						break;
					case 2:
						onloadImage.loadFail(Util.hasNet(mContext, false));
						break;
					default:
						break;
					}
					super.handleMessage(msg);
				}
			};
			// The worker only downloads and decodes, and it hands the result to the handler
			// instead of calling onloadImage itself.
			THREAD_WORKER.execute(new Runnable() {
				@Override
				public void run() {
					Bitmap bitmap;
					if(isZoom){
						bitmap=downloadBitmap(imageUrl,width,height);
					}else{
						bitmap=downloadBitmap(imageUrl,-1,-1);
					}
					if (bitmap != null) {
						Message msg = Message.obtain(handler, 1, bitmap);
						handler.sendMessage(msg);
					} else {
						Message msg = Message.obtain(handler, 2, null);
						handler.sendMessage(msg);
					}
				}
			});
		}
	}
	public void loadImageOnSrc(final String imageUrl, final ImageView iView,
			final int defImgeRes) {
		loadImageOnSrcOrBack( imageUrl, iView, defImgeRes, true);
	}
	/**
	 * Shows imageUrl in iView as the source image when isSrc is true, or as the background
	 * otherwise. It falls back to defImgeRes for unusable URLs, when there is no network, or when
	 * a download fails.
	 */
	public void loadImageOnSrcOrBack(final String imageUrl, final ImageView iView,
			final int defImgeRes,final boolean isSrc) {
		// Recorded before any early return, so an older pending download for this view finds that
		// it has been superseded.
		viewUrls.put(iView, imageUrl);
		if(TextUtils.isEmpty(imageUrl)||ConstString.downalImageUrl.equals(imageUrl)||(ConstString.downalImageUrl+"null").equals(imageUrl)){
			if(isSrc){
				iView.setImageResource(defImgeRes);
			}else{
				iView.setBackgroundResource(defImgeRes);
			}
			return;
		}
		// Memory hits are shown as stored, without resizing.
		Bitmap bit=memoryCache.getBitmapFromCache(imageUrl);
		if(bit!=null){
			if(isSrc){
				iView.setImageBitmap(bit);
			}else{
				iView.setBackgroundDrawable(new BitmapDrawable(bit));
			}
			return;
		}
		String file=fileCache.getCacheFilePath(imageUrl);
		if(file!=null){
			// Before layout the view size may be 0, and decodeUriAsBitmap then decodes for 80
			// pixels.
			int width=getComputeWidth(iView);
			int height=getComputeHeight(iView);
			XYLog.i("SyncImageLoader", "SyncImageLoader类文件缓存-------->：width为：" + width + "--" + height);
			bit=decodeUriAsBitmap(file, width, height);
			if(bit!=null){
				if(isSrc){
					iView.setImageBitmap(bit);
				}else{
					iView.setBackgroundDrawable(new BitmapDrawable(bit));
				}
				return;
			}
		}
		if (!Util.hasNet(mContext, false)) {
			if(isSrc){
				iView.setImageResource(defImgeRes);
			}else{
				iView.setBackgroundResource(defImgeRes);
			}
		} else {
			// The sizes are read here on the calling thread, so the worker never has to touch the
			// view.
			final int reqWidth = getComputeWidth(iView);
			final int reqHeight = getComputeHeight(iView);
			final Handler mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if (msg.obj != null) {
						Bitmap bitmap = (Bitmap) msg.obj;
						// The bitmap is cached even if the view has moved on, so the next request
						// for this URL is a memory hit.
						memoryCache.addBitmapToCache(imageUrl, bitmap);
						// A stale result is dropped when the view was given another URL meanwhile,
						// as happens when list rows are recycled.
						if (!imageUrl.equals(viewUrls.get(iView))) return;
						if(isSrc){
							iView.setImageBitmap(bitmap);
						}else{
							iView.setBackgroundDrawable(new BitmapDrawable(bitmap));
						}
					} else {
						if (!imageUrl.equals(viewUrls.get(iView))) return;
						if(isSrc){
							iView.setImageResource(defImgeRes);
						}else{
							iView.setBackgroundResource(defImgeRes);
						}
					}
				}
			};
			THREAD_WORKER.execute(new Runnable() {
				@Override
				public void run() {
					Bitmap bitmap;
					bitmap = downloadBitmap(imageUrl, reqWidth, reqHeight);
					// The handler decides success from obj alone and ignores the what code.
					Message msg = Message.obtain(mHandler,
							18, bitmap);
					mHandler.sendMessage(msg);
				}
			});
		}
	}
	/**
	 * A radius of -1 leaves the corners unrounded.
	 */
	public void loadImageRound(final String imageUrl, final ImageView iView,
			final int defImgeRes){
		loadImageRound(imageUrl, iView, defImgeRes, -1);
	}
	public void loadImageRound(final String imageUrl, final ImageView iView,
			final int defImgeRes,final int roundCorner) {
		viewUrls.put(iView, imageUrl);
		if(TextUtils.isEmpty(imageUrl)||ConstString.downalImageUrl.equals(imageUrl)||(ConstString.downalImageUrl+"null").equals(imageUrl)){
			iView.setImageResource(defImgeRes);
			return;
		}
		// The memory cache holds the unrounded bitmap. Rounding is applied on each display, so
		// different radii can share one entry.
		Bitmap bit=memoryCache.getBitmapFromCache(imageUrl);
		if(bit!=null){
			if(roundCorner!=-1){
				bit=ImageUtil.toRoundCorner(bit, roundCorner);
			}
			iView.setImageBitmap(bit);
			return;
		}
		String file=fileCache.getCacheFilePath(imageUrl);
		if(file!=null){
			int width=getComputeWidth(iView);
			int height=getComputeHeight(iView);
			XYLog.i("SyncImageLoader", "SyncImageLoader类文件缓存-------->：width为：" + width + "--" + height);
			bit=decodeUriAsBitmap(file, width, height);
			if(bit!=null){
				if(roundCorner!=-1){
					bit=ImageUtil.toRoundCorner(bit, roundCorner);
				}
				iView.setImageBitmap(bit);
				return;
			}
		}
		if (!Util.hasNet(mContext, false)) {
			iView.setImageResource(defImgeRes);
		} else {
			final Handler mHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if (msg.obj != null) {
						Bitmap bitmap = (Bitmap) msg.obj;
						memoryCache.addBitmapToCache(imageUrl, bitmap);
						if (!imageUrl.equals(viewUrls.get(iView))) return;
						if(roundCorner!=-1){
							bitmap=ImageUtil.toRoundCorner(bitmap, roundCorner);
						}
						iView.setImageBitmap(bitmap);
					} else {
						if (!imageUrl.equals(viewUrls.get(iView))) return;
						if(roundCorner!=-1){
							iView.setImageResource(defImgeRes);
						}else{
							iView.setImageResource(defImgeRes);
						}
					}
				}
			};
			THREAD_WORKER.execute(new Runnable() {
				@Override
				public void run() {
					int width = -1;
					int height = -1;
					Bitmap bitmap;
					// With both sizes at -1, downloadBitmap checks the memory cache first and
					// otherwise decodes at full resolution.
					bitmap = downloadBitmap(imageUrl, width, height);
					Message msg = Message.obtain(mHandler,18, bitmap);
					mHandler.sendMessage(msg);
				}
			});
		}
	}
    /**
     * Uses the laid-out width. Before layout it measures the view with measure(0,0), where a 0
     * spec means an unspecified size with no limit. Any exception gives 0.
     */
    public static int getComputeWidth(View view) {
		int width = 0;
		try {
			width = view.getWidth();// 修改宽高发生在getWidth()为0;
			if (width == 0) {
				view.measure(0, 0);
				width = view.getMeasuredWidth();
			}
		} catch (Exception e) {
			width = 0;
		}
		return width;
	}
	public static int getComputeHeight(View view) {
		int height = 0;
		try {
			height = view.getHeight();
			if (height == 0) {
				view.measure(0, 0);
				height = view.getMeasuredHeight();
			}
		} catch (Exception e) {
			height = 0;
		}
		return height;
	}
    /**
     * Gets a local path from fileCache.addBitmapCache and decodes it. For -1,-1 requests the
     * memory cache is checked first. Any exception yields null instead of reaching the worker
     * thread.
     */
    private Bitmap downloadBitmap(String imageUrl, int width, int height) {
        Bitmap bitmap = null;
        try {
            String realUrl = fileCache.addBitmapCache(imageUrl);
            if (width == -1 && height == -1) {
				bitmap = memoryCache.getBitmapFromCache(imageUrl);
			}
            if (bitmap == null) {
                if (!TextUtils.isEmpty(realUrl)) {
                    bitmap = decodeUriAsBitmap(realUrl, width, height);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 此方法来优化bitmap大小
     * 
     * @param filePath
     * @param reqWidth
     *            设置宽
     * @param reqHeight
     *            设置高
     * @return
     */
    public static Bitmap decodeUriAsBitmap(String filePath, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        XYLog.i("SyncImageLoader", "decodeUriAsBitmap方法中-------->：width:height为-->" + reqWidth + ":" + reqHeight);
        if (!TextUtils.isEmpty(filePath)) {
            // A size of 0, which getComputeWidth returns for a view that cannot be measured, is
            // treated as 80 pixels.
            if (reqWidth == 0) {
                reqWidth = 80;
            }
            if (reqHeight == 0) {
                reqHeight = 80;
            }
            try {
            	// -1 for both sizes means a full-size decode. If that runs out of memory, the
            	// retry with 0,0 becomes an 80 by 80 sampled decode.
            	if(reqWidth==-1&&reqHeight==-1){
            		try {
            			bitmap = BitmapFactory.decodeFile(filePath);
					} catch (OutOfMemoryError e) {
						bitmap = decodeUriAsBitmap(filePath, 0, 0);
					}
            		return bitmap;
            	}
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the dimensions into options without allocating pixels;
                // the second pass decodes with the computed sample size.
                options.inJustDecodeBounds = true;
                XYLog.i("file--path--->", filePath);
                BitmapFactory.decodeFile(filePath, options);
                options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
                options.inJustDecodeBounds = false;
                XYLog.i("file--path--->", filePath);
                bitmap = BitmapFactory.decodeFile(filePath, options);
            } catch (Exception e) {
                // A failed decode returns null, so callers fall through to their next tier or to
                // the default image.
                XYLog.i("uri-:", filePath);
                e.printStackTrace();
                bitmap = null;
            }
        } else {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * 得到图片合适的inSampleSize大小
     * 
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Starts from the ratio of the shorter side to its requested size, then raises the factor
        // until the sampled pixel count is at most twice the requested area. For 4000x3000 to
        // 400x300, round(3000/300)=10, and 12,000,000/100 = 120,000 is under the 240,000 cap, so
        // the result is 10. For 1000x1000 to 80x80, round(12.5)=13, and 1,000,000/169 ≈ 5,917 is
        // under 12,800, so the result is 13.
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        // Images already within the requested size keep factor 1, which means a full-size decode.
        if (height > reqHeight || width > reqWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) (reqHeight));
            } else {
                inSampleSize = Math.round((float) width / (float) (reqWidth));
            }
            final float totalPixels = width * height;
            final float totalReqPixelsCap = reqWidth * reqHeight * 2;
            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++;
            }
        }
        return inSampleSize;
    }

    /**
     * loadFail receives whether a network was available when the load failed, so callers can tell
     * being offline apart from a failed download.
     */
    public interface OnloadImage extends Serializable
    {
        public void loadFinish(Bitmap bit);

        public void loadFail(boolean hasNet);
    }
}
