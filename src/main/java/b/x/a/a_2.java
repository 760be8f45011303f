package b.x.a;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class of an adapter that supplies the pages shown by a pager.
 */
public abstract class a_2 {
    /**
     * Single observer kept apart from the observable set; a later call to b(DataSetObserver)
     * replaces it rather than adding to it.
     */
    public DataSetObserver b_4;
    public final DataSetObservable a = new DataSetObservable();

    /**
     * Return the width of the page at this position.
     *
     * @return Return the width of the page as a fraction of the pager's width
     */
    public float a(int position) {
        // Default of 1.0 makes every page exactly as wide as the pager.
        return 1.0F;
    }

    /**
     * @return The number of pages to display in this adapter.
     */
    public abstract int a();

    public abstract int a(Object object);

    /**
     * Create the page for the given position.
     *
     * @param container The containing View in which the page will be shown.
     * @param position  The page position to be instantiated.
     * @return Returns an Object representing the new page.
     */
    public abstract Object a(ViewGroup container, int position);

    /**
     * Adds to the observable set, which is separate from the single observer held in b_4.
     */
    public void a(DataSetObserver observer) {
        a.registerObserver(observer);
    }

    /**
     * Restore the state of the adapter and its pages.
     *
     * @param state  The state to restore
     * @param loader A ClassLoader that should be used to instantiate any restored objects
     */
    public abstract void a(Parcelable state, ClassLoader loader);

    public abstract void a(ViewGroup container);

    public abstract void a(ViewGroup container, int position, Object object);

    /**
     * Determines whether a page View is associated with a specific key object
     * as returned by {@link #a(ViewGroup, int)}.
     *
     * @param view   Page View to check for association with <code>object</code>
     * @param object Object to check for association with <code>view</code>
     * @return true if <code>view</code> is associated with the key object <code>object</code>
     */
    public abstract boolean a(View view, Object object);

    /**
     * Notifies the single observer and all registered observers that the data has changed.
     */
    public void b() {
        // Reads b_4 under the same lock that b(DataSetObserver) writes it with, so the single
        // observer is read and called as one step; the observable set is notified after the lock
        // is released.
        synchronized (this) {
            if (b_4 != null) {
                b_4.onChanged();
            }
        }
        a.notifyChanged();
    }

    /**
     * Passing null clears the single observer, so b() then notifies only the registered set.
     */
    public void b(DataSetObserver observer) {
        synchronized (this) {
            this.b_4 = observer;
        }
    }

    public abstract void b(ViewGroup container);

    public abstract void b(ViewGroup container, int position, Object object);

    /**
     * Return the current state of the adapter and its pages.
     *
     * @return Return a Parcelable containing the current state of
     * the adapter and its pages
     */
    public abstract Parcelable c();
}
