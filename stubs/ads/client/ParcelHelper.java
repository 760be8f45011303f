// Stand-in for the ad SDK's parcel helpers.
package ads.client;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.function.IntFunction;
import java.util.function.Supplier;

public final class ParcelHelper {
    public static <T> T readParcelable(Parcel in, Parcelable.Creator<T> creator) {
        return creator.createFromParcel(in);
    }

    public static void writeBinder(Parcel out, IInterface binder) {
        out.writeStrongBinder(binder == null ? null : binder.asBinder());
    }

    public static <T> Parcelable.Creator<T> creator(Supplier<T> factory, IntFunction<T[]> arrays) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel in) {
                // Reads nothing from the parcel; a usual Parcelable creator reads back the written
                // fields.
                return factory.get();
            }

            @Override
            public T[] newArray(int size) {
                return arrays.apply(size);
            }
        };
    }
}
