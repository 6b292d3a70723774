/*
 * Stand-in for the Google Mobile Ads SDK's full-screen ad: play-services-ads is not served and no
 * ad server can be reached here. An ad is loaded by loadAd and used up by show, as a real one is.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }
}
