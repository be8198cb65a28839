/*
 * Handles a tap on an overlay category. It tells the activity which type was chosen, stores its
 * index in AppConstants, reloads the static overlayItems for it, redraws the overlay, and
 * refreshes the category list.
 */
package app.editor.listeners;

import android.view.View;

import com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity;

import app.editor.listeners.util.AppConstants;

public class OverlayTypeClickListener2 implements View.OnClickListener {
    private final OverlayTypeAdapter2 adapter;
    private final int position;

    public OverlayTypeClickListener2(OverlayTypeAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Portrait_Image_Edit_Activity.selectOverlayType(adapter.activity, (String) adapter.items.get(position));
        // Stored before getOverlayItems is called, which receives this same index.
        AppConstants.selectedOverlayType = position;
        Portrait_Image_Edit_Activity.overlayItems = Portrait_Image_Edit_Activity.getOverlayItems(adapter.activity, AppConstants.selectedOverlayType);
        // selectedOverlay is not reset, so the previous overlay index is passed for the new
        // category.
        adapter.activity.showOverlay(AppConstants.selectedOverlay);
        adapter.activity.recyler_overlay_type.getAdapter().notifyDataSetChanged();
    }
}
