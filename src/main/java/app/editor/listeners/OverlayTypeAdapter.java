/*
 * Binds the list of overlay categories in the landscape editor. `items` holds the category labels
 * in display order, and the row whose position equals the shared `selectedOverlayType` gets the
 * accent background while the others get the primary one. Taps go to an
 * `OverlayTypeClickListener`, which switches the overlay set.
 */
package app.editor.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrebex.couple.tshirts.photoeditor.Landscape_Image_Edit_Activity;
import com.ixrebex.couple.tshirts.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

import app.editor.listeners.util.AppConstants;
import app.editor.listeners.util.adapter.RecyclerAdapterFactory;

/**
 * Adapter for overlay types
 */
public class OverlayTypeAdapter implements RecyclerAdapterFactory {
    public final Landscape_Image_Edit_Activity activity;
    /**
     * A raw list: each entry is cast to `CharSequence` when bound and to `String` when clicked, so
     * it must hold strings.
     */
    public final ArrayList items;

    public OverlayTypeAdapter(Landscape_Image_Edit_Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Object createViewHolder(ViewGroup parent, int viewType, int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new Landscape_Image_Edit_Activity.Overlay_Type_Holder(view);
    }

    @Override
    public void bindViewHolder(Object holder, int position, Object item, List<Object> payloads) {
        Landscape_Image_Edit_Activity.Overlay_Type_Holder viewHolder = (Landscape_Image_Edit_Activity.Overlay_Type_Holder) holder;
        // Every row gets one of the two backgrounds, so a recycled row never keeps the accent look
        // of another position.
        if (position == AppConstants.selectedOverlayType) {
            viewHolder.txt_type.setBackground(Landscape_Image_Edit_Activity.getContext(activity).getResources().getDrawable(R.drawable.bg_accent));
        } else {
            viewHolder.txt_type.setBackground(Landscape_Image_Edit_Activity.getContext(activity).getResources().getDrawable(R.drawable.bg_primary));
        }
        viewHolder.txt_type.setText((CharSequence) items.get(position));
        // The listener keeps this adapter and the position so it can read the same label from
        // `items` on click.
        viewHolder.txt_type.setOnClickListener(new OverlayTypeClickListener(this, position));
    }
}
