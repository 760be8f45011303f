/*
 * Runnable that calls onFlush on its owner Host's listener, reading the listener when run and
 * doing nothing if it is null.
 */
package ads.client;

public final class FlushRunnable implements Runnable {
    public final Host owner;

    public FlushRunnable(Host owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        HostListener listener = owner.listener;
        if (listener != null) {
            listener.onFlush();
        }
    }
}
