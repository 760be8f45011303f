package app.pelrorix;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

/** This dialog is dismissed when touched **/
public class TouchDismissDialog extends Dialog {

    /**
     * The generator argument is not stored.
     */
    public TouchDismissDialog(QrCodeGenerator qrCodeGenerator, Context context) {
        super(context);
    }

    /* Dismiss the dialog upon touch */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Any touch inside the dialog closes it.
        dismiss();
        return true;
    }
}
