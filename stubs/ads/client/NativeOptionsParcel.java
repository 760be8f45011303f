// Stand-in for the ad SDK's parcelled native-ad options: it carries nothing.
package ads.client;

import android.os.Parcelable;

public final class NativeOptionsParcel {
    public static final Parcelable.Creator<NativeOptionsParcel> CREATOR =
            ParcelHelper.creator(NativeOptionsParcel::new, NativeOptionsParcel[]::new);
}
