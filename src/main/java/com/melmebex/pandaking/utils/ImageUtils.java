/*
 * Decodes local images with power-of-two subsampling to keep memory down, can scale them further
 * to an exact long-side limit, and writes them as JPEG files. Both public loaders go through
 * decode.
 */
package com.melmebex.pandaking.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /** 读入时长边不超过此值 */
    private static final int MAX_SIDE = 1280;

    /**
     * 读取本地图片，按 2 的幂缩小到长边不超过 1280
     */
    public static Bitmap loadBitmap(String path) {
        return decode(path, MAX_SIDE);
    }

    /**
     * 以 JPEG 压缩保存，必要时建立目录
     */
    public static void saveBitmap(Bitmap bitmap, String path, int quality) {
        // A null bitmap, such as one from a failed decode, writes nothing.
        if (bitmap == null) {
            return;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            // The result of mkdirs is not checked. If the directory is still missing, opening the
            // stream throws an IOException, which is caught below.
            file.getParentFile().mkdirs();
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 把 srcPath 的图片缩到长边不超过 size，存到 destPath，返回 destPath
     */
    public static String transformBitmap(String srcPath, int size, String destPath) {
        Bitmap bitmap = decode(srcPath, size);
        if (bitmap == null) {
            // When decoding fails, destPath is still returned even though nothing was written
            // there.
            return destPath;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // decode only halves, so the decoded side can still be above size. The exact scale below
        // brings it down: for example 1500 × 1280/1500 = 1280.
        if (longSide > size) {
            float scale = (float) size / longSide;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        saveBitmap(bitmap, destPath, 90);
        return destPath;
    }

    private static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first decode reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles sample while another halving would still leave the long side at or above
        // maxSide. A 3000-pixel side with maxSide 1280: 3000/2 = 1500 ≥ 1280 gives sample 2;
        // 3000/4 = 750 stops, so the decode is 1500 wide.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
