package app.editor.listeners;

import android.app.ProgressDialog;
import android.content.Intent;

import com.ixrebex.couple.tshirts.photoeditor.Frames_Activity;
import com.ixrebex.couple.tshirts.photoeditor.SaveShare_Activity;

import com.google.android.gms.ads.AdListener;

import app.editor.listeners.util.AppConstants;

/**
 * Callback for the save and share screen. Both onAdClosed() and onAdFailedToLoad(int) end by going to Frames_Activity.
 */
public class SaveShareTaskCallback extends AdListener {
    private final SaveShare_Activity activity;
    private final ProgressDialog progressDialog;

    public SaveShareTaskCallback(SaveShare_Activity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onAdLoaded() {
        // Dismisses only if the dialog exists and is still showing, so a closed dialog is never
        // dismissed again.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        // isAdLoaded is set to true here and to false in onAdFailedToLoad(int). This records which path ran.
        AppConstants.isAdLoaded = true;
        SaveShare_Activity.getInterstitialAd(activity).show();
    }

    @Override
    public void onAdClosed() {
        SaveShare_Activity.setFramesIntent(activity, new Intent(activity.getApplicationContext(), Frames_Activity.class));
        // CLEAR_TOP returns to a Frames_Activity already on the stack, closing the screens above it.
        SaveShare_Activity.getFramesIntent(activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(SaveShare_Activity.getFramesIntent(activity));
        activity.finish();
    }

    @Override
    public void onAdFailedToLoad(int code) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        AppConstants.isAdLoaded = false;
        SaveShare_Activity.setFramesIntent(activity, new Intent(activity.getApplicationContext(), Frames_Activity.class));
        SaveShare_Activity.getFramesIntent(activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(SaveShare_Activity.getFramesIntent(activity));
        activity.finish();
    }
}
