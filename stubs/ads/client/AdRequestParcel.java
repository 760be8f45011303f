// Stand-in for the ad SDK's parcelled ad request.
package ads.client;

import android.os.Parcelable;

public interface AdRequestParcel extends Parcelable {
}
