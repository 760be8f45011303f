/*
 * Runnable that passes the pending notification's payload to the initialization listener. The
 * payload is read when the task runs, not when it is built.
 */
package ads.client;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class NotifyTask implements Runnable {
    public final PendingNotification owner;
    public final OnInitializationCompleteListener listener;

    public NotifyTask(PendingNotification owner, OnInitializationCompleteListener listener) {
        super();
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        PendingNotification owner = this.owner;
        this.listener.onInitializationComplete(owner.payload);
    }
}
