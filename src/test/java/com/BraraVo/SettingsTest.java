/*
 * Robolectric tests of the settings screen Settings_a that check each change reaches the
 * "PelroRixShPrefs" preferences at once and that some rules refuse to combine. Each test seeds the
 * preferences first and then builds the activity, so the activity reads the seeded values when it
 * sets up. Pickers are driven through turn, because NumberPicker.setValue on its own does not
 * notify the value-change listener. The results are read back from the views and from the same
 * preferences file.
 */
package com.BraraVo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The application context is fetched when the field is set up; mode 0 is MODE_PRIVATE.
     * Robolectric gives each test a fresh application, so seeded values hold only within one test.
     */
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("PelroRixShPrefs", 0);

    /** Turns the picker as a user's swipe does: the new value, then the listener it registered. */
    private static void turn(NumberPicker picker, int value) {
        // The old value is read before setValue so the listener gets the real old and new pair, as
        // a swipe would give it.
        int old = picker.getValue();
        picker.setValue(value);
        // The activity registered this listener, and calling it by hand stands in for the swipe
        // that setValue alone does not fire.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, old, value);
    }

    /**
     * Works for any switch or checkbox; an id that is not a CompoundButton throws
     * ClassCastException.
     */
    private static boolean checked(Settings_a s, int id) {
        return ((CompoundButton) s.findViewById(id)).isChecked();
    }

    @Test
    public void changesAreSavedAtOnceAndClearTheBundesligaPreset() {
        prefs.edit().putBoolean("BundesligaRules", true).commit();
        Settings_a s = Robolectric.buildActivity(Settings_a.class).setup().get();
        assertTrue(checked(s, R.id.sw_BundesligaRules));
        turn(s.findViewById(R.id.nP_numOfBalls), 5);
        assertEquals(5, prefs.getInt("NumOfBalls", 0));
        assertFalse(checked(s, R.id.sw_BundesligaRules));
        assertFalse(prefs.getBoolean("BundesligaRules", true));
        // The cups picker value is an index, not a count: index 3 is stored as 15 cups, while the
        // other tests show index 0 gives 3 and index 2 gives 10.
        turn(s.findViewById(R.id.nP_numOfCups), 3);
        assertEquals(15, prefs.getInt("NumOfCups", 0));
        s.findViewById(R.id.sw_TimeLimit).performClick();
        assertTrue(prefs.getBoolean("TimeLimit", false));
    }

    @Test
    public void nextLevelAndThreeCupsRefuseEachOther() {
        Settings_a s = Robolectric.buildActivity(Settings_a.class).setup().get();
        NumberPicker cups = s.findViewById(R.id.nP_numOfCups);
        View itemSettings = s.findViewById(R.id.bu_itemSettings);
        // Index 0 is the 3-cup choice, stored as NumOfCups 3.
        turn(cups, 0);
        assertEquals(3, prefs.getInt("NumOfCups", 0));
        // With 3 cups, turning NextLevel on is refused: an info dialog shows mess_itemsWith3Cups,
        // the switch stays off, nothing is saved and the item settings button stays hidden.
        s.findViewById(R.id.sw_NextLevel).performClick();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.text_infodialog);
        assertEquals(s.getString(R.string.mess_itemsWith3Cups), text.getText().toString());
        assertFalse(checked(s, R.id.sw_NextLevel));
        assertFalse(prefs.getBoolean("NextLevel", false));
        assertNotEquals(View.VISIBLE, itemSettings.getVisibility());

        // Index 2 (10 cups) allows NextLevel, which saves it, shows the item settings button and
        // lets that button start ItemSettings_a.
        turn(cups, 2);
        s.findViewById(R.id.sw_NextLevel).performClick();
        assertTrue(prefs.getBoolean("NextLevel", false));
        assertEquals(View.VISIBLE, itemSettings.getVisibility());
        itemSettings.performClick();
        assertEquals(ItemSettings_a.class.getName(),
                shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        // While NextLevel is on, going back to 3 cups is refused: the picker stays at 2 and the
        // preferences keep 10.
        turn(cups, 0);
        assertEquals(2, cups.getValue());
        assertEquals(10, prefs.getInt("NumOfCups", 0));
    }

    @Test
    public void bundesligaPresetSetsItsRulesAndStaysOn() {
        // Every value seeded here differs from the preset, so each assertion below proves the
        // preset wrote it.
        prefs.edit().putInt("NumOfCups", 15).putInt("NumOfBalls", 4).putInt("NumOfReRacks", 0)
                .putBoolean("NextLevel", true).putBoolean("MultipleBallsInCup", true)
                .putBoolean("FreeReRack", true).putBoolean("LastHitEndsGame", true)
                .putBoolean("TimeLimit", true).commit();
        Settings_a s = Robolectric.buildActivity(Settings_a.class).setup().get();
        s.findViewById(R.id.sw_BundesligaRules).performClick();
        assertTrue(checked(s, R.id.sw_BundesligaRules));
        // Cups index 2 stands for 10 cups, while the balls and re-racks pickers show the stored
        // numbers themselves.
        assertEquals(2, ((NumberPicker) s.findViewById(R.id.nP_numOfCups)).getValue());
        assertEquals(2, ((NumberPicker) s.findViewById(R.id.nP_numOfBalls)).getValue());
        assertEquals(3, ((NumberPicker) s.findViewById(R.id.nP_numOfReRacks)).getValue());
        assertEquals(10, prefs.getInt("NumOfCups", 0));
        assertEquals(2, prefs.getInt("NumOfBalls", 0));
        assertEquals(3, prefs.getInt("NumOfReRacks", 0));
        String[] on = {"SingleBallStartTeam", "OnlyOneBallBack", "AlwaysAllowReRack",
                "AlwaysLastChance", "OvertimeCups"};
        String[] off = {"NextLevel", "MultipleBallsInCup", "OnFireBonus", "BounceShotBonus",
                "FreeReRack", "LastHitEndsGame", "TimeLimit"};
        for (String key : on) {
            // The default passed is the opposite of the expected value, so a key that is missing
            // also fails. The key is the message, so a failure names it.
            assertTrue(key, prefs.getBoolean(key, false));
        }
        for (String key : off) {
            assertFalse(key, prefs.getBoolean(key, true));
        }
        assertTrue("BundesligaRules", prefs.getBoolean("BundesligaRules", false));
        // A second activity reads the same preferences and shows the preset still on, because
        // setting its own rules does not clear it.
        Settings_a again = Robolectric.buildActivity(Settings_a.class).setup().get();
        assertTrue(checked(again, R.id.sw_BundesligaRules));
    }

    @Test
    public void sectionsOpenFoldedAndUnfoldShowingWhatTheirRulesAllow() {
        // NextLevel and MultipleBallsInCup are on, so their dependent controls may be shown.
        // RemoveNeighbours is off, yet its switch must still appear.
        prefs.edit().putBoolean("NextLevel", true).putBoolean("MultipleBallsInCup", true)
                .putBoolean("RemoveNeighbours", false).commit();
        Settings_a s = Robolectric.buildActivity(Settings_a.class).setup().get();
        int[] shown = {R.id.bu_itemSettings, R.id.sw_RemoveNeighbours, R.id.sw_moreCupsThanHits,
                R.id.sw_AlwaysLastChance};
        // Sections start folded, so even a switch in them that is on is GONE until its expand
        // button is clicked.
        assertEquals(View.GONE, s.findViewById(R.id.sw_NextLevel).getVisibility());
        for (int id : new int[]{R.id.bu_expGameStart, R.id.bu_expCupHit, R.id.bu_expGameEnd}) {
            s.findViewById(id).performClick();
        }
        for (int id : shown) {
            // The resource entry name is the failure message, so it names the view that stayed
            // hidden.
            assertEquals(s.getResources().getResourceEntryName(id), View.VISIBLE, s.findViewById(id).getVisibility());
        }
    }
}
