/*
 * Shows a toast whose text is a string resource resolved through the fragment, using the caller's
 * duration value.
 */
package app.care;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.adapter2.DeviceFragment;

public final class ToastUtil {
    public static void showToast(DeviceFragment deviceFragment, int i, FragmentActivity fragmentActivity, int i2) {
        Toast.makeText(fragmentActivity, deviceFragment.getString(i), i2).show();
    }
}
