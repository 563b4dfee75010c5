/*
 * Receives the scan kit's callbacks for the QR scanning screen: a decoded result ends the screen
 * with that scan returned to the caller, and a light-visibility change reveals the activity's
 * flashlight button. Both callbacks act on the activity given at construction.
 */
package qrcode;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.ml.scan.HmsScan;
import com.velraro.watch.ui.device.qrcard.ScanQrcodeActivity;

import app.media.MathFunction;

public final class ScanResultCallbackHandler implements OnLightVisibleCallBack, OnResultCallback {

    public final ScanQrcodeActivity activity;

    /**
     * The int argument is ignored; only the activity is kept.
     */
    public ScanResultCallbackHandler(ScanQrcodeActivity scanQrcodeActivity, int i) {
        this.activity = scanQrcodeActivity;
    }

    @Override
    public final void onResult(HmsScan[] hmsScanArr) {
        ScanQrcodeActivity scanQrcodeActivity = this.activity;
        MathFunction.requireNonNullParam(scanQrcodeActivity, "this$0");
        // Only the first scan is used, and only when its original value is non-empty; a null or
        // empty array, a null first entry or blank text is ignored and the activity stays open.
        if (hmsScanArr != null && hmsScanArr.length > 0 && hmsScanArr[0] != null && !TextUtils.isEmpty(hmsScanArr[0].getOriginalValue())) {
            Intent intent = new Intent();
            intent.putExtra("scanResult", hmsScanArr[0]);
            // -1 equals Activity.RESULT_OK; the first HmsScan travels back under the scanResult
            // extra.
            scanQrcodeActivity.setResult(-1, intent);
            scanQrcodeActivity.finish();
        }
    }

    @Override
    public final void onVisibleChanged(boolean z) {
        ScanQrcodeActivity scanQrcodeActivity = this.activity;
        MathFunction.requireNonNullParam(scanQrcodeActivity, "this$0");
        // Only a true change shows the button; false leaves its visibility unchanged.
        if (z) {
            ImageView imageView = scanQrcodeActivity.flushButton;
            if (imageView != null) {
                imageView.setVisibility(View.VISIBLE);
            }
        }
    }
}
