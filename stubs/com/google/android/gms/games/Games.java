/*
 * Stand-in for the Google Play games entry point: play-services-games is not served and the game's
 * leaderboard server cannot be reached here. Both ways to the leaderboards reach the boards that
 * LeaderboardsClient keeps on this device.
 */
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {

    public static final LeaderboardsApi Leaderboards = new LeaderboardsApi();

    private Games() {
    }

    public static LeaderboardsClient getLeaderboardsClient(Context context, GoogleSignInAccount account) {
        return new LeaderboardsClient(context);
    }

    public static final class LeaderboardsApi {

        private LeaderboardsApi() {
        }

        public void submitScore(GoogleApiClient apiClient, String leaderboardId, long score) {
            new LeaderboardsClient(apiClient.getContext()).submitScore(leaderboardId, score);
        }
    }
}
