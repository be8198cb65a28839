/* Stand-in for the ads SDK's AdListener (no registry serves the SDK): the callbacks that the app overrides. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(int errorCode) {}
}
