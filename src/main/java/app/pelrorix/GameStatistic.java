/*
 * Records one player's figures from a finished game and stores them as one underscore-separated
 * line in an app-private file chosen by number. The game-based constructor copies values from the
 * player and the Game, works out whether the player won, and records the removed-cup counts of the
 * player's team and of the opponent. The no-argument constructor gives zeroed defaults, which
 * fromString then overwrites. serialize writes 34 fields in a fixed order that fromString reads
 * back by position, so the two must change together. saveToFile appends the line, and loadFromFile
 * returns the whole file's text.
 */
package app.pelrorix;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

// --- Helper class: holds stats for one finished game ---
public class GameStatistic {

    public long timestamp;
    public boolean active;
    public double accuracy;
    public double score;
    public byte hits, misses;
    public int minutes;
    public byte shots;
    public byte turns;
    /**
     * Holds 15 entries in the default record; serialize reads indexes 0 to 14, so any array
     * assigned here needs at least that many.
     */
    public byte[] cupStates;
    public byte bonusCount, penaltyCount;
    public boolean overtime;
    public byte bonusHits;
    /**
     * Three entries, written and read at fields 28 to 30.
     */
    public byte[] teamScores;
    public byte teamPosition, teamRank;
    public byte finalResult;

    // Create statistics from current game and player
    public GameStatistic(Game game, PlayerStats player) {
        timestamp = System.currentTimeMillis();

        // Check if player won
        boolean winner = false;
        // A player counts as the winner only after roundOver, and only if their team has strictly
        // fewer removedCups than the other team. Equal counts give no winner. Team membership is
        // found by matching the player's name.
        if (game.roundOver) {
            if (game.teams[0].removedCups - game.teams[1].removedCups >= 0) {
                if (game.teams[1].removedCups - game.teams[0].removedCups < 0) {
                    for (byte i = 0; i < game.teams[1].playerCount; i++) {
                        if (game.teams[1].players[i].playerName.equals(player.playerName)) {
                            winner = true;
                            break;
                        }
                    }
                }
            } else {
                for (byte i = 0; i < game.teams[0].playerCount; i++) {
                    if (game.teams[0].players[i].playerName.equals(player.playerName)) {
                        winner = true;
                        break;
                    }
                }
            }
        }

        // Assign values
        active = winner;
        accuracy = player.hitPercentage();
        score = player.score;
        hits = player.fireCount;
        misses = player.twoInRow;
        // Integer division drops partial minutes; for example, 150000 ms gives 2.
        minutes = (int) ((timestamp - game.startTime) / 60000L);
        shots = player.hits;
        turns = game.settings.cups;
        // Cloning keeps this record unchanged if the player's arrays are changed later.
        cupStates = player.cupHits.clone();
        bonusCount = player.firstHitThrow;
        penaltyCount = player.doubleCount;
        bonusHits = player.bonusCount;
        overtime = player.pending;
        teamScores = player.bonusCups.clone();

        // Find player's team and opponent team
        Team playerTeam = new Team((byte) -1, (byte) 0, (byte) 0);
        for (byte t = 0; t < game.teamCount; t++) {
            for (byte p = 0; p < game.teams[t].playerCount; p++) {
                if (player.playerName.equals(game.teams[t].players[p].playerName)) {
                    playerTeam = game.teams[t];
                    break;
                }
            }
        }
        teamRank = playerTeam.removedCups;
        Team opponentTeam = (playerTeam.teamIndex == 0) ? game.teams[1] : game.teams[0];
        teamPosition = opponentTeam.removedCups;
        finalResult = player.finishCount;
    }

    // Create empty statistics
    public GameStatistic() {
        timestamp = 0L;
        active = false;
        accuracy = 0.0;
        score = 0.0;
        hits = 0;
        misses = 0;
        minutes = 0;
        shots = 0;
        turns = 0;
        // Fifteen zeros, so fromString can fill fields 10 to 24 by index.
        cupStates = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        bonusHits = 0;
        bonusCount = 0;
        penaltyCount = 0;
        overtime = false;
        teamScores = new byte[]{0, 0, 0};
        teamPosition = 0;
        teamRank = 0;
        finalResult = 0;
    }

    // Create statistics with all values
    public GameStatistic(boolean won, double hitRate, double playerScore, int fireCount, int twoInRow,
                         int gameMinutes, int scoredCups, int cupCount, byte[] cupHits,
                         int bounceHits, int firstHit, int doubleCount, boolean ot, byte[] teamScores,
                         int cupsHit, int teamRank, int finishCount) {
        timestamp = System.currentTimeMillis();
        active = won;
        accuracy = hitRate;
        score = playerScore;
        // Casting an int to a byte keeps only the low 8 bits; for example, 200 becomes -56.
        hits = (byte) fireCount;
        misses = (byte) twoInRow;
        minutes = gameMinutes;
        shots = (byte) scoredCups;
        turns = (byte) cupCount;
        cupStates = cupHits.clone();
        bonusHits = (byte) bounceHits;
        bonusCount = (byte) firstHit;
        penaltyCount = (byte) doubleCount;
        overtime = ot;
        this.teamScores = teamScores.clone();
        teamPosition = (byte) cupsHit;
        this.teamRank = (byte) teamRank;
        finalResult = (byte) finishCount;
    }

