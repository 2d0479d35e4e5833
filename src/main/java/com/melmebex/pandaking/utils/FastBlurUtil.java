/*
 * Blurs a bitmap by running a separable box blur three times; each pass filters along rows and
 * then along columns over one ARGB pixel array. A second array of the same size holds the result
 * between directions.
 */
package com.melmebex.pandaking.utils;

import android.graphics.Bitmap;

public class FastBlurUtil {

    /**
     * 返回模糊后的新图（原图不变）：按 radius 做三遍横向、纵向的均值模糊，效果接近高斯模糊
     */
    public static Bitmap fastBlur(Bitmap source, float radius) {
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        int r = Math.round(radius);
        // A radius that rounds below 1 returns the unblurred copy.
        if (r < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, w, h, r, 1, w);
            // This call swaps the roles of width and height and steps by w to walk columns. It
            // writes back into pixels, so each pass starts from pixels again.
            boxBlur(buffer, pixels, h, w, r, w, 1);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 沿一个方向做滑动窗口均值：每一行有 len 个点，点间步长 step，行间步长 lineStep
     */
    private static void boxBlur(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        // div is the window size: with r 2, each output averages 5 samples.
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, red = 0, g = 0, b = 0;
            for (int i = -r; i <= r; i++) {
                // Indexes are clamped, so samples past an edge repeat the first or last pixel of
                // the line.
                int p = in[base + clamp(i, len) * step];
                // The unsigned shift keeps an alpha of 255 from being sign-extended to a negative
                // value.
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                // Each channel sum is divided on its own. The window then slides: the sample at
                // i+r+1 is added and the one at i-r removed, so every step costs the same for any
                // r.
                out[base + i * step] = ((a / div) << 24) | ((red / div) << 16) | ((g / div) << 8) | (b / div);
                int add = in[base + clamp(i + r + 1, len) * step];
                int sub = in[base + clamp(i - r, len) * step];
                a += (add >>> 24) - (sub >>> 24);
                red += ((add >> 16) & 0xff) - ((sub >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((sub >> 8) & 0xff);
                b += (add & 0xff) - (sub & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
