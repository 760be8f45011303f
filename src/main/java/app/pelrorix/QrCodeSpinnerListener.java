/*
 * Shows the QR code for the spinner entry the user picks: the selected position indexes codes, and
 * the string there is encoded as a 200-pixel square and placed in the dialog's image view.
 */
package app.pelrorix;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.BraraVo.R;

import java.util.ArrayList;

/** This class handles the Spinner selection used for choosing the QR code that is shown */
public class QrCodeSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final QrCodeGenerator generator;
    public final Dialog dialog;
    /**
     * Raw list; each entry must be a String, and the order must match the spinner's entries,
     * because the selected position is used directly as the index.
     */
    public final ArrayList codes;

    public QrCodeSpinnerListener(QrCodeGenerator generator, Dialog dialog, ArrayList codes) {
        this.generator = generator;
        this.dialog = dialog;
        this.codes = codes;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
        ImageView qrImage = dialog.findViewById(R.id.iV_QRcode);
        String text  = (String)codes.get(position);
        Bitmap codeBitmap = generator.encodeQrCode(text, 200);

        // Make the QR code visible now
        int visibility = View.VISIBLE;
        // When encoding fails the generator returns null, and the image view is hidden but keeps
        // its space in the layout.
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
