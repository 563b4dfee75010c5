/*
 * Delivers a DeviceInfoBean to a BleDeviceConnection's pending listCallbackP as a one-shot result.
 * Before calling back, run sets the connection's flagQ to true. Afterwards it clears
 * listCallbackP, so a later notifier on the same connection finds no callback.
 */
package app.ble;

import callback.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import wearable.bean.DeviceInfoBean;

public final class DeviceInfoNotifier implements Runnable {
    /**
     * Both switch branches run identical steps, so every mode value gives the same result.
     */
    public final int mode;
    public final  BleDeviceConnection bleDeviceConnection;
    public final  DeviceInfoBean deviceInfoBean;

    public DeviceInfoNotifier(BleDeviceConnection bleDeviceConnection, DeviceInfoBean deviceInfoBean, int i) {
        this.mode = i;
        this.bleDeviceConnection = bleDeviceConnection;
        this.deviceInfoBean = deviceInfoBean;
    }

    @Override public final void run() {
        switch (this.mode) {
            case 0:
                BleDeviceConnection bleDeviceConnection = this.bleDeviceConnection;
                DeviceInfoBean deviceInfoBean = this.deviceInfoBean;
                Intrinsics.checkNotNullParameter(bleDeviceConnection, "this$0");
                Intrinsics.checkNotNullParameter(deviceInfoBean, "$deviceInfoBean");
                // flagQ is set before the callback runs, so code inside the callback already sees
                // it as true.
                bleDeviceConnection.flagQ = true;
                ResultCallback<DeviceInfoBean> callback = bleDeviceConnection.listCallbackP;
                if (callback != null) {
                    callback.result(deviceInfoBean);
                }
                // Clearing listCallbackP makes delivery one-shot. A later run still sets flagQ but
                // invokes nothing.
                bleDeviceConnection.listCallbackP = null;
                return;
            default:
                BleDeviceConnection bleDeviceConnection2 = this.bleDeviceConnection;
                DeviceInfoBean deviceInfoBean2 = this.deviceInfoBean;
                Intrinsics.checkNotNullParameter(bleDeviceConnection2, "this$0");
                Intrinsics.checkNotNullParameter(deviceInfoBean2, "$deviceInfoBean");
                bleDeviceConnection2.flagQ = true;
                ResultCallback<DeviceInfoBean> callback2 = bleDeviceConnection2.listCallbackP;
                if (callback2 != null) {
                    callback2.result(deviceInfoBean2);
                }
                bleDeviceConnection2.listCallbackP = null;
                return;
        }
    }
}
