/*
 * Stand-in for the ads SDK's InterstitialAd. No ad is fetched or shown: loadAd posts onAdLoaded()
 * to the main looper, and show() posts onAdClosed(), so the app's flow goes on through its own
 * listeners.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AdListener listener = new AdListener() {};

    public InterstitialAd(Context context) {}

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Loads here never fail, whereas the SDK calls onAdFailedToLoad when no ad comes.
        handler.post(() -> listener.onAdLoaded());
    }

    public void show() {
        handler.post(() -> listener.onAdClosed());
    }
}
