/*
 * Turns the remaining-cup count picked in the feedback dialog into the first team's removed-cup
 * count, marks the game as ended, writes statistics through UserStore and closes the dialog.
 */
package app.pelrorix;

import android.view.View;
import android.widget.NumberPicker;

public class FeedbackButtonListener implements View.OnClickListener {

    public final FeedbackDialog feedbackDialog;
    public final NumberPicker picker;
    public final UserStore userStore;

    public FeedbackButtonListener(FeedbackDialog feedbackDialog, NumberPicker picker, UserStore userStore) {
        this.feedbackDialog = feedbackDialog;
        this.picker = picker;
        this.userStore = userStore;
    }

    @Override
    public void onClick(View v) {
        Team team = feedbackDialog.game.teams[0];
        GameSettings settings = feedbackDialog.game.settings;
        // Removed cups are the starting cups plus the cups added per round times the round number,
        // minus the cups left; e.g. 10 cups, round 1, 3 overtime cups and 4 left give 10 + 3 − 4 =
        // 9, stored as a byte.
        team.removedCups = (byte)(((settings.cups +
                ((feedbackDialog.game.roundNumber) * settings.overtimeCups)) - picker.getValue()));
        // Set before the statistics are written, so the write sees the game as ended.
        feedbackDialog.game.gameEnded = true;
        userStore.writeStatistics(feedbackDialog.game); // Write the statistics
        feedbackDialog.dismiss();
    }
}
