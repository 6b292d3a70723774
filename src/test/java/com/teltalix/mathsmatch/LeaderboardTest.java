/*
 * Checks sign-in from the leaderboard button, the leaderboard screen it opens, and submission of
 * the stored high score from both boards and from the older menu. Sign-in is answered by feeding a
 * result for request code 10 back to the menu. The leaderboard screen shows up as an intent
 * started for result with code 11. Kept scores are seeded and read back through
 * Games.getLeaderboardsClient. The signed-in account name persists in shared preferences, so
 * boards started after a sign-in begin connected.
 */
package com.teltalix.mathsmatch;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.LeaderboardsClient;
import com.teltalix.mathsmatch.Baseclass.BaseActivity;
import com.teltalix.mathsmatch.Common.Constants;
import com.teltalix.mathsmatch.activity.EasyPlayActivity;
import com.teltalix.mathsmatch.activity.HardPlayActivity;
import com.teltalix.mathsmatch.activity.StartActivity;
import com.teltalix.mathsmatch.activity.StartActivityOld;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.teltalix.mathsmatch.GameTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in, opening the leaderboards and submitting the high score, through the sign-in and
 * Play Games stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardTest {

    /**
     * The account name sent back as the chooser's pick.
     */
    private static final String PLAYER = "player@example.com";

    /**
     * The board id from resources. It is both the leaderboard id and the extra key under which the
     * leaderboard intent carries its kept score.
     */
    private static String board() {
        return app().getString(R.string.leaderboard_math_match_board);
    }

    /**
     * The best score the leaderboard keeps, as its screen shows it.
     */
    private static long kept() {
        // Reads back through a leaderboard intent, so the value is what any shown leaderboard
        // screen would carry; -1 means the extra is absent.
        return Games.getLeaderboardsClient(app(), null).getLeaderboardIntent(board()).getResult().getLongExtra(board(), -1);
    }

    /**
     * Taps the leaderboard button and answers the sign-in with the given chosen account, or none.
     */
    private static void signIn(Activity menu, String account) {
        tap(menu.findViewById(R.id.ivLeaderboard));
        ShadowActivity.IntentForResult signIn = shadowOf(menu).getNextStartedActivityForResult();
        // The menu must use request code 10 for sign-in; the result is fed back under that code.
        assertEquals(10, signIn.requestCode);
        // With no account, the data is null and the result RESULT_CANCELED.
        // GoogleSignIn.getSignedInAccountFromIntent then fails with SIGN_IN_REQUIRED and "No
        // account was chosen". With an account, it stores the name in the "google_sign_in"
        // preferences.
        Intent chosen = account == null ? null : new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, account);
        shadowOf(menu).receiveResult(signIn.intent, account == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, chosen);
        // Gives the menu's handling of the sign-in result time to run before the caller checks
        // what it started.
        idle(100);
    }

    @Test
    public void signingInOpensTheBoardCarryingTheBestScoreKept() {
        // Seeded before the menu starts, so the leaderboard opened after sign-in must already
        // carry 42.
        Games.getLeaderboardsClient(app(), null).submitScore(board(), 42);
        StartActivity menu = start(StartActivity.class);
        signIn(menu, PLAYER);
        ShadowActivity.IntentForResult leaderboard = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(11, leaderboard.requestCode);
        assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARDS, leaderboard.intent.getAction());
        assertEquals(42, leaderboard.intent.getLongExtra(board(), -1));
    }

    @Test
    public void aFailedSignInShowsItsMessageAndNoInternetTheNoInternetDialog() {
        StartActivity menu = start(StartActivity.class);
        signIn(menu, null);
        // The dialog shows the failed status as its code, a colon and its message; no leaderboard
        // may be started after a failed sign-in.
        assertTrue(String.valueOf(dialogMessage()), dialogMessage().toString().startsWith(CommonStatusCodes.SIGN_IN_REQUIRED + ": "));
        assertEquals(null, shadowOf(menu).getNextStartedActivityForResult());

        // Once offline, the same button shows the no-internet dialog instead of starting sign-in.
        disconnectInternet();
        tap(menu.findViewById(R.id.ivLeaderboard));
        assertEquals(menu.getString(R.string.no_internet), shadowOf(dialog()).getTitle());
    }

    @Test
    public void signedInBoardsSubmitTheHighScoreWhenTheGameEnds() {
        // One sign-in is enough for both boards below, because the chosen account is kept in
        // shared preferences.
        signIn(start(StartActivity.class), PLAYER);

        storeInt(Constants.highScore, 77);
        BaseActivity easy = start(EasyPlayActivity.class);
        assertTrue(easy.googleApiClient.isConnected());
        // The easy board runs unattended; the test expects its game to have ended and submitted 77
        // within 40500 ms of idling.
        idle(40500);
        assertEquals(77, kept());

        storeInt(Constants.highScore, 88);
        BaseActivity hard = start(HardPlayActivity.class);
        // On the hard board, the menu button ends the game, and 88 must be kept at once, with no
        // idling.
        tap(hard.findViewById(R.id.ivMenu));
        assertEquals(88, kept());
    }

    @Test
    public void notSignedInNothingIsSubmittedAndTheClientIsAskedToConnect() {
        storeInt(Constants.highScore, 77);
        BaseActivity board = start(EasyPlayActivity.class);
        assertFalse(board.googleApiClient.isConnected());

        // getClient points the sign-in store at this app and the next call writes the account, so
        // the player becomes signed in while the board is running.
        GoogleSignIn.getClient(board, GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN);
        GoogleSignIn.getSignedInAccountFromIntent(new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, PLAYER));
        idle(40500);
        assertTrue(dialog().isShowing());
        // The game still ends with its dialog, but 77 is not kept; the connection is only asked
        // for, and it holds by the end.
        assertEquals(0, kept());
        assertTrue(board.googleApiClient.isConnected());
    }

    @Test
    public void theOlderMenuSignsInOpensAllBoardsAndSubmitsTheHighScore() {
        storeInt(Constants.highScore, 55);
        StartActivityOld menu = start(StartActivityOld.class);
        signIn(menu, PLAYER);
        ShadowActivity.IntentForResult leaderboards = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(11, leaderboards.requestCode);
        assertEquals(LeaderboardsClient.ACTION_SHOW_LEADERBOARDS, leaderboards.intent.getAction());
        // On the older menu, the high score is submitted by signing in alone, before any board is
        // played.
        assertEquals(55, kept());
        // Cancelling the leaderboard screen must leave the older menu open.
        shadowOf(menu).receiveResult(leaderboards.intent, Activity.RESULT_CANCELED, null);
        idle(100);
        assertFalse(menu.isFinishing());
    }
}
