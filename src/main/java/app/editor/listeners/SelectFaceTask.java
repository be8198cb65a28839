/*
 * Sends the user from the portrait editor to face selection, showing an interstitial ad first when
 * one loads. On load, the progress dialog is closed, the shared ad flag is set and the ad is
 * shown; closing it opens face selection. On a load failure, the flag is cleared and face
 * selection opens directly. Either way the editor is finished, so going back does not return to
 * it.
 */
package app.editor.listeners;

import android.app.ProgressDialog;
import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.ixrebex.couple.tshirts.photoeditor.Portrait_Image_Edit_Activity;
import com.ixrebex.couple.tshirts.photoeditor.Select_Face_Activity;

import app.editor.listeners.util.AppConstants;

/**
 * Shows the interstitial ad once loaded, then opens face selection
 */
public class SelectFaceTask extends AdListener {
    public final Portrait_Image_Edit_Activity activity;
    public final ProgressDialog progressDialog;

    public SelectFaceTask(Portrait_Image_Edit_Activity activity, ProgressDialog progressDialog) {
        super();
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, Select_Face_Activity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onAdLoaded() {
        // The visibility check avoids dismissing a dialog that is missing or already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AppConstants.isEditorAdLoaded = true;
        // Navigation waits for `onAdClosed`, so the user sees the ad before the next screen.
        Portrait_Image_Edit_Activity.getInterstitialAd(activity).show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        AppConstants.isEditorAdLoaded = false;
        Intent intent = new Intent(activity, Select_Face_Activity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
