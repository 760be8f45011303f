/*
 * Dialog button handler that closes the activity. Before closing, it clears the stored last-game
 * timestamp, but only while the round is still running and the timestamp is less than six minutes
 * old.
 */
package app.pelrorix;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.BraraVo.Attack;

public class ResetTimestampListener implements DialogInterface.OnClickListener{

    public final Attack activity;

    public ResetTimestampListener(Attack activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        SharedPreferences preferences = activity.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);

        // 6 * 60 * 1000 is 360,000 ms. A missing key reads as 0, which makes the difference huge,
        // so nothing is reset in that case.
        if (!activity.game.roundOver &&
                System.currentTimeMillis() - preferences.getLong("TimeStampLastGame", 0) <
                        6 * 60 * 1000) {

            SharedPreferences.Editor editor = preferences.edit();
            editor.putLong("TimeStampLastGame", 0);
            // apply writes the change asynchronously, so the reset may not be on disk yet when
            // finish runs.
            editor.apply();

        }
        // finish runs whether or not the timestamp was reset.
        activity.finish();

    }

}
