/*
 * Binds the thumbnail row of overlays in the landscape editor. Each cell shows the drawable at its
 * position in the activity's overlay icon list and gets an accent border when its position equals
 * the shared `selectedOverlayIndex`. Taps go to an `OverlayClickListener`, which loads that
 * overlay and refreshes the row.
 */
package app.editor.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrebex.couple.tshirts.photoeditor.Landscape_Image_Edit_Activity;
import com.ixrebex.couple.tshirts.photoeditor.R;

import java.util.List;

import app.editor.listeners.util.AppConstants;
import app.editor.listeners.util.adapter.RecyclerAdapterFactory;

/**
 * Adapter for overlay items
 */
public class OverlayAdapter implements RecyclerAdapterFactory {
    /**
     * Public so that `OverlayClickListener` can call `loadOverlay` and refresh the overlay list.
     */
    public final Landscape_Image_Edit_Activity activity;

    public OverlayAdapter(Landscape_Image_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object createViewHolder(ViewGroup parent, int viewType, int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new Landscape_Image_Edit_Activity.Overlay_Holder(view);
    }

    @Override
    public void bindViewHolder(Object holder, int position, Object item, List<Object> payloads) {
        Landscape_Image_Edit_Activity.Overlay_Holder viewHolder = (Landscape_Image_Edit_Activity.Overlay_Holder) holder;
        // The else branch clears the background so that a recycled cell loses a border it kept
        // from an earlier position.
        if (position == AppConstants.selectedOverlayIndex) {
            viewHolder.img_thumb.setBackground(Landscape_Image_Edit_Activity.getContext(activity).getResources().getDrawable(R.drawable.accent_image_border));
        } else {
            viewHolder.img_thumb.setBackground(null);
        }
        // Each icon list entry is a drawable resource id.
        viewHolder.img_thumb.setImageDrawable(Landscape_Image_Edit_Activity.getContext(activity).getResources().getDrawable(Landscape_Image_Edit_Activity.getOverlayIcons(activity).get(position)));
        // The listener takes this adapter and the position, giving the click handler access to the
        // activity without another reference.
        viewHolder.img_thumb.setOnClickListener(new OverlayClickListener(this, position));
    }
}
