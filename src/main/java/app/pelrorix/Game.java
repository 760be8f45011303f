/*
 * Holds the full state of one match between up to four teams, and drives its turn order and the
 * end of each round. advanceTurn moves currentTeam and otherTeam forward and gives the new team
 * its ball count. endRound checks each team's standing cups and chooses between a last-chance
 * turn, an overtime reset or the end of the game. isTied, getLeadingTeam and getTrailingTeam add
 * removed cups, filled cups and extra shots, and they compare only teams 0 and 1. The flags
 * retried, roundOver, overtime and gameEnded are shared by these methods and keep their values
 * across calls until endRound changes them.
 */
package app.pelrorix;

import android.content.Context;
import android.widget.ImageButton;

import com.BraraVo.R;

import java.util.ArrayList;

// --- Main game class for Pelrorix ---
public class Game {

    // Core game data
    public final Team[] teams = new Team[4];
    /**
     * initSnapshots fills the first teamCount slots with copies of the live teams; any slot at or
     * past teamCount stays null.
     */
    public final Team[] teamSnapshots = new Team[4];
    /**
     * createItems fills indexes 0 to 3 and 5 to 8, so slots 4 and 9 stay null; every loop over
     * items skips null entries.
     */
    public final GameItem[] items = new GameItem[10];
    public final GameSettings settings;
    public final long startTime;

    // Turn and score state
    public byte teamCount = 0, currentTeam = 0, otherTeam = 1;
    /**
     * endRound clears roundOver at the start of each call, so it only reflects the outcome of the
     * latest call.
     */
    public boolean roundOver = false, bounceShot = false;
    public byte cupsToTake = 0;
    public byte hostTeam = 0;

    // Game progress and flags
    public boolean finished = false, waiting;
    /**
     * retried records that the last-chance turn of this round has been granted. endRound sets it
     * and clears it again on an overtime reset; while it is set, advanceTurn reduces the next
     * team's balls.
     */
    public boolean retried, itemsUsed, overtime, roundReset;
    /**
     * Incremented once for each overtime reset in endRound.
     */
    public byte roundNumber;
    public boolean gameEnded, bonusRound;

    // Constructor
    public Game(Context ctx) {
        // startTime is read later by GameStatistic to work out how many minutes the game has
        // lasted.
        settings = new GameSettings(ctx);
        startTime = System.currentTimeMillis();
        waiting = false;
        retried = false;
        itemsUsed = false;
        overtime = false;
        roundReset = false;
        roundNumber = 0;
        gameEnded = false;
        bonusRound = false;
    }

    // Find item by name
    public GameItem findItem(String name) {
        // Callers always get a non-null item: when no name matches, a freshly built default
        // GameItem is returned.
        GameItem item = new GameItem();
        for (GameItem i : items) {
            if (i != null && i.name.equals(name)) {
                item = i;
                break;
            }
        }
        return item;
    }

    // Add new player to specified team
    public void addPlayer(PlayerStats stats, byte teamIndex) {
        // The placeholder with index -1 means "not found", so the check below skips the add. Teams
        // are matched by their teamIndex field, not by their position in the array.
        Team teamFound = new Team((byte) -1, (byte) 0, (byte) 0);
        for (byte t = 0; t < teamCount; t++) {
            if (teams[t].teamIndex == teamIndex) {
                teamFound = teams[t];
                break;
            }
        }
        if (teamFound.teamIndex >= 0) {
            teamFound.players[teamFound.playerCount] = stats;
            teamFound.playerCount++;
        }
    }

    // Compare the cup totals of both teams
    public boolean isTied() {
        // Only teams 0 and 1 are compared, each totalled as removed plus filled plus extra-shot
        // cups.
        int teamACups = teams[0].removedCups + teams[0].countFilled(settings.cups) + teams[0].countExtraShots(this);
        int teamBCups = teams[1].removedCups + teams[1].countFilled(settings.cups) + teams[1].countExtraShots(this);
        return teamACups == teamBCups;
    }

