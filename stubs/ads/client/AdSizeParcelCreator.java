// Stand-in for the ad SDK's ad size parcel reader: reads the values in the order b.u.w writes them.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public class AdSizeParcelCreator implements Parcelable.Creator<AdSizeParcel> {
    @Override
    public AdSizeParcel createFromParcel(Parcel in) {
        int width = in.readInt();
        int height = in.readInt();
        String label = in.readString();
        String url = in.readString();
        return new AdSizeParcel(width, height, in.readInt(), label, url);
    }

    @Override
    public AdSizeParcel[] newArray(int size) {
        return new AdSizeParcel[size];
    }
}
