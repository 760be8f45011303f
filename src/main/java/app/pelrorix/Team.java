package app.pelrorix;

import android.app.Activity;
import android.content.Context;

import com.BraraVo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-team state for one game: the players' indices, their stats, the score and a fixed rack of up
 * to 15 cup slots. Only the first cupCount slots are used, where cupCount is passed in or comes
 * from game.settings.cups.
 */
public class Team {
    public final byte teamIndex;
    public ArrayList<Byte> playerIndices = new ArrayList<>();
    public byte playerCount;
    public byte points;
    public byte currentPlayer;
    public byte reRacksLeft;
    public byte cupsHit;
    public byte penalties;
    public byte bonusCount;
    public byte removedCups;   //Count of removed cups.
    public byte positiveItemPoints, negativeItemPoints;
    public boolean active;
    public boolean finished;

    public final PlayerStats[] players = new PlayerStats[4];
    public final BoardSlot[] cups = new BoardSlot[15];

    /**
     * playerCount starts at 0 even though one player index is stored, so players[] stays empty
     * until the count is raised elsewhere.
     */
    public Team(byte t, byte player, byte reRacks){
        teamIndex = t;
        playerCount = 0;
        currentPlayer = 0;
        reRacksLeft = reRacks;
        playerIndices.add(player);
        active = true;
        penalties = 0;
        bonusCount = 0;
        removedCups = 0;
        cupsHit = 0;
        finished = false;
    }

    /**
     * Copy constructor. The list, the player stats and the first cupCount cups are copied, so
     * changing the copy leaves old untouched. It assumes old.players holds playerCount entries and
     * old.cups holds cupCount non-null entries.
     */
    public Team(byte cupCount, Team old){
        teamIndex = old.teamIndex;
        playerCount = old.playerCount;
        points = old.points;
        cupsHit = old.cupsHit;
        reRacksLeft = old.reRacksLeft;
        currentPlayer = old.currentPlayer;
        active = old.active;
        finished = old.finished;
        penalties = old.penalties;
        bonusCount = old.bonusCount;
        playerIndices = new ArrayList<>(old.playerIndices);
        removedCups = old.removedCups;
        for (int i = 0; i < old.playerCount; i++)
            players[i] = new PlayerStats(old.players[i]);
        for (byte i = 0; i < cupCount; i++)
            cups[i] = new BoardSlot(old.cups[i]);
    }

    /**
     * Counts cups that are still standing and have been hit at least once (stage above 0).
     */
    public byte countFilled(byte cupCount){
        byte count = 0;
        for (byte i = 0; i < cupCount; i++)
            if (cups[i].enabled && cups[i].stage > 0)
                count++;
        return count;
    }

    public void clearCups(byte cupCount){
        for (byte i = 0; i < cupCount; i++)
            cups[i].stage = 0;
    }

    public byte countStanding(byte cupCount){
        byte count = 0;
        for (byte i = 0; i < cupCount; i++)
            if (cups[i].enabled)
                count++;
        return count;
    }

    /**
     * A cup is counted in removedCups only the first time it is disabled, so removing it again
     * leaves the count unchanged. With clear set, the round also ends.
     */
    public void removeCup(Game game, byte position, boolean clear){
        if (cups[position].enabled) {
            removedCups++;
            cups[position].enabled = false;
        }
        if (clear)
            game.endRound();
    }

    /**
     * Passes false to removeCup so the round ends once after the loop, not once per hit cup. A
     * removed cup is emptied, so a re-rack sets it up empty and no later count reads its balls.
     */
    public void clearHitCups(Game game){
        for (byte i = 0; i < game.settings.cups; i++)
            if (cups[i].stage > 0) {
                removeCup(game, i, false);
                cups[i].stage = 0;
            }
        game.endRound();
    }

    /**
     * Wraps back to the first player. With playerCount 0 it stays at 0.
     */
    public void nextPlayer(){
        currentPlayer++;
        if (currentPlayer >= playerCount)
            currentPlayer = 0;
    }

    /**
     * Joins names as "A, B & C", and two players as "A & B". With no players the string resource
     * team2 is used instead.
     */
    public String getTeamName(Activity activity){
        StringBuilder name = new StringBuilder();
        for (byte t = 0; t < playerCount; t++){
            name.append(players[t].playerName);
            if (t < playerCount - 2)
                name.append(", ");
            else if (t == playerCount - 2)
                name.append(" & ");
        }
        if (name.length() == 0)
            name.append(activity.getString(R.string.team2));
        return name.toString();
    }

