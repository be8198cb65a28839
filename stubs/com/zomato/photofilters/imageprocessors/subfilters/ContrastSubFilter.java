/* Stand-in for the photo-filters library's contrast step: scales around the mid-grey; 1 = unchanged. */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.PixelSubFilter;

public class ContrastSubFilter extends PixelSubFilter {
    private final float contrast;

    public ContrastSubFilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    protected int filterPixel(int r, int g, int b, int alpha) {
        return argb(alpha, (r - 128) * contrast + 128, (g - 128) * contrast + 128, (b - 128) * contrast + 128);
    }
}
