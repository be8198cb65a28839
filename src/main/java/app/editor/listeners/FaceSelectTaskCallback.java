/*
 * Ad listener for the face selection screen. Once the interstitial loads it is shown. When it
 * closes or fails to load, the activity starts whatever intent Select_Face_Activity.getNextIntent
 * builds.
 */
package app.editor.listeners;

import android.app.ProgressDialog;

import com.ixrebex.couple.tshirts.photoeditor.Select_Face_Activity;

import com.google.android.gms.ads.AdListener;

public class FaceSelectTaskCallback extends AdListener {
    private final Select_Face_Activity activity;
    private final ProgressDialog progressDialog;

    public FaceSelectTaskCallback(Select_Face_Activity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onAdLoaded() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // The progress dialog is dismissed before the ad is shown.
        Select_Face_Activity.getInterstitialAd(activity).show();
    }

    @Override
    public void onAdClosed() {
        // The selection screen is not finished, so it stays on the back stack under the next
        // screen.
        activity.startActivity(Select_Face_Activity.getNextIntent(activity));
    }

    @Override
    public void onAdFailedToLoad(int code) {
        // A failed load follows the same path as a closed ad, after dismissing the dialog.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        activity.startActivity(Select_Face_Activity.getNextIntent(activity));
    }
}