    /**
     * Returns the first cup with stage above 0, or null if none. Disabled cups are not skipped.
     */
    public BoardSlot findFilledCup(byte cupCount){
        BoardSlot cup = null;
        for (byte i = 0; i < cupCount; i++)
            if  (cups[i].stage > 0) {
                cup = cups[i];
                break;
            }
        return cup;
    }

    public boolean hasCupValue(byte cupCount, byte cupValue){
        boolean has = false;
        for (byte i = 0; i < cupCount; i++)
            if (cups[i].stage == cupValue) {
                has = true;
                break;
            }
        return has;
    }

    public boolean hasActiveCup(Game game){
        boolean hasActive = false;
        for (byte i = 0; i < game.settings.cups; i++)
            if (cups[i].stage > 0 && cups[i].item != null) {
                hasActive = true;
                break;
            }
        return hasActive;
    }

    /**
     * Extra shots come only from cups holding more than one ball. If a cup holds as many balls as
     * settings.balls (more than 1), the count is balls, or balls - 1 unless moreCupsThanHits, and
     * it is 0 when removeNeighbours is set. Otherwise each enabled cup adds stage - 1; for
     * example, stages 3 and 2 give 2 + 1 = 3.
     */
    public byte countExtraShots(Game game){
        byte extraShots = 0;
        if (game.settings.multipleBallsInCup) {
            if (hasCupValue(game.settings.cups, game.settings.balls) && game.settings.balls > 1) {
                if (!game.settings.removeNeighbours) {
                    extraShots = game.settings.balls;
                    if (!game.settings.moreCupsThanHits)
                        extraShots--;
                }
            } else {
                for (byte i = 0; i < game.settings.cups; i++)
                    if (cups[i].enabled && cups[i].stage > 1)
                        extraShots += cups[i].stage - 1;
            }
        }
        return extraShots;
    }

    /**
     * True only while the team has not finished, the game did not retry, balls is not 1 and
     * cupsHit has reached balls.
     */
    public boolean earnsBallsBack(Game game){
        return !finished && (game.settings.balls != 1 && cupsHit >= game.settings.balls) && !game.retried;
    }

    /**
     * Decides whether a re-rack is allowed. This needs balls left and at least one point, plus
     * either enough points to cover balls or alwaysAllowReRack. The free cups (standing minus
     * filled) must not make a full rack, and the limit is overtimeCups once in overtime.
     */
    public boolean canReRack(Game game){
        boolean canReRack = false;
        if(game.getCurrentTeam().reRacksLeft > 0 && (game.getCurrentTeam().points >= game.settings.balls || game.settings.alwaysAllowReRack) && game.getCurrentTeam().points > 0) {
            byte standing = countStanding(game.settings.cups);
            byte count = (byte) (standing - countFilled(game.settings.cups)); //Number of cups free for ReRack.
            if ((!game.overtime && count < game.settings.cups) || (game.overtime && count < game.settings.overtimeCups)) { //If triangle is incomplete OR its overtime and triangle is incomplete.
                if (game.settings.freeReRack)
                    return true;
                // The free counts 10, 9, 6, 4, 3 and 1 are the sizes checked below. Each compares
                // the first slots of the rack (front rows, plus extra slots for 9 or 4) for a free
                // or disabled cup.
                if (count == 10 || (count == 9 && game.settings.cups == 15) || count == 6 || (count == 4 && game.settings.cups >= 6) || count == 3 || count == 1) { //If in empty triangle.
                    standing = countStanding(game.settings.cups);
                    count = (byte) (standing - countFilled(game.settings.cups));
                    if (count == 10 || count == 6 || count == 3 || count == 1) {
                        boolean full = true;
                        for (byte i = 0; i < count; i++)
                            if (!cups[i].enabled || cups[i].stage > 0) {
                                full = false;
                                break;
                            }
                        if (!full)
                            canReRack = true;
                    }
                    if (count == 9 || count == 4) { //If front row is free.
                        boolean full = true;
                        // For 9 free cups, slots 0-5 plus 7, 8 and 12 are checked; for 4, slots
                        // 0-2 plus 4.
                        byte[] extraSlots = new byte[]{7, 8, 12};
                        int frontSlots = 6;
                        if (count == 4) {
                            extraSlots = new byte[]{4};
                            frontSlots = 3;
                        }
                        for (int i = 0; i < frontSlots; i++)
                            if (!cups[i].enabled || cups[i].stage > 0) {
                                full = false;
                                break;
                            }
                        for (byte slot : extraSlots) //Enhanced for loop.
                            if (!cups[slot].enabled || cups[slot].stage > 0) {
                                full = false;
                                break;
                            }
                        if (!full)
                            canReRack = true;
                    }
                }
            }
        }
        return canReRack;
    }

