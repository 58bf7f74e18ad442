// Stand-in for the ads library's ad listener (not rebuilt): the app overrides c(), called when an
// interstitial is closed.
package com.google.android.gms.ads;

public abstract class a_2 {
    /** The ad was closed. */
    public void c() {
    }
}
