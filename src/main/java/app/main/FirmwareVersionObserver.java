/*
 * Observes a response and, when its code is 200 or 1032, stores the device firmware version held
 * in AppPrefs under a key tied to the stored user's MAC address. The user is parsed from the
 * user-info JSON in AppPrefs. With no stored user, nothing is written. Any other code leaves the
 * preferences untouched.
 */
package app.main;

import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.velraro.watch.network.bean.BaseResp;
import com.velraro.watch.network.bean.User;

import app.observe.JsonUtils;
import app.util.AppPrefs;
import app.util.StringPrefDelegate;
import kotlin.jvm.internal.Intrinsics;

public final class FirmwareVersionObserver implements Observer {

    public static final FirmwareVersionObserver INSTANCE = new FirmwareVersionObserver();

    @Override
    public final void onChanged(Object data) {
        BaseResp it = (BaseResp) data;
        //记录设备当前的固件版本
        if (it.getCode() == 200 || it.getCode() == 1032) {
            // 读取用户信息
            AppPrefs prefs = AppPrefs.INSTANCE;
            String userJson = prefs.getUserInfo();
            // A null or empty JSON string counts as no user, so the write below is skipped.
            User user = (userJson == null || userJson.isEmpty()) ? null : (User) JsonUtils.fromJson(userJson, User.class);
            if (user != null) {
                String macAddress = user.getMac_address();
                String firmwareVersion = prefs.getDeviceVersion2();
                // Throws NullPointerException when no firmware version is stored, and a null MAC
                // address throws on the next line, so only non-null values reach the key and
                // value.
                Intrinsics.checkNotNull(firmwareVersion);
                Intrinsics.checkNotNullParameter(macAddress, "macAddress");
                Intrinsics.checkNotNullParameter(firmwareVersion, "firmwareVersion");
                // One key per device; e.g. MAC "AA:BB" gives KEY_LAST_FIRMWARE_VERSION_AA:BB, so
                // different watches keep separate versions.
                String key = "KEY_LAST_FIRMWARE_VERSION_" + macAddress;
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(firmwareVersion, "value");
                SharedPreferences.Editor editor = prefs.getPrefs().edit();
                editor.putString(key, firmwareVersion);
                // commit writes synchronously, so the value is stored before onChanged returns.
                editor.commit();
            }
        }
    }
}
