/*
 * Holds the state of one board position: whether it is usable, a stage byte, a lock flag, a fixed
 * type byte, the placed item and its two buttons. addNeighbours turns the type into the indices of
 * touching positions. Those positions form a triangle with rows of 1, 2, 3, 4 and 5 (indices 0,
 * 1–2, 3–5, 6–9, 10–14). Links to a lower row are added only when maxCups covers that row.
 */
package app.pelrorix;

import android.widget.Button;
import android.widget.ImageButton;

import java.util.List;

/**
 * This holds the state and contents of a position on the board.
 */

public class BoardSlot {

    /**
     * The slot available for use.
     */
    public boolean enabled;

    /**
     * State of the slot
     */
    public byte stage;

    public boolean locked;

    /**
     * Type, so it knows what positions it's attached to
     */
    public final byte type;

    /**
     * The item card placed on this slot
     */
    public GameItem item;

    /**
     * The button associated to this
     */
    public final Button button;

    /**
     * Second button of this slot
     */
    public final ImageButton imageButton;

    /**
     * A new slot starts usable, at stage 0, unlocked and empty.
     */
    public BoardSlot(Button button, ImageButton imageButton, byte type) {
        this.type = type;
        this.enabled = true;
        this.button = button;
        this.imageButton = imageButton;
        this.stage = 0;
        this.locked = false;
        this.item = null;
    }

    /**
     * Copies every field, but assignment copies references: the copy shares the same item object
     * and the same two buttons as the source.
     */
    public BoardSlot(BoardSlot n) {
        this.type = n.type;
        this.enabled = n.enabled;
        this.stage = n.stage;
        this.item = n.item;
        this.locked = n.locked;
        this.button = n.button;
        this.imageButton = n.imageButton;
    }

    /**
     * Add the index of the adjacent cups (ignores all which are beyond the max)
     *
     * @param connections the list to add the adjacencies to
     * @param maxCups     the max amount of cups allowed
     */
    public void addNeighbours(List<Byte> connections, byte maxCups) {

        // The result is appended to the caller's list without clearing it, so repeated calls
        // accumulate entries. A type outside 0–14 adds nothing. The thresholds 3, 6 and 10 are the
        // cup counts of the first two, three and four rows.
        switch (type) {

            case 0:
                connections.add((byte) 1);
                connections.add((byte) 2);
                break;

            case 1:
                connections.add((byte) 0);
                connections.add((byte) 2);
                // For example, type 1 with maxCups 3 adds [0, 2], and with maxCups 6 it adds [0,
                // 2, 4, 3].
                if (maxCups > 3) {
                    connections.add((byte) 4);
                    connections.add((byte) 3);
                }
                break;

            case 2:
                if (maxCups > 3) {
                    connections.add((byte) 5);
                    connections.add((byte) 4);
                }

                connections.add((byte) 1);
                connections.add((byte) 0);
                break;

            case 3:

                connections.add((byte) 1);
                connections.add((byte) 4);
                // Third-row positions link down into the fourth row only when more than 6 cups are
                // allowed.
                if (maxCups > 6) {
                    connections.add((byte) 7);
                    connections.add((byte) 6);
                }

                break;

            case 4:

                connections.add((byte) 1);
                connections.add((byte) 2);
                connections.add((byte) 3);
                connections.add((byte) 5);
                if (maxCups > 6) {
                    connections.add((byte) 7);
                    connections.add((byte) 8);
                }

                break;

            case 5:

                connections.add((byte) 2);
                connections.add((byte) 4);
                if (maxCups > 6) {
                    connections.add((byte) 8);
                    connections.add((byte) 9);
                }

                break;

            case 6:

                connections.add((byte) 3);
                connections.add((byte) 7);
                // Fourth-row positions link down into the fifth row only when more than 10 cups
                // are allowed.
                if (maxCups > 10) {
                    connections.add((byte) 11);
                    connections.add((byte) 10);
                }

                break;

            case 7:

                connections.add((byte) 3);
                connections.add((byte) 4);
                connections.add((byte) 6);
                connections.add((byte) 8);
                if (maxCups > 10) {
                    connections.add((byte) 11);
                    connections.add((byte) 12);
                }

                break;

            case 8:

                connections.add((byte) 4);
                connections.add((byte) 5);
                connections.add((byte) 7);
                connections.add((byte) 9);
                if (maxCups > 10) {
                    connections.add((byte) 12);
                    connections.add((byte) 13);
                }

                break;

            case 9:

                connections.add((byte) 5);
                connections.add((byte) 8);
                if (maxCups > 10) {
                    connections.add((byte) 13);
                    connections.add((byte) 14);
                }

                break;

            // Fifth-row positions are the bottom row, so they add no maxCups check.
            case 10:

                connections.add((byte) 6);
                connections.add((byte) 11);
                break;

            case 11:

                connections.add((byte) 6);
                connections.add((byte) 7);
                connections.add((byte) 10);
                connections.add((byte) 12);
                break;

            case 12:

                connections.add((byte) 7);
                connections.add((byte) 8);
                connections.add((byte) 11);
                connections.add((byte) 13);
                break;

            case 13:

                connections.add((byte) 8);
                connections.add((byte) 9);
                connections.add((byte) 12);
                connections.add((byte) 14);
                break;

            case 14:

                connections.add((byte) 9);
                connections.add((byte) 13);
                break;


        }

    }

    public boolean hasItem() {
        return item != null;
    }

}
