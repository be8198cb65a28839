/* Stand-in for the photo-filters library's saturation step: mixes with the grey value; 1 = unchanged. */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.PixelSubFilter;

public class SaturationSubfilter extends PixelSubFilter {
    private final float saturation;

    public SaturationSubfilter(float saturation) {
        this.saturation = saturation;
    }

    @Override
    protected int filterPixel(int r, int g, int b, int alpha) {
        float grey = 0.299f * r + 0.587f * g + 0.114f * b;
        return argb(alpha, grey + (r - grey) * saturation, grey + (g - grey) * saturation, grey + (b - grey) * saturation);
    }
}
