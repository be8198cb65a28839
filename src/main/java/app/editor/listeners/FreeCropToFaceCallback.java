/*
 * Ad listener for moving from free crop to face selection. It shows the interstitial once loaded,
 * then opens Select_Face_Activity when the ad closes or fails to load.
 */
package app.editor.listeners;

import android.app.ProgressDialog;
import android.content.Intent;

import com.ixrebex.couple.tshirts.photoeditor.Free_Crop_Activity;
import com.ixrebex.couple.tshirts.photoeditor.Select_Face_Activity;

import com.google.android.gms.ads.AdListener;

public class FreeCropToFaceCallback extends AdListener {
    private final Free_Crop_Activity activity;
    private final ProgressDialog progressDialog;

    public FreeCropToFaceCallback(Free_Crop_Activity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onAdLoaded() {
        // The dialog is dismissed only if it exists and is still visible.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        Free_Crop_Activity.getInterstitialAd(activity).show();
    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, Select_Face_Activity.class);
        activity.startActivity(intent);
        // Unlike the move to erasing, this path finishes the crop screen, so pressing back from
        // face selection skips it.
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int code) {
        // If the load fails, the user is not blocked: the dialog closes and navigation proceeds
        // without an ad.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        Intent intent = new Intent(activity, Select_Face_Activity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
