/*
 * Shows the difficulty choice screen. Tapping Easy or Hard saves that level string in preferences
 * under Constants.levelType and opens the matching play activity. Pressing back shows the
 * interstitial ad, if it has loaded, before the screen closes.
 */
package com.teltalix.mathsmatch.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.teltalix.mathsmatch.Baseclass.BaseActivity;
import com.teltalix.mathsmatch.Common.Constants;
import com.teltalix.mathsmatch.R;

/*
 *
 *  This Class is used to choose the difficulty level of the game
 *
 */
public class LevelActivity extends BaseActivity {

    @BindView(R.id.adView)
    AdView adView;
    private Context context;

    @BindView(R.id.ivEasy)
    ImageView ivEasy;

    @BindView(R.id.ivHard)
    ImageView ivHard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature and fullscreen flags are set before super.onCreate and
        // setContentView, because window features must be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        // Binding has to follow setContentView so the bound views exist; loadAds then uses the
        // bound adView.
        ButterKnife.bind(this);
        context = LevelActivity.this;
        loadAds(context,adView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The ad is shown only if it has already finished loading; otherwise the screen just
        // closes.
        if (interstitialAd.isLoaded()){
            interstitialAd.show();
        }
        exitActivityAnimation();
        finish();
    }

    private void changeActivity(Class<?> aClass,String level){
        // The level string is saved before the new activity starts. The same key gets "Easy" or
        // "Hard" depending on the button.
        pref.putString(Constants.levelType,level);
        startActivity(new Intent(context, aClass));
        startActivityAnimation();
    }

    @OnClick({R.id.ivEasy, R.id.ivHard})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivEasy:
                changeActivity(EasyPlayActivity.class,"Easy");
                break;
            case R.id.ivHard:
                changeActivity(HardPlayActivity.class,"Hard");
                break;
        }
    }
}