    /**
     * Applies item effects after a throw. Plain item effects come first, then bombs as chain
     * reactions, then extra shots, and the turn moves on only if the team earns balls back.
     */
    public void applyItems(Context c, Game game){
        game.cupsToTake = 0;
        // The balls back come first, so a Prison below takes from them.
        if (game.getCurrentTeam().earnsBallsBack(game))
            game.getCurrentTeam().points += game.grantBallsBack();
        for (byte i = 0; i < game.settings.cups; i++)
            if (cups[i].enabled && cups[i].item != null && cups[i].stage > 0){
                // Each item is compared by its localised name, so the resource strings must stay
                // distinct.
                if (cups[i].item.name.equals(c.getResources().getString(R.string.itemName_Shield)))
                    cups[i].stage = 0;
                else if (cups[i].item.name.equals(c.getResources().getString(R.string.itemName_Lock)))
                    game.getCurrentTeam().points -= game.getCurrentTeam().cupsHit >= game.settings.balls ? cups[i].stage : 0;
                else if (cups[i].item.name.equals(c.getResources().getString(R.string.itemName_Dispenser))) {
                    //Dispenser only loses its item.
                }
                else if (cups[i].item.name.equals(c.getResources().getString(R.string.itemName_doubleAgent)))
                    game.getCurrentTeam().removeCup(game, (new byte[]{0, 2, 1, 5, 4, 3, 9, 8, 7, 6, 14, 13, 12, 11, 10})[i], false);
                else if (cups[i].item.name.equals(c.getResources().getString(R.string.itemName_extraCup)))
                    game.cupsToTake++;
                else if (cups[i].item.name.equals(c.getResources().getString(R.string.itemName_Present))){
                    // A Present is kept (continue skips clearing the item) while the team earns
                    // balls back. Otherwise its stage is turned into points and the cup is
                    // removed.
                    if (game.getCurrentTeam().earnsBallsBack(game))
                        continue;
                    game.getCurrentTeam().points += cups[i].stage;
                    cups[i].stage = 0;
                    removeCup(game, i, false);
                }
                else if (!cups[i].item.name.equals(c.getResources().getString(R.string.itemName_TrickShot)))
                    continue;
                cups[i].item = null;
            }
        List<Byte> toClear = new ArrayList<>();
        for (byte i = 0; i < game.settings.cups; i++) //First remove all cups that have step on 1 bomb.
            if (cups[i].hasItem() && cups[i].stage > 0 && cups[i].item.name.equals(c.getResources().getString(R.string.itemName_Bomb))) {
                removeCup(game, i, false);
                cups[i].addNeighbours(toClear, game.settings.cups);
                cups[i].item = null;
            }
        // toClear can grow during this loop, so bombs reached by a blast also go off and add their
        // own blast area.
        for (byte i = 0; i < toClear.size(); i++) //Then remove all cups that were in blast area.
            if (cups[toClear.get(i)].hasItem() && cups[toClear.get(i)].item.name.equals(c.getResources().getString(R.string.itemName_Bomb))) {
                removeCup(game, toClear.get(i), false);
                cups[toClear.get(i)].addNeighbours(toClear, game.settings.cups);
                cups[toClear.get(i)].item = null;
            }
        // Cups listed more than once are harmless here because removeCup only counts a cup the
        // first time.
        for (byte i = 0; i < toClear.size(); i++) //Finally clear all cups that were not bombs but they were in blast area.
            removeCup(game, toClear.get(i), false);
        game.cupsToTake += game.getOtherTeam().countExtraShots(game);
        if (game.getCurrentTeam().earnsBallsBack(game)) {
            clearHitCups(game);
            clearCups(game.settings.cups);
            game.getCurrentTeam().nextPlayer();
        }
    }
}
