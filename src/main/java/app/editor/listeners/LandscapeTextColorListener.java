/*
 * Applies the colour confirmed in the colour picker to the landscape editor's text. The colour is
 * set on the view returned by `getTextTarget` and on `Text_txt`, so both always show the same
 * colour.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.ixrebex.couple.tshirts.photoeditor.Landscape_Image_Edit_Activity;

/**
 * Handles text color selection
 */
public class LandscapeTextColorListener implements ColorPickerClickListener {
    public final Landscape_Image_Edit_Activity activity;

    public LandscapeTextColorListener(Landscape_Image_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int color, Integer[] allColors) {
        // `allColors` is ignored; only the single confirmed colour is used.
        Landscape_Image_Edit_Activity.getTextTarget(activity).setTextColor(color);
        activity.Text_txt.setTextColor(color);
    }
}
