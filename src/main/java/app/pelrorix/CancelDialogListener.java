/*
 * Button handler that only cancels the dialog it belongs to; the activity passed to the
 * constructor is accepted but not kept.
 */
package app.pelrorix;

import android.content.DialogInterface;

import com.BraraVo.Attack;

public class CancelDialogListener implements DialogInterface.OnClickListener{

    public CancelDialogListener(@SuppressWarnings("UnusedParameters") Attack activity) {}

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
