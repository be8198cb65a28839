/*
 * Media scanner completion callback that ignores the scanned path and URI. The constructor does
 * not keep the activity passed to it.
 */
package app.editor.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ixrebex.couple.tshirts.photoeditor.Landscape_Image_Edit_Activity;

public class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public ScanCompletedListener(Landscape_Image_Edit_Activity activity) {}

    @Override
    public void onScanCompleted(String s, Uri uri) {}
}
