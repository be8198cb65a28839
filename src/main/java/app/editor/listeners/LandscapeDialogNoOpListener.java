/*
 * A dialog button listener for the landscape editor that does nothing on click; the dialog's own
 * handling of the button still applies.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.ixrebex.couple.tshirts.photoeditor.Landscape_Image_Edit_Activity;

/**
 * No-op listener for dialog button
 */
public class LandscapeDialogNoOpListener implements DialogInterface.OnClickListener {
    public LandscapeDialogNoOpListener(Landscape_Image_Edit_Activity activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
