/*
 * Handles the camera screen's buttons according to the action fixed when the listener is created.
 * Action 0 swaps the activity's camera selector between the default back and front lenses and
 * calls startCamera. Action 1 finishes the activity, and any other value calls takePhoto.
 */
package app.camera.ui;

import android.app.Activity;

import com.velraro.watch.ui.device.camera.CameraActivity;

import androidx.camera.core.CameraSelector;
import app.media.MathFunction;

/** Camera screen clicks: action 0 switches the lens, 1 closes the screen, any other takes a photo. */
public final class CameraClickListener implements android.view.View.OnClickListener {
    /**
     * Each button gets its own instance, because the branch taken depends only on this value.
     */
    public final int action;
    public final CameraActivity activity;
    public CameraClickListener(CameraActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(android.view.View view) {
        switch (action) {
            case 0:
                CameraActivity switchHost = activity;
                String[] switchPermissions = CameraActivity.REQUIRED_PERMISSIONS;
                MathFunction.requireNonNullParam(switchHost, "this$0");
                CameraSelector lensFacing;
                // Swap rule: if the current selector equals the default back camera, the front one
                // is chosen. Any other value, including the front camera, goes to the back camera.
                if (MathFunction.equal(switchHost.cameraSelector, CameraSelector.DEFAULT_BACK_CAMERA)) {
                    lensFacing = CameraSelector.DEFAULT_FRONT_CAMERA;
                    MathFunction.requireNotNullWithMessage(lensFacing, "{\n            CameraSele\u2026LT_FRONT_CAMERA\n        }");
                } else {
                    lensFacing = CameraSelector.DEFAULT_BACK_CAMERA;
                    MathFunction.requireNotNullWithMessage(lensFacing, "{\n            CameraSele\u2026ULT_BACK_CAMERA\n        }");
                }
                // The choice is written back to the activity before startCamera runs, so the next
                // click swaps from the lens now in use.
                switchHost.cameraSelector = lensFacing;
                switchHost.startCamera();
                    break;
            case 1:
                Activity closeHost = activity;
                String[] closePermissions = CameraActivity.REQUIRED_PERMISSIONS;
                MathFunction.requireNonNullParam(closeHost, "this$0");
                closeHost.finish();
                    break;
            default:
                CameraActivity captureHost = activity;
                String[] capturePermissions = CameraActivity.REQUIRED_PERMISSIONS;
                MathFunction.requireNonNullParam(captureHost, "this$0");
                captureHost.takePhoto();
                    break;
        }
    }

}
