/*
 * Binds the rows of the font list in the portrait editor. Each row shows a font preview and is
 * highlighted when its position equals the shared `AppConstants.selectedFont`. Clicks go to a
 * `FontClickListener`, which changes that index and refreshes the list so the highlight moves.
 */
package app.editor.listeners;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity;
import com.ixrebex.couple.tshirts.photoeditor.R;

import java.util.List;

import app.editor.listeners.util.AppConstants;
import app.editor.listeners.util.adapter.RecyclerAdapterFactory;

/**
 * Adapter for font items
 */
public class FontAdapter implements RecyclerAdapterFactory {
    /**
     * Public so that `FontClickListener` can reach the activity's text view, font names and font
     * list.
     */
    public final Portrait_Image_Edit_Activity activity;

    public FontAdapter(Portrait_Image_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public Object createViewHolder(ViewGroup parent, int viewType, int layoutId) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        // The layout comes in as a parameter, so any row layout that has the views `Font_Holder`
        // expects will work.
        return new Portrait_Image_Edit_Activity.Font_Holder(view);
    }

    @Override
    public void bindViewHolder(Object holder, int position, Object item, List<Object> payloads) {
        Portrait_Image_Edit_Activity.Font_Holder viewHolder = (Portrait_Image_Edit_Activity.Font_Holder) holder;
        // Both branches set a background so that a recycled holder never keeps the highlight of
        // the row it last showed; for example, with `selectedFont` 2 only row 2 turns dark.
        if (AppConstants.selectedFont == position) {
            viewHolder.relative_back.setBackgroundColor(Portrait_Image_Edit_Activity.getContext(activity).getResources().getColor(R.color.colorPrimaryDark));
        } else {
            viewHolder.relative_back.setBackgroundColor(Portrait_Image_Edit_Activity.getContext(activity).getResources().getColor(R.color.colorWhite));
        }
        // The typeface is loaded from the assets at every bind, from `all_fonts/` plus the name at
        // this position, so the font-name list must be at least as long as the adapter's item
        // count.
        Typeface type = Typeface.createFromAsset(
            Portrait_Image_Edit_Activity.getContext(activity).getAssets(),
            "all_fonts/" + Portrait_Image_Edit_Activity.getFontNames(activity).get(position)
        );
        viewHolder.text_font_style.setTypeface(type);
        // A new listener is made at each bind, so a reused holder always carries its current
        // position.
        viewHolder.relative_back.setOnClickListener(new FontClickListener(this, position));
    }
}
