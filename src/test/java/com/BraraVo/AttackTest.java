/*
 * Plays whole games on the game screen under Robolectric. Each test seeds the shared preferences
 * with player names and settings, builds the activity, and taps cups, the miss button and other
 * controls. It then checks the game state, the labels, the latest dialog and the statistics
 * written to file. setUp stores Anna as the first team and Ben as the second, with three cups and
 * one ball, so throws alternate one by one. A test that needs other settings overwrites those keys
 * before it calls start.
 */
package com.BraraVo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;


import app.pelrorix.GameStatistic;
import app.pelrorix.Team;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AttackTest {
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // This is the same preferences file the activity opens in onCreate, and commit writes
        // synchronously, so the values are in place before start builds the activity.
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
        prefs.edit().putString("User0", "Anna").putString("PlayerName0", "Anna").putString("PlayerName4", "Ben")
                .putInt("NumOfCups", 3).putInt("NumOfBalls", 1).commit();
    }

    private Attack start() {
        // setup drives the activity through create, start and resume, so the listeners and the
        // first refresh are in place when it returns.
        return Robolectric.buildActivity(Attack.class).setup().get();
    }

    /**
     * A negative entry clicks the miss button and any other value taps that cup button;
     * throwAt(attack, 0, -1) is a hit on cup 0 followed by a miss.
     */
    private static void throwAt(Attack attack, int... cups) {
        for (int cup : cups) {
            if (cup < 0) {
                attack.findViewById(R.id.bu_miss).performClick();
            } else {
                attack.cupButtons[cup].performClick();
            }
        }
    }

    private static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Runs the work the click posted to the main looper before the test looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The short notices close themselves on a timer thread: let it run out within the test. */
    private static void waitForNotices() throws InterruptedException {
        // 3200 ms outlasts the longest notice, the 3000 ms item notice that endTurn opens.
        Thread.sleep(3200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String dialogText() {
        // Text of the newest dialog, which is the last notice or message shown.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_infodialog)).getText().toString();
    }

    @Test
    public void twoTeamGameEndsAfterAFailedLastChanceAndIsSaved() throws Exception {
        Attack attack = start();
        assertTrue(prefs.getLong("TimeStampLastGame", 0) > 0);
        assertEquals("Anna", ((TextView) attack.findViewById(R.id.tv_player)).getText().toString());
        // With one ball per team, Anna's hit uses her only ball, so endTurn and finishTurn pass
        // the turn to Ben.
        throwAt(attack, 0);
        // The turn passes after the one ball, and the hit cup is gone from Ben's rack.
        assertEquals(1, attack.game.currentTeam);
        assertFalse(attack.game.teams[1].cups[0].enabled);
        assertEquals("Ben", ((TextView) attack.findViewById(R.id.tv_player)).getText().toString());
        // Ben misses, Anna hits cup 1, Ben misses again, and Anna's hit on cup 2 takes Ben's last
        // cup.
        throwAt(attack, -1, 1, -1, 2);
        // Ben's rack is empty: Ben, who did not start, gets the last chance.
        assertTrue(attack.game.retried);
        assertEquals(1, attack.game.currentTeam);
        assertEquals(getString(R.string.mess_lastChance, "Ben"), dialogText());
        // Ben's one last-chance ball misses, so the game ends with Ben's rack gone and all of
        // Anna's cups standing.
        throwAt(attack, -1);
        assertTrue(attack.game.roundOver);
        // Anna is a stored user: the game is saved for her as a won game, then the result is shown.
        GameStatistic saved = GameStatistic.fromString(GameStatistic.loadFromFile(attack, 0).trim());
        assertTrue(saved.active);
        // Three shots, one for each of Anna's throws.
        assertEquals(3, saved.shots);
        assertEquals(1, saved.finalResult);
        assertEquals(getString(R.string.mess_gameOver, "Anna", "Anna"), dialogText());
        waitForNotices();
    }

    @Test
    public void lastChanceThatClearsTheRackStartsOvertime() throws Exception {
        Attack attack = start();
        // With one ball each the taps alternate: Anna and Ben each take cups 0 and 1 from the
        // other's rack, then Anna's hit on cup 2 empties Ben's rack and he gets the last chance.
        throwAt(attack, 0, 0, 1, 1, 2);
        assertEquals(1, attack.game.currentTeam);
        // Ben's last-chance hit empties Anna's rack as well, so finishTurn does not end the game;
        // it sees a new round number and shows the overtime notice.
        throwAt(attack, 2);
        assertFalse(attack.game.roundOver);
        assertEquals(1, attack.game.roundNumber);
        assertEquals(getString(R.string.mess_overtime), dialogText());
        // One overtime cup stands on each side; Ben threw last, so Anna throws next.
        for (int t = 0; t < 2; t++) {
            Team team = attack.game.teams[t];
            assertTrue(team.cups[0].enabled);
            assertFalse(team.cups[1].enabled || team.cups[2].enabled);
        }
        assertEquals(0, attack.game.currentTeam);
        // The buttons show Ben's rack while Anna throws. Cup 1 is disabled and so INVISIBLE rather
        // than GONE, because refresh uses GONE only for indexes at or past the cup count.
        assertEquals(View.VISIBLE, attack.cupButtons[0].getVisibility());
        assertEquals(View.INVISIBLE, attack.cupButtons[1].getVisibility());
        // A hit in overtime counts for the bonus cups.
        throwAt(attack, 0);
        assertEquals(1, attack.game.teams[0].players[0].bonusCups[0]);
        waitForNotices();
    }

    private static String text(Attack attack, int id) {
        return ((TextView) attack.findViewById(id)).getText().toString();
    }

    @Test
    public void reRackSetsTheFreeCupsUpAsATriangle() {
        // Ten cups, with OnFireBonus off so that each of Anna's hits below is a plain one-ball
        // throw that hands the turn to Ben.
        prefs.edit().putInt("NumOfCups", 10).putBoolean("OnFireBonus", false).commit();
        Attack attack = start();
        Team ben = attack.game.teams[1];
        View reRack = attack.findViewById(R.id.bu_reRack);
        assertFalse(reRack.isEnabled());
        // Anna takes cups 0, 1, 2 and 4 while Ben misses each time, leaving six of Ben's ten cups
        // standing; with that the re-rack button turns on.
        throwAt(attack, 0, -1, 1, -1, 2, -1, 4, -1);
        assertTrue(reRack.isEnabled());
        reRack.performClick();
        // In reRack, a count of 6 matches neither the 9 nor the 4 shape, so slots stays null and
        // the six cups go to indexes 0 to 5, whose buttons show no hit count.
        for (int c = 0; c < 10; c++) {
            assertEquals(c < 6, ben.cups[c].enabled);
            assertEquals("", attack.cupButtons[c].getText().toString());
        }
        assertEquals(1, attack.game.teams[0].reRacksLeft);
        assertFalse(reRack.isEnabled());
        // The re-racked cups stand empty: one hit takes exactly one of them.
        throwAt(attack, 0);
        // Six cups stand after the re-rack, so one hit leaves five.
        assertEquals(5, ben.countStanding((byte) 10));
    }

    @Test
    public void ballsBackWhenEveryBallHit() {
        // Kira and Lasse fill fields 0 and 1, so both throw for the first team, and Ben from setUp
        // stays in the second; the game uses six cups and two balls.
        prefs.edit().putString("PlayerName0", "Kira").putString("PlayerName1", "Lasse").putInt("NumOfCups", 6)
                .putInt("NumOfBalls", 2).commit();
        for (boolean onlyOneBallBack : new boolean[]{false, true}) {
            prefs.edit().putBoolean("OnlyOneBallBack", onlyOneBallBack).commit();
            // A fresh activity is built for each setting, so the second pass starts from a new
            // game.
            Attack attack = start();
            // Kira and Lasse hit with both balls, so balls come back and the first team keeps
            // throwing.
            throwAt(attack, 0, 1);
            assertEquals(0, attack.game.currentTeam);
            assertEquals(getString(R.string.ballsLeft, onlyOneBallBack ? 1 : 2), text(attack, R.id.tv_balls));
            // The order goes on: Kira throws next, the one ball back as well, and no one is passed over.
            assertEquals("Kira", text(attack, R.id.tv_player));
            throwAt(attack, onlyOneBallBack ? new int[]{-1} : new int[]{-1, -1});
            assertEquals(1, attack.game.currentTeam);
            throwAt(attack, -1, -1);
            // After one ball back only Kira threw, so Lasse is next; after two balls back Kira and
            // Lasse both threw, and the order wraps round to Kira.
            assertEquals(onlyOneBallBack ? "Lasse" : "Kira", text(attack, R.id.tv_player));
        }
    }

    @Test
    public void hitOnFireUsesNoBall() {
        prefs.edit().putInt("NumOfCups", 6).commit();
        Attack attack = start();
        // Anna hits cups 0, 1 and 2 on her turns between Ben's misses. Her fourth straight hit, on
        // cup 3, finds her on fire, so hit calls throwDone with no ball used and she keeps her
        // ball.
        throwAt(attack, 0, -1, 1, -1, 2, -1, 3);
        assertEquals(0, attack.game.currentTeam);
        assertEquals("Anna", text(attack, R.id.tv_player));
        assertEquals(getString(R.string.ballsLeft, 1), text(attack, R.id.tv_balls));
        // The miss does use the ball, so the turn passes to Ben.
        throwAt(attack, -1);
        assertEquals(1, attack.game.currentTeam);
    }

    @Test
    public void lastChanceWithoutABallEndsTheGame() throws Exception {
        prefs.edit().putInt("NumOfCups", 6).commit();
        Attack attack = start();
        // Anna's last three hits are on fire and use no ball, so she keeps her one ball.
        throwAt(attack, 0, -1, 1, -1, 2, -1, 3, 4, 5);
        assertTrue(attack.game.roundOver);
        // The label shows 0 balls for the team now throwing, because the last chance comes with no
        // ball and the game ends at once.
        assertEquals(getString(R.string.ballsLeft, 0), text(attack, R.id.tv_balls));
        assertEquals(getString(R.string.mess_gameOver, "Anna", "Anna"), dialogText());
        GameStatistic saved = GameStatistic.fromString(GameStatistic.loadFromFile(attack, 0).trim());
        assertTrue(saved.active);
        assertEquals(6, saved.teamPosition);
        waitForNotices();
    }

    @Test
    public void twoBallsInOneCupTakeTwoMoreCupsAndTheRackIsOutWhenNoneIsShown() throws Exception {
        prefs.edit().putInt("NumOfCups", 6).putInt("NumOfBalls", 2).putBoolean("MultipleBallsInCup", true)
                .putBoolean("OnFireBonus", false).commit();
        Attack attack = start();
        Team ben = attack.game.teams[1];
        // Cup 0 holds both balls, so the turn stays open while cups are owed, and the label asks
        // for two cups instead of balls.
        throwAt(attack, 0, 0);
        assertEquals(getString(R.string.takeCups, 2), text(attack, R.id.tv_balls));
        assertEquals("2", attack.cupButtons[0].getText().toString());
        // A miss is no answer: the throwing team taps which cups come off.
        throwAt(attack, -1, 0, 4, 5);
        assertEquals(3, ben.countStanding((byte) 6));
        assertEquals(0, ben.countFilled((byte) 6));
        // Every ball hit, so the turn goes on.
        assertEquals(0, attack.game.currentTeam);
        assertEquals(getString(R.string.ballsLeft, 2), text(attack, R.id.tv_balls));
        assertFalse(attack.game.retried);
        // Cup 1 takes both balls again. Three standing, less one filled, less two to take leaves
        // 0, so endTurn removes the whole rack without any taps and Ben gets the last chance.
        throwAt(attack, 1, 1);
        assertEquals(0, ben.countStanding((byte) 6));
        assertTrue(attack.game.retried);
        assertEquals(1, attack.game.currentTeam);
        waitForNotices();
    }

    @Test
    public void twoBallsInOneCupRemoveItsNeighboursWithRemoveNeighbours() {
        prefs.edit().putInt("NumOfCups", 10).putInt("NumOfBalls", 2).putBoolean("MultipleBallsInCup", true)
                .putBoolean("RemoveNeighbours", true).commit();
        Attack attack = start();
        // Cup 4 holds both of the two balls, so endTurn removes its standing neighbours 1, 2, 3,
        // 5, 7 and 8, and cup 4 comes off as a hit cup.
        throwAt(attack, 4, 4);
        for (int c = 0; c < 10; c++) {
            assertEquals(c == 0 || c == 6 || c == 9, attack.game.teams[1].cups[c].enabled);
        }
        // Both balls hit, so both come back to Anna.
        assertEquals(getString(R.string.ballsLeft, 2), text(attack, R.id.tv_balls));
    }

    @Test
    public void oneTeamGameAsksForTheCupsLeftAndIsSaved() {
        // Without PlayerName4 the second team has no player, so this is a one-team game and Anna
        // throws every turn.
        prefs.edit().remove("PlayerName4").commit();
        Attack attack = start();
        throwAt(attack, 0, 1);
        assertEquals(0, attack.game.currentTeam);
        // The third hit empties the rack, so finishTurn opens the feedback dialog instead of
        // passing a turn.
        throwAt(attack, 2);
        Dialog feedback = ShadowDialog.getLatestDialog();
        ((NumberPicker) feedback.findViewById(R.id.nP_numOfRemainingCups)).setValue(1);
        // Reports one cup left through the picker and confirms, which writes the statistic checked
        // below.
        feedback.findViewById(R.id.bu_feedbackDialog).performClick();
        GameStatistic saved = GameStatistic.fromString(GameStatistic.loadFromFile(attack, 0).trim());
        assertTrue(saved.active);
        assertEquals(2, saved.teamRank);
    }

    @Test
    public void leavingEarlyResetsTheLastGameTime() {
        Attack attack = start();
        attack.onBackPressed();
        // No keeps the game running.
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(attack.isFinishing());
        attack.onBackPressed();
        // Yes runs ResetTimestampListener, which zeroes the stored game time and closes the
        // screen.
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, prefs.getLong("TimeStampLastGame", -1));
        assertTrue(attack.isFinishing());
    }

    @Test
    public void playersQrCodeImportsAsOneGame() throws Exception {
        Attack attack = start();
        throwAt(attack, 0);
        attack.findViewById(R.id.bu_qrCode).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner spinner = dialog.findViewById(R.id.sp_QRselectedPlayer);
        // Selects position 0, Anna, by calling the spinner's listener directly.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 0, 0);
        String text = QrExportImportTest.read(dialog);
        assertTrue(text.startsWith("NLBP-Anna-"));

        QrCodeScanner scanner = Robolectric.buildActivity(QrCodeScanner.class).setup().get();
        // Hands the text to the scanner as a scanned QR code; the positive button of the dialog it
        // opens imports the game.
        scanner.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        click(DialogInterface.BUTTON_POSITIVE);
        String[] games = GameStatistic.loadFromFile(scanner, 0).split("\n");
        assertEquals(1, games.length);
        // One shot, from Anna's single throw before the code was made.
        assertEquals(1, GameStatistic.fromString(games[0]).shots);
    }

    private static DragEvent drop(String itemName) {
        // Builds a drop event whose clip data holds the item name. Sending it to a cup button runs
        // the ItemDropListener that setUpItems registered there.
        return DragEvent.obtain(DragEvent.ACTION_DROP, 0, 0, 0, 0, 0, null, null,
                ClipData.newPlainText("name", itemName), null, null, false);
    }

    private static String itemName(Attack attack, int id) {
        // Resolves an item name from its string resource, so the tests never hard-code a
        // translated name.
        return attack.getString(id);
    }

    @Test
    public void itemsArePlacedWithinTheBudgetsAndPickedUpAgain() {
        // NextLevel makes onCreate call setUpItems, so Anna first places items on her own ten
        // cups.
        prefs.edit().putInt("NumOfCups", 10).putBoolean("NextLevel", true).commit();
        Attack attack = start();
        assertEquals(View.VISIBLE, attack.findViewById(R.id.item3).getVisibility());
        assertEquals(View.GONE, attack.findViewById(R.id.item4).getVisibility());
        Team anna = attack.game.teams[0];
        attack.cupButtons[0].dispatchDragEvent(drop(itemName(attack, R.string.itemName_Shield)));
        attack.cupButtons[1].dispatchDragEvent(drop(itemName(attack, R.string.itemName_Dispenser)));
        // The Shield and the Dispenser use up Anna's whole positive budget.
        assertEquals(0, anna.positiveItemPoints);
        // Over budget: the warning shows and the cup stays empty.
        attack.cupButtons[2].dispatchDragEvent(drop(itemName(attack, R.string.itemName_Lock)));
        assertEquals(getString(R.string.mess_notEnoughItemPoints), dialogText());
        assertNull(anna.cups[2].item);
        // Picking the shield up again refunds its points.
        attack.cupButtons[0].dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertNull(anna.cups[0].item);
        assertEquals(3, anna.positiveItemPoints);
        assertEquals(getString(R.string.positiveItems, 3), ((TextView) attack.findViewById(R.id.posItemPoints)).getText().toString());
    }

    @Test
    public void bombClearsItsNeighboursAndShieldSavesItsCup() throws Exception {
        prefs.edit().putInt("NumOfCups", 10).putBoolean("NextLevel", true).commit();
        Attack attack = start();
        // Anna places nothing; Done passes the placing to Ben, and refresh now shows Ben's own
        // cups.
        attack.findViewById(R.id.bu_itemsDone).performClick();
        // Ben places his items on his own cups, then Anna starts throwing.
        assertEquals(1, attack.game.currentTeam);
        attack.cupButtons[4].dispatchDragEvent(drop(itemName(attack, R.string.itemName_Bomb)));
        attack.cupButtons[0].dispatchDragEvent(drop(itemName(attack, R.string.itemName_Shield)));
        // The second Done brings currentTeam back to the starting team, so placing ends and the
        // drag and touch listeners come off the cups.
        attack.findViewById(R.id.bu_itemsDone).performClick();
        assertEquals(View.GONE, attack.findViewById(R.id.itemLayout).getVisibility());
        assertEquals(0, attack.game.currentTeam);
        // Anna's hit on Ben's bomb cup takes that cup and its neighbours off, leaving cups 0, 6
        // and 9.
        throwAt(attack, 4);
        assertEquals(getString(R.string.itemHit_Bomb), dialogText());
        Team ben = attack.game.teams[1];
        for (int c : new int[]{1, 2, 3, 4, 5, 7, 8}) {
            assertFalse(ben.cups[c].enabled);
        }
        assertEquals(3, ben.countStanding((byte) 10));
        // Ben misses at Anna's rack, then Anna hits cup 0, and its Shield keeps that cup standing.
        throwAt(attack, -1, 0);
        assertTrue(ben.cups[0].enabled);
        assertEquals(3, ben.countStanding((byte) 10));
        waitForNotices();
    }

    @Test
    public void presentPrisonAndExtraCupChangeTheThrowingTeamsTurn() throws Exception {
        prefs.edit().putInt("NumOfCups", 6).putInt("NumOfBalls", 2).putBoolean("NextLevel", true).commit();
        Attack attack = start();
        attack.findViewById(R.id.bu_itemsDone).performClick();
        // Ben places the Present on cup 0, the Extra cup on cup 2, and Locks on cups 1 and 5.
        attack.cupButtons[0].dispatchDragEvent(drop(itemName(attack, R.string.itemName_Present)));
        attack.cupButtons[2].dispatchDragEvent(drop(itemName(attack, R.string.itemName_extraCup)));
        attack.cupButtons[1].dispatchDragEvent(drop(itemName(attack, R.string.itemName_Lock)));
        attack.cupButtons[5].dispatchDragEvent(drop(itemName(attack, R.string.itemName_Lock)));
        attack.findViewById(R.id.bu_itemsDone).performClick();
        // The Present gives Anna a ball after her turn.
        throwAt(attack, 0, -1);
        assertEquals(0, attack.game.currentTeam);
        assertEquals(getString(R.string.ballsLeft, 1), text(attack, R.id.tv_balls));
        // Anna's last ball misses and Ben misses twice, so Anna starts her next turn with two
        // balls.
        throwAt(attack, -1, -1, -1);
        // Both balls hit: two come back, the Prison takes one, and the Extra cup takes cup 3 too.
        throwAt(attack, 1, 2);
        assertEquals(getString(R.string.takeCups, 1), text(attack, R.id.tv_balls));
        throwAt(attack, 3);
        assertEquals(getString(R.string.ballsLeft, 1), text(attack, R.id.tv_balls));
        assertEquals(2, attack.game.teams[1].countStanding((byte) 6));
        // The same again: Anna's one ball misses, then both of Ben's balls miss.
        throwAt(attack, -1, -1, -1);
        // The Prison in the last cups costs Ben nothing in his last chance.
        throwAt(attack, 4, 5);
        assertEquals(1, attack.game.currentTeam);
        assertEquals(getString(R.string.ballsLeft, 2), text(attack, R.id.tv_balls));
        waitForNotices();
    }

    /**
     * Resolves formatted resource strings from the application, so the expected texts follow the
     * resources and their arguments.
     */
    private static String getString(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }
}
