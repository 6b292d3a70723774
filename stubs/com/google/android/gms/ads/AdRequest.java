/*
 * Stand-in for the Google Mobile Ads SDK's ad request: play-services-ads is not served and no ad
 * server can be reached here. It carries nothing; the stand-in ads load from it as they are.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
