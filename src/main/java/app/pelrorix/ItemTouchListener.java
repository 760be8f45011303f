/*
 * Touch listener that lifts an item off one of the current team's cup slots. On a press it refunds
 * the item's value to the positive or negative budget that matches the item and empties the slot.
 * It then refreshes both counters and starts a drag carrying the item name as plain text for
 * ItemDropListener. Other touch events only reset the slot's background.
 */
package app.pelrorix;

import android.content.ClipData;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.BraraVo.Attack;
import com.BraraVo.R;

public class ItemTouchListener implements View.OnTouchListener {

    public final byte slot;
    public final Game owner;
    public final Drawable[] backgrounds;

    public ItemTouchListener(Game owner, byte slot, Drawable negBackground, Drawable posBackground) {
        this.owner = owner;
        this.backgrounds = new Drawable[] {negBackground, posBackground};
        this.slot = slot;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // performClick runs for every touch event, before the action is checked.
        v.performClick();

        if (event.getAction() == android.view.MotionEvent.ACTION_DOWN){

            if(owner.getCurrentTeam().cups[slot].hasItem()){

                // The clip text is the item name, which the drop listener reads back as the first
                // clip item.
                ClipData data = ClipData.newPlainText("name", owner.getCurrentTeam().cups[slot].item.name);

                //noinspection ConstantConditions
                if (owner.getCurrentTeam().cups[slot].item.enabled) {
                    // The refund happens before the drag starts. A drop that then succeeds charges
                    // the value again through ItemDropListener's budget check.
                    owner.getCurrentTeam().positiveItemPoints = (byte) (owner.getCurrentTeam().positiveItemPoints + owner.getCurrentTeam().cups[slot].item.value);
                } else {
                    owner.getCurrentTeam().negativeItemPoints = (byte) (owner.getCurrentTeam().negativeItemPoints + owner.getCurrentTeam().cups[slot].item.value);
                }

                // The slot is emptied before the drag, so dropping back on the same slot counts as
                // placing into an empty slot and charges the full value.
                owner.getCurrentTeam().cups[slot].item = null;
                ((TextView) Attack.currentActivity.findViewById(R.id.negItemPoints)).setText(Attack.currentActivity.
                        getString(R.string.negativeItems, owner.getCurrentTeam().negativeItemPoints));
                ((TextView) Attack.currentActivity.findViewById(R.id.posItemPoints)).setText(Attack.currentActivity.
                        getString(R.string.positiveItems, owner.getCurrentTeam().positiveItemPoints));
                // Instantiates the drag shadow builder.
                View.DragShadowBuilder shadow = new View.DragShadowBuilder(v);
                // Starts the drag
                v.startDrag(data, shadow, v, 0);
                // Reset the background
                v.setBackground(backgrounds[owner.currentTeam]);
            }

            // A press returns true even on an empty slot, so the touch is consumed without
            // starting a drag.
            return true;

        } else {

            if (event.getAction() == android.view.MotionEvent.ACTION_MOVE) {

                // Reset the background
                if (owner.getCurrentTeam().cups[slot].hasItem()) {
                    v.setBackground(backgrounds[owner.currentTeam]);
                }

                return true;
            } else {

                // Reset the background
                if(owner.getCurrentTeam().cups[slot].hasItem()){
                    v.setBackground(backgrounds[owner.currentTeam]);
                }

                // Actions other than press and move return false and are left unconsumed.
                return false;
            }
        }
    }

}
