// Stand-in for the ad SDK's request parcel reader: reads the values in the order b.u.w writes them.
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public class RequestParcelCreator implements Parcelable.Creator<RequestParcel> {
    @Override
    public RequestParcel createFromParcel(Parcel in) {
        AdRequestParcel request = in.readParcelable(AdRequestParcel.class.getClassLoader());
        return new RequestParcel(request, in.readString());
    }

    @Override
    public RequestParcel[] newArray(int size) {
        return new RequestParcel[size];
    }
}
