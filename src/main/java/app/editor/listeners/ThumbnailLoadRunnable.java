/*
 * Builds the portrait editor's filter thumbnails and shows them. It clears the shared thumbnail
 * store, queues one item per filter loaded from the app's assets, each paired with the source
 * bitmap, and lets the thumbnail manager render them. It then sets a new `Thumbnail_Adapter` on
 * the filter list and makes the filter container visible. It changes views, so it must run on the
 * UI thread.
 */
package app.editor.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrebex.couple.tshirts.photoeditor.All_Adapters.Thumbnail_Adapter;
import com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.utils.ThumbnailCallback;
import com.zomato.photofilters.utils.ThumbnailItem;
import com.zomato.photofilters.utils.ThumbnailsManager;

import java.util.List;

import app.editor.listeners.util.AppConstants;
import app.editor.listeners.util.ImageAssetLoader;

/**
 * Builds the filter thumbnails and shows them in the filter list
 */
public class ThumbnailLoadRunnable implements Runnable {
    public final Portrait_Image_Edit_Activity activity;

    public ThumbnailLoadRunnable(Portrait_Image_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Clearing first stops thumbnails from an earlier run from being added again to the shared
        // store.
        ThumbnailsManager.clearThumbs();
        for (Filter asset : ImageAssetLoader.loadAssets(activity.getApplicationContext())) {
            ThumbnailItem item = new ThumbnailItem();
            // Every item gets the same source bitmap, so the thumbnails differ only by their
            // filter.
            item.image = Portrait_Image_Edit_Activity.getSourceBitmap(activity);
            item.filter = asset;
            ThumbnailsManager.addThumb(item);
        }
        // The rendered list keeps the order of the loaded filters, and that list is what the
        // adapter shows.
        List<ThumbnailItem> items = ThumbnailsManager.processThumbs(Portrait_Image_Edit_Activity.getContext(activity));
        RecyclerView.Adapter adapter = new Thumbnail_Adapter(
            Portrait_Image_Edit_Activity.getContext(activity),
            items,
            (ThumbnailCallback) Portrait_Image_Edit_Activity.getContext(activity)
        );
        activity.recyler_filter.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The container is shown only after the adapter is set, so it never appears with an empty
        // or outdated list.
        AppConstants.showView(activity.relative_filter_container);
    }
}
