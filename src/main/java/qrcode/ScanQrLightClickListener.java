/*
 * Click listener for the QR scanning screen whose behaviour is fixed by an action id at
 * construction: id 0 toggles the scanner's flashlight and swaps the button icon, and any other id
 * finishes the activity. It reads the activity's remoteView, flushButton and flashlightIcons
 * fields directly, and skips a step when the view or button is null.
 */
package qrcode;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.huawei.hms.hmsscankit.RemoteView;
import com.velraro.watch.ui.device.qrcard.ScanQrcodeActivity;

import app.media.MathFunction;

public final class ScanQrLightClickListener implements View.OnClickListener {

    /**
     * Chooses the onClick branch; only 0 is special, every other value closes the screen.
     */
    public final int actionId;

    public final ScanQrcodeActivity activity;

    public ScanQrLightClickListener(ScanQrcodeActivity scanQrcodeActivity, int i) {
        this.actionId = i;
        this.activity = scanQrcodeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                ScanQrcodeActivity scanQrcodeActivity = this.activity;
                MathFunction.requireNonNullParam(scanQrcodeActivity, "this$0");
                RemoteView mRemoteView = scanQrcodeActivity.remoteView;
                // A null remoteView counts as light off, so the off branch runs: nothing is
                // toggled and only the icon is set.
                boolean booleanValue = mRemoteView != null ? mRemoteView.getLightStatus() : false;
                // Status is read before switchLight, so a light that was on leaves
                // flashlightIcons[1] showing and one that was off leaves flashlightIcons[0].
                if (booleanValue) {
                    RemoteView mRemoteView2 = scanQrcodeActivity.remoteView;
                    if (mRemoteView2 != null) {
                        mRemoteView2.switchLight();
                    }
                    ImageView imageView = scanQrcodeActivity.flushButton;
                    if (imageView != null) {
                        imageView.setImageResource(scanQrcodeActivity.flashlightIcons[1]);
                        return;
                    }
                    return;
                }
                RemoteView mRemoteView3 = scanQrcodeActivity.remoteView;
                if (mRemoteView3 != null) {
                    mRemoteView3.switchLight();
                }
                ImageView imageView2 = scanQrcodeActivity.flushButton;
                if (imageView2 != null) {
                    imageView2.setImageResource(scanQrcodeActivity.flashlightIcons[0]);
                    return;
                }
                return;
            default:
                Activity activity = this.activity;
                MathFunction.requireNonNullParam(activity, "this$0");
                activity.finish();
                return;
        }
    }
}
