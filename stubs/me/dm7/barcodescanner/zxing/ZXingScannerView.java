// Stand-in for the ZXing scanner view: there is no camera, so no frames and no scans arrive; it
// only keeps the result handler and whether the preview runs.
package me.dm7.barcodescanner.zxing;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.zxing.Result;

public class ZXingScannerView extends FrameLayout {
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    public ResultHandler resultHandler;
    public boolean previewing;

    public ZXingScannerView(Context context) {
        super(context);
    }

    public void setResultHandler(ResultHandler handler) {
        resultHandler = handler;
    }

    public void startCamera() {
        previewing = true;
    }

    public void stopCamera() {
        previewing = false;
    }

    public void resumeCameraPreview(ResultHandler handler) {
        resultHandler = handler;
        previewing = true;
    }
}
