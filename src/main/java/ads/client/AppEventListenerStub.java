/*
 * Binder endpoint for app events: transaction code 1 carries an event name and an info string,
 * which are passed on to the wrapped listener. asInterface turns a raw binder into this interface
 * for callers.
 */
package ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class AppEventListenerStub extends BinderStub implements AppEventListenerBinder {
    public final c.d.b.a.a.p.a_2 listener;

    public AppEventListenerStub(c.d.b.a.a.p.a_2 listener) {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
        this.listener = listener;
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags) {
        boolean handled = true;
        // Any code other than 1 returns false and writes nothing to the reply.
        if (code != 1) {
            handled = false;
        } else {
            // The name is read before the info, matching the order in which the two strings are
            // written.
            this.onAppEvent(in.readString(), in.readString());
            out.writeNoException();
        }

        return handled;
    }

    /**
     * A null binder gives null. A binder from this process returns its local object; otherwise
     * calls go through a proxy.
     */
    public static AppEventListenerBinder asInterface(IBinder target) {
        if(target == null) {
            return null;
        } else {
            IInterface iface = target.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            return iface instanceof AppEventListenerBinder ? (AppEventListenerBinder)iface : new AppEventListenerProxy(target);
        }
    }

    @Override
    public final void onAppEvent(String name, String info) {
        this.listener.a(name, info);
    }
}
