/*
 * Walks the app from its launch intent through the main menu and the level screen to both play
 * boards, checking the views each screen shows. Each step takes the intent the previous screen
 * recorded as started and starts that activity by hand, because Robolectric records a started
 * activity but does not open it. The launcher class comes from the package manager's launch
 * intent.
 */
package com.teltalix.mathsmatch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.teltalix.mathsmatch.activity.EasyPlayActivity;
import com.teltalix.mathsmatch.activity.HardPlayActivity;
import com.teltalix.mathsmatch.activity.LevelActivity;
import com.teltalix.mathsmatch.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.teltalix.mathsmatch.GameTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the manifest's launcher, the main menu, the level choice and both boards.
 * `mvn test -Dtest=LaunchTest` runs it as the README's start.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * The six menu buttons, all of which must be visible once the launcher is up.
     */
    private static final int[] MENU = {R.id.ivPlay, R.id.ivInstruction, R.id.ivLeaderboard,
            R.id.ivBuyHints, R.id.ivRemoveAds, R.id.ivPurchaseRestore};

    @Test
    public void launcherOpensTheMenuAndEachLevelItsBoard() throws Exception {
        // Billing is bound before the menu starts so that the check below finds no "unavailable"
        // toast; an unbindable billing action makes the menu toast a message starting "In-app
        // billing service is unavailable".
        bindBilling();
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        assertEquals(StartActivity.class, launcher);
        Activity menu = start(launcher, launch);
        for (int id : MENU) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
        // String.valueOf turns a missing toast into "null", so the check also passes when no toast
        // was shown.
        assertFalse(String.valueOf(toast()), String.valueOf(toast()).contains("unavailable"));

        tap(menu.findViewById(R.id.ivPlay));
        Intent level = shadowOf(menu).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), level.getComponent().getClassName());
        LevelActivity levels = start(LevelActivity.class, level);

        tap(levels.findViewById(R.id.ivEasy));
        assertBoard(start(EasyPlayActivity.class, shadowOf(levels).getNextStartedActivity()), 5);
        tap(levels.findViewById(R.id.ivHard));
        assertBoard(start(HardPlayActivity.class, shadowOf(levels).getNextStartedActivity()), 7);
    }

    /**
     * For width 5 this expects 25 tiles and 25 grid children, then a non-empty target that parses
     * as an integer and for which findTriple finds a triple on these tiles.
     */
    private static void assertBoard(Activity board, int width) {
        List<String> tiles = board(board);
        assertEquals(width * width, tiles.size());
        assertEquals(width * width, grid(board).getChildCount());
        for (int i = 0; i < tiles.size(); i++) {
            // With an odd width, index i = row * width + column is odd exactly when row + column
            // is odd. For width 5, index 6 (row 1, column 1) must be a number and index 5 (row 1,
            // column 0) an operator, giving a checkerboard. The tile is the failure message.
            assertEquals(tiles.get(i), i % 2 == 1, isOperator(tiles.get(i)));
        }
        assertNotEquals("", text(board, R.id.tvTarget));
        assertTrue(findTriple(tiles, Integer.parseInt(text(board, R.id.tvTarget)), true) != null);
    }
}
