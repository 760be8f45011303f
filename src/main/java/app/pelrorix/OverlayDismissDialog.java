/*
 * Plain Dialog whose touch handler dismisses it and consumes the event, so a tap on any area its
 * child views do not consume closes it.
 */
package app.pelrorix;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;

import androidx.annotation.NonNull;

/** This dialog is dismissed when touched */
public class OverlayDismissDialog extends Dialog {

    public OverlayDismissDialog(QrCodeGenerator qrCodeGenerator, Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        this.dismiss();
        return true;
    }
}
