package app.pelrorix;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.BraraVo.R;

import java.util.ArrayList;

public class PlayerStats {

	/**
	 * Shared counter giving each new player the next index; being a byte, it wraps after 127.
	 */
	public static byte nextId = 0;
	public final byte index;
	public final String playerName;		        // Holds this player's name
	public double score;					        // Holds this player's score
	public ArrayList<Double> scoreHistory = new ArrayList<>();	// Holds this player's score history
	public byte hits;						        // Holds how often the player hit the cups
	public int streak;						        // Holds his streak of successive hits
	public boolean hitThisTurn;			        // Holds if player already hit this turn
	public int throwCount;					        // Holds how often the player threw the ball
	public boolean onFire;					        // Holds if the player has been on fire
	public boolean hotStreak;				        // Holds if the player has scored three or more successive hits
	public byte fireCount;						    // Holds how often the player was on fire
	public byte twoInRow;						    // Holds how often the player hit two times in a row
	public byte bonusCount;					    // Holds how many bonus shots this player demanded
	public byte[] cupHits = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};	// Holds how many times he hit each cup
	public byte firstHitThrow;						// Holds the throw on which this player hit first
    public byte doubleCount;                       // Holds how often the player hit with one or two cups left
    public boolean pending;
    public byte[] bonusCups = {0, 0, 0};           // Holds how many times the player hit the bonus cups
	public byte finishCount;						// Holds how often no neighbour of the hit cup was still standing

    public PlayerStats(String playerName_) {
		// Index is taken before nextId is incremented, so the first player gets 0.
		index = nextId;
		playerName = playerName_;
		score = 0;
		// The history starts with a zero entry, so it always holds one more entry than recorded
		// throws.
		scoreHistory.add(0.);
		hits = 0;
		streak = 0;
		throwCount = 0;
		bonusCount = 0;
		hitThisTurn = false;
		onFire = false;
		hotStreak = false;
		fireCount = 0;
        twoInRow = 0;
		nextId++;
        firstHitThrow = 0;
        doubleCount = 0;
        pending = false;
		finishCount = 0;
	}

    @SuppressWarnings("unused")
    public PlayerStats(PlayerStats playerStats_) {
        // Copies keep the same index and do not advance nextId.
        index = playerStats_.index;
        playerName = playerStats_.playerName;
        score = playerStats_.score;
        scoreHistory = new ArrayList<>(playerStats_.scoreHistory);
        hits = playerStats_.hits;
        streak = playerStats_.streak;
        hitThisTurn = playerStats_.hitThisTurn;
        throwCount = playerStats_.throwCount;
        bonusCount = playerStats_.bonusCount;
        onFire = playerStats_.onFire;
        hotStreak = playerStats_.hotStreak;
        fireCount = playerStats_.fireCount;
        twoInRow = playerStats_.twoInRow;
        // Arrays and the history list are copied so the copy can change without affecting the
        // source.
        cupHits = playerStats_.cupHits.clone();
        firstHitThrow = playerStats_.firstHitThrow;
        doubleCount = playerStats_.doubleCount;
        pending = playerStats_.pending;
        bonusCups = playerStats_.bonusCups.clone();
        finishCount = playerStats_.finishCount;
    }

	/** This function returns the players overall percentage of thrown balls that hit a cup **/
	public double hitPercentage() {
        double result = 0;
        // Avoids dividing by zero; no throws yields 0 percent.
        if (this.throwCount != 0) {
            result = ((double) this.hits / (double) this.throwCount) * 100;
        }
        return result;
    }

	/** This function registers that the player hit a cup **/
	public void recordHit(@NonNull Game game, byte cupIndex, Activity activity) {
		// Add the throw to throwCount
		throwCount++;

		// Add another hit to hits
		hits++;

		// Define some early help variables
        Team opponent = game.getOtherTeam();

		// Count the hit for the current team unless the on-fire bonus is running
		if (!game.settings.onFireBonus || !hotStreak) {
			// While the on-fire bonus is active and a hot streak runs, hits do not count toward
			// the team's cupsHit.
			game.getCurrentTeam().cupsHit++;
		}

		// Process streaks + on fire
		if (hitThisTurn) {
			streak++; // if hit this turn, streak is one bigger;
		} else {
			streak = 1; // if not hit this turn, a new streak starts
		}

		// Two hits in a turn set onFire; a third converts it to a hot streak and clears onFire.
		if (streak == 2) {
			onFire = true;
			twoInRow++;
		} else if (streak > 2) {
			hotStreak = true;
			fireCount++;
			// The message shows only on the hit right after onFire was set, and only if standing
			// cups exceed filled cups plus extra shots.
			if (onFire && game.settings.onFireBonus && (opponent.countStanding(game.settings.cups)
                    - opponent.countFilled(game.settings.cups) - opponent.countExtraShots(game) > 0)) { // Show an onFire message if not all remaining cups are filled up
                new DialogHelper().showMessage(activity.getString(R.string.mess_onFire, playerName), activity.getResources().getDrawable(R.drawable.onfire));
			}
			onFire = false;
		} else { // streak == 0 cannot happen as after a hit there is always one more hit
			onFire = false;
			hotStreak = false;
		}

		// After calculating streak-things, mark that the player hit this turn
		hitThisTurn = true;

		// Process + increment the bonus count of the player (if bonus is active)
		if (game.bounceShot) {
            // game.bounceShot is treated here as the bonus-shot phase.
            bonusCount++;
        }

        // Process Points
        double points = 0;

        // Normal hit: increase points by 1, by 2 if the cup holds more than one ball
        points += (opponent.cups[cupIndex].stage > 1) ? 2 : 1;

        // Only one cup left standing: increase points by 1
        if (opponent.countStanding(game.settings.cups) == 1)
            points += 1;

        // Bonus cups: increase points by 1
        if (game.bounceShot)
            points += 1;

        // Streak: increase points by 0.5 per hit of the current streak
        if (hitThisTurn)
            points += (streak - 1) * 0.5F;

        // Add the points
        score += points;

		// Save the first-hit
		if (hits == 1) {
            // Narrowed to a byte, so throw numbers above 127 wrap.
            firstHitThrow = (byte)throwCount;
        }

		// Count the hit on this cup
		if (game.overtime) {
            // During bonus rounds cupIndex counts into the three bonus slots; larger indices are
            // ignored.
            if (cupIndex < bonusCups.length) {
                bonusCups[cupIndex]++;
            }
        } else {
            cupHits[cupIndex]++;
        }

        // Put in a new score value for later display
        scoreHistory.add(score);

		// Add another hit if potentially double cups
        if ((opponent.countStanding(game.settings.cups) == 1) || (game.bounceShot && (opponent.countStanding(game.settings.cups) == 2))) {
            doubleCount++;
        }

		// Increase finishCount if no neighbouring cup is still standing
        ArrayList<Byte> neighbours = new ArrayList<>();
        opponent.cups[cupIndex].addNeighbours(neighbours, game.settings.cups);
        boolean noNeighbourStanding = true;
        for (byte i : neighbours) {
            // Neighbour indices come from addNeighbours and must be valid indices into the
            // opponent's cups.
            if (opponent.cups[i].enabled) {
                noNeighbourStanding = false;
                break;
            }
        }
        // A cup with no standing neighbour, including one with no neighbours at all, counts as a
        // finish.
        if (noNeighbourStanding) {
            finishCount++;
        }
	}

	/** This function registers that the player did not hit this turn **/
	public void recordMiss() {
		// Add the throw to throwCount
		throwCount++;
		
		// Add a miss
		hitThisTurn = false;
        
		// Reset streaks
		onFire = false;
		// A miss ends any streak; streak itself is reset to 1 on the next hit.
		hotStreak = false;

		// Add a history entry
		scoreHistory.add(score);
	}
}
