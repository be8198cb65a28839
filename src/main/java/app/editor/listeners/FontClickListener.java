/*
 * Applies the font the user tapped in the font list. It records the position as the shared
 * selected font, loads that font from the `all_fonts/` assets onto the editor's text view, and
 * refreshes the list so the highlight follows.
 */
package app.editor.listeners;

import android.graphics.Typeface;
import android.view.View;

import com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity;

import app.editor.listeners.util.AppConstants;

/**
 * Handles font click events
 */
public class FontClickListener implements View.OnClickListener {
    public final FontAdapter adapter;
    public final int position;

    public FontClickListener(FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // This must be set before the refresh below, because the rebind compares each row with
        // this index.
        AppConstants.selectedFont = position;
        Typeface type = Typeface.createFromAsset(
            Portrait_Image_Edit_Activity.getContext(adapter.activity).getAssets(),
            "all_fonts/" + Portrait_Image_Edit_Activity.getFontNames(adapter.activity).get(position)
        );
        adapter.activity.Text_txt.setTypeface(type);
        // A full refresh is used because both the old and the new highlighted row must be redrawn.
        adapter.activity.recycler_font_list.getAdapter().notifyDataSetChanged();
    }
}
