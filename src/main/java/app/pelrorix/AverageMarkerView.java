/*
 * Marker for a chart that shows the highlighted entry's Y value as "⌀ ", the value to one decimal
 * place, and " %". It is drawn centred above the touched point. The constructor inflates the given
 * layout and finds the label. refreshContent rewrites the text before each draw, and getOffset
 * works out the position offset once and then reuses it.
 */
package app.pelrorix;

import android.content.Context;
import android.widget.TextView;

import com.BraraVo.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.Locale;

public class AverageMarkerView extends MarkerView {

    public TextView label;
    public MPPointF offset;

    public AverageMarkerView (Context context, int layoutResource) {
        super (context, layoutResource);

        label = findViewById (R.id.markerView);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent (Entry e, Highlight highlight) {
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the device locale, so a Y
        // of 42.26 shows as "⌀ 42.3 %".
        label.setText(new StringBuilder().append("⌀ ").append(String.format(Locale.ENGLISH, "%.1f",
                e.getY())).append(" %").toString());

        super.refreshContent (e, highlight);
    }

    @Override
    public MPPointF getOffset() {

        // The offset is computed on the first call from the size the view has then, and reused
        // afterwards. Shifting by minus half the width and minus the full height puts the marker's
        // bottom centre on the point, so a 100x40 marker gets (-50, -40).
        if(offset == null) {
            offset = new MPPointF(-(getWidth()/2), -getHeight());
        }

        return offset;
    }
}
