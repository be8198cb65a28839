/*
 * Dialog button listener that cancels the dialog on any button click. The activity passed to the
 * constructor is not kept.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.ixrebex.couple.tshirts.photoeditor.Frames_Activity;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(Frames_Activity activity) {}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
