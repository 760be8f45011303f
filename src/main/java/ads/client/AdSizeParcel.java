/*
 * Immutable size description for an ad, holding a width, a height, a kind number and two strings,
 * written to a parcel as numbered fields.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdSizeParcel extends c.d.b.a.b.j.k.a_2
{
    public static final Parcelable.Creator<AdSizeParcel> CREATOR = new AdSizeParcelCreator();
    public final int width;
    public final int height;

    public final String label;

    public final String url;
    public final int kind;

    public AdSizeParcel(int width, int height, int kind, String label, String url)
    {
        this.width = width;
        this.height = height;
        this.label = label;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags)
    {
        // Fields are tagged 1 to 5, and the tags, not the constructor order, fix the field
        // numbers. Kind is passed third to the constructor but is written last as field 5.
        int start = b.u.w.a(out);
        b.u.w.a(out, 1, this.width);
        b.u.w.a(out, 2, this.height);
        b.u.w.a(out, 3, this.label, false);
        b.u.w.a(out, 4, this.url, false);
        b.u.w.a(out, 5, this.kind);
        b.u.w.o(out, start);
    }
}
