/*
 * A settings screen for how many negative and positive items a game uses. Each amount is one of
 * three levels (0 to 2) stored under "NumOfNegItems" and "NumOfPosItems" in the "PelroRixShPrefs"
 * file that MainActivity also uses. Each picker change saves the value at once and redraws the two
 * point-limit labels. Those labels also depend on the stored "NumOfCups". The screen also lays out
 * ten item buttons through a Game instance and gives each a long-click handler.
 */
package com.BraraVo;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.pelrorix.CupLongClickListener;
import app.pelrorix.DialogHelper;
import app.pelrorix.Game;
import app.pelrorix.GameSettings;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ItemSettings_a extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.itemsettings);
        ((AdView) findViewById(R.id.adViewItemSettings)).loadAd(new AdRequest.Builder().build());
        ImageButton helpButton = findViewById(R.id.bu_helpItemSettings);
        NumberPicker negItemsPicker = findViewById(R.id.nP_numOfNegItems);
        NumberPicker posItemsPicker = findViewById(R.id.nP_numOfPosItems);
        // Both pickers run from 0 to 2 so the three labels map to index 0 = less, 1 = normal, 2 =
        // many. setDisplayedValues throws if the array has fewer entries than the range covers, so
        // the range and labels must change together.
        negItemsPicker.setMinValue(0);
        negItemsPicker.setMaxValue(2);
        posItemsPicker.setMinValue(0);
        posItemsPicker.setMaxValue(2);
        String[] amountLabels = {getString(R.string.less), getString(R.string.normal), getString(R.string.many)};
        negItemsPicker.setDisplayedValues(amountLabels);
        posItemsPicker.setDisplayedValues(amountLabels);
        SharedPreferences sharedPreferences = getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE);
        // With nothing saved yet, both amounts default to 1, which shows as the "normal" label.
        int numOfNegItems = sharedPreferences.getInt("NumOfNegItems", 1);
        int numOfPosItems = sharedPreferences.getInt("NumOfPosItems", 1);
        negItemsPicker.setValue(numOfNegItems);
        posItemsPicker.setValue(numOfPosItems);
        negItemsPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // apply() writes in the background. updateItemPoints reads the pickers rather than
                // the preferences, so the labels never show a stale value while the write is still
                // pending.
                SharedPreferences.Editor edit = ItemSettings_a.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE).edit();
                edit.putInt("NumOfNegItems", newVal);
                edit.apply();
                ItemSettings_a.this.updateItemPoints();
            }
        });
        posItemsPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                SharedPreferences.Editor edit = ItemSettings_a.this.getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE).edit();
                edit.putInt("NumOfPosItems", newVal);
                edit.apply();
                ItemSettings_a.this.updateItemPoints();
            }
        });
        helpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper dialogHelper = new DialogHelper();
                ItemSettings_a itemSettings_a = ItemSettings_a.this;
                dialogHelper.showDialogMessage(itemSettings_a, itemSettings_a.getString(R.string.itemInfo), ResourcesCompat.getDrawable(ItemSettings_a.this.getResources(), R.mipmap.info_dialog, null));
            }
        });
        // The Game is created from the application context and shared by all ten long-click
        // listeners and by createItems.
        Game game = new Game(getApplicationContext());
        ImageButton[] itemButtons = new ImageButton[10];
        // Item buttons are looked up by their resource names item0 .. item9
        for (int i = 0; i < itemButtons.length; i++) {
            String itemIdName = "item" + i;
            // The layout must define ids item0 to item9. getIdentifier returns 0 for a missing
            // name, findViewById then gives null, and the next line would throw a
            // NullPointerException.
            int identifier = getResources().getIdentifier(itemIdName, "id", getPackageName());
            itemButtons[i] = findViewById(identifier);
            // Hides every button before createItems sets them up.
            itemButtons[i].setVisibility(View.GONE);
            // The loop index is passed as a byte, so each listener knows which of the ten slots it
            // belongs to.
            itemButtons[i].setOnLongClickListener(new CupLongClickListener(game, this, (byte) i));
        }
        // Runs only after the loop has filled every array slot, because createItems gets the whole
        // array.
        game.createItems(getApplicationContext(), itemButtons);
        // Called once here so the labels are correct before the user touches a picker.
        updateItemPoints();
    }

    /**
     * Takes the cup count (default 10) and each picker's current level and passes them to
     * GameSettings.calcItemLimit, then puts each byte result into its formatted label. All values
     * are cast to byte, so a cup count above 127 would wrap to a negative number first.
     */
    public void updateItemPoints() {
        int numOfCups = getSharedPreferences("PelroRixShPrefs", Context.MODE_PRIVATE).getInt("NumOfCups", 10);
        NumberPicker negItemsPicker = findViewById(R.id.nP_numOfNegItems);
        NumberPicker posItemsPicker = findViewById(R.id.nP_numOfPosItems);
        byte negItemLimit = GameSettings.calcItemLimit((byte) numOfCups, (byte) negItemsPicker.getValue());
        byte posItemLimit = GameSettings.calcItemLimit((byte) numOfCups, (byte) posItemsPicker.getValue());
        ((TextView) findViewById(R.id.negItemPoints)).setText(getString(R.string.negativeItemsInSettings, new Object[]{Byte.valueOf(negItemLimit)}));
        ((TextView) findViewById(R.id.posItemPoints)).setText(getString(R.string.positiveItemsInSettings, new Object[]{Byte.valueOf(posItemLimit)}));
    }
}
