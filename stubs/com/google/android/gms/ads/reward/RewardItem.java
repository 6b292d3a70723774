/*
 * Stand-in for the Google Mobile Ads SDK's reward of a watched video (play-services-ads is not
 * served). The game reads nothing from it.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