    // End current round, update state and scores
    public void endRound() {
        roundOver = false;

        boolean allTeamsOut = true;
        for (byte t = 0; t < teamCount; t++) {
            // Filled cups and extra shots count against the standing cups. For example, 3
            // standing, 2 filled and 1 extra shot gives 0, so the team counts as out even though
            // cups remain on the table.
            int standingCups = teams[t].countStanding(settings.cups) - teams[t].countFilled(settings.cups) - teams[t].countExtraShots(this);

            if (standingCups <= 0) {
                // Remove all cups for the team
                for (byte c = 0; c < settings.cups; c++) {
                    teams[t].removeCup(this, c, false);
                }
                // With lastHitEndsGame, the round ends at once: the team's standing count after
                // removal is recorded and the current player is marked pending.
                if (settings.lastHitEndsGame) {
                    teams[t].playerIndices.add(teams[t].countStanding(settings.cups));
                    roundOver = true;
                    getCurrentPlayer().pending = true;
                } else {
                    // The last chance is granted when the team that is out is not the starting
                    // team, or when alwaysLastChance is set, and no retry has happened yet. The
                    // turn then passes and snapshots are taken. Because retried is true after
                    // this, the continue below skips ending the round.
                    if ((t != settings.startingTeam || settings.alwaysLastChance) && !retried) {
                        retried = true;
                        advanceTurn();
                        initSnapshots();
                    }
                    // The other team still gets its last chance
                    if (retried) {
                        continue;
                    }
                    // Reached only when retried is still false and the last-chance test failed,
                    // that is, when the starting team is out and alwaysLastChance is off.
                    teams[t].playerIndices.add(teams[t].countStanding(settings.cups));
                    roundOver = true;
                    getCurrentPlayer().pending = true;
                }
            } else {
                allTeamsOut = false;
            }
        }

        // True only if every team in range had no standing cups left. Both teams are cleared and
        // get the first overtimeCups cups back. pending is reset for the player who is current
        // before advanceTurn switches teams.
        if (allTeamsOut) {
            // Prepare next round/overtime
            roundOver = false;
            getCurrentPlayer().pending = false;
            retried = false;
            itemsUsed = false;
            advanceTurn();
            teams[0].clearCups(settings.cups);
            teams[1].clearCups(settings.cups);
            for (byte c = 0; c < settings.overtimeCups; c++) {
                teams[0].cups[c].enabled = true;
                teams[1].cups[c].enabled = true;
            }
            overtime = true;
            roundReset = true;
            roundNumber++;
        }

        // Handle bonus round
        if (bonusRound) {
            // In a bonus round, every cup of the other team with a stage above zero is removed,
            // its standing count is recorded and the round ends.
            for (byte c = 0; c < settings.cups; c++) {
                if (getOtherTeam().cups[c].stage > 0) {
                    getOtherTeam().removeCup(this, c, false);
                }
            }
            getOtherTeam().playerIndices.add(getOtherTeam().countStanding(settings.cups));
            roundOver = true;
        }

        // Adjust scores if needed
        if (roundOver && teams[1].playerCount == 0) {
            // When there is no bonus round and the trailing team has no players, the leading
            // team's removedCups is set to the cup count and then raised in steps of overtimeCups.
            // The leader and trailer are re-evaluated on each pass, because these sums change as
            // removedCups grows.
            if (!bonusRound && getTrailingTeam().playerCount == 0) {
                getLeadingTeam().removedCups = settings.cups;
                while (getLeadingTeam().removedCups <= getTrailingTeam().removedCups) {
                    getLeadingTeam().removedCups = (byte) (getLeadingTeam().removedCups + settings.overtimeCups);
                }
            } else {
                gameEnded = true;
            }
        }
    }