    // Deserialize statistics from string
    public static GameStatistic fromString(String data) {
        GameStatistic stat = new GameStatistic();
        try {
            // Field 0 is the timestamp and fields 10 to 24 are the cup states. A line with only 25
            // fields leaves the later values at their defaults.
            String[] units = data.split("_");
            stat.timestamp = Long.parseLong(units[0]);
            stat.minutes = Integer.parseInt(units[1]);
            stat.active = "1".equals(units[2]);
            stat.accuracy = Double.parseDouble(units[3]);
            stat.score = Double.parseDouble(units[4]);
            stat.hits = Byte.parseByte(units[5]);
            stat.misses = Byte.parseByte(units[6]);
            stat.shots = Byte.parseByte(units[7]);
            stat.bonusHits = Byte.parseByte(units[8]);
            stat.turns = Byte.parseByte(units[9]);
            for (byte i = 0; i < 15; i++) {
                stat.cupStates[i] = Byte.parseByte(units[i + 10]);
            }
            if (units.length > 25) {
                stat.bonusCount = Byte.parseByte(units[25]);
                stat.penaltyCount = Byte.parseByte(units[26]);
                stat.overtime = "1".equals(units[27]);
                stat.teamScores[0] = Byte.parseByte(units[28]);
                stat.teamScores[1] = Byte.parseByte(units[29]);
                stat.teamScores[2] = Byte.parseByte(units[30]);
                stat.teamPosition = Byte.parseByte(units[31]);
                stat.teamRank = Byte.parseByte(units[32]);
                stat.finalResult = Byte.parseByte(units[33]);
            }
        } catch (Exception err) {
            // Any parse error or missing field yields null, so callers must check the result.
            stat = null;
        }
        return stat;
    }

    // Load statistic file by number
    public static String loadFromFile(Context ctx, int fileNumber) {
        String text = "";
        try {
            // A missing file throws FileNotFoundException, which is an IOException, so the method
            // returns an empty string.
            FileInputStream fis = ctx.openFileInput("GlobalPlayerStatistic" + fileNumber);
            InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
            BufferedReader reader = new BufferedReader(isr);
            String line;
            StringBuilder sb = new StringBuilder();
            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so "\n" is added back; any non-empty result
                // therefore ends with a newline.
                sb.append(line).append("\n");
            }
            reader.close();
            text = sb.toString();
        } catch (IOException err) {
            text = "";
        }
        return text;
    }

    // Serialize statistics to string
    public String serialize() {
        // Locale.ENGLISH forces a '.' decimal separator, which Double.parseDouble can read back.
        // Values are rounded to two places; for example, 0.666 becomes "0.67".
        return timestamp + "_" + minutes + "_" +
                (active ? "1" : "0") + "_" +
                String.format(Locale.ENGLISH, "%.2f", accuracy) + "_" +
                String.format(Locale.ENGLISH, "%.2f", score) + "_" +
                hits + "_" + misses + "_" +
                shots + "_" + bonusHits + "_" + turns + "_" +
                cupStates[0] + "_" + cupStates[1] + "_" + cupStates[2] + "_" + cupStates[3] + "_" + cupStates[4] + "_" +
                cupStates[5] + "_" + cupStates[6] + "_" + cupStates[7] + "_" + cupStates[8] + "_" + cupStates[9] + "_" +
                cupStates[10] + "_" + cupStates[11] + "_" + cupStates[12] + "_" + cupStates[13] + "_" + cupStates[14] + "_" +
                bonusCount + "_" + penaltyCount + "_" + (overtime ? "1" : "0") + "_" +
                teamScores[0] + "_" + teamScores[1] + "_" + teamScores[2] + "_" +
                teamPosition + "_" + teamRank + "_" + finalResult + "\n";
    }

    // Append statistic to indexed file
    public void saveToFile(Context ctx, int fileNumber) throws IOException {
        String filename = "GlobalPlayerStatistic" + fileNumber;
        FileOutputStream fos;
        try {
            // MODE_APPEND adds the line to the end of the app-private file and creates the file if
            // it does not exist.
            fos = ctx.openFileOutput(filename, Context.MODE_APPEND);
        } catch (FileNotFoundException err) {
            fos = new FileOutputStream(filename);
        }
        // getBytes uses the platform default charset, which on Android is UTF-8, the same charset
        // loadFromFile reads with.
        fos.write(serialize().getBytes());
        fos.close();
    }

    // Format timestamp as date/time text
    public String formatDate() {
        // Produces day.month.two-digit-year followed by 24-hour time, using the device's default
        // time zone.
        return new SimpleDateFormat("dd.MM.yy HH:mm").format(new Date(timestamp));
    }
}
