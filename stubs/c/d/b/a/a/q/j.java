// Stand-in for the ad SDK's parcelled view options (obfuscated c.d.b.a.a.q.j): it carries nothing.
package c.d.b.a.a.q;

import ads.client.ParcelHelper;
import android.os.Parcelable;

public final class j {
    public static final Parcelable.Creator<j> CREATOR = ParcelHelper.creator(j::new, j[]::new);
}
