/*
 * Ignores colour-picker selection events in the landscape editor, so moving through colours
 * changes nothing until a confirming listener acts.
 */
package app.editor.listeners;

import com.flask.colorpicker.OnColorSelectedListener;
import com.ixrebex.couple.tshirts.photoeditor.Landscape_Image_Edit_Activity;

/**
 * No-op listener for color selection
 */
public class LandscapeNoOpColorListener implements OnColorSelectedListener {
    public LandscapeNoOpColorListener(Landscape_Image_Edit_Activity activity) {}

    @Override
    public void onColorSelected(int value) {}
}
