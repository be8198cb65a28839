/*
 * Handles the end of a media scan for a saved file and ignores the result; the scanned path and
 * its content URI are dropped.
 */
package app.editor.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity;

/**
 * No-op listener for media scan
 */
public class ScanCompletedNoOpListener implements MediaScannerConnection.OnScanCompletedListener {
    public ScanCompletedNoOpListener(Portrait_Image_Edit_Activity activity) {}

    @Override
    public void onScanCompleted(String path, Uri uri) {}
}
