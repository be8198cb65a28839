/*
 * Handles a tap on an overlay thumbnail. It stores the position as the selected overlay, shows
 * that overlay, and rebinds every row so the border follows the new selection.
 */
package app.editor.listeners;

import android.view.View;

import app.editor.listeners.util.AppConstants;

public class OverlayImageClickListener implements View.OnClickListener {
    private final OverlayImageAdapter adapter;
    private final int position;

    public OverlayImageClickListener(OverlayImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AppConstants.selectedOverlay = position;
        adapter.activity.showOverlay(AppConstants.selectedOverlay);
        adapter.activity.recyler_overlay.getAdapter().notifyDataSetChanged();
    }
}
