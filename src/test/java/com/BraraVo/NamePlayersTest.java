/*
 * Robolectric tests of the player naming screen. Names saved as PlayerName0..7 are restored into
 * eight fields, and registered users other than the example user are offered as completions.
 * Pressing start checks for duplicate names, an empty first team, a one-team game with NextLevel
 * set, more players than balls, and a game within three hours of the last one. Only a start that
 * passes all checks saves the names and starting team and starts Attack.
 */
package com.BraraVo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NamePlayersTest {
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("PelroRixShPrefs", 0);
    /**
     * Field i is saved under PlayerName<i>; the first four and the last four are tested as the two
     * teams.
     */
    private static final int[] FIELDS = {R.id.et_player1, R.id.et_player2, R.id.et_player3,
            R.id.et_player4, R.id.et_player5, R.id.et_player6, R.id.et_player7, R.id.et_player8};
    private NamePlayers screen;

    /**
     * Fills only the first names.length fields and leaves the rest as they are, so start() with no
     * arguments presses start again on the current names.
     */
    private void start(String... names) {
        for (int i = 0; i < names.length; i++) {
            ((TextView) screen.findViewById(FIELDS[i])).setText(names[i]);
        }
        screen.findViewById(R.id.bu_startGame).performClick();
    }

    private String started() {
        android.content.Intent intent = shadowOf(screen).getNextStartedActivity();
        // Null when the last press started nothing, so a refused start can be told apart from a
        // started game.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private static String message() {
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.text_infodialog);
        return text.getText().toString();
    }

    private static AlertDialog alert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    @Test
    public void restoresNamesAndStartSavesNamesAndStartingTeam() {
        // The example user in slot 0 and "Zoe" in slot 3 are both registered, but only Zoe should
        // appear as a completion.
        SharedPreferences.Editor edit = prefs.edit().putInt("NumOfBalls", 4)
                .putString("User0", RuntimeEnvironment.getApplication().getString(R.string.exampleUser))
                .putString("User3", "Zoe");
        for (int i = 0; i < 8; i++) {
            edit.putString("PlayerName" + i, "P" + i);
        }
        edit.commit();
        screen = Robolectric.buildActivity(NamePlayers.class).setup().get();
        for (int i = 0; i < 8; i++) {
            assertEquals("P" + i, ((TextView) screen.findViewById(FIELDS[i])).getText().toString());
        }
        AutoCompleteTextView field = screen.findViewById(R.id.et_player1);
        assertEquals(1, field.getAdapter().getCount());
        assertEquals("Zoe", field.getAdapter().getItem(0));

        // Toggling the switch once makes the saved starting team 1 instead of 0.
        screen.findViewById(R.id.sw_startingTeam).performClick();
        // Empty fields are saved as "", not skipped, so PlayerName1 holds an empty string.
        start("Ann", "", "", "", "", "", "", "Bob");
        assertEquals(Attack.class.getName(), started());
        assertEquals("Ann", prefs.getString("PlayerName0", null));
        assertEquals("", prefs.getString("PlayerName1", null));
        assertEquals("Bob", prefs.getString("PlayerName7", null));
        assertEquals(1, prefs.getInt("StartingTeam", 0));
    }

    @Test
    public void startRefusesDuplicateNamesEmptyFirstTeamAndOneTeamWithNextLevel() {
        // "Old" in PlayerName4 shows whether a refused start overwrote the saved names.
        prefs.edit().putBoolean("NextLevel", true).putString("PlayerName4", "Old").commit();
        screen = Robolectric.buildActivity(NamePlayers.class).setup().get();
        // Two fields named "Ann" are refused before anything is saved, so PlayerName4 still reads
        // "Old".
        start("Ann", "", "", "", "Ann");
        assertEquals(screen.getString(R.string.mess_SamePlayerName), message());
        assertEquals("Old", prefs.getString("PlayerName4", null));
        // The first four fields are empty, so the first team has no player.
        start("", "", "", "", "Bob");
        assertEquals(screen.getString(R.string.mess_teamWithoutPlayers), message());
        // Only the first team is filled while NextLevel is set, which is refused.
        start("Ann", "", "", "", "");
        assertEquals(screen.getString(R.string.mess_oneTeamButItems), message());
        // None of the three refused presses started the game.
        assertNull(started());
    }

    @Test
    public void morePlayersThanBallsAsksBeforeStarting() {
        screen = Robolectric.buildActivity(NamePlayers.class).setup().get();
        // Four players are entered with no ball count stored, which brings up a confirmation
        // dialog before anything starts.
        start("Ann", "Bob", "Cid", "", "Dan");
        AlertDialog dialog = alert();
        assertEquals(screen.getString(R.string.title_MorePlayersThanBalls), title(dialog));
        assertNull(started());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Attack.class.getName(), started());
    }

    @Test
    public void withinThreeHoursBonusDialogUnlocksWhenAdFailsToLoad() {
        // The last game ended one hour ago, so pressing start asks about a bonus game instead of
        // starting.
        prefs.edit().putLong("TimeStampLastGame", System.currentTimeMillis() - 3600_000L).commit();
        screen = Robolectric.buildActivity(NamePlayers.class).setup().get();
        start("Ann", "", "", "", "Bob");
        AlertDialog dialog = alert();
        assertEquals(screen.getString(R.string.title_bonusGame), title(dialog));
        assertNull(started());
        // Choosing to watch the ad ends in the load-error message and resets the stored timestamp
        // to 0. The next start() with the same names therefore skips the bonus dialog and starts
        // Attack.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0L, prefs.getLong("TimeStampLastGame", -1));
        assertEquals(screen.getString(R.string.mess_loadAdError), message());
        start();
        assertEquals(Attack.class.getName(), started());
    }
}
