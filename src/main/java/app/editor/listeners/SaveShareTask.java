/*
 * Sends the user from the portrait editor to the save and share screen, with an interstitial ad in
 * between when one loads. If the ad loads, the progress dialog is closed, the shared flag is set
 * and the ad is shown; when it is closed, `onAdClosed` opens the save screen. If loading fails,
 * the flag is cleared and the save screen opens at once. Both ways build the intent with the
 * file's full path as the `path` extra and finish the editor.
 */
package app.editor.listeners;

import android.app.ProgressDialog;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity;
import com.ixrebex.couple.tshirts.photoeditor.SaveShare_Activity;

import java.io.File;

import app.editor.listeners.util.AppConstants;

/**
 * Shows the interstitial ad once loaded, then opens the save/share screen
 */
public class SaveShareTask extends AdListener {
    public final Portrait_Image_Edit_Activity activity;
    public final ProgressDialog progressDialog;
    /**
     * The directory and file name are kept apart and joined only when the intent is built.
     */
    public final File directory;
    public final String fileName;

    /**
     * The full path is built as directory + "/" + fileName, e.g. "/x/out" and
     * "a.jpg" give "/x/out/a.jpg".
     */
    public SaveShareTask(Portrait_Image_Edit_Activity activity, ProgressDialog progressDialog, File directory, String fileName) {
        super();
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.directory = directory;
        this.fileName = fileName;
    }

    @Override
    public void onAdClosed() {
        // The intent is stored on the activity and read back through its getter, so the extra and
        // flag are added to the stored intent.
        Portrait_Image_Edit_Activity.setSaveShareIntent(activity, new Intent(activity.getApplicationContext(), SaveShare_Activity.class));
        Portrait_Image_Edit_Activity.getSaveShareIntent(activity).putExtra("path", directory.getAbsolutePath() + "/" + fileName);
        // `FLAG_ACTIVITY_CLEAR_TOP` brings an existing save screen in the task to the top instead
        // of stacking a second copy.
        Portrait_Image_Edit_Activity.getSaveShareIntent(activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(Portrait_Image_Edit_Activity.getSaveShareIntent(activity));
        activity.finish();
    }

    @Override
    public void onAdLoaded() {
        // The dialog is checked for null and visibility, so a dialog that is missing or already
        // closed is left alone.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AppConstants.isEditorAdLoaded = true;
        // The ad is shown right after loading; closing it leads to `onAdClosed`, which performs
        // the navigation.
        Portrait_Image_Edit_Activity.getInterstitialAd(activity).show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The flag records that no editor ad was shown, and the user is sent on without waiting.
        AppConstants.isEditorAdLoaded = false;
        Portrait_Image_Edit_Activity.setSaveShareIntent(activity, new Intent(activity.getApplicationContext(), SaveShare_Activity.class));
        Portrait_Image_Edit_Activity.getSaveShareIntent(activity).putExtra("path", directory.getAbsolutePath() + "/" + fileName);
        Portrait_Image_Edit_Activity.getSaveShareIntent(activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(Portrait_Image_Edit_Activity.getSaveShareIntent(activity));
        activity.finish();
    }
}
