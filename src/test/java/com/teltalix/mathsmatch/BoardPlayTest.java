/*
 * Runs each play test once per board, easy and hard, and gives each the board's timer length in
 * milliseconds. The tests start the screen through the shared helpers, tap tiles the way a player
 * would, and let time pass in 100 ms steps. They then check the score, the stored score and high
 * score, the timer bar, the toasts, the vibration and the dialogs. Matching and non-matching
 * triples are found from the adapter's own tiles.
 */
package com.teltalix.mathsmatch;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Vibrator;
import android.widget.ProgressBar;

import com.teltalix.mathsmatch.Baseclass.BaseActivity;
import com.teltalix.mathsmatch.Common.Constants;
import com.teltalix.mathsmatch.activity.EasyPlayActivity;
import com.teltalix.mathsmatch.activity.HardPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import static com.teltalix.mathsmatch.GameTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Playing either board: selecting, scoring, the timer and game over, reset and menu.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class BoardPlayTest {

    /**
     * {0} names each run after its first element, so failures read as easy or hard; the third
     * element is that board's timer length: 40000 ms for easy, 20000 ms for hard.
     */
    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> boards() {
        return Arrays.asList(new Object[][]{
                {"easy", EasyPlayActivity.class, 40000},
                {"hard", HardPlayActivity.class, 20000}});
    }

    private final Class<? extends BaseActivity> boardClass;
    private final int timerMillis;

    public BoardPlayTest(String name, Class<? extends BaseActivity> boardClass, int timerMillis) {
        this.boardClass = boardClass;
        this.timerMillis = timerMillis;
    }

    private static int target(BaseActivity board) {
        return Integer.parseInt(text(board, R.id.tvTarget));
    }

    /**
     * Taps a triple that makes the target and gives back the points it scored.
     */
    private static int scoreOnce(BaseActivity board) {
        // The target is read before tapping because a scoring triple starts a new round, and the
        // target shown after the tap may differ.
        int target = target(board);
        tapTiles(board, findTriple(board(board), target, true));
        return target;
    }

    @Test
    public void rightTripleScoresAndStartsANewRoundWrongOneShakesAndVibrates() {
        BaseActivity board = start(boardClass);
        ProgressBar timer = board.findViewById(R.id.progressTimer);
        // The test lets half the timer run. A score must then leave the bar below the reading
        // taken here, which shows the timer was set back.
        idle(timerMillis / 2);
        int halfway = timer.getProgress();

        int points = scoreOnce(board);
        assertEquals(String.valueOf(points), text(board, R.id.tvScore));
        // Nothing is stored when the run starts, so a first score of, say, 7 becomes both the
        // stored score and the stored high score.
        assertEquals(points, storedInt(Constants.score));
        assertEquals(points, storedInt(Constants.highScore));
        assertTrue(timer.getProgress() < halfway);
        assertNotNull(findTriple(board(board), target(board), true));

        // With matches false, the triple's result is anything but the target, so the score must
        // stay where it was.
        tapTiles(board, findTriple(board(board), target(board), false));
        assertEquals(String.valueOf(points), text(board, R.id.tvScore));
        Vibrator vibrator = (Vibrator) board.getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void wrongTapOrderGivesTheAdapterMessagesAndStartsOver() {
        BaseActivity board = start(boardClass);
        // The first tap on position 1 must give the number message, and 0 then 2 must give the
        // operator message, so the test takes even positions as numbers and odd ones as operators
        // on a fresh board.
        tapTiles(board, 1);
        assertEquals("Please Select Number", toast());
        tapTiles(board, 0, 2);
        assertTrue(ShadowToast.showedToast("Please Select operator"));
        tapTiles(board, 0, 3);
        assertEquals("Please select in sequence order", toast());
        // Across the end of a row, indices that add up to the width, and the first tile again.
        int width = (int) Math.sqrt(board(board).size());
        // On a 5-wide board these cases are 4 then 5 (consecutive indices, different rows), 4 then
        // 1 (not beside each other), and 0, 5, 0 (tile 0 reused).
        for (int[] taps : new int[][]{{width - 1, width}, {width - 1, 1}, {0, width, 0}}) {
            // Without the reset, the previous case's toast would pass the check even if this case
            // showed none.
            ShadowToast.reset();
            tapTiles(board, taps);
            assertEquals(Arrays.toString(taps), "Please select in sequence order", toast());
        }
        assertEquals("0", text(board, R.id.tvScore));

        // A scoring triple still scores after every wrong sequence, so each wrong sequence cleared
        // the selection.
        int points = scoreOnce(board);
        assertEquals(String.valueOf(points), text(board, R.id.tvScore));
    }

    @Test
    public void everyTargetShownCanBeMadeOnTheBoard() {
        BaseActivity board = start(boardClass);
        // A board and target are random each round, so 150 resets give many chances to catch a
        // target no triple on the board can make.
        for (int round = 0; round < 150; round++) {
            List<String> tiles = board(board);
            assertNotNull(tiles + " target " + target(board), findTriple(tiles, target(board), true));
            tap(board.findViewById(R.id.ivReset));
            idle(150);
        }
    }

    @Test
    public void timerRunningOutEndsTheGameWhichTryAgainRestartsAndCloseLeaves() {
        // A high score above anything one round can score shows that the game-over dialog reads
        // the stored high score and not this round's score.
        storeInt(Constants.highScore, 999);
        BaseActivity board = start(boardClass);
        int points = scoreOnce(board);
        // The extra 500 ms gives the timer time to pass its end before the dialog is looked for.
        idle(timerMillis + 500);
        AlertDialog gameOver = dialog();
        assertTrue(gameOver.isShowing());
        assertEquals(String.valueOf(points), text(gameOver, R.id.tvScore));
        assertEquals("999", text(gameOver, R.id.tvHighScore));

        List<String> before = board(board);
        tap(gameOver.findViewById(R.id.ivTryAgain));
        idle(150);
        assertFalse(gameOver.isShowing());
        assertNotEquals(before, board(board));
        assertEquals("0", text(board, R.id.tvScore));
        // After try again, half a timer passes with no new dialog, so the timer started over at
        // full length.
        idle(timerMillis / 2);
        assertEquals(gameOver, dialog());

        // A full timer length later, the restarted game ends too and a new dialog appears, whose
        // close button finishes the screen.
        idle(timerMillis);
        assertNotEquals(gameOver, dialog());
        tap(dialog().findViewById(R.id.ivClose));
        assertTrue(board.isFinishing());
    }

    @Test
    public void resetZeroesTheScoreAndMenuLeavesShowingTheInterstitial() {
        BaseActivity board = start(boardClass);
        scoreOnce(board);
        List<String> before = board(board);
        tap(board.findViewById(R.id.ivReset));
        idle(150);
        assertEquals("0", text(board, R.id.tvScore));
        assertNotEquals(before, board(board));

        // The interstitial loaded when the screen started; the menu button shows it, so it is no
        // longer loaded, and the screen finishes.
        assertTrue(board.interstitialAd.isLoaded());
        tap(board.findViewById(R.id.ivMenu));
        assertFalse(board.interstitialAd.isLoaded());
        assertTrue(board.isFinishing());
    }
}
