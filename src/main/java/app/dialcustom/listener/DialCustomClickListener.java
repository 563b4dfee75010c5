/*
 * Handles the custom dial screen's clicks by type. Type 0 opens the picture picker with a crop
 * sized to the dial, type 1 starts installing the chosen background, and any other type closes the
 * screen. While the activity's installing flag is set, every branch shows a toast and does nothing
 * else. The install branch sets the flag before its checks and clears it on each path that stops
 * early. When all checks pass, it asks the device for its battery level through a
 * BatteryCheckCallback and leaves the flag set.
 */
package app.dialcustom.listener;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.velraro.app.hwear.R;
import com.velraro.watch.ui.device.dial.custom.DialCustomActivity;
import com.wildma.pictureselector.PictureSelectActivity;

import app.util.LogUtils;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * 自定义表盘-点击事件
 */
public final class DialCustomClickListener implements View.OnClickListener {

    /**
     * 模式
     */
    public final int type;

    public final DialCustomActivity activity;

    /**
     * 自定义表盘-点击事件
     * 0 = pick picture
     * 1 = install
     * other = finish activity
     */
    public DialCustomClickListener(DialCustomActivity activity, int actType) {
        this.type = actType;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        DialCustomActivity activity = this.activity;
        switch (type) {
            // This branch is written first but still runs only for types other than 0 and 1.
            // Leaving the screen is refused while an install is running.
            default: {
                if (activity.installing) {
                    Toast.makeText(activity, "安装中", Toast.LENGTH_SHORT).show();
                } else {
                    activity.finish();
                }
            }
            break;
            case 0: {
                if (activity.installing) {
                    Toast.makeText(activity, R.string.installing, Toast.LENGTH_SHORT).show();
                } else {
                    // Because the fragment reference holds null, the launch below goes through the
                    // activity.
                    WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
                    WeakReference<Fragment> fragmentWeakReference = new WeakReference<>(null);
                    // The dial's pixel size is used both as the crop output size and as the crop
                    // ratio, so a 240 by 280 dial gives a 240:280 crop.
                    int width = activity.dialWidth;
                    int height = activity.dialHeight;
                    Activity mActivity = activityWeakReference.get();
                    Fragment mFragment = fragmentWeakReference.get();
                    Intent intent = new Intent(mActivity, PictureSelectActivity.class);
                    intent.putExtra("enable_crop", true);
                    intent.putExtra("crop_width", width);
                    intent.putExtra("crop_Height", height);
                    intent.putExtra("ratio_Width", width);
                    intent.putExtra("ratio_Height", height);
                    // The picked image comes back to the activity's onActivityResult under request
                    // code 21.
                    if (mFragment != null)
                        mFragment.startActivityForResult(intent, 21);
                    else
                        mActivity.startActivityForResult(intent, 21);
                }
            }
            break;
            case 1: {
                if (activity.installing) {
                    Toast.makeText(activity, R.string.installing, Toast.LENGTH_SHORT).show();
                } else {
                    // The flag is set before the checks so that a second click during the battery
                    // request is refused.
                    activity.installing = true;
                    String imagePath = activity.customBgPath;
                    LogUtils.log("path=" + imagePath);
                    // A null or empty path means no background has been picked yet. The flag is
                    // reset and a long toast is shown.
                    if (!TextUtils.isEmpty(imagePath)) {
                        File bgFile = new File(imagePath);
                        // If the file at the stored path no longer exists, the flag is reset
                        // without any message.
                        boolean exist = bgFile.exists();
                        if (exist) {
                            // The size is shown in whole kilobytes by integer division, so
                            // 1,536,000 bytes logs as 1500KB.
                            LogUtils.log("customBG size=" + (bgFile.length() / 1024) + "KB,mCustomDialBgPath=" + imagePath);
                            // The battery request goes out only when the device is connected. When
                            // it is not, the flag is reset silently.
                            if (activity.isDeviceConnected()) {
                                activity.deviceInfo.requestBattery(new BatteryCheckCallback(activity));
                            } else
                                activity.installing = false;
                        } else {
                            activity.installing = false;
                        }
                    } else {
                        activity.installing = false;
                        Toast.makeText(activity, "请先选择背景图片", Toast.LENGTH_LONG).show();
                    }
                }
            }
            break;
        }
    }


}
