/*
 * Holds one item's name, label, value, resource ids and on-screen button; valid tells a real item
 * from an empty placeholder.
 */
package app.pelrorix;

import android.view.View;
import android.widget.ImageButton;

/** This class holds a cup & button item **/
public class GameItem {
    public String name;
    public String label;
    public byte value;
    public boolean enabled;
    public int iconResId; // Resource Id of the item's icon
    public int textResId;
    public ImageButton button;
    public final boolean valid;

    public GameItem() {
        // Placeholder: every other field keeps its Java default, so name and button are null.
        valid = false;
    }

    public GameItem(String name_, byte value_, int textResId_, String label_, ImageButton button_, int icon, boolean enabled_) {
        valid = true;
        name = name_;
        value = value_;
        label = label_;
        textResId = textResId_;
        enabled = enabled_;
        iconResId = icon;
        button = button_;
        // The constructor also shows the button with the item's icon as its background, so button_
        // must not be null.
        button.setBackgroundResource(iconResId);
        button.setVisibility(View.VISIBLE);
    }
}
