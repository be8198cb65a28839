package app.editor.listeners;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixrebex.couple.tshirts.photoeditor.R;

import java.util.List;

import app.editor.listeners.util.AppConstants;
import app.editor.listeners.util.adapter.RecyclerAdapterFactory;

/**
 * Builds and binds the thumbnails of the overlay image list.
 */
public class OverlayImageAdapter implements RecyclerAdapterFactory {
    final com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity activity;

    public OverlayImageAdapter(com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object createViewHolder(ViewGroup view, int i, int i2) {
        return new com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity.Overlay_Holder(LayoutInflater.from(view.getContext()).inflate(i2, view, false));
    }

    @Override
    public void bindViewHolder(Object holder, int i, Object obj, List<Object> list) {
        com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity.Overlay_Holder overlay_Holder = (com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity.Overlay_Holder) holder;
        // The border is set or cleared on every bind because holders are reused. Without
        // setBackground(null), old borders would stay on recycled rows.
        if (i == AppConstants.selectedOverlay) {
            overlay_Holder.img_thumb.setBackground(com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity.getContext(activity).getResources().getDrawable(R.drawable.accent_image_border));
        } else {
            overlay_Holder.img_thumb.setBackground(null);
        }
        // getOverlayImageIds holds Integer drawable ids. Position i must be within that list's
        // range.
        overlay_Holder.img_thumb.setImageDrawable(com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity.getContext(activity).getResources().getDrawable(((Integer) com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity.getOverlayImageIds(activity).get(i)).intValue()));
        // Each bind gets a new listener tied to the row's current position.
        overlay_Holder.img_thumb.setOnClickListener(new OverlayImageClickListener(this, i));
    }
}
