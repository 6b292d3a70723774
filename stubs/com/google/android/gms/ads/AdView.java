/*
 * Stand-in for the Google Mobile Ads SDK's banner view: play-services-ads is not served and no ad
 * server can be reached here. Once an ad is loaded it takes a standard banner's size (320 x 50 dp)
 * as a plain grey box; before that it takes no room.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private boolean loaded;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        setBackgroundColor(0xFF9E9E9E);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize(loaded ? (int) (320 * density) : 0, widthMeasureSpec),
                resolveSize(loaded ? (int) (50 * density) : 0, heightMeasureSpec));
    }
}
