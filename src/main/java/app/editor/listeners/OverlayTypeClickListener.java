/*
 * Switches the landscape editor to another overlay category. The handler hands the tapped label to
 * the activity, stores the position as the shared selected type, replaces the static overlay list
 * with the items for that type, reloads the overlay at the current selected index and redraws the
 * category list.
 */
package app.editor.listeners;

import android.view.View;

import com.ixrebex.couple.tshirts.photoeditor.Landscape_Image_Edit_Activity;

import app.editor.listeners.util.AppConstants;

/**
 * Handles overlay type selection
 */
public class OverlayTypeClickListener implements View.OnClickListener {
    public final OverlayTypeAdapter adapter;
    public final int position;

    public OverlayTypeClickListener(OverlayTypeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Landscape_Image_Edit_Activity.setOverlayType(adapter.activity, (String) adapter.items.get(position));
        // This must come before `getOverlayItems`, which is called with the updated shared index.
        AppConstants.selectedOverlayType = position;
        Landscape_Image_Edit_Activity.overlayItems = Landscape_Image_Edit_Activity.getOverlayItems(adapter.activity, AppConstants.selectedOverlayType);
        // The overlay index is not reset, so the same slot is loaded in the new category; for
        // example, index 3 under one type loads item 3 of the next.
        adapter.activity.loadOverlay(AppConstants.selectedOverlayIndex);
        adapter.activity.recyler_overlay_type.getAdapter().notifyDataSetChanged();
    }
}
