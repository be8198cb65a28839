/*
 * Decodes the saved file named by the "path" extra into img_saved and offers it to other apps
 * through a FileProvider content URI. The home button goes through AppConstants.loadAd with a
 * SaveShareTaskCallback, and the frames intent is kept for the static accessors.
 */
package com.ixrebex.couple.tshirts.photoeditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

import app.editor.listeners.SaveShareTaskCallback;
import app.editor.listeners.util.AppConstants;

/**
 * Shows the saved picture at the "path" extra, shares it, or goes back to the frames.
 */
public class SaveShare_Activity extends Activity {
    private Intent framesIntent;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_share);
        interstitialAd = new InterstitialAd(this);
        // The caller must supply the "path" extra; new File throws on a null path.
        File picture = new File(getIntent().getStringExtra("path"));
        ((ImageView) findViewById(R.id.img_saved)).setImageBitmap(BitmapFactory.decodeFile(picture.getPath()));
        findViewById(R.id.btn_share).setOnClickListener(v -> {
            // The authority must match a FileProvider declared for this package, or getUriForFile
            // throws.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", picture);
            Intent share = new Intent(Intent.ACTION_SEND)
                .setType("image/jpeg")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(share, getString(R.string.share)));
        });
        // The progress dialog is shown at once and is given to the callback together with the ad.
        findViewById(R.id.btn_home).setOnClickListener(v -> AppConstants.loadAd(interstitialAd, new SaveShareTaskCallback(this, ProgressDialog.show(this, "", getString(R.string.loading)))));
    }

    public static InterstitialAd getInterstitialAd(SaveShare_Activity activity) {
        return activity.interstitialAd;
    }

    public static Intent getFramesIntent(SaveShare_Activity activity) {
        return activity.framesIntent;
    }

    public static void setFramesIntent(SaveShare_Activity activity, Intent intent) {
        activity.framesIntent = intent;
    }
}
