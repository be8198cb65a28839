/*
 * Stand-in for the photo-filters library's ThumbnailsManager: collects items, then makes a scaled
 * copy of each item's image with its filter applied, in the order added.
 */
package com.zomato.photofilters.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class ThumbnailsManager {
    private static final List<ThumbnailItem> items = new ArrayList<>();

    public static void clearThumbs() {
        items.clear();
    }

    public static void addThumb(ThumbnailItem item) {
        items.add(item);
    }

    public static List<ThumbnailItem> processThumbs(Context context) {
        int width = Math.round(64 * context.getResources().getDisplayMetrics().density);
        List<ThumbnailItem> thumbs = new ArrayList<>();
        for (ThumbnailItem item : items) {
            int height = Math.max(1, width * item.image.getHeight() / item.image.getWidth());
            Bitmap scaled = Bitmap.createScaledBitmap(item.image, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
            ThumbnailItem thumb = new ThumbnailItem();
            thumb.image = item.filter.processFilter(scaled);
            thumb.filter = item.filter;
            thumbs.add(thumb);
        }
        items.clear();
        return thumbs;
    }
}
