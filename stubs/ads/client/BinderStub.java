// Stand-in for the ad SDK's binder stub base class.
package ads.client;

import android.os.Parcel;

public abstract class BinderStub {
    public BinderStub(String descriptor) {
    }

    public abstract boolean dispatchTransaction(int code, Parcel in, Parcel out, int flags);
}
