// Stand-in for the ads library's ad listener (not rebuilt): the app overrides onAdClosed(), called
// when an interstitial is closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The ad was closed. */
    public void onAdClosed() {
    }
}
