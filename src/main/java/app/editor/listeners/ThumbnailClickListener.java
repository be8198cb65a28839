/*
 * Handles a tap on one filter thumbnail: it records the row's position in shared state, hands that
 * row's filter to the adapter's listener to apply, then asks the adapter to rebind every row.
 */
package app.editor.listeners;

import android.view.View;

import com.ixrebex.couple.tshirts.photoeditor.All_Adapters.Thumbnail_Adapter;
import com.zomato.photofilters.utils.ThumbnailItem;

import app.editor.listeners.util.AppConstants;

/**
 * Marks the tapped thumbnail, applies its filter through the adapter's listener and rebinds the
 * list so the highlight follows.
 */
public class ThumbnailClickListener implements View.OnClickListener {
    private final Thumbnail_Adapter adapter;
    private final int position;
    private final ThumbnailItem item;

    public ThumbnailClickListener(Thumbnail_Adapter adapter, int position, ThumbnailItem item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Set before the rebind below, so rows bound afterwards see the new highlighted index.
        AppConstants.selectedFilter = position;
        adapter.listener.onThumbnailClick(item.filter);
        adapter.notifyDataSetChanged();
    }
}
