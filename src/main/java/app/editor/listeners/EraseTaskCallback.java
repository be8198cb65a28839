/*
 * Interstitial ad listener for leaving the erase screen. When the ad loads, it dismisses the
 * progress dialog and shows the ad. The move to face selection waits until the ad closes or fails
 * to load.
 */
package app.editor.listeners;

import android.app.ProgressDialog;
import android.content.Intent;

import com.ixrebex.couple.tshirts.photoeditor.Erase_Activity;
import com.ixrebex.couple.tshirts.photoeditor.Select_Face_Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Whichever of onAdClosed() or onAdFailedToLoad(int) is called, the flow moves on to Select_Face_Activity and this screen
 * is finished.
 */
public class EraseTaskCallback extends AdListener {
    private final Erase_Activity activity;
    private final ProgressDialog progressDialog;

    public EraseTaskCallback(Erase_Activity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onAdLoaded() {
        // Checking for null and isShowing leaves an absent or already dismissed dialog untouched.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // Showing happens only from onAdLoaded. Navigation is left to onAdClosed, which fires
        // after the user dismisses the ad.
        Erase_Activity.getInterstitialAd(activity).show();
    }

    @Override
    public void onAdClosed() {
        // The intent's context comes from Erase_Activity.getContext rather than from the activity
        // passed in directly.
        Intent intent = new Intent(Erase_Activity.getContext(activity), Select_Face_Activity.class);
        activity.startActivity(intent);
        // finish() takes the erase screen off the back stack, so pressing back from face selection
        // does not return here.
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int code) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        Intent intent = new Intent(Erase_Activity.getContext(activity), Select_Face_Activity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
