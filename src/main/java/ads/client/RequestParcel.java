/*
 * Parcelable that pairs an ad request with a string tag.
 */
package ads.client;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestParcel extends c.d.b.a.b.j.k.a_2 {
  public static final Parcelable.Creator<RequestParcel> CREATOR = new RequestParcelCreator();
  public final AdRequestParcel request;
  public final String tag;

  public RequestParcel(
          AdRequestParcel request,
          String tag) {
    this.request = request;
    this.tag = tag;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    int start = b.u.w.a(out);
    // Field tags start at 2, not 1: the request is field 2 and the string is field 3. The incoming
    // flags are passed along for the nested request.
    b.u.w.a(out, 2, this.request, flags, false);
    b.u.w.a(out, 3, this.tag, false);
    b.u.w.o(out, start);
  }
}
