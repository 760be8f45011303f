// Stand-in for the ad SDK's parcelable base (obfuscated c.d.b.a.b.j.k.a_2).
package c.d.b.a.b.j.k;

import android.os.Parcelable;

public abstract class a_2 implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