    // Get current player
    public PlayerStats getCurrentPlayer() {
        // The player is picked by the team's own currentPlayer index.
        return teams[currentTeam].players[teams[currentTeam].currentPlayer];
    }

    // Get current team
    public Team getCurrentTeam() {
        return teams[currentTeam];
    }

    // Get other team
    public Team getOtherTeam() {
        return teams[otherTeam];
    }

    // Get leading team based on cups removed and standing
    public Team getLeadingTeam() {
        int teamACups = teams[0].removedCups + teams[0].countFilled(settings.cups) + teams[0].countExtraShots(this);
        int teamBCups = teams[1].removedCups + teams[1].countFilled(settings.cups) + teams[1].countExtraShots(this);
        // On equal totals, team 1 counts as leading.
        return (teamACups > teamBCups) ? teams[0] : teams[1];
    }

    // Get list of all player names in game
    public ArrayList<String> getPlayerNames() {
        ArrayList<String> names = new ArrayList<>();
        for (byte t = 0; t < teamCount; t++) {
            for (byte p = 0; p < teams[t].playerCount; p++) {
                names.add(teams[t].players[p].playerName);
            }
        }
        return names;
    }

    // Return player with the best score
    public PlayerStats getBestPlayer() {
        // The placeholder is returned only when no team has players, or when every score is below
        // -1. Because the test is >=, on equal scores the last player in team and player order
        // wins.
        PlayerStats best = new PlayerStats("dummy");
        double highest = -1;
        for (byte t = 0; t < teamCount; t++) {
            for (byte p = 0; p < teams[t].playerCount; p++) {
                if (teams[t].players[p].score >= highest) {
                    best = teams[t].players[p];
                    highest = teams[t].players[p].score;
                }
            }
        }
        return best;
    }

    // Get trailing team based on cups removed and standing
    public Team getTrailingTeam() {
        int teamACups = teams[0].removedCups + teams[0].countFilled(settings.cups) + teams[0].countExtraShots(this);
        int teamBCups = teams[1].removedCups + teams[1].countFilled(settings.cups) + teams[1].countExtraShots(this);
        // On equal totals, team 0 counts as trailing, so on a tie getLeadingTeam and
        // getTrailingTeam return different teams.
        return (teamACups <= teamBCups) ? teams[0] : teams[1];
    }

    // Grant the balls back, update turn state
    public byte grantBallsBack() {
        // Marks the current team as finished, then returns either one ball or the full ball count
        // from settings.
        getCurrentTeam().finished = true;
        // With onlyOneBallBack only one ball is granted; the turn has already passed to the next
        // player, who throws it.
        if (settings.onlyOneBallBack) {
            return 1;
        }
        return settings.balls;
    }

    // Create snapshots of both teams for reset
    public void initSnapshots() {
        for (byte t = 0; t < teamCount; t++) {
            // Each snapshot is built with the Team copy constructor, sized by the cup count in
            // settings.
            teamSnapshots[t] = new Team(settings.cups, teams[t]);
        }
    }

    // Advance to the next team/turn
    public void advanceTurn() {
        // Record the other team's standing cups if the current team was active
        if (teams[currentTeam].active) {
            // An active team's turn ending adds the other team's standing count to its history; a
            // team's first turn only marks it active.
            teams[otherTeam].playerIndices.add(teams[otherTeam].countStanding(settings.cups));
        } else {
            teams[currentTeam].active = true;
        }

        // Balls for the next team, reduced by the current team's points on a retry
        byte ballCount = settings.balls;
        // On a retry, the incoming team's balls shrink by the outgoing team's points. For example,
        // 2 balls and 1 point leaves 1 ball. This happens only when team 1 has a first player.
        if (retried && teams[1].players[0] != null) {
            ballCount -= getCurrentTeam().points;
        }

        // Switch to next team
        currentTeam++;
        // Wraps to team 0 past teamCount, or when the next team has no first player.
        if (currentTeam >= teamCount || getCurrentTeam().players[0] == null) {
            currentTeam = 0;
        }
        // points holds the new current team's ball count, and cupsHit starts again from zero.
        teams[currentTeam].points = ballCount;
        teams[currentTeam].cupsHit = 0;
        getCurrentTeam().finished = false;

        // Move other team index
        if (getOtherTeam().players[0] != null) {
            otherTeam++;
            if (otherTeam >= teamCount) {
                otherTeam = 0;
            }
        }
    }

