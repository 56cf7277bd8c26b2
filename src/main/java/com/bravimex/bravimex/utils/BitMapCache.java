package com.bravimex.bravimex.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Process-wide memory cache of downloaded bitmaps, keyed by their URL. It holds up to an eighth of
 * the heap; the least recently used bitmaps are dropped first.
 */
public class BitMapCache {

    private static BitMapCache instance;

    private final LruCache<String, Bitmap> memoryCache;

    private BitMapCache() {
        // Sizes are counted in kilobytes.
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Sizes are in KB: a 256 MB heap is 262144 KB, which gives a 32768 KB cache.
        int cacheSize = maxMemory / 8;
        memoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Counted in KB to match the cache size: a 1000x1000 ARGB_8888 bitmap is 3906 KB.
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static synchronized BitMapCache getInstance() {
        if (instance == null) {
            instance = new BitMapCache();
        }
        return instance;
    }

    /**
     * A key that is already cached keeps its first bitmap.
     */
    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // The lookup also marks an existing entry as recently used.
        if (getBitmapFromMemCache(key) == null) {
            memoryCache.put(key, bitmap);
        }
    }

    /**
     * Null when nothing is cached under the key.
     */
    public Bitmap getBitmapFromMemCache(String key) {
        return memoryCache.get(key);
    }
}
