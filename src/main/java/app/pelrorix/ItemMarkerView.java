/*
 * Chart marker that shows, for the highlighted entry, the formatted date of the matching
 * GameStatistic above its Y value as a one-decimal percentage. It is placed centred above the
 * point. Entry X values are treated as 1-based positions into the items array given to the
 * constructor.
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

public class ItemMarkerView extends MarkerView {

    public TextView label;
    public MPPointF offset;
    public GameStatistic[] items;

    public ItemMarkerView (Context context, int layoutResource, GameStatistic[] items) {
        super (context, layoutResource);

        this.items = items;
        label = findViewById (R.id.markerView);
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent (Entry e, Highlight highlight) {
        // X is truncated to an int and reduced by one, so X 3.0 reads items[2]. X must lie between
        // 1 and items.length, or the array access throws.
        label.setText (items[(int)e.getX() - 1].formatDate () + "\n" +
                String.format(Locale.ENGLISH, "%.1f", e.getY())
                + " %");

        super.refreshContent (e, highlight);
    }

    @Override
    public MPPointF getOffset() {

        // The offset is computed once from the size at the first call and then reused: minus half
        // the width, minus the full height.
        if(offset == null) {
            offset = new MPPointF(-(getWidth()/2), -getHeight());
        }

        return offset;
    }
}
