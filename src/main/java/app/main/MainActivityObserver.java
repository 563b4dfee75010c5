/*
 * Each instance handles one kind of MainActivity data, chosen by the type passed to the
 * constructor. Type 0 forwards device config to the activity, and 1 switches weather push and may
 * start a reverse geocode. Type 2 shows the app-update dialog, 3 handles firmware-update results,
 * and any other type stores the installed app version after a successful response. The expected
 * class of the observed value depends on the type, so an instance must observe only a source of
 * the matching kind. The firmware branch limits its dialog to once per device per calendar day by
 * storing a flag in AppPrefs.
 */
package app.main;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.util.AppPrefs;
import app.util.LogUtils;
import app.util.StringPrefDelegate;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velraro.watch.network.ApiResult;
import com.velraro.watch.network.bean.BaseResp;
import com.velraro.watch.network.bean.User;
import com.velraro.watch.ui.MainActivity;

import java.text.SimpleDateFormat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class MainActivityObserver implements Observer {

    /**
     * 设备配置接收
     */
    public static final int DEVICE_CONFIG_RECEIVED = 0;

    /**
     * 启用天气推送
     */
    public static final int ENABLE_WEATHER_PUSH = 1;

    /**
     * 升级应用提示展示
     */
    public static final int VERSION_UPDATE_DIALOG_SHOW = 2;

    /**
     * 升级固件提示展示
     */
    public static final int FIMRWARE_UPDATE_DIALOG_SHOW = 3;

    /**
     * Picks the branch in onChanged; any value other than the four constants falls to the default
     * branch, which expects a BaseResp.
     */
    public final int type;

    /**
     * Target of every branch; all branches except 0 first check that it is non-null and throw if
     * it is null.
     */
    public final MainActivity activity;

    public MainActivityObserver(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    /**
     * 观察者数据
     * @param data 观察到的数据
     */
    @Override
    public final void onChanged(Object data) {
        switch (type) {
            case DEVICE_CONFIG_RECEIVED: {
                ApiResult apiResult = (ApiResult) data;
                MainActivity.onDeviceConfigReceived(activity, apiResult);
                break;
            }
            case ENABLE_WEATHER_PUSH: {
                Boolean it = (Boolean) data;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                LogUtils.log("weatherPushConfig observe--> it=" + it);
                // Rejects a null Boolean before setPushWeather and before the unboxing in the if
                // below.
                Intrinsics.checkNotNullExpressionValue(it, "it");
                activity.setPushWeather(it);
                //开启推送且已经存在位置信息时，使用其经纬度
                if (it) {
                    // A reverse geocode runs only when push is on and a last location already
                    // exists; otherwise push is only switched.
                    if (activity.getLastLocation() != null) {
                        double lat = activity.getLastLocation().getLatitude();
                        Location lastLocation = activity.getLastLocation();
                        Intrinsics.checkNotNull(lastLocation);
                        activity.reverseGeocode(lat, lastLocation.getLongitude());
                    }
                }

                break;
            }
            case VERSION_UPDATE_DIALOG_SHOW: {
                ApiResult it = (ApiResult) data;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                LogUtils.log("versionUpdateResp observe --> it=" + it);
                // Any code other than 1015 is only logged and shows no dialog.
                if (it.getCode() == 1015) {
                    //有更新才显示弹窗
                    VersionUpdateDialog dialog = new VersionUpdateDialog(activity, it);
                    dialog.show();
                }
                break;
            }
            case FIMRWARE_UPDATE_DIALOG_SHOW: {
                ApiResult it1 = (ApiResult) data;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int code = it1.getCode();
                // Code 1014 posts 0 to the firmware event. Code 1015 posts 1 and may show the
                // dialog. Any other code does nothing.
                if (code != 1014) {
                    if (code == 1015) {
                        //有新的固件，发送事件
                        Integer sendData = 1;
                        LiveEventBus.get("ACTION_FIND_FIRMWARE_NEW_VERSION").post(sendData);
                        //读取用户信息
                        AppPrefs prefs = AppPrefs.INSTANCE;
                        String userJson = prefs.getUserInfo();
                        User user1;
                        // A null or empty JSON string means no stored user, so the dialog and its
                        // daily mark are skipped.
                        if (userJson == null || userJson.length() == 0) {
                            user1 = null;
                        } else {
                            user1 = new com.google.gson.Gson().fromJson(userJson, User.class);
                        }
                        if (user1 != null) {
                            String macAddress = user1.getMac_address();
                            // The show key joins the MAC address with today's date in yyyy-MM-dd
                            // form, so each device gets a separate key for each day.
                            Intrinsics.checkNotNullParameter(macAddress, "macAddress");
                            //展示次数，不同天 数据不同
                            int curShowNum = prefs.readInt("KEY_FIRMWARE_NEW_VERSION_SHOW_" + macAddress + "_"
                                    + new SimpleDateFormat("yyyy-MM-dd")
                                    .format(Long.valueOf(System.currentTimeMillis())), 0);

                            Log.i("aa", "curShowNum=" + curShowNum + ",macAddress=" + macAddress);
                            // Only a count of 0 shows the dialog. Afterwards 1 is stored under the
                            // same dated key, so later 1015 results that day skip it, and the next
                            // day reads a different key.
                            if (curShowNum == 0) {
                                FirmwareUpdateDialog dialog = new FirmwareUpdateDialog(activity, it1);
                                dialog.show();

                                //保存显示
                                String key = "KEY_FIRMWARE_NEW_VERSION_SHOW_" + macAddress + "_"
                                        + new SimpleDateFormat("yyyy-MM-dd")
                                        .format(Long.valueOf(System.currentTimeMillis()));
                                Intrinsics.checkNotNullParameter(key, "key");
                                SharedPreferences.Editor editor = prefs.getPrefs().edit();
                                editor.putInt(key, 1);
                                // commit writes synchronously, so a second result handled right
                                // after this one already sees the stored 1.
                                editor.commit();
                            }
                        }
                    }
                } else {  //已经是最新版本
                    LiveEventBus.get("ACTION_FIND_FIRMWARE_NEW_VERSION").post(0);
                }
                break;
            }
            default: {
                BaseResp baseResp = (BaseResp) data;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only code 200 or 1032 stores the version; other codes leave the stored last app
                // version unchanged.
                if (baseResp.getCode() == 200 || baseResp.getCode() == 1032) {
                    String lastAppVersion;
                    try {
                        // Reads versionName of this app's own package; the flag 0 asks for no
                        // extra package details.
                        lastAppVersion = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        // sneakyThrow never returns; the throw in front lets the compiler treat
                        // this path as ending, so lastAppVersion counts as assigned below.
                        throw sneakyThrow(e);
                    }
                    AppPrefs prefs = AppPrefs.INSTANCE;
                    prefs.setLastAppVersion(lastAppVersion);
                }
                break;
            }
        }
    }

    // 不包装，直接抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so callers need not declare the
        // checked exception, and erasure makes the cast do nothing at runtime.
        throw (T) thrown;
    }
}
