/*
 * Robolectric tests of the item settings screen: it restores the negative and positive item counts
 * from preferences, saves a count as soon as its picker changes, and shows point labels that
 * depend on the stored number of cups.
 */
package com.BraraVo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.widget.NumberPicker;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemSettingsTest {
    private final SharedPreferences prefs =
            RuntimeEnvironment.getApplication().getSharedPreferences("PelroRixShPrefs", 0);

    private static String text(ItemSettings_a s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    @Test
    public void savedChoiceIsRestoredSavedOnChangeAndPricedForTenCups() {
        // commit() writes synchronously, so the activity built on the next line reads these
        // values.
        prefs.edit().putInt("NumOfCups", 10).putInt("NumOfNegItems", 2).putInt("NumOfPosItems", 0).commit();
        ItemSettings_a s = Robolectric.buildActivity(ItemSettings_a.class).setup().get();
        NumberPicker neg = s.findViewById(R.id.nP_numOfNegItems);
        assertEquals(2, neg.getValue());
        assertEquals(0, ((NumberPicker) s.findViewById(R.id.nP_numOfPosItems)).getValue());
        // With 10 cups, 2 negative items are labelled 7 and 0 positive items are labelled 3.
        assertEquals(s.getString(R.string.negativeItemsInSettings, 7), text(s, R.id.negItemPoints));
        assertEquals(s.getString(R.string.positiveItemsInSettings, 3), text(s, R.id.posItemPoints));

        neg.setValue(1);
        // NumberPicker.setValue does not call the change listener, so the test calls it itself
        // with old value 2 and new value 1. The new count is stored at once, and 10 cups with 1
        // negative item is labelled 5.
        shadowOf(neg).getOnValueChangeListener().onValueChange(neg, 2, 1);
        assertEquals(1, prefs.getInt("NumOfNegItems", -1));
        assertEquals(s.getString(R.string.negativeItemsInSettings, 5), text(s, R.id.negItemPoints));
    }

    @Test
    public void sixCupsCountEachItemStepOnce() {
        prefs.edit().putInt("NumOfCups", 6).putInt("NumOfPosItems", 2).commit();
        ItemSettings_a s = Robolectric.buildActivity(ItemSettings_a.class).setup().get();
        // With 6 cups the same settings screen shows 3 and 4 for these counts.
        assertEquals(s.getString(R.string.negativeItemsInSettings, 3), text(s, R.id.negItemPoints));
        assertEquals(s.getString(R.string.positiveItemsInSettings, 4), text(s, R.id.posItemPoints));
    }
}
