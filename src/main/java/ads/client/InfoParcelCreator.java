/*
 * Rebuilds an InfoParcel from a Parcel by reading tagged fields up to the end position that
 * CommonUtils.validateHeader returns, then passes the collected values to the InfoParcel
 * constructor. newArray supplies typed arrays for the Parcelable machinery.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import support.util.CommonUtils;

public final class InfoParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = CommonUtils.validateHeader(parcel);
        boolean secondFlag = false;
        boolean firstFlag = false;
        int secondInt = 0;
        String str = null;
        int firstInt = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header pick the field, and ids 2 to 6 fill the locals, so a
            // field that is absent keeps null, 0 or false.
            switch (0xffff & header) {
                case 2:
                    str = CommonUtils.createString(parcel, header);
                    break;
                case 3:
                    firstInt = CommonUtils.readInt(parcel, header);
                    break;
                case 4:
                    secondInt = CommonUtils.readInt(parcel, header);
                    break;
                case 5:
                    firstFlag = CommonUtils.readBoolean(parcel, header);
                    break;
                case 6:
                    secondFlag = CommonUtils.readBoolean(parcel, header);
                    break;
                // Unknown ids are skipped using their header instead of failing the read.
                default:
                    CommonUtils.skipField(parcel, header);
                    break;
            }
        }
        CommonUtils.ensureAtEnd(parcel, end);
        return new InfoParcel(str, firstInt, secondInt, firstFlag, secondFlag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new InfoParcel[size];
    }
}
