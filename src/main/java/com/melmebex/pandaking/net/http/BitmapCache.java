/*
 * Gives Volley's ImageLoader an in-memory LruCache of bitmaps; lookups and inserts pass straight
 * through to it.
 */
package com.melmebex.pandaking.net.http;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

/**
 * Volley ImageLoader 的内存缓存，按字节计，上限为可用内存的 1/8
 */
public class BitmapCache implements ImageLoader.ImageCache {

    private final LruCache<String, Bitmap> mCache;

    public BitmapCache() {
        // With a 256 MB heap limit this gives 33554432 bytes, or 32 MB.
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        mCache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Counts each bitmap in bytes to match maxSize: a 100x200 ARGB_8888 bitmap has 400
                // row bytes, so it costs 80000.
                return bitmap.getRowBytes() * bitmap.getHeight();
            }
        };
    }

    @Override
    public Bitmap getBitmap(String url) {
        // Returns null on a miss, which makes ImageLoader fetch the image.
        return mCache.get(url);
    }

    @Override
    public void putBitmap(String url, Bitmap bitmap) {
        mCache.put(url, bitmap);
    }
}
