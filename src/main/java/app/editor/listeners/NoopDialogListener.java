/*
 * Dialog click listener whose onClick does nothing. The constructor ignores the activity passed to
 * it.
 */
package app.editor.listeners;

import android.content.DialogInterface;

import com.ixrebex.couple.tshirts.photoeditor.Frames_Activity;

public class NoopDialogListener implements DialogInterface.OnClickListener {
    public NoopDialogListener(Frames_Activity activity) {}

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {}
}
