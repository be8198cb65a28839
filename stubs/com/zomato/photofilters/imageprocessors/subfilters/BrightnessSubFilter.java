/* Stand-in for the photo-filters library's brightness step: adds the value to R, G and B. */
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.PixelSubFilter;

public class BrightnessSubFilter extends PixelSubFilter {
    private final int brightness;

    public BrightnessSubFilter(int brightness) {
        this.brightness = brightness;
    }

    @Override
    protected int filterPixel(int r, int g, int b, int alpha) {
        return argb(alpha, r + brightness, g + brightness, b + brightness);
    }
}
