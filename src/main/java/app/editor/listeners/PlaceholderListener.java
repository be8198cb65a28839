package app.editor.listeners;

import com.flask.colorpicker.OnColorSelectedListener;
import com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity;

/**
 * Implements OnColorSelectedListener with an onColorSelected(int) that does nothing; the activity passed in is not kept.
 */
public class PlaceholderListener implements OnColorSelectedListener {
    public PlaceholderListener(Portrait_Image_Edit_Activity activity) {}

    @Override
    public void onColorSelected(int color) {}
}
