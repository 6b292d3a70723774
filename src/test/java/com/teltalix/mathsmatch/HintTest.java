/*
 * Runs each hint test on both boards. A tap on the hint counter either spends a stored hint,
 * lighting up a triple that scores, or, with none left, opens an offer dialog. From the offer, a
 * finished rewarded video adds one hint, and leaving the offer restarts the timer. The test also
 * covers a video closed early and no network, where no hint is granted. Counts are checked both on
 * screen and in the stored preference.
 */
package com.teltalix.mathsmatch;

import android.app.AlertDialog;
import android.widget.ProgressBar;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.teltalix.mathsmatch.Baseclass.BaseActivity;
import com.teltalix.mathsmatch.Common.Constants;
import com.teltalix.mathsmatch.activity.EasyPlayActivity;
import com.teltalix.mathsmatch.activity.HardPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import static com.teltalix.mathsmatch.GameTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Hints on either board: a stored hint lights up a triple that makes the target; with none left,
 * the rewarded video gives one.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class HintTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> boards() {
        return Arrays.asList(new Object[][]{{"easy", EasyPlayActivity.class}, {"hard", HardPlayActivity.class}});
    }

    private final Class<? extends BaseActivity> boardClass;

    public HintTest(String name, Class<? extends BaseActivity> boardClass) {
        this.boardClass = boardClass;
    }

    @Test
    public void aStoredHintLightsUpATripleThatScoresTheTarget() {
        BaseActivity board = start(boardClass);
        // No count is stored at start, so the shown count is the default.
        assertEquals(String.valueOf(Constants.defaultHintCounter), text(board, R.id.tvHintCounter));
        int target = Integer.parseInt(text(board, R.id.tvTarget));

        // Each tap on the counter spends one stored hint and updates both the stored and the shown
        // count.
        tap(board.findViewById(R.id.llCounter));
        assertEquals(Constants.defaultHintCounter - 1, storedInt(Constants.hintCounter));
        assertEquals(String.valueOf(Constants.defaultHintCounter - 1), text(board, R.id.tvHintCounter));
        List<Integer> lit = litTiles(grid(board));
        // The score starts at 0, so scoring the lit triple makes the score equal the target.
        tapTiles(board, inScoringOrder(board(board), lit, target));
        assertEquals(String.valueOf(target), text(board, R.id.tvScore));
    }

    @Test
    public void withNoHintsTheRewardedVideoGivesOneAndCloseRestartsTheTimer() {
        // With zero hints stored, the counter opens the offer dialog instead of lighting tiles.
        storeInt(Constants.hintCounter, 0);
        BaseActivity board = start(boardClass);
        ProgressBar timer = board.findViewById(R.id.progressTimer);

        tap(board.findViewById(R.id.llCounter));
        AlertDialog offer = dialog();
        assertTrue(offer.isShowing());
        // Five seconds pass with the offer open, so the progress reading here is above where a
        // restarted timer would be.
        idle(5000);
        int progress = timer.getProgress();
        tap(offer.findViewById(R.id.ivRewardedVideo));
        assertFalse(offer.isShowing());
        assertEquals(1, storedInt(Constants.hintCounter));
        assertEquals("1", text(board, R.id.tvHintCounter));
        // Taking the video closed the offer, stored one hint and set the timer back below its
        // earlier reading.
        assertTrue(timer.getProgress() < progress);

        // The first tap spends the new hint, bringing the count back to 0, and the second tap
        // opens a fresh offer.
        tap(board.findViewById(R.id.llCounter));
        assertEquals(0, storedInt(Constants.hintCounter));
        tap(board.findViewById(R.id.llCounter));
        offer = dialog();
        idle(5000);
        progress = timer.getProgress();
        tap(offer.findViewById(R.id.ivClose));
        assertFalse(offer.isShowing());
        // Closing the offer without the video also restarts the timer but grants nothing.
        assertTrue(timer.getProgress() < progress);
        assertEquals(0, storedInt(Constants.hintCounter));
    }

    @Test
    public void aRewardedVideoClosedBeforeItsEndGivesNoHintAndTheTimerStillEndsTheGame() throws Exception {
        storeInt(Constants.hintCounter, 0);
        BaseActivity board = start(boardClass);
        // Reads the listener the screen gave its rewarded video ad, so the replacement ad below
        // can call it directly.
        Field heard = RewardedVideoAd.class.getDeclaredField("listener");
        heard.setAccessible(true);
        final RewardedVideoAdListener listener = (RewardedVideoAdListener) heard.get(board.mRewardedVideoAd);
        // Reports itself loaded, and on show sends opened, started and closed but never a reward,
        // as when a player leaves the video before its end.
        board.mRewardedVideoAd = new RewardedVideoAd() {
            @Override
            public boolean isLoaded() {
                return true;
            }

            @Override
            public void show() {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                listener.onRewardedVideoAdClosed();
            }
        };

        tap(board.findViewById(R.id.llCounter));
        AlertDialog offer = dialog();
        tap(offer.findViewById(R.id.ivRewardedVideo));
        assertEquals(0, storedInt(Constants.hintCounter));
        // 40500 ms passes the longer easy timer of 40000 ms, so the game ends on either board.
        idle(40500);
        // The latest dialog holds tvHighScore, so it is the game-over dialog and not the offer.
        assertNotNull(dialog().findViewById(R.id.tvHighScore));
        assertTrue(dialog().isShowing());
    }

    @Test
    public void withNoInternetTheRewardedVideoShowsTheNoInternetDialog() {
        storeInt(Constants.hintCounter, 0);
        BaseActivity board = start(boardClass);
        disconnectInternet();
        tap(board.findViewById(R.id.llCounter));
        AlertDialog offer = dialog();
        tap(offer.findViewById(R.id.ivRewardedVideo));
        // With no active network, the video button shows the no-internet message in a dialog and
        // the stored count stays 0.
        assertEquals(board.getString(R.string.turned_on_internet_connection), dialogMessage());
        assertEquals(0, storedInt(Constants.hintCounter));
    }
}
