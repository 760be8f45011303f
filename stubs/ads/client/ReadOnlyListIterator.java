// Stand-in for the ad SDK's read-only list iterator.
package ads.client;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator<E> implements ListIterator<E> {
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(E value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(E value) {
        throw new UnsupportedOperationException();
    }
}
