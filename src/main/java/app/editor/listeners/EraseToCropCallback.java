/*
 * Interstitial ad listener for going from the erase screen to free cropping. The ad is shown once
 * loaded, and any open progress dialog is dismissed first.
 */
package app.editor.listeners;

import android.app.ProgressDialog;
import android.content.Intent;

import com.ixrebex.couple.tshirts.photoeditor.Erase_Activity;
import com.ixrebex.couple.tshirts.photoeditor.Free_Crop_Activity;

import com.google.android.gms.ads.AdListener;

/**
 * Both onAdClosed() and onAdFailedToLoad(int) continue to Free_Crop_Activity and finish the erase screen.
 */
public class EraseToCropCallback extends AdListener {
    private final Erase_Activity activity;
    private final ProgressDialog progressDialog;

    public EraseToCropCallback(Erase_Activity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onAdLoaded() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // Shows the activity's interstitial. The screen change waits for onAdClosed.
        Erase_Activity.getInterstitialAd(activity).show();
    }

    @Override
    public void onAdClosed() {
        // The activity itself is the intent's context here.
        Intent intent = new Intent(activity, Free_Crop_Activity.class);
        activity.startActivity(intent);
        // Finishing removes the erase screen, so pressing back from the crop screen skips it.
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int code) {
        // On load failure the dialog is dismissed and the user moves on without seeing an ad.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        Intent intent = new Intent(activity, Free_Crop_Activity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
