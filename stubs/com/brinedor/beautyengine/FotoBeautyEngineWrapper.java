// Stand-in for the native beauty engine (not rebuilt). It smooths the photo (a box blur), keeps the
// settings' share of the texture, whitens by the whiteness, and blends the result over the original
// by the blend. It finds no faces, so the eye and face settings change nothing.
package com.brinedor.beautyengine;

import android.graphics.Bitmap;

public class FotoBeautyEngineWrapper {

    /** A new photo: src beautified by params. */
    public Bitmap processImage(Bitmap src, FotoBeautyEngineParams params) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);
        int radius = Math.max(1, Math.min(w, h) / 40);
        int[] smooth = blur(blur(pixels, w, h, radius, true), w, h, radius, false);
        for (int i = 0; i < pixels.length; i++) {
            int out = 0xFF000000;
            for (int shift = 0; shift <= 16; shift += 8) {
                float c = pixels[i] >> shift & 0xFF;
                float s = smooth[i] >> shift & 0xFF;
                float beauty = s + (c - s) * params.texturelevel;
                beauty += (255 - beauty) * params.whitness;
                out |= Math.round(c + (beauty - c) * params.blend) << shift;
            }
            pixels[i] = out;
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /** Each colour averaged over the pixels within radius along one direction, clipped at the edges. */
    private static int[] blur(int[] pixels, int w, int h, int radius, boolean horizontal) {
        int[] out = new int[pixels.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int r = 0, g = 0, b = 0, n = 0;
                for (int k = -radius; k <= radius; k++) {
                    int xx = horizontal ? x + k : x;
                    int yy = horizontal ? y : y + k;
                    if (xx >= 0 && yy >= 0 && xx < w && yy < h) {
                        int p = pixels[yy * w + xx];
                        r += p >> 16 & 0xFF;
                        g += p >> 8 & 0xFF;
                        b += p & 0xFF;
                        n++;
                    }
                }
                out[y * w + x] = 0xFF000000 | r / n << 16 | g / n << 8 | b / n;
            }
        }
        return out;
    }
}
