package app.pelrorix;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.BraraVo.R;

/** This class handles the Spinner selection used for choosing the player whose QR code is shown */
public class CupQrSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final QrCodeGenerator generator;
    public final Game game;
    public final ArrayAdapter adapter;
    public final Dialog dialog;

    public CupQrSpinnerListener(QrCodeGenerator generator, Game game, ArrayAdapter spinnerAdapter, Dialog dialog) {
        this.generator = generator;
        this.game = game;
        adapter = spinnerAdapter;
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        // Find player stat (we selected the spinner with player objects)
        PlayerStats playerStats = game.findPlayer((String) adapter.getItem(position));

        // Now lets generate the code for this player
        GameStatistic statistic = new GameStatistic(game, playerStats);

        // The prefix and dashes form the scanned payload; a dash in the player name makes the
        // split ambiguous.
        String text = "NLBP-" + playerStats.playerName + "-" + statistic.serialize();

        // Create the QR code bitmap
        ImageView qrImage = dialog.findViewById(R.id.iV_QRcode);
        // A null bitmap means encoding failed; the image is then hidden rather than showing a
        // stale code.
        Bitmap codeBitmap = generator.encodeQrCode(text, 150); // Gen Qr Code with a size of 150

        // Set the QR bitmap into the image view
        int visibility = View.VISIBLE;
        if (codeBitmap != null) {
            qrImage.setImageBitmap(codeBitmap);
        } else {
            visibility = View.INVISIBLE;
        }
        qrImage.setVisibility(visibility);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Nothing to do
    }
}
