/*
 * Robolectric tests of the start screen. The first launch shows a terms dialog; accepting it
 * stores the acceptance, fills slot 0 with the example user and eight parseable games, and starts
 * the tutorial. A second launch repeats none of this. A pre-existing User0 is kept untouched. The
 * four main buttons each start their own screen.
 */
package com.BraraVo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import androidx.appcompat.app.AlertDialog;
import app.pelrorix.GameStatistic;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = ctx.getSharedPreferences("PelroRixShPrefs", 0);

    @Test
    public void firstLaunchAsksTermsSeedsExampleUserAndOpensTutorialOnce() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On a fresh install the terms dialog is already showing once setup finishes.
        AlertDialog terms = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(terms.isShowing());
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(terms.isShowing());
        assertTrue(prefs.getBoolean("TermsAndConditionsAccepted", false));
        assertEquals(ctx.getString(R.string.exampleUser), prefs.getString("User0", null));
        // The seeded file holds one game per line; every one of the eight lines must parse to a
        // non-null game.
        String[] games = GameStatistic.loadFromFile(ctx, 0).split("\n");
        assertEquals(8, games.length);
        for (String game : games) {
            assertNotNull(game, GameStatistic.fromString(game));
        }
        assertEquals(MainIntroActivity.class.getName(),
                shadowOf(first).getNextStartedActivity().getComponent().getClassName());

        // The second launch shows no new dialog (still one in total), starts no tutorial and adds
        // no games, so the file keeps eight lines.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(second).getNextStartedActivity());
        assertEquals(8, GameStatistic.loadFromFile(ctx, 0).split("\n").length);
    }

    @Test
    public void existingFirstUserIsKeptButTutorialStillOpens() {
        // With terms accepted and slot 0 taken, nothing is seeded: no dialog, the name stays "Ann"
        // and the game file stays empty.
        prefs.edit().putString("User0", "Ann").putBoolean("TermsAndConditionsAccepted", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("Ann", prefs.getString("User0", null));
        assertEquals("", GameStatistic.loadFromFile(ctx, 0));
        // The firstTime flag is set and the tutorial still starts once.
        assertTrue(prefs.getBoolean("firstTime", false));
        assertEquals(MainIntroActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains the tutorial intent from the first launch, so each later read returns the intent
        // of the button just clicked.
        shadowOf(activity).getNextStartedActivity();
        int[] buttons = {R.id.bu_startGame, R.id.bu_settings, R.id.bu_globalStatistic, R.id.bu_home};
        Class<?>[] screens = {NamePlayers.class, Settings_a.class, GlobalStatistic.class, Home.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
