/*
 * Shows an item's info dialog when a dragged item is dropped back onto its own slot.
 * CupTouchListener puts the item's name into the drag's clip data, and the drop handler compares
 * that name with the one the game holds for this listener's slot.
 */
package app.pelrorix;

import android.content.Context;
import android.view.DragEvent;
import android.view.View;

public class CupDragListener implements View.OnDragListener {

    public final Game game;
    public final Context context;
    public final int slot;

    public CupDragListener(Game game, int slot, Context context) {
        this.game = game;
        this.context = context;
        this.slot = slot;
    }

    @Override
    public boolean onDrag(View v, DragEvent event) {
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                // The first clip item's text is the name CupTouchListener set; it is cast to
                // String, so the clip must carry plain text.
                String draggedName = (String) event.getClipData().getItemAt(0).getText();
                if (game.getItemName(slot).equals(draggedName)) {
                    // The info text is the item's string resource formatted with its value, shown
                    // with the item's own icon.
                    GameItem item = game.findItem(draggedName);
                    /* Show the item's info dialog if it was dropped on its own slot */
                    new DialogHelper().showMessage(context.getResources().getString(item.textResId, item.value),
                            context.getResources().getDrawable(item.iconResId));
                }
                break;
            default:
        }
        // True is returned for every event, including the drag start, which the platform requires
        // before it will deliver the later drop to this view.
        return true;
    }
}
