/*
 * Applies the color chosen in the picker dialog to two text views: the activity's Text_txt and the
 * one returned by getTextView. The selectedColors array is ignored.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity;

public class TextColorListener implements ColorPickerClickListener {
    private final Portrait_Image_Edit_Activity activity;

    public TextColorListener(Portrait_Image_Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int color, Integer[] selectedColors) {
        // color is a packed ARGB int, the form TextView.setTextColor expects.
        activity.Text_txt.setTextColor(color);
        Portrait_Image_Edit_Activity.getTextView(activity).setTextColor(color);
    }
}
