/*
 * Cancels whichever dialog it is attached to when a button is clicked; the activity passed to the
 * constructor is not kept.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.ixrebex.couple.tshirts.photoeditor.MainActivity;

/**
 * Cancels the dialog
 */
public class DialogCancelListener implements DialogInterface.OnClickListener {
    public DialogCancelListener(MainActivity activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancelling, unlike dismissing, also runs any cancel listener set on the dialog, and the
        // button in `which` makes no difference.
        dialog.cancel();
    }
}
