package com.teltalix.mathsmatch.Baseclass;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.common.api.GoogleApiClient;
import com.teltalix.mathsmatch.Common.Logger;
import com.teltalix.mathsmatch.Common.Pref;

/**
 * What every screen of the game shares: settings, log, ads, the Google API client and the
 * screen transitions.
 */
public class BaseActivity extends Activity {

    public Pref pref;
    public Logger log;
    public AdRequest adRequest;
    public InterstitialAd interstitialAd;
    public RewardedVideoAd mRewardedVideoAd;
    public GoogleApiClient googleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = new Pref(this);
        log = new Logger(getClass().getSimpleName());
        adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        mRewardedVideoAd = new RewardedVideoAd();
    }

    public void showToast(String message, boolean isLong) {
        Toast.makeText(this, message, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * Loads the banner into the given view and an interstitial to show when the screen is left.
     */
    public void loadAds(Context context, AdView adView) {
        adView.loadAd(adRequest);
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Connects to Google Play games; it stays unconnected until the player has signed in.
     */
    public void connectApiClient() {
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this).build();
        }
        googleApiClient.connect();
    }

    public Activity getActivity() {
        return this;
    }

    public void startActivityAnimation() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void exitActivityAnimation() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
