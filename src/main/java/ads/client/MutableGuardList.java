/*
 * Abstract list base with a public mutable flag. The add, addAll, clear, remove(Object), removeAll
 * and retainAll overrides call checkMutable before delegating to AbstractList, so clearing the
 * flag makes them throw UnsupportedOperationException. Equality and hashing follow the List
 * contract, with an indexed fast path.
 */
package ads.client;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public abstract class MutableGuardList<E> extends AbstractList<E> implements FreezableList<E> {

    /**
     * Starts true; setting it false freezes the guarded mutators, and nothing here sets it back.
     */
    public boolean mutable = true;

    @Override
    public boolean add(final E value) {

        checkMutable();
        return super.add(value);
    }

    @Override
    public boolean addAll(final int index, final Collection<? extends E> collection) {

        checkMutable();
        return super.addAll(index, collection);
    }

    @Override
    public boolean addAll(final Collection<? extends E> collection) {

        checkMutable();
        return super.addAll(collection);
    }

    @Override
    public void clear() {

        checkMutable();
        super.clear();
    }

    @Override
    public boolean equals(final Object obj) {

        if (obj == this) {
            return true;
        }

        if (!(obj instanceof List)) {
            return false;
        }

        // Lists without RandomAccess go through AbstractList's iterator-based equals;
        // random-access lists are compared by index after their sizes are checked.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }

        final List<?> list = (List<?>) obj;
        final int size = size();

        if (size != list.size()) {
            return false;
        }

        for (int i = 0; i < size; i++) {
            if (!get(i).equals(list.get(i))) {
                return false;
            }
        }

        return true;
    }

    public final void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public int hashCode() {

        // Uses the same formula as List.hashCode, so equal lists hash alike; for example, one
        // element with hash 5 gives 31 + 5 = 36.
        int hashCode = 1;
        for (int i = 0, size = size(); i < size; i++) {
            hashCode = (hashCode * 31) + get(i).hashCode();
        }

        return hashCode;
    }

    @Override
    public boolean remove(final Object value) {

        checkMutable();
        return super.remove(value);
    }

    @Override
    public boolean removeAll(final Collection<?> collection) {

        checkMutable();
        return super.removeAll(collection);
    }

    @Override
    public boolean retainAll(final Collection<?> collection) {

        checkMutable();
        return super.retainAll(collection);
    }
}
