/*
 * Robolectric tests of the GlobalStatistic screen: adding and removing users, the time filter, the
 * summary and game tables, the line, bar and radar charts, and the achievement medals. Each test
 * first writes users as User<slot> strings into the "PelroRixShPrefs" preferences and games into
 * per-slot files through GameStatistic.saveToFile. Only then does it call open(), because the
 * activity reads both during setup. Every helper that reads or clicks a dialog first idles the
 * main looper, so work posted by the last click has run and the expected dialog exists.
 */
package com.BraraVo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.pelrorix.GameStatistic;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GlobalStatisticTest {
    /**
     * DAY is 24 × 60 × 60 × 1000 = 86,400,000 ms. NOW is taken once at class load, so every game
     * age and filter boundary in a test is measured from the same instant.
     */
    static final long DAY = 86_400_000L, NOW = System.currentTimeMillis();
    final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * This is the preferences file the activity reads. Values written here before open() are what
     * the screen sees at setup.
     */
    final SharedPreferences prefs = ctx.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
    /**
     * Null until open() builds the activity; helpers that read views need open() to have run
     * first.
     */
    GlobalStatistic gs;

    /** A game as the game screen stores it; saveToFile appends it to GlobalPlayerStatistic<slot>. */
    static GameStatistic game(long ts, boolean won, double acc, int hitFor, int hitAgainst) {
        // The won, hitFor and hitAgainst arguments are stored in active, teamPosition and
        // teamRank. The last two are cast to byte, so they must stay within -128..127. Turns is
        // fixed at 6.
        GameStatistic g = new GameStatistic();
        g.timestamp = ts;
        g.active = won;
        g.accuracy = acc;
        g.turns = 6;
        g.teamPosition = (byte) hitFor;
        g.teamRank = (byte) hitAgainst;
        return g;
    }

    static String info() {
        // Reads the latest dialog's info text after idling, so a dialog posted by the previous
        // action is already shown.
        idle();
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_infodialog)).getText().toString();
    }

    static AlertDialog alert() {
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void yes() {
        // Clicks the positive button and idles again, so any dialog or file write the click
        // triggers is done before the test asserts.
        alert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void open() {
        // setup() runs the activity through create, start and resume; the idle lets work posted
        // during those steps finish.
        gs = Robolectric.buildActivity(GlobalStatistic.class).setup().get();
        idle();
    }

    String text(int id) {
        return ((TextView) gs.findViewById(id)).getText().toString();
    }

    void select(int spinner, int position) {
        ((Spinner) gs.findViewById(spinner)).setSelection(position);
        idle();
    }

    String addUser(String... typed) {
        gs.findViewById(R.id.bu_adduser).performClick();
        // The name field is the first child of the dialog's custom view. Appending each chunk
        // separately feeds the input filter one piece at a time, so the filter decides per chunk.
        EditText input = (EditText) ((ViewGroup) alert().findViewById(androidx.appcompat.R.id.custom)).getChildAt(0);
        for (String chunk : typed) input.append(chunk);
        yes();
        return info();
    }

    @Test
    public void addUserFiltersNameAndRefusesEmptyTakenAndSeventeenth() {
        open();
        // The chunk "m!" holds a refused character and is dropped whole, not just its '!': "To" +
        // "m" gives "Tom", not "Tomm".
        assertEquals("User added.", addUser("To", "m!", "m"));
        assertEquals("Tom", prefs.getString("User0", ""));
        assertEquals("Tom", ((Spinner) gs.findViewById(R.id.sp_user)).getSelectedItem());
        // The single chunk "ä-b" is dropped whole, leaving an empty name, so the enter-name
        // message appears rather than a new user.
        assertEquals(gs.getString(R.string.mess_enterUserName), addUser("ä-b"));
        assertEquals(gs.getString(R.string.mess_UserNameAlreadyInUse), addUser("Tom"));
        // Slots 1..15 plus slot 0 make sixteen users, so the seventeenth add is refused and "Zoe"
        // is never stored.
        for (int i = 1; i < 16; i++) prefs.edit().putString("User" + i, "U" + i).apply();
        assertEquals(gs.getString(R.string.mess_maxUsersReached), addUser("Zoe"));
        assertFalse(gs.userManager.hasUser("Zoe"));
    }

    @Test
    public void removeUserAfterConfirmationClearsOnlyItsSlotAndFile() throws Exception {
        prefs.edit().putString("User0", "Ann").putString("User1", "Bob").apply();
        // Both slots get a game file, so the test can check that only the removed user's file
        // goes.
        game(NOW, true, 50, 6, 1).saveToFile(ctx, 0);
        game(NOW, true, 50, 6, 1).saveToFile(ctx, 1);
        open();
        select(R.id.sp_user, 1); // the list runs from the highest slot down: Bob, Ann
        gs.findViewById(R.id.bu_removeuser).performClick();
        assertEquals(gs.getString(R.string.title_removeUser),
                ((TextView) alert().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        yes();
        // The default "x" is not returned: the removed slot is kept as an empty string, not
        // deleted.
        assertEquals("", prefs.getString("User0", "x"));
        assertEquals("Bob", prefs.getString("User1", ""));
        assertFalse(ctx.getFileStreamPath("GlobalPlayerStatistic0").exists());
        assertTrue(ctx.getFileStreamPath("GlobalPlayerStatistic1").exists());
        assertEquals(1, ((Spinner) gs.findViewById(R.id.sp_user)).getCount());
        // Removes the last user, Ann. The third click then finds no user and shows only the
        // message.
        gs.findViewById(R.id.bu_removeuser).performClick();
        yes();
        gs.findViewById(R.id.bu_removeuser).performClick();
        assertEquals(gs.getString(R.string.mess_noUserToRemove), info());
        // with no user left the screen must not keep showing the removed user's games
        assertEquals(gs.getString(R.string.mess_noDataAvailable), text(R.id.tv_GameStatistic));
        assertEquals(View.INVISIBLE, gs.findViewById(R.id.achievementLayout).getVisibility());
    }

    @Test
    public void timeFilterLeavesOutOlderGames() throws Exception {
        prefs.edit().putString("User0", "Ann").apply();
        long[] ages = {3000 * DAY, 200 * DAY, 60 * DAY, 20 * DAY, 3 * DAY}; // first one before Feb 2021
        for (long age : ages) game(NOW - age, true, 50, 6, 1).saveToFile(ctx, 0);
        open();
        // The summary counts all five games, while the games table below leaves out the 3000-day
        // one.
        assertTrue(text(R.id.tv_GameStatistic).startsWith("5 games"));
        assertEquals("4", text(R.id.glGamTab_games)); // the game before Feb 2021 is left out of the table
        assertEquals(View.VISIBLE, gs.findViewById(R.id.teamStatisticInfoText).getVisibility());
        // Each filter step f drops exactly one more of the oldest games, leaving 5 - f. Filter 4
        // keeps only the 3-day game.
        for (int f = 1; f < 5; f++) {
            select(R.id.sp_timeFilter, f);
            assertTrue(f + ": " + text(R.id.tv_GameStatistic), text(R.id.tv_GameStatistic).startsWith((5 - f) + " games"));
        }
        // the line keeps each game at its place in the file: the 7-day game is the 5th
        assertEquals("[5.0:50.0]", points(((LineDataSet) ((LineChart) gs.findViewById(R.id.statistic_chart)).getData().dataSets.get(0)).entries));
        // Filter 5 leaves no game: the summary shows the no-data text, the table is hidden, and
        // the achievements stay visible.
        select(R.id.sp_timeFilter, 5);
        assertEquals(gs.getString(R.string.mess_noDataAvailable), text(R.id.tv_GameStatistic));
        assertEquals(View.GONE, gs.findViewById(R.id.globalStatisticTable).getVisibility());
        assertEquals(View.VISIBLE, gs.findViewById(R.id.achievementLayout).getVisibility());
    }

    @Test
    public void aLineThatFailsToParseIsLeftOutOfTheStatisticsAndTheExport() throws Exception {
        prefs.edit().putString("User0", "Ann").apply();
        GameStatistic won = game(NOW - DAY, true, 50, 6, 1), lost = game(NOW, false, 30, 2, 6);
        won.saveToFile(ctx, 0);
        // A raw line that cannot be parsed is appended between the two valid games, in the same
        // file the screen reads.
        try (OutputStream out = ctx.openFileOutput("GlobalPlayerStatistic0", Context.MODE_APPEND)) {
            out.write("1700000000000_broken\n".getBytes());
        }
        lost.saveToFile(ctx, 0);
        open();
        // Only the two parsed games are counted, and one of two won gives 50.0 %.
        assertTrue(text(R.id.tv_GameStatistic), text(R.id.tv_GameStatistic).startsWith("2 games, 50.0 % won"));
        gs.findViewById(R.id.bu_exportUser).performClick();
        idle();
        // The export is the "NLBP2-<name>-0-" header, the serialized won and lost games back to
        // back, and "END", all URL-encoded. The broken line is absent.
        assertEquals(Uri.encode("NLBP2-Ann-0-" + won.serialize() + lost.serialize() + "END", "utf-8"),
                QrExportImportTest.read(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void filterWithoutGamesShowsTheSelectedUsersOwnMedals() throws Exception {
        prefs.edit().putString("User0", "Ann").putString("User1", "Bob").apply();
        GameStatistic ann = game(NOW - 30 * DAY, true, 35, 6, 1), bob = game(NOW - 30 * DAY, false, 25, 6, 1);
        ann.hits = 8;
        bob.hits = 3;
        ann.saveToFile(ctx, 0);
        bob.saveToFile(ctx, 1);
        open();
        // Filter 4 leaves neither user with a game, yet the medals below still come from each
        // user's own stored games.
        select(R.id.sp_timeFilter, 4); // last 7 days: no games
        select(R.id.sp_user, 1); // Bob, Ann
        // Ann has 8 hits against a target of 10, 1 victory out of 10, and a best rate of 35.0
        // against 40. Bob shows 3/5, 0/10 and 25.0/30, so each target depends on the user's own
        // value.
        assertEquals("8/10|1/10|35.0/40", text(R.id.tV_timesOnFire) + "|" + text(R.id.tV_victories) + "|" + text(R.id.tV_bestHitRate));
        select(R.id.sp_user, 0);
        assertEquals("3/5|0/10|25.0/30", text(R.id.tV_timesOnFire) + "|" + text(R.id.tV_victories) + "|" + text(R.id.tV_bestHitRate));
    }

    @Test
    public void tablesChartsCupsAndAchievementsShowTheWrittenGames() throws Exception {
        prefs.edit().putString("User0", "Ann").apply();
        // Built with the full constructor, so this game carries its own score fields and per-cup
        // arrays rather than the game() defaults.
        GameStatistic g = new GameStatistic(true, 40, 10, 4, 0, 10, 30, 6, new byte[]{3, 2, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                0, 3, 0, false, new byte[]{1, 0, 0}, 6, 2, 0);
        g.timestamp = NOW - 10 * DAY;
        // The lost and drawn games are 2 h and 1 h old, which puts them inside one three-hour
        // series. The 10-day-old game stands alone.
        GameStatistic lost = game(NOW - 2 * 3_600_000, false, 20, 3, 6);
        GameStatistic draw = game(NOW - 3_600_000, false, 60, 7, 7); // overtime: 7 > 6 cups
        lost.hits = 2;
        draw.bonusCount = 5;
        for (GameStatistic s : new GameStatistic[]{g, lost, draw}) s.saveToFile(ctx, 0);
        open();
        // 1 of 3 games won gives 33.3 %.
        assertEquals("3 games, 33.3 % won, 3 min on average", text(R.id.tv_GameStatistic));
        // Hit rates 20, 40 and 60 give worst 20, average 120 / 3 = 40, and best 60.
        assertEquals("20.0 %|40.0 %|60.0 %|0.0|3.3|10.0|5|4.0|3", text(R.id.glStaTab_worstHitRate) + "|" + text(R.id.glStaTab_averageHitRate)
                + "|" + text(R.id.glStaTab_bestHitRate) + "|" + text(R.id.glStaTab_worstScore) + "|" + text(R.id.glStaTab_averageScore)
                + "|" + text(R.id.glStaTab_bestScore) + "|" + text(R.id.glStaTab_worstNumThrows)
                + "|" + text(R.id.glStaTab_averageNumThrows) + "|" + text(R.id.glStaTab_bestNumThrows));
        // The lost (3:6) and drawn (7:7) games account for 10 cups hit and 13 drunk; the victory's
        // 6:2 brings the totals to 16 and 15. Averaged over three games that is 5.3 : 5.0, a
        // difference of 1.
        assertEquals("3|1 (33.3 %)|1 (33.3 %)|1 (33.3 %)|16|15|1|5.3 : 5.0|7 : 7|6 : 2|3 : 6", text(R.id.glGamTab_games)
                + "|" + text(R.id.glGamTab_victories) + "|" + text(R.id.glGamTab_defeats) + "|" + text(R.id.glGamTab_withOvertime)
                + "|" + text(R.id.glGamTab_cupsHit) + "|" + text(R.id.glGamTab_cupsDrunk) + "|" + text(R.id.glGamTab_cupsDifference)
                + "|" + text(R.id.glGamTab_averageGame) + "|" + text(R.id.glGamTab_closestGame)
                + "|" + text(R.id.glGamTab_highestVictory) + "|" + text(R.id.glGamTab_highestDefeat));
        // x is the game's place in the file and y is its accuracy.
        assertEquals("[1.0:40.0, 2.0:20.0, 3.0:60.0]", points(((LineDataSet) ((LineChart) gs.findViewById(R.id.statistic_chart)).getData().dataSets.get(0)).entries));
        // series positions: the two games within three hours are the 1st and 2nd of a series
        assertEquals("[1.0:30.0, 2.0:60.0, 3.0:0.0, 4.0:0.0, 5.0:0.0, 6.0:0.0]", points(((BarDataSet) ((BarChart) gs.findViewById(R.id.bar_chart)).getData().dataSets.get(0)).entries));
        List<RadarEntry> radar = ((RadarDataSet) ((RadarChart) gs.findViewById(R.id.radar_chart)).getData().dataSets.get(0)).entries;
        assertEquals(40f, radar.get(0).getY(), 0.01f);
        // Mean rate 40 with squared deviations 400, 0 and 400 gives a variance of 800 / 3 and a
        // deviation of about 16.33, so 50 - 16.33 ≈ 33.67.
        assertEquals(50 - Math.sqrt(800 / 3.0), radar.get(3).getY(), 0.01); // consistency: 50 - deviation of the hit rates
        // 2 of 6 series positions played gives 50 × 2 / 6 ≈ 16.67.
        assertEquals(50f * 2 / 6, radar.get(4).getY(), 0.01f); // endurance: series positions 1 and 2 played
        assertEquals("3|2|0|1|1", text(R.id.cA0) + "|" + text(R.id.cA1) + "|" + text(R.id.cA2) + "|" + text(R.id.cA5) + "|" + text(R.id.cA0_overtime));
        assertEquals(View.INVISIBLE, gs.findViewById(R.id.cA6).getVisibility()); // six-cup rack
        assertEquals(View.VISIBLE, gs.findViewById(R.id.cA5).getVisibility());
        ProgressBar fire = gs.findViewById(R.id.pB_timesOnFire);
        // The bar's max equals the target of 10 and its progress equals the count of 6; with that
        // count the fire icon is shown.
        assertEquals("6/10 10 6", text(R.id.tV_timesOnFire) + " " + fire.getMax() + " " + fire.getProgress());
        assertEquals(View.VISIBLE, gs.findViewById(R.id.iV_timesOnFire).getVisibility());
        assertEquals("0/10", text(R.id.tV_timesOnHeat));
        assertEquals(View.INVISIBLE, gs.findViewById(R.id.iV_timesOnHeat).getVisibility());
        assertEquals("60.0", text(R.id.tV_bestHitRate));
        assertEquals(View.VISIBLE, gs.findViewById(R.id.iV_bestHitRate).getVisibility());
        // The score title and the radar chart each open an info dialog whose text is the HTML
        // resource with its markup stripped.
        gs.findViewById(R.id.tvTable_globalScoreTitle).performClick();
        assertEquals(Html.fromHtml(gs.getString(R.string.mess_scoreInfo)).toString(), info());
        gs.findViewById(R.id.radar_chart).performClick();
        assertEquals(Html.fromHtml(gs.getString(R.string.radarChartInfo)).toString(), info());
    }

    static String points(List<? extends Entry> entries) {
        // Renders entries as "[x:y, x:y]", for example "[1.0:40.0, 2.0:20.0]". The separator is
        // added only once the builder holds the first entry.
        StringBuilder b = new StringBuilder();
        for (Entry e : entries) b.append(b.length() == 0 ? "" : ", ").append(e.getX()).append(':').append(e.getY());
        return "[" + b + "]";
    }
}
