/*
 * Wires the erase screen: a global layout listener is registered on the main layout, two seek bars
 * tune the erase offset and circle size, and two buttons each start an interstitial ad request
 * that hands off to a callback. Public fields and static accessors let those separate listener
 * classes read and change the activity's state.
 */
package com.ixrebex.couple.tshirts.photoeditor;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.google.android.gms.ads.InterstitialAd;

import app.editor.listeners.CircleSpaceSeekListener;
import app.editor.listeners.EraseLayoutListener;
import app.editor.listeners.EraseOffsetSeekListener;
import app.editor.listeners.EraseTaskCallback;
import app.editor.listeners.EraseToCropCallback;
import app.editor.listeners.SetupEraseViewRunnable;
import app.editor.listeners.util.AppConstants;
import app.editor.listeners.util.EraseView;

/**
 * Erases what is left of the background around the cut-out face.
 */
public class Erase_Activity extends Activity {
    public RelativeLayout mainLayout;
    public EraseView eraseView;
    public Bitmap bitmap;
    public int layoutHeight;
    public int viewWidth;
    public int viewHeight;
    public int scaledWidth;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        interstitialAd = new InterstitialAd(this);
        mainLayout = findViewById(R.id.mainLayout);
        mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(new EraseLayoutListener(this));
        ((SeekBar) findViewById(R.id.seek_offset)).setOnSeekBarChangeListener(new EraseOffsetSeekListener(this));
        ((SeekBar) findViewById(R.id.seek_circle_space)).setOnSeekBarChangeListener(new CircleSpaceSeekListener(this));
        findViewById(R.id.btn_done).setOnClickListener(v -> {
            // The face is written before the ad request, so it is on disk before any callback
            // runs.
            AppConstants.saveFace(this, eraseView.getBitmap());
            AppConstants.loadAd(interstitialAd, new EraseTaskCallback(this, ProgressDialog.show(this, "", getString(R.string.loading))));
        });
        // Crop saves nothing from this screen; it only starts the ad request.
        findViewById(R.id.btn_crop).setOnClickListener(v -> AppConstants.loadAd(interstitialAd, new EraseToCropCallback(this, ProgressDialog.show(this, "", getString(R.string.loading)))));
    }

    /** Adds the erase view once the layout has its size. */
    public static void initEditor(Erase_Activity activity) {
        // post runs the setup on the main thread after the current layout pass, when sizes are
        // known.
        activity.mainLayout.post(new SetupEraseViewRunnable(activity));
    }

    /**
     * Static accessors give the listener classes the private ad.
     */
    public static InterstitialAd getInterstitialAd(Erase_Activity activity) {
        return activity.interstitialAd;
    }

    public static Context getContext(Erase_Activity activity) {
        return activity;
    }
}
