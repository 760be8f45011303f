/*
 * On a long press, shows the info dialog for the item at a fixed index in game.items, with its
 * text resource formatted with the item's value and a fixed info icon instead of the item's own.
 */
package app.pelrorix;

import android.app.Activity;
import android.view.View;

import com.BraraVo.R;

public class CupLongClickListener implements View.OnLongClickListener {

    public final Game game;
    public Activity activity;
    public byte index;

    public CupLongClickListener(Game game, Activity activity, byte index) {
        this.game = game;
        this.activity = activity;
        this.index = index;
    }

    /* Show the info dialog of the long-pressed item */
    @Override
    public boolean onLongClick(View v) {
        new DialogHelper().showDialogMessage(activity, activity.getString(game.items[index].textResId, game.items[index].value),
                activity.getResources().getDrawable(R.mipmap.info_dialog)); // Display the info dialog window
        // False reports the long press as not consumed.
        return false;
    }
}
