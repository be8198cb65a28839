/*
 * Creates and binds overlay thumbnail rows for an adapter built through RecyclerAdapterFactory.
 * Each row shows the overlay drawable at its position and gets a click listener. A border marks
 * the row matching the shared AppConstants.selectedOverlay. OverlayImageClickListener writes that
 * field and refreshes the list, which moves the border.
 */
package app.editor.listeners;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity;
import com.ixrebex.couple.tshirts.photoeditor.R;

import java.util.List;

import app.editor.listeners.util.AppConstants;
import app.editor.listeners.util.adapter.RecyclerAdapterFactory;

public class OverlayImageAdapter implements RecyclerAdapterFactory {
    /**
     * Package-visible so that OverlayImageClickListener can reach the activity's views and
     * showOverlay.
     */
    final Portrait_Image_Edit_Activity activity;

    public OverlayImageAdapter(Portrait_Image_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object createViewHolder(ViewGroup parent, int viewType, int layoutId) {
        // Inflates with attachToRoot false so that the RecyclerView attaches the row itself.
        return new Portrait_Image_Edit_Activity.Overlay_Holder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void bindViewHolder(Object holder, int position, Object item, List<Object> payloads) {
        Portrait_Image_Edit_Activity.Overlay_Holder viewHolder = (Portrait_Image_Edit_Activity.Overlay_Holder) holder;
        // Other rows get a null background because holders are recycled and could still carry an
        // earlier border.
        if (position == AppConstants.selectedOverlay) {
            viewHolder.img_thumb.setBackground(Portrait_Image_Edit_Activity.getContext(activity).getResources().getDrawable(R.drawable.accent_image_border));
        } else {
            viewHolder.img_thumb.setBackground(null);
        }
        // getOverlayImageIds holds Integer drawable ids. position must be within that list's range.
        viewHolder.img_thumb.setImageDrawable(Portrait_Image_Edit_Activity.getContext(activity).getResources().getDrawable(Portrait_Image_Edit_Activity.getOverlayImageIds(activity).get(position)));
        // The listener captures this bind's position, so rebinding after a refresh keeps it
        // current.
        viewHolder.img_thumb.setOnClickListener(new OverlayImageClickListener(this, position));
    }
}
