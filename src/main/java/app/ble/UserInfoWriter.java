/*
 * Runs one task against a BleDeviceConnection, chosen by mode, with a payload whose type depends
 * on that mode. Mode 0 packs profile fields into a 10-byte frame and writes it to a characteristic
 * of the GattInfo service. It then rewrites the frame every pollDelayH ms. The loop ends only when
 * flagL0 becomes true, isConnected becomes false or bluetoothGatt becomes null. flagL0 is cleared
 * first, so the loop depends on other code setting it. InterruptedException from the sleeps is
 * rethrown unchecked.
 */
package app.ble;

import android.util.Log;

import callback.ResultCallback;
import app.config.AppConfig;
import gatt.GattInfo;
import kotlin.jvm.internal.Intrinsics;
import wearable.bean.HrvCmdResponse;
import wearable.bean.PowerRecord;

import java.util.UUID;

/**
 * Mode 0 writes the user profile (a PowerRecord) to the device and resends it until acknowledged.
 * Any other mode hands a 0x0C HRV reply (an HrvCmdResponse) to sportCallbackM0. It sleeps between
 * writes, so running it on the main thread
 * blocks that thread.
 */
public final class UserInfoWriter implements Runnable {
    public final int mode;
    public final  BleDeviceConnection bleDeviceConnection;
    /**
     * The runtime type must match mode: PowerRecord for 0, HrvCmdResponse otherwise. A mismatch
     * fails the cast in run with ClassCastException.
     */
    public final  Object userInfo;

    public UserInfoWriter(BleDeviceConnection bleDeviceConnection, Object userInfo, int i) {
        this.mode = i;
        this.bleDeviceConnection = bleDeviceConnection;
        this.userInfo = userInfo;
    }

    @Override public final void run() {
        try {
            switch (this.mode) {
                case 0:
                    BleDeviceConnection bleDeviceConnection = this.bleDeviceConnection;
                    PowerRecord powerRecord = (PowerRecord) this.userInfo;
                    Intrinsics.checkNotNullParameter(bleDeviceConnection, "this$0");
                    Intrinsics.checkNotNullParameter(powerRecord, "$userBean");
                    // Reset before the first write so an acknowledgment left over from an earlier
                    // write cannot end the loop immediately.
                    bleDeviceConnection.flagL0 = false;
                    int height = powerRecord.height;
                    byte[] heightBytes = new byte[2];
                    // Height is split big-endian and only the low 16 bits survive. For example,
                    // 175 becomes 0x00, 0xAF and 300 becomes 0x01, 0x2C. Weight below is packed
                    // the same way.
                    heightBytes[0] = (byte) ((height >> 8) & 255);
                    heightBytes[1] = (byte) (height & 255);
                    int weight = powerRecord.weight;
                    byte[] weightBytes = new byte[2];
                    weightBytes[0] = (byte) ((weight >> 8) & 255);
                    weightBytes[1] = (byte) (weight & 255);
                    String formatMessage = Intrinsics.stringPlus("setUserInfo-->start userBean=", powerRecord);
                    Intrinsics.checkNotNullParameter(formatMessage, "msg");
                    if (AppConfig.logEnabled) {
                        Log.i("yy", formatMessage);
                    }
                    GattInfo gattInfo = GattInfo.instance;
                    UUID serviceUuid = GattInfo.serviceUuid;
                    UUID characteristicUuid = GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC;
                    String str = "GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC";
                    Intrinsics.checkNotNullExpressionValue(characteristicUuid, str);
                    // Frame order is 24 and 0, then gender, age, height high and low, weight high
                    // and low, stepLength and unitSystem. The single-byte fields keep only their
                    // low 8 bits through the casts.
                    bleDeviceConnection.writeCharacteristic(serviceUuid, characteristicUuid, new byte[]{(byte) 24, (byte) 0, (byte) powerRecord.gender, (byte) powerRecord.age, heightBytes[0], heightBytes[1], weightBytes[0], weightBytes[1], (byte) powerRecord.stepLength, (byte) powerRecord.unitSystem});
                    // Waiting pollDelayH ms before the first check lets a prompt acknowledgment
                    // set flagL0, so no second write is sent.
                    Thread.sleep(bleDeviceConnection.pollDelayH);
                    // Resend until the device acknowledges or the connection goes away
                    while (true) {
                        // If flagL0 never becomes true and the connection stays up, this loop
                        // never ends and writes once per pollDelayH.
                        if (!bleDeviceConnection.flagL0 && bleDeviceConnection.isConnected && bleDeviceConnection.bluetoothGatt != null) {
                            GattInfo retryGattInfo = GattInfo.instance;
                            UUID retryServiceUuid = GattInfo.serviceUuid;
                            UUID retryCharacteristicUuid = GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC;
                            Intrinsics.checkNotNullExpressionValue(retryCharacteristicUuid, str);
                            bleDeviceConnection.writeCharacteristic(retryServiceUuid, retryCharacteristicUuid, new byte[]{(byte) 24, (byte) 0, (byte) powerRecord.gender, (byte) powerRecord.age, heightBytes[0], heightBytes[1], weightBytes[0], weightBytes[1], (byte) powerRecord.stepLength, (byte) powerRecord.unitSystem});
                            Thread.sleep(bleDeviceConnection.pollDelayH);
                        } else {
                            // This end message is logged for any exit cause, so by itself it does
                            // not show that the device acknowledged.
                            String formatMessage2 = Intrinsics.stringPlus("setUserInfo-->end userBean=", powerRecord);
                            Intrinsics.checkNotNullParameter(formatMessage2, "msg");
                            if (AppConfig.logEnabled) {
                                Log.i("yy", formatMessage2);
                                return;
                            }
                            return;
                        }
                    }
                default:
                    BleDeviceConnection bleDeviceConnection2 = this.bleDeviceConnection;
                    HrvCmdResponse powerRecord2 = (HrvCmdResponse) this.userInfo;
                    Intrinsics.checkNotNullParameter(bleDeviceConnection2, "this$0");
                    Intrinsics.checkNotNullParameter(powerRecord2, "$userBean");
                    // With no callback registered, the reply is silently dropped. Unlike
                    // listCallbackP in DeviceInfoNotifier, sportCallbackM0 is not cleared, so it
                    // receives every later reply too.
                    ResultCallback<HrvCmdResponse> resultCallback = bleDeviceConnection2.sportCallbackM0;
                    if (resultCallback != null) {
                        resultCallback.result(powerRecord2);
                        return;
                    }
                    return;
            }
        } catch (InterruptedException e) {
            // run cannot declare checked exceptions, so the interrupt that ends a sleep is
            // rethrown unwrapped and unchecked, stopping the resend loop.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception propagates unchanged. The
        // RuntimeException return type only lets callers write throw and is never actually
        // returned.
        throw (T) thrown;
    }
}
