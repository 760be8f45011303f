package app.pelrorix;

import android.content.Context;
import android.widget.TextView;

import com.BraraVo.R;

import java.util.Locale;

public class ItemMarkerView extends c.c.a.a.d.h {

    public TextView label;
    public c.c.a.a.l.e offset;
    public GameStatistic[] items;

    public ItemMarkerView (Context context, int layoutResource, GameStatistic[] items) {
        super (context, layoutResource);

        this.items = items;
        label = (TextView) findViewById (R.id.markerView);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void a (c.c.a.a.e.j e, c.c.a.a.g.c_2 highlight) {
        // The entry's x value is 1-based and picks the matching statistic, so x = 1 reads
        // items[0].
        label.setText (items[(int)e.b() - 1].formatDate () + "\n" +
                String.format(Locale.ENGLISH, "%.1f", e.a())
                + " %");

        super.a (e, highlight);
    }

    @Override
    public c.c.a.a.l.e getOffset() {

        if(offset == null) {
            // Centres the marker horizontally above the point; worked out once on first use from
            // the size at that moment and cached after that.
            offset = new c.c.a.a.l.e(-(getWidth()/2), -getHeight());
        }

        return offset;
    }
}
