package app.editor.listeners;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ixrebex.couple.tshirts.photoeditor.R;

import java.util.ArrayList;
import java.util.List;

import app.editor.listeners.util.AppConstants;
import app.editor.listeners.util.adapter.RecyclerAdapterFactory;

/**
 * Builds and binds the rows of the overlay type list from items, which holds String labels.
 */
public class OverlayTypeAdapter2 implements RecyclerAdapterFactory {
    final com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity activity;
    final ArrayList items;

    public OverlayTypeAdapter2(com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Object createViewHolder(ViewGroup view, int i, int i2) {
        // Inflates layout i2 with attachToRoot false so that the list's parent adds the row
        // itself.
        return new com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity.Overlay_Type_Holder(LayoutInflater.from(view.getContext()).inflate(i2, view, false));
    }

    @Override
    public void bindViewHolder(Object holder, int i, Object obj, List<Object> list) {
        com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity.Overlay_Type_Holder overlay_type_Holder = (com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity.Overlay_Type_Holder) holder;
        // Both branches set a background because holders are reused. Without the else, a row that
        // was highlighted earlier would keep the accent background.
        if (i == AppConstants.selectedOverlayType) {
            overlay_type_Holder.txt_type.setBackground(com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity.getContext(activity).getResources().getDrawable(R.drawable.bg_accent));
        } else {
            overlay_type_Holder.txt_type.setBackground(com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity.getContext(activity).getResources().getDrawable(R.drawable.bg_primary));
        }
        overlay_type_Holder.txt_type.setText((CharSequence) this.items.get(i));
        // A new listener is made on each bind so that it captures this row's current position i.
        overlay_type_Holder.txt_type.setOnClickListener(new OverlayTypeClickListener2(this, i));
    }
}
