/*
 * Bidirectional iterator over a read-only list, with a cursor that sits between elements and
 * ranges from 0 to the list size taken at construction.
 */
package ads.client;

import java.util.NoSuchElementException;

public final class ListCursorIterator extends ReadOnlyListIterator {
    public int cursor;
    public final int size;
    public final ReadOnlyList list;

    public ListCursorIterator(ReadOnlyList list, int index) {
        super();
        int size = list.size();
        b.u.w.g(index, size);
        // The size is captured once, so hasNext and next go by the length at construction, not by
        // later changes.
        this.size = size;
        this.cursor = index;
        this.list = list;
    }

    @Override
    public final boolean hasNext() {
        return this.cursor < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.cursor > 0;
    }

    @Override
    public final Object next() {
        boolean hasMore = this.cursor < this.size;

        if(hasMore) {
            // Returns the element at the cursor and then advances. For a list of 3 starting at
            // index 0, three calls return items 0, 1 and 2, and a fourth throws.
            return this.getItem(this.cursor++);
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        boolean hasMore = this.cursor > 0;

        if(hasMore) {
            // Decrements first, so it returns the same element that the last next call returned.
            // previousIndex is nextIndex minus one, which gives -1 at the start.
            return this.getItem(--this.cursor);
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }

    public final Object getItem(int index) {
        return this.list.get(index);
    }
}
