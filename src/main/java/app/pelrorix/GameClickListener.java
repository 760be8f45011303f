/*
 * Click listener that keeps a Game reference, but its onClick does nothing.
 */
package app.pelrorix;

import android.view.View;

public class GameClickListener implements View.OnClickListener {

    public final Game owner;

    public GameClickListener(Game owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {}

}
