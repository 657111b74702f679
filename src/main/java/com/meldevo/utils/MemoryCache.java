/*
 * Keeps bitmaps in memory, keyed by URL, in one lazily created shared instance that wraps an
 * LruCache capped at 5 MB. Each entry is weighed by its pixel byte count, so the least recently
 * used bitmaps are dropped once the total passes the cap. Adds and lookups lock on the cache
 * object.
 */
package com.meldevo.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * 内存缓存类：
 * 该缓存类中采用了强引用机制。可以将下载过的图片缓存到内存中，再下次显示过程中就可以不用再去重复下载
 */
public class MemoryCache {

    private static final String TAG = "ImageCache";

    /**
     * 硬引用缓存的容量（字节）
     */
    private final int HARD_CACHE_CAPACITY = 5 * 1024 * 1024;

    /**
     * sHardBitmapCache 缓存中强引用缓存的主要功能是存储获得的图片资源
     */
    private LruCache<String, Bitmap> sHardBitmapCache;

    private static MemoryCache instance;


    /**
     * Creates the instance on the first call; later calls return the same object.
     */
    public static MemoryCache getInstance() {
        if (instance == null) {
            instance = new MemoryCache();
        }
        return instance;
    }

    private MemoryCache() {
        long maxMaxMemko = Runtime.getRuntime().maxMemory() / 1024;
        int cacheSize = (int) maxMaxMemko / 8;
        sHardBitmapCache = new LruCache<String, Bitmap>(HARD_CACHE_CAPACITY) {
            @Override
            public int sizeOf(String path, Bitmap bitmap) {
                // Size in bytes, matching the capacity's unit: a 100x100 ARGB_8888 bitmap has 400
                // row bytes times 100 rows, or 40,000 bytes, so about 131 of them fit in
                // 5,242,880.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }

            /**
             * 图片被移出缓存时调用
             */
            @Override
            protected void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
                ZYLog.e(TAG, "sHardBitmapCache  已经被回收");
                sHardBitmapCache.remove(key);
            }

        };

    }

    /**
     * 根据url将图片缓存到内存中
     */
    public void addBitmapToCache(String url, Bitmap bitmap) {

        if (bitmap != null) {
            synchronized (sHardBitmapCache) {
                // An existing entry for the same URL is kept, not replaced.
                if (sHardBitmapCache.get(url) == null) {
                    sHardBitmapCache.put(url, bitmap);
                }
            }
        }
    }

    /**
     * 根据url拿到缓存在内存中的图片
     */
    public Bitmap getBitmapFromCache(String url) {
        synchronized (sHardBitmapCache) {
            Bitmap bitmap = sHardBitmapCache.get(url);
            if (bitmap != null) {
                ZYLog.d(TAG, "hard cache get !!!!!!!!!");
                return bitmap;
            } else {
                sHardBitmapCache.remove(url);
                return null;
            }
        }
    }

    /**
     * 清空内存内存中的缓存图片
     */
    public void clearCache() {
        // Empties the cache and runs entryRemoved for each entry.
        sHardBitmapCache.evictAll();
    }
}
