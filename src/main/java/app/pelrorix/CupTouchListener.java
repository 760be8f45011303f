/*
 * Starts a drag as soon as a cup item is touched, carrying the item's name as plain text for
 * CupDragListener to compare on drop.
 */
package app.pelrorix;

import android.content.ClipData;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public class CupTouchListener implements View.OnTouchListener {

    public final Game game;

    public CupTouchListener(Game game, Context context) {
        this.game = game;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Stops parent views from intercepting this gesture, so a scrolling container cannot take
        // the touch away from the drag.
        v.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Start dragging the touched item
                ClipData data = ClipData.newPlainText("name", game.getItemName(v.getId()));
                // The view's id doubles as the slot index passed to game.getItemName; the view
                // itself becomes the drag's local state and its image the shadow.
                View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                v.startDrag(data, shadowBuilder, v, 0);
                @SuppressWarnings("unused")
                float y = event.getRawY();
                @SuppressWarnings("unused")
                float x = event.getRawX();
                break;
            default:
                break; // Do Nothing
        }
        // Returning true consumes every touch, including moves and releases.
        return true;
    }
}
