package app.pelrorix;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrCodeGenerator {

    public final Bitmap encodeQrCode(String text, int qrCodeSize) {
        // Initialize writer, create bitmap and matrix object
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        // The text is URI-escaped first, so the QR code holds the encoded form, not the raw text.
        String encoded = Uri.encode(text, "utf-8");
        BitMatrix bitMatrix;
        try {
            bitMatrix = qrCodeWriter.encode(
                    encoded,
                    BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize
            );
        } catch (WriterException e) {
            e.printStackTrace(); // It did not work, just return null from this routine to indicate so
            // A null matrix makes the method return null, which callers treat as hide the image.
            bitMatrix = null;
        }

        // Now, convert the matrix that we got to an image we can show on screen
        Bitmap bitmap = null;
        if (bitMatrix != null) {
            bitmap = Bitmap.createBitmap(qrCodeSize,qrCodeSize,Bitmap.Config.ARGB_8888);
            for (int i = 0; i < qrCodeSize; i++) {
                for (int j = 0; j < qrCodeSize; j++) {
                    // The bitmap uses the requested size; the writer's matrix is expected to match
                    // it, or get would go out of range.
                    bitmap.setPixel(i, j, bitMatrix.get(i,j)? Color.BLACK:Color.WHITE);
                }
            }
        }
        return bitmap;
    }

}
