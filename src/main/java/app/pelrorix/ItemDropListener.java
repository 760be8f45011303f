/*
 * Drag listener for one cup slot of the current team. It accepts every drag and restores the
 * slot's look when a drag leaves. On a drop, it places the dragged item there if the team's item
 * budget allows. The item name is read from the clip data and looked up through the Game. Its
 * value, minus that of any item being replaced, is checked against the positive or negative
 * budget. Then the slot, its background, both budgets and the two counters on screen are updated.
 * The drag usually comes from ItemTouchListener, which has already emptied the source slot and
 * refunded its value.
 */
package app.pelrorix;

import android.content.ClipData;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.BraraVo.Attack;
import com.BraraVo.R;

public class ItemDropListener implements View.OnDragListener{

    public final Game owner;
    public final Drawable[] backgrounds;
    public final byte index;
    public final Context context;

    public ItemDropListener(Game owner, byte index, Drawable negBackground, Drawable posBackground, Context context) {
        this.owner = owner;
        // The array is indexed by owner.currentTeam, so team 0 gets the negative background and
        // team 1 the positive one; currentTeam must be 0 or 1.
        this.backgrounds = new Drawable[] {negBackground, posBackground};
        this.index = index;
        this.context = context;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {

            case DragEvent.ACTION_DRAG_STARTED:
                // Every drag is accepted
                return true;
            case DragEvent.ACTION_DRAG_ENTERED:
                return true;

            case DragEvent.ACTION_DRAG_EXITED:

                // When a drag leaves without dropping, the slot shows either the team's empty
                // background or the icon of the item it still holds.
                if(!owner.getCurrentTeam().cups[index].hasItem()) {
                    v.setBackground(backgrounds[owner.currentTeam]);
                } else {
                    v.setBackgroundResource(owner.getCurrentTeam().cups[index].item.iconResId);
                }

                return true;

            case DragEvent.ACTION_DROP:

                // Get dropped data, only the name is relevant
                ClipData clipData = event.getClipData();
                // The first clip item's text is the item name, which ItemTouchListener puts into
                // the drag as plain text.
                String droppedName = (String) clipData.getItemAt(0).getText();
                // Finds the correct item
                GameItem referenced = owner.findItem(droppedName);
                // If you can't discard item there, abort
                if (!owner.getCurrentTeam().cups[index].enabled) {
                    // A drop on a disabled slot is consumed with no change. The item is looked up
                    // before this check.
                    return true;
                }
                // If there was an item, with which points, and with which number of obtained points
                byte replacedPositiveValue = 0;
                byte replacedNegativeValue = 0;
                // Tracks the item being replaced: an enabled one goes in replacedPositiveValue, a disabled
                // one in replacedNegativeValue, so its value can be credited back to its own budget.
                if (owner.getCurrentTeam().cups[index].hasItem()) {

                    // The replaced item's value goes to the variable for its own kind, so only
                    // that budget is credited back.
                    if (!owner.getCurrentTeam().cups[index].item.enabled) {
                        replacedNegativeValue = owner.getCurrentTeam().cups[index].item.value;
                    } else {
                        replacedPositiveValue = owner.getCurrentTeam().cups[index].item.value;
                    }

                }

                // Checks if value permits
                if ((referenced.enabled && referenced.value - replacedPositiveValue > owner.getCurrentTeam().positiveItemPoints) ||
                        (!referenced.enabled && referenced.value - replacedNegativeValue > owner.getCurrentTeam().negativeItemPoints)) {
                    // Show warning message
                    new DialogHelper().showMessage(context.getString(R.string.mess_notEnoughItemPoints),
                            ResourcesCompat.getDrawable(context.getResources(), R.mipmap.warn_dialog, null));
                    // Restores the image of the item clicked by adjusting the background
                    if(!owner.getCurrentTeam().cups[index].hasItem()) {
                        // When the budget check fails, nothing changes except the restored
                        // background, and the drop is still consumed.
                        v.setBackground(backgrounds[owner.currentTeam]);
                    } else {
                        v.setBackgroundResource(owner.getCurrentTeam().cups[index].item.iconResId);
                    }
                    // Returns
                    return true;
                }
                // Adds to entry
                owner.getCurrentTeam().cups[index].item = referenced;
                // Adjust background
                v.setBackgroundResource(referenced.iconResId);
                // Adjusts points
                if (referenced.enabled) {
                    // Only the difference against a replaced item of the same kind is charged. For
                    // example, with a positive budget of 3, replacing a positive item worth 2 with
                    // one worth 4 charges 2, leaving 1. The result is stored back as a byte.
                    owner.getCurrentTeam().positiveItemPoints =
                            (byte) (owner.getCurrentTeam().positiveItemPoints - (referenced.value - replacedPositiveValue));
                    // Replacing a negative item with a positive one returns the negative item's
                    // value to the negative budget. For example, putting a positive item worth 3
                    // over a negative item worth 2 takes 3 from the positive budget and adds 2 to
                    // the negative budget.
                    owner.getCurrentTeam().negativeItemPoints = (byte) (owner.getCurrentTeam().negativeItemPoints + replacedNegativeValue);
                } else {
                    // The same arithmetic mirrored for negative items: the positive budget gets
                    // back the value of any positive item that was replaced.
                    owner.getCurrentTeam().negativeItemPoints =
                            (byte) (owner.getCurrentTeam().negativeItemPoints - (referenced.value - replacedNegativeValue));
                    owner.getCurrentTeam().positiveItemPoints = (byte) (owner.getCurrentTeam().positiveItemPoints + replacedPositiveValue);
                }
                //Updates TextViews
                ((TextView) Attack.currentActivity.findViewById(R.id.posItemPoints)).setText(Attack.
                        currentActivity.getString(R.string.positiveItems, owner.getCurrentTeam().positiveItemPoints));
                ((TextView) Attack.currentActivity.findViewById(R.id.negItemPoints)).setText(context.
                        getString(R.string.negativeItems, owner.getCurrentTeam().negativeItemPoints));

                // Both counter views are refreshed before returning, from the budgets just
                // written.
                return true;

            case DragEvent.ACTION_DRAG_ENDED:
                return true;

            default:
                break;
        }

        // Every action, including ended and unknown ones, returns true.
        return true;
    }

}
