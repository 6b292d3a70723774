/*
 * Checks the instructions dialog on the main menu and the level screen. On the level screen it
 * covers the banner, the two level buttons and the back button. Each level button writes the level
 * type to default shared preferences and starts the matching board. Back uses up the loaded
 * interstitial and then closes the screen.
 */
package com.teltalix.mathsmatch;

import android.app.AlertDialog;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltalix.mathsmatch.Common.Constants;
import com.teltalix.mathsmatch.activity.EasyPlayActivity;
import com.teltalix.mathsmatch.activity.HardPlayActivity;
import com.teltalix.mathsmatch.activity.LevelActivity;
import com.teltalix.mathsmatch.activity.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.teltalix.mathsmatch.GameTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The instructions on the main menu and the level choice.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void instructionsOpenWithTheRulesAndClose() {
        StartActivity menu = start(StartActivity.class);
        tap(menu.findViewById(R.id.ivInstruction));
        AlertDialog instructions = dialog();
        assertTrue(instructions.isShowing());
        // The dialog's first child view holds the rules text, which must equal the instruction
        // string.
        ViewGroup content = (ViewGroup) shadowOf(instructions).getView();
        assertEquals(menu.getString(R.string.instruction), ((TextView) content.getChildAt(0)).getText().toString());
        tap(instructions.findViewById(R.id.ivClose));
        assertFalse(instructions.isShowing());
    }

    @Test
    public void levelChoiceShowsTheBannerStoresTheLevelAndBackShowsTheInterstitial() {
        LevelActivity levels = start(LevelActivity.class);
        // The banner takes room only after an ad is loaded into it, so a positive height shows the
        // level screen requested one.
        assertTrue(levels.findViewById(R.id.adView).getHeight() > 0);

        tap(levels.findViewById(R.id.ivEasy));
        assertEquals(EasyPlayActivity.class.getName(), shadowOf(levels).getNextStartedActivity().getComponent().getClassName());
        // The level is stored as the string "Easy" or "Hard" under one key, so each tap overwrites
        // the previous choice.
        assertEquals("Easy", PreferenceManager.getDefaultSharedPreferences(levels).getString(Constants.levelType, null));
        tap(levels.findViewById(R.id.ivHard));
        assertEquals(HardPlayActivity.class.getName(), shadowOf(levels).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Hard", PreferenceManager.getDefaultSharedPreferences(levels).getString(Constants.levelType, null));

        // The interstitial is loaded when the level screen starts; showing it on back clears the
        // loaded flag before the screen finishes.
        assertTrue(levels.interstitialAd.isLoaded());
        levels.onBackPressed();
        assertFalse(levels.interstitialAd.isLoaded());
        assertTrue(levels.isFinishing());
    }
}
