/*
 * Stand-in for the Google Play games leaderboards client: play-services-games is not served and
 * the game's leaderboard server cannot be reached here. The leaderboards live on this device, in
 * the app's shared preferences file "play_games_leaderboards", which keeps the best score submitted
 * to each board. The leaderboard screens are not here: their intents carry each board's id as an
 * extra holding the best score kept for it.
 */
package com.google.android.gms.games;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

public class LeaderboardsClient {

    public static final String ACTION_SHOW_LEADERBOARDS = "com.google.android.gms.games.SHOW_LEADERBOARDS";

    private SharedPreferences boards;

    LeaderboardsClient(Context context) {
        boards = context.getSharedPreferences("play_games_leaderboards", Context.MODE_PRIVATE);
    }

    public void submitScore(String leaderboardId, long score) {
        if (!boards.contains(leaderboardId) || score > boards.getLong(leaderboardId, 0)) {
            boards.edit().putLong(leaderboardId, score).apply();
        }
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent(ACTION_SHOW_LEADERBOARDS)
                .putExtra(leaderboardId, boards.getLong(leaderboardId, 0)));
    }

    public Task<Intent> getAllLeaderboardsIntent() {
        Intent intent = new Intent(ACTION_SHOW_LEADERBOARDS);
        for (Map.Entry<String, ?> board : boards.getAll().entrySet()) {
            intent.putExtra(board.getKey(), (Long) board.getValue());
        }
        return Tasks.forResult(intent);
    }
}
