/*
 * Builds a new list of photo-filter Filter objects on each call; the list order becomes the
 * thumbnail order, and index 0 has no subfilters.
 */
package app.editor.listeners.util;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The filters offered as thumbnails; the first leaves the picture as it is.
 */
public class ImageAssetLoader {
    public static List<Filter> loadAssets(Context context) {
        List<Filter> filters = new ArrayList<>();
        filters.add(new Filter());
        Filter bright = new Filter();
        bright.addSubFilter(new BrightnessSubFilter(40));
        filters.add(bright);
        Filter grey = new Filter();
        // A saturation of 0 removes all colour, giving greyscale.
        grey.addSubFilter(new SaturationSubfilter(0f));
        filters.add(grey);
        Filter vivid = new Filter();
        vivid.addSubFilter(new ContrastSubFilter(1.3f));
        // Both subfilters act on one picture, so the result has raised contrast and saturation
        // together.
        vivid.addSubFilter(new SaturationSubfilter(1.6f));
        filters.add(vivid);
        return filters;
    }
}
