// Stand-in for the Mobile Ads SDK's interstitial: there is no ad network here, so loadAd makes it
// loaded at once, and show() uses the ad up and reports onAdClosed, as a user closing it would.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        // Synchronous here; the SDK calls it after the ad is dismissed.
        if (adListener != null) adListener.onAdClosed();
    }
}
