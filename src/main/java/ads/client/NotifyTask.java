package ads.client;

public final class NotifyTask implements Runnable {
    public final PendingNotification owner;
    public final c.d.b.a.a.t.c_2 listener;

    public NotifyTask(PendingNotification owner, c.d.b.a.a.t.c_2 listener) {
        super();
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        PendingNotification owner = this.owner;
        this.listener.a(owner.payload);
    }
}
