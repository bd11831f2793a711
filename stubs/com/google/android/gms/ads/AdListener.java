// Stand-in for the Mobile Ads SDK's AdListener: only the close event that the app listens to.
package com.google.android.gms.ads;

/**
 * The SDK has more callbacks; only onAdClosed is here.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
