/*
 * A dialog button listener for the portrait editor that does nothing on click, so only the
 * dialog's default handling of that button applies.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity;

/**
 * No-op listener for dialog button
 */
public class PortraitNoOpDialogListener implements DialogInterface.OnClickListener {
    public PortraitNoOpDialogListener(Portrait_Image_Edit_Activity activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {}
}
