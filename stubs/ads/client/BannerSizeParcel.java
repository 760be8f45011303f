// Stand-in for the ad SDK's parcelled banner size: it carries nothing.
package ads.client;

import android.os.Parcelable;

public final class BannerSizeParcel {
    public static final Parcelable.Creator<BannerSizeParcel> CREATOR =
            ParcelHelper.creator(BannerSizeParcel::new, BannerSizeParcel[]::new);
}
