/*
 * Binds the overlay category rows. Each row's text is the item at its position, its background is
 * the accent drawable if that row matches AppConstants.selectedOverlayType and the primary
 * drawable otherwise, and it gets a click listener. OverlayTypeClickListener2 reads both fields
 * directly, so they are package-visible.
 */
package app.editor.listeners;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity;
import com.ixrebex.couple.tshirts.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

import app.editor.listeners.util.AppConstants;
import app.editor.listeners.util.adapter.RecyclerAdapterFactory;

public class OverlayTypeAdapter2 implements RecyclerAdapterFactory {
    final Portrait_Image_Edit_Activity activity;
    /**
     * Raw list whose elements are cast to CharSequence when bound and to String when tapped, so it
     * has to hold strings.
     */
    final ArrayList items;

    public OverlayTypeAdapter2(Portrait_Image_Edit_Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Object createViewHolder(ViewGroup parent, int viewType, int layoutId) {
        // Inflates layoutId with attachToRoot false so that the list's parent adds the row
        // itself.
        return new Portrait_Image_Edit_Activity.Overlay_Type_Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void bindViewHolder(Object holder, int position, Object item, List<Object> payloads) {
        Portrait_Image_Edit_Activity.Overlay_Type_Holder viewHolder = (Portrait_Image_Edit_Activity.Overlay_Type_Holder) holder;
        // Both branches set a background, so a recycled holder never keeps the previous row's
        // highlight.
        if (position == AppConstants.selectedOverlayType) {
            viewHolder.txt_type.setBackground(Portrait_Image_Edit_Activity.getContext(activity).getResources().getDrawable(R.drawable.bg_accent));
        } else {
            viewHolder.txt_type.setBackground(Portrait_Image_Edit_Activity.getContext(activity).getResources().getDrawable(R.drawable.bg_primary));
        }
        // position must be within the items list's range, or get throws.
        viewHolder.txt_type.setText((CharSequence) items.get(position));
        // A new listener is made on each bind so that it captures this row's current position.
        viewHolder.txt_type.setOnClickListener(new OverlayTypeClickListener2(this, position));
    }
}
