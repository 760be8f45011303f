package com.BraraVo;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;

import app.pelrorix.BoardSlot;
import app.pelrorix.CancelDialogListener;
import app.pelrorix.CupDragListener;
import app.pelrorix.CupLongClickListener;
import app.pelrorix.CupQrSpinnerListener;
import app.pelrorix.CupTouchListener;
import app.pelrorix.DialogHelper;
import app.pelrorix.Game;
import app.pelrorix.ItemDropListener;
import app.pelrorix.ItemTouchListener;
import app.pelrorix.PlayerStats;
import app.pelrorix.QrCodeGenerator;
import app.pelrorix.ResetTimestampListener;
import app.pelrorix.Team;
import app.pelrorix.TouchDismissDialog;
import app.pelrorix.UserStore;

/**
 * Game screen. The current team throws at the other team's rack: a tap on a cup is a hit, the miss
 * button a miss. With Next Level each team first places its items on its own cups.
 */
public class Attack extends AppCompatActivity {
    /** The activity the item listeners and DialogHelper.showMessage work on. */
    public static Activity currentActivity;
    public Game game;
    public final DialogHelper dialogHelper = new DialogHelper();
    public final Button[] cupButtons = new Button[15];
    public final int[] teamColours = new int[2];
    /** True while the teams place their items; the rack then shows the current team's own cups. */
    public boolean placingItems;
    public byte startingTeam;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attack);
        currentActivity = this;
        game = new Game(this);
        SharedPreferences prefs = getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
        // Read by NamePlayers' three-hour check and by ResetTimestampListener.
        prefs.edit().putLong("TimeStampLastGame", System.currentTimeMillis()).apply();
        teamColours[0] = ContextCompat.getColor(this, R.color.team0);
        teamColours[1] = ContextCompat.getColor(this, R.color.team1);

        // Both teams' slots share the one rack of buttons on screen; type is the slot's index.
        game.teamCount = 2;
        for (byte c = 0; c < 15; c++) {
            cupButtons[c] = findViewById(getResources().getIdentifier("cup" + c, "id", getPackageName()));
            final byte index = c;
            cupButtons[c].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hit(index);
                }
            });
        }
        for (byte t = 0; t < 2; t++) {
            game.teams[t] = new Team(t, (byte) 0, game.settings.numOfReRacks);
            for (byte c = 0; c < 15; c++) {
                game.teams[t].cups[c] = new BoardSlot(cupButtons[c], null, c);
            }
            game.teams[t].positiveItemPoints = game.settings.posItemLimit;
            game.teams[t].negativeItemPoints = game.settings.negItemLimit;
        }
        // Fields 0-3 are the first team, 4-7 the second; empty names are left out.
        for (byte i = 0; i < 8; i++) {
            String name = prefs.getString("PlayerName" + i, "");
            if (!name.equals("")) {
                game.addPlayer(new PlayerStats(name), (byte) (i / 4));
            }
        }
        // Without players in the second team it is a one-team game, and team 0 always throws.
        if (game.teams[1].playerCount > 0) {
            game.currentTeam = game.settings.startingTeam;
            game.otherTeam = (byte) (1 - game.currentTeam);
        }
        startingTeam = game.currentTeam;
        game.getCurrentTeam().points = game.settings.singleBallStartTeam ? 1 : game.settings.balls;

        findViewById(R.id.bu_miss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (placingItems || game.roundOver || game.cupsToTake > 0) {
                    return;
                }
                game.getCurrentPlayer().recordMiss();
                throwDone(true);
            }
        });
        findViewById(R.id.bu_reRack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reRack();
            }
        });
        findViewById(R.id.bu_qrCode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showQrCode();
            }
        });
        findViewById(R.id.tb_bounced).setVisibility(game.settings.bounceShotBonus ? View.VISIBLE : View.GONE);
        if (game.settings.nextLevel) {
            setUpItems();
        }
        refresh();
    }

    /** Registers the item listeners; the starting team places its items first. */
    public void setUpItems() {
        placingItems = true;
        findViewById(R.id.itemLayout).setVisibility(View.VISIBLE);
        ImageButton[] itemButtons = new ImageButton[10];
        for (byte i = 0; i < 10; i++) {
            itemButtons[i] = findViewById(getResources().getIdentifier("item" + i, "id", getPackageName()));
        }
        game.createItems(this, itemButtons);
        for (byte i = 0; i < 10; i++) {
            itemButtons[i].setOnTouchListener(new CupTouchListener(game, this));
            itemButtons[i].setOnDragListener(new CupDragListener(game, itemButtons[i].getId(), this));
            itemButtons[i].setOnLongClickListener(new CupLongClickListener(game, this, i));
        }
        for (byte c = 0; c < 15; c++) {
            cupButtons[c].setOnDragListener(new ItemDropListener(game, c, new ColorDrawable(teamColours[0]), new ColorDrawable(teamColours[1]), this));
            cupButtons[c].setOnTouchListener(new ItemTouchListener(game, c, new ColorDrawable(teamColours[0]), new ColorDrawable(teamColours[1])));
        }
        findViewById(R.id.bu_itemsDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                game.otherTeam = game.currentTeam;
                game.currentTeam = (byte) (1 - game.currentTeam);
                // Once both teams have placed their items, the starting team throws first.
                if (game.currentTeam == startingTeam) {
                    placingItems = false;
                    findViewById(R.id.itemLayout).setVisibility(View.GONE);
                    for (Button cupButton : cupButtons) {
                        cupButton.setOnDragListener(null);
                        cupButton.setOnTouchListener(null);
                    }
                }
                refresh();
            }
        });
    }

    /**
     * A hit on a standing cup of the other team; a second ball only with multipleBallsInCup. While
     * Game.cupsToTake is above 0, a tap takes a cup that was not hit off instead.
     */
    public void hit(byte index) {
        BoardSlot cup = game.getOtherTeam().cups[index];
        if (placingItems || game.roundOver || !cup.enabled) {
            return;
        }
        if (game.cupsToTake > 0) {
            if (cup.stage == 0) {
                game.getOtherTeam().removeCup(game, index, false);
                game.cupsToTake--;
                if (game.cupsToTake == 0) {
                    finishTurn();
                }
                refresh();
            }
            return;
        }
        if (cup.stage > 0 && !game.settings.multipleBallsInCup) {
            return;
        }
        cup.stage++;
        byte cupsHit = game.getCurrentTeam().cupsHit;
        ToggleButton bounced = findViewById(R.id.tb_bounced);
        // A bounced ball is a bonus shot, which recordHit reads from game.bounceShot.
        game.bounceShot = bounced.isChecked();
        game.getCurrentPlayer().recordHit(game, index, this);
        game.bounceShot = false;
        bounced.setChecked(false);
        // recordHit leaves a hit out of cupsHit while the player is on fire: that ball comes back.
        throwDone(game.getCurrentTeam().cupsHit != cupsHit);
    }

    /**
     * Each throw uses one ball, but for a hit on fire, when the same player throws again; the turn
     * ends when no ball is left or nothing is left to hit.
     */
    public void throwDone(boolean ballUsed) {
        Team team = game.getCurrentTeam();
        Team other = game.getOtherTeam();
        if (ballUsed) {
            team.nextPlayer();
            team.points--;
        }
        if (team.points <= 0 || other.countStanding(game.settings.cups) - other.countFilled(game.settings.cups) - other.countExtraShots(game) <= 0) {
            endTurn();
        }
        refresh();
    }

    /**
     * Applies the items of the hit cups and the balls back, then takes the cups off that come off
     * beside the hit ones: the throwing team taps which while Game.cupsToTake is above 0.
     */
    public void endTurn() {
        Team team = game.getCurrentTeam();
        Team other = game.getOtherTeam();
        byte ballsInHand = team.points;
        if (other.hasActiveCup(game)) {
            StringBuilder labels = new StringBuilder();
            for (byte c = 0; c < game.settings.cups; c++) {
                if (other.cups[c].stage > 0 && other.cups[c].hasItem()) {
                    labels.append(other.cups[c].item.label).append("\n");
                }
            }
            showNotice(labels.toString().trim(), 3000);
        }
        other.applyItems(this, game);
        // A cup holding every ball of the turn gives no extra shots with removeNeighbours: its
        // standing neighbours come off instead.
        if (game.settings.removeNeighbours && game.settings.balls > 1) {
            for (byte c = 0; c < game.settings.cups; c++) {
                if (other.cups[c].stage == game.settings.balls) {
                    ArrayList<Byte> neighbours = new ArrayList<>();
                    other.cups[c].addNeighbours(neighbours, game.settings.cups);
                    for (byte n : neighbours) {
                        other.removeCup(game, n, false);
                    }
                }
            }
        }
        if (other.countStanding(game.settings.cups) - other.countFilled(game.settings.cups) - game.cupsToTake <= 0) {
            // Nothing is left to throw at: every cup comes off, and only the balls not thrown
            // count for the other team's last chance.
            for (byte c = 0; c < game.settings.cups; c++) {
                other.removeCup(game, c, false);
            }
            team.points = ballsInHand;
            game.cupsToTake = 0;
        }
        if (game.cupsToTake == 0) {
            finishTurn();
        }
    }

    /**
     * Removes the hit cups; Game.endRound grants the last chance or starts overtime. The turn goes
     * on while the throwing team has balls left after the items.
     */
    public void finishTurn() {
        Team team = game.getCurrentTeam();
        Team other = game.getOtherTeam();
        boolean lastChance = game.retried;
        byte roundNumber = game.roundNumber;
        other.clearHitCups(game);
        if (game.teams[1].playerCount == 0) {
            if (other.countStanding(game.settings.cups) == 0) {
                game.roundOver = true;
                dialogHelper.showFeedbackDialog(this, game);
            } else if (team.points <= 0) {
                game.advanceTurn();
            }
        } else if (game.roundOver || (game.retried && game.getCurrentTeam().points <= 0)) {
            // A last chance that leaves cups standing, or that has no ball, ends the game as well.
            game.roundOver = true;
            gameOver();
        } else if (game.roundNumber != roundNumber) {
            showNotice(getString(R.string.mess_overtime), 2000);
        } else if (game.retried && !lastChance) {
            showNotice(getString(R.string.mess_lastChance, game.getCurrentTeam().getTeamName(this)), 2000);
        } else if (team.points <= 0) {
            game.advanceTurn();
        }
    }

    /** A short notice of the play that closes itself. */
    public void showNotice(String message, int timeInMs) {
        dialogHelper.showTimedMessage(this, message, timeInMs, ResourcesCompat.getDrawable(getResources(), R.mipmap.info_dialog, null));
    }

    public void gameOver() {
        new UserStore(this).writeStatistics(game);
        // removedCups counts the cups a team lost, so the trailing team is the winner.
        String message = getString(R.string.mess_gameOver, game.getTrailingTeam().getTeamName(this), game.getBestPlayer().playerName);
        dialogHelper.showShareDialog(this, message, ResourcesCompat.getDrawable(getResources(), R.drawable.gameover, null));
    }

    /** Sets the other team's free cups up again in the shape that Team.canReRack checked. */
    public void reRack() {
        Team other = game.getOtherTeam();
        // Cups hit in this turn come off before the rack is set up again.
        other.clearHitCups(game);
        byte count = (byte) (other.countStanding(game.settings.cups) - other.countFilled(game.settings.cups));
        byte[] slots = count == 9 ? new byte[]{0, 1, 2, 3, 4, 5, 7, 8, 12} : (count == 4 ? new byte[]{0, 1, 2, 4} : null);
        for (byte c = 0; c < game.settings.cups; c++) {
            other.cups[c].enabled = false;
        }
        for (byte c = 0; c < count; c++) {
            other.cups[slots == null ? c : slots[c]].enabled = true;
        }
        if (!game.settings.freeReRack) {
            game.getCurrentTeam().reRacksLeft--;
        }
        refresh();
    }

    /** Shows the QR code of the chosen player's game so far. */
    public void showQrCode() {
        QrCodeGenerator generator = new QrCodeGenerator();
        Dialog dialog = new TouchDismissDialog(generator, this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.qrcode_dialog);
        Spinner spinner = dialog.findViewById(R.id.sp_QRselectedPlayer);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, game.getPlayerNames());
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new CupQrSpinnerListener(generator, game, adapter, dialog));
        dialog.show();
    }

    public void refresh() {
        Team rack = placingItems ? game.getCurrentTeam() : game.getOtherTeam();
        for (byte c = 0; c < 15; c++) {
            BoardSlot cup = rack.cups[c];
            cupButtons[c].setVisibility(c >= game.settings.cups ? View.GONE : (cup.enabled ? View.VISIBLE : View.INVISIBLE));
            cupButtons[c].setEnabled(placingItems || game.isItemEnabled(cupButtons[c].getId()));
            cupButtons[c].setText(cup.stage > 0 ? String.valueOf(cup.stage) : "");
            // Placed items show only to their own team.
            if (placingItems && cup.hasItem()) {
                cupButtons[c].setBackgroundResource(cup.item.iconResId);
            } else {
                cupButtons[c].setBackground(new ColorDrawable(teamColours[rack.teamIndex]));
            }
        }
        Team team = game.getCurrentTeam();
        ((TextView) findViewById(R.id.tv_otherTeam)).setText(rack.getTeamName(this));
        ((TextView) findViewById(R.id.tv_currentTeam)).setText(team.getTeamName(this));
        ((TextView) findViewById(R.id.tv_player)).setText(game.getCurrentPlayer().playerName);
        ((TextView) findViewById(R.id.tv_balls)).setText(game.cupsToTake > 0 ? getString(R.string.takeCups, game.cupsToTake) : getString(R.string.ballsLeft, team.points));
        ((TextView) findViewById(R.id.negItemPoints)).setText(getString(R.string.negativeItems, team.negativeItemPoints));
        ((TextView) findViewById(R.id.posItemPoints)).setText(getString(R.string.positiveItems, team.positiveItemPoints));
        findViewById(R.id.bu_reRack).setEnabled(!placingItems && !game.roundOver && game.cupsToTake == 0 && game.getOtherTeam().canReRack(game));
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(getString(R.string.title_leaveGame))
                .setMessage(getString(R.string.mess_leaveGame))
                .setPositiveButton(getString(R.string.yes), new ResetTimestampListener(this))
                .setNegativeButton(getString(R.string.no), new CancelDialogListener(this))
                .show();
    }
}
