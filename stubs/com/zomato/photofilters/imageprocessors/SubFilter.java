/* Stand-in for the photo-filters library's SubFilter (no registry serves it): one step of a filter. */
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

public interface SubFilter {
    Bitmap process(Bitmap inputImage);
}
