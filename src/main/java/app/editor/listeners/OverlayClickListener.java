/*
 * Handles a tap on an overlay thumbnail: the position becomes the shared selected overlay index,
 * the activity loads that overlay, and the overlay list is redrawn so the border moves to the
 * tapped cell.
 */
package app.editor.listeners;

import android.view.View;

import app.editor.listeners.util.AppConstants;

/**
 * Handles overlay click events
 */
public class OverlayClickListener implements View.OnClickListener {
    public final OverlayAdapter adapter;
    public final int position;

    public OverlayClickListener(OverlayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AppConstants.selectedOverlayIndex = position;
        // The overlay is loaded from the shared index, which was just set to `position`, so both
        // give the same value here.
        adapter.activity.loadOverlay(AppConstants.selectedOverlayIndex);
        adapter.activity.recyler_overlay.getAdapter().notifyDataSetChanged();
    }
}
