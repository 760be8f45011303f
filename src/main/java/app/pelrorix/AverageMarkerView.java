package app.pelrorix;

import android.content.Context;
import android.widget.TextView;

import com.BraraVo.R;

import java.util.Locale;

public class AverageMarkerView extends c.c.a.a.d.h {

    public TextView label;
    public c.c.a.a.l.e offset;

    public AverageMarkerView (Context context, int layoutResource) {
        super (context, layoutResource);

        label = (TextView) findViewById (R.id.markerView);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void a (c.c.a.a.e.j e, c.c.a.a.g.c_2 highlight) {
        // Shows the value with one decimal, a dot separator and a percent sign, for example "⌀
        // 42.5 %".
        label.setText(new StringBuilder().append("⌀ ").append(String.format(Locale.ENGLISH, "%.1f",
                e.a())).append(" %").toString());

        super.a (e, highlight);
    }

    @Override
    public c.c.a.a.l.e getOffset() {

        if(offset == null) {
            // Computed once from the current size and then reused, so later size changes do not
            // move it.
            offset = new c.c.a.a.l.e(-(getWidth()/2), -getHeight());
        }

        return offset;
    }
}
