package app.pelrorix;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * This class holds all settings for this game like initial number of balls
 */
public class GameSettings {
    public final byte cups;                  // Holds the initial number of cups
    public final byte balls;                 // Holds the initial number of balls
    public final byte startingTeam;          // Holds which team starts
    public final boolean multipleBallsInCup; // Holds if multiple balls in a cup are allowed
    public final boolean moreCupsThanHits;   // Holds if more cups than hits is active
    public final boolean removeNeighbours;   // Holds if neighbouring cups should be removed
    public final boolean onlyOneBallBack;    // Holds if only one ball comes back
    public final boolean nextLevel;          // Holds if the Next Level mode is active
    public final byte negItemLimit;          // Holds how many negative items one team is allowed
    public final byte posItemLimit;          // Holds how many positive items the other team is allowed
    public final boolean alwaysAllowReRack;  // Holds if Re-Racks can always be triggered
    public final boolean freeReRack;         // Holds if Re-Racks are free to use
    public final boolean onFireBonus;        // Holds if On-Fire Bonus is active
    public final boolean bounceShotBonus;    // Holds if Bounce Shot Bonus is active
    public final boolean singleBallStartTeam;// Holds if the single ball start team rule is active
    public final boolean lastHitEndsGame;    // Holds if the last hit ends the game
    public final boolean alwaysLastChance;   // Holds if the last chance rule always applies
    public final boolean timeLimit;          // Holds if a time limit is active
    /**
     * Selects whether each extra round adds 3 cups or 1, used in the removed-cups count.
     */
    public final byte overtimeCups;          // Holds how many cups are added per round (3 with overtime cups, else 1)
    public final byte numOfReRacks;          // Holds the initial number of legal re-racks


    public GameSettings(Context context) {
        // Initialise the gameSettings values immediately
        SharedPreferences settings = context.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
        // Stored as int and narrowed to a byte; values above 127 would wrap.
        cups = (byte)settings.getInt("NumOfCups", 10);
        balls = (byte)settings.getInt("NumOfBalls", 2);
        startingTeam = (byte)settings.getInt("StartingTeam", 0);
        multipleBallsInCup = settings.getBoolean("MultipleBallsInCup", false);
        moreCupsThanHits = settings.getBoolean("MoreCupsThanHits", true);
        removeNeighbours = settings.getBoolean("RemoveNeighbours", false);
        onlyOneBallBack = settings.getBoolean("OnlyOneBallBack", false);
        nextLevel = settings.getBoolean("NextLevel", false);
        byte tempNegItems = (byte)settings.getInt("NumOfNegItems", 1);
        byte tempPosItems = (byte)settings.getInt("NumOfPosItems", 1);
        // Limits depend on the cup count, so cups must be read first.
        negItemLimit = calcItemLimit(cups, tempNegItems);
        posItemLimit = calcItemLimit(cups, tempPosItems);
        alwaysAllowReRack = settings.getBoolean("AlwaysAllowReRack", false);
        freeReRack = settings.getBoolean("FreeReRack", false);
        onFireBonus = settings.getBoolean("OnFireBonus", true);
        bounceShotBonus = settings.getBoolean("BounceShotBonus", true);
        singleBallStartTeam = settings.getBoolean("SingleBallStartTeam", false);
        lastHitEndsGame = settings.getBoolean("LastHitEndsGame", false);
        alwaysLastChance = settings.getBoolean("AlwaysLastChance", false);
        timeLimit = settings.getBoolean("TimeLimit", false);
        overtimeCups = (byte)(settings.getBoolean("OvertimeCups", false) ? 3 : 1);
        if (nextLevel) {
            // Next Level mode always starts with no re-racks, whatever is stored.
            numOfReRacks = 0;
        } else {
            numOfReRacks = (byte)settings.getInt("NumOfReRacks", 2);
        }
    }

    public static byte calcItemLimit(byte cups, byte limit) {
        // Above 6 cups each item step counts twice: 10 cups, limit 1 gives 5+2−2 = 5; 6 cups,
        // limit 1 gives 3+1−1 = 3.
        return (byte)((cups > 6) ?
                ((cups / 2) + (2 * limit) - 2) :
                ((cups / 2) + (limit) - 1));
    }
}
