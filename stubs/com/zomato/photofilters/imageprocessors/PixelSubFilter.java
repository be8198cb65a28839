/*
 * Part of the photo-filters stand-in: a sub-filter that maps each ARGB pixel. It works on the given
 * bitmap when that is mutable, else on a mutable copy, and returns the result.
 */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.Color;

public abstract class PixelSubFilter implements SubFilter {
    protected abstract int filterPixel(int r, int g, int b, int alpha);

    @Override
    public Bitmap process(Bitmap inputImage) {
        Bitmap out = inputImage.isMutable() ? inputImage : inputImage.copy(Bitmap.Config.ARGB_8888, true);
        int width = out.getWidth();
        int height = out.getHeight();
        int[] pixels = new int[width * height];
        out.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            pixels[i] = filterPixel(Color.red(p), Color.green(p), Color.blue(p), Color.alpha(p));
        }
        out.setPixels(pixels, 0, width, 0, 0, width, height);
        return out;
    }

    protected static int argb(int alpha, float r, float g, float b) {
        return Color.argb(alpha, clamp(r), clamp(g), clamp(b));
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}