    // Check whether the other team's cup with this button id is active
    public boolean isItemEnabled(int buttonId) {
        // Looks up the other team's cups, not the items list, by the id of their buttons; it
        // returns false when no cup matches.
        boolean result = false;
        for (byte c = 0; c < settings.cups; c++) {
            if (teams[otherTeam].cups[c].button.getId() == buttonId) {
                result = teams[otherTeam].cups[c].enabled;
                break;
            }
        }
        return result;
    }

    // Find player by name
    public PlayerStats findPlayer(String name) {
        // Returns null when no player in the first teamCount teams has this name.
        PlayerStats found = null;
        for (byte t = 0; t < teamCount; t++) {
            for (byte p = 0; p < teams[t].playerCount; p++) {
                if (teams[t].players[p].playerName.equals(name)) {
                    found = teams[t].players[p];
                    break;
                }
            }
        }
        return found;
    }

    // Get item name by ID
    public String getItemName(int id) {
        for (GameItem item : items) {
            if ((item != null) && item.button.getId() == id) {
                return item.name;
            }
        }
        // Fallback text returned when no item's button has this id.
        return "unknown";
    }

    // Create all items for the game
    public void createItems(Context ctx, ImageButton[] buttons) {
        // Each item uses the button with the same index as its slot, so buttons needs at least
        // nine entries. Slots 0 to 3 are built with the last flag set to true and slots 5 to 8
        // with it set to false.
        items[0] = new GameItem(ctx.getResources().getString(R.string.itemName_Lock), (byte) 1, R.string.itemHelp_Lock, ctx.getResources().getString(R.string.itemHit_Lock), buttons[0], R.mipmap.item_prison, true);
        items[1] = new GameItem(ctx.getString(R.string.itemName_Dispenser), (byte) 2, R.string.itemHelp_Dispenser, ctx.getString(R.string.itemHit_Dispenser), buttons[1], R.mipmap.item_dispenser, true);
        items[2] = new GameItem(ctx.getString(R.string.itemName_doubleAgent), (byte) 2, R.string.itemHelp_doubleAgent, ctx.getString(R.string.itemHit_doubleAgent), buttons[2], R.mipmap.item_doubleagent, true);
        items[3] = new GameItem(ctx.getResources().getString(R.string.itemName_Shield), (byte) 3, R.string.itemHelp_Shield, ctx.getResources().getString(R.string.itemHit_Shield), buttons[3], R.mipmap.item_shield, true);

        items[5] = new GameItem(ctx.getResources().getString(R.string.itemName_Present), (byte) 1, R.string.itemHelp_Present, ctx.getResources().getString(R.string.itemHit_Present), buttons[5], R.mipmap.item_present, false);
        items[6] = new GameItem(ctx.getString(R.string.itemName_extraCup), (byte) 2, R.string.itemHelp_extraCup, ctx.getString(R.string.itemHit_extraCup), buttons[6], R.mipmap.item_extracup, false);
        items[7] = new GameItem(ctx.getString(R.string.itemName_TrickShot), (byte) 2, R.string.itemHelp_TrickShot, ctx.getString(R.string.itemHit_TrickShot), buttons[7], R.mipmap.item_trickshot, false);
        items[8] = new GameItem(ctx.getString(R.string.itemName_Bomb), (byte) 3, R.string.itemHelp_Bomb, ctx.getString(R.string.itemHit_Bomb), buttons[8], R.mipmap.item_bomb, false);
    }
}
