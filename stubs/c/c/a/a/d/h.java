// Stand-in for MPAndroidChart's MarkerView: inflates the given layout into itself, draws nothing.
package c.c.a.a.d;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

public class h extends RelativeLayout {
    public h(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void a(c.c.a.a.e.j entry, c.c.a.a.g.c_2 highlight) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public c.c.a.a.l.e getOffset() {
        return new c.c.a.a.l.e(0, 0);
    }
}
