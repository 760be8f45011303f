/*
 * Dialog that asks how many cups remain; its onCreate wires the confirm button to
 * FeedbackButtonListener together with the number picker and a UserStore. The caller must set the
 * feedback layout before showing it, as DialogHelper.showFeedbackDialog does, or both lookups
 * fail.
 */
package app.pelrorix;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.NumberPicker;

import com.BraraVo.R;

public class FeedbackDialog extends Dialog {

    public final Activity activity;
    public final Game game;

    public FeedbackDialog(DialogHelper dialogHelper, Context context, Activity activity, Game game) {
        super(context);
        this.activity = activity;
        this.game = game;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per dialog, when it is first shown, and shared with the button's listener.
        final UserStore userStore = new UserStore(activity);	// load in the userStore

        Button button = this.findViewById(R.id.bu_feedbackDialog);
        NumberPicker numberPicker = this.findViewById(R.id.nP_numOfRemainingCups);
        button.setOnClickListener(new FeedbackButtonListener(this, numberPicker, userStore));
    }
}
