/*
 * Click listener for the QR sync screen that dispatches on an action id fixed at construction: 0
 * closes the activity, 1 shows a SyncQRCodeCallback built for it, and any other id opens
 * WebviewActivity with a KEY_TYPE chosen from the activity's mType.
 */
package qrcode;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.velraro.watch.ui.device.qrcard.SyncQRCodeActivity;
import com.velraro.watch.ui.mine.setting.webview.WebviewActivity;

import app.media.MathFunction;

public final class SyncQrClickListener implements View.OnClickListener {

    public final SyncQRCodeActivity activity;
    /**
     * Values other than 0 and 1 fall through to the web-view branch.
     */
    public final int actionId;

    public SyncQrClickListener(SyncQRCodeActivity syncQRCodeActivity, int i) {
        this.actionId = i;
        this.activity = syncQRCodeActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                Activity activity = this.activity;
                int defaultType = SyncQRCodeActivity.DEFAULT_TYPE;
                MathFunction.requireNonNullParam(activity, "this$0");
                activity.finish();
                return;
            case 1:
                SyncQRCodeActivity activity2 = this.activity;
                int defaultType2 = SyncQRCodeActivity.DEFAULT_TYPE;
                MathFunction.requireNonNullParam(activity2, "this$0");
                // A new SyncQRCodeCallback is built for this activity and shown on each click.
                new SyncQRCodeCallback(activity2).show();
                return;
            default:
                SyncQRCodeActivity activity3 = this.activity;
                int defaultType3 = SyncQRCodeActivity.DEFAULT_TYPE;
                MathFunction.requireNonNullParam(activity3, "this$0");
                // mType 0 opens the web view with KEY_TYPE 3 and mType 1 with KEY_TYPE 4; any
                // other mType makes the click do nothing.
                int type = activity3.mType;
                if (type == 0) {
                    Intent intent = new Intent(activity3, WebviewActivity.class);
                    intent.putExtra("KEY_TYPE", 3);
                    activity3.startActivity(intent);
                    return;
                } else if (type == 1) {
                    Intent intent2 = new Intent(activity3, WebviewActivity.class);
                    intent2.putExtra("KEY_TYPE", 4);
                    activity3.startActivity(intent2);
                    return;
                } else {
                    return;
                }
        }
    }
}
