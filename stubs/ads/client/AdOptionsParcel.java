// Stand-in for the ad SDK's parcelled ad options: it carries nothing.
package ads.client;

import android.os.Parcelable;

public final class AdOptionsParcel {
    public static final Parcelable.Creator<AdOptionsParcel> CREATOR =
            ParcelHelper.creator(AdOptionsParcel::new, AdOptionsParcel[]::new);
}
