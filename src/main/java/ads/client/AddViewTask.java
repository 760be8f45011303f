/*
 * Runnable that lazily creates a full-width, zero-height spacer view for the holder's frame and
 * attaches it to that frame.
 */
package ads.client;

import android.view.View;
import android.widget.FrameLayout;

public final class AddViewTask implements Runnable {
    public final AdFrameHolder owner;

    public AddViewTask(AdFrameHolder owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        AdFrameHolder owner = this.owner;
        // The spacer is created only on the first run. Width -1 is MATCH_PARENT, and height 0
        // means it takes up no vertical space.
        if(owner.spacerView == null) {
            owner.spacerView = new View(owner.frame.getContext());
            owner.spacerView.setLayoutParams(new FrameLayout.LayoutParams(-1, 0));
        }

        // Checking the parent first means running the task again does not add the same view twice.
        if(owner.frame != owner.spacerView.getParent()) {
            owner.frame.addView(owner.spacerView);
        }

    }
}
