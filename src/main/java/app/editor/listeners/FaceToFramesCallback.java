/*
 * Ad listener for going from face selection to the frames screen. It records in the shared
 * AppConstants.isAdLoaded flag whether the interstitial loaded. It shows the ad when it loads, and
 * opens Frames_Activity when the ad closes or fails.
 */
package app.editor.listeners;

import android.app.ProgressDialog;
import android.content.Intent;

import com.ixrebex.couple.tshirts.photoeditor.Frames_Activity;
import com.ixrebex.couple.tshirts.photoeditor.Select_Face_Activity;

import com.google.android.gms.ads.AdListener;

import app.editor.listeners.util.AppConstants;

public class FaceToFramesCallback extends AdListener {
    private final Select_Face_Activity activity;
    private final ProgressDialog progressDialog;

    public FaceToFramesCallback(Select_Face_Activity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onAdLoaded() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // Set to true here and false in onAdFailedToLoad(int). onAdClosed() leaves the flag unchanged.
        AppConstants.isAdLoaded = true;
        // Runs after the flag is set, so code reacting to the ad already sees isAdLoaded as true.
        Select_Face_Activity.getInterstitialAd(activity).show();
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, Frames_Activity.class);
        activity.startActivity(intent);
        // finish() removes face selection, so pressing back from the frames screen does not return
        // to it.
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int code) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // Clearing the flag tells later readers that no ad was shown on this pass.
        AppConstants.isAdLoaded = false;
        Intent intent = new Intent(activity, Frames_Activity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
