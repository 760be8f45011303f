/*
 * Subclass of SizedBase that hands the given size straight to its parent constructor.
 */
package ads.client;

public class BoundedBase extends SizedBase {

    public BoundedBase(int size) {
        super(size);
    }
}
