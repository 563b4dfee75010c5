/*
 * Carries one integer argument and one BleDeviceConnection, and run() dispatches on type to one of
 * several kinds of work. Most types write a short packet to
 * GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC after clearing a per-command ack field on
 * the connection, then poll that field, so something else must set it true for the loop to stop
 * while the link is up. Types 3, 5 and 6 instead hand the argument to a callback stored on the
 * connection, and type 4 does nothing beyond a null check. Type 15 starts service discovery, and
 * any type without its own case treats the argument as a discovery status. Every value read or
 * written lives on the shared connection object, not in the task.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.ble.ui.ToastHolder;
import app.config.AppConfig;
import gatt.GattInfo;
import util.ByteUtils;
import callback.ResultCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one BLE command or callback selected by type. Write commands are resent
 * every pollDelay until the device acknowledges them or the connection drops.
 */
public final class BleCommandTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 15 each have their own case, and every other value,
     * 16 included, reaches the status-handling code after the switch.
     */
    public final int type;
    /**
     * Its meaning depends on type: an enable flag, a test or command kind, a language code, a
     * callback result or a status. Packet writes send only its low 8 bits, except type 8, which
     * encodes it into two bytes.
     */
    public final int arg;
    /**
     * Every branch reads or updates this connection's ack flags, callbacks, gatt handle, handler
     * or pollDelay.
     */
    public final BleDeviceConnection device;

    /**
     * Every branch, default included, stores the same two values, so the outcome is identical for
     * any type, including 0 and 15, which have no case here.
     */
    public BleCommandTask(BleDeviceConnection device, int arg, int type) {
        this.type = type;
        switch (type) {
            case 1: {
                this.device = device;
                this.arg = arg;
                break;
            }
            case 2: {
                this.device = device;
                this.arg = arg;
                break;
            }
            case 3: {
                this.device = device;
                this.arg = arg;
                break;
            }
            case 4: {
                this.device = device;
                this.arg = arg;
                break;
            }
            case 5: {
                this.device = device;
                this.arg = arg;
                break;
            }
            case 6: {
                this.device = device;
                this.arg = arg;
                break;
            }
            case 7: {
                this.device = device;
                this.arg = arg;
                break;
            }
            case 8: {
                this.device = device;
                this.arg = arg;
                break;
            }
            case 9: {
                this.device = device;
                this.arg = arg;
                break;
            }
            case 10: {
                this.device = device;
                this.arg = arg;
                break;
            }
            case 11: {
                this.device = device;
                this.arg = arg;
                break;
            }
            case 12: {
                this.device = device;
                this.arg = arg;
                break;
            }
            case 13: {
                this.device = device;
                this.arg = arg;
                break;
            }
            case 14: {
                this.device = device;
                this.arg = arg;
                break;
            }
            case 16: {
                this.device = device;
                this.arg = arg;
                break;
            }
            default: {
                this.device = device;
                this.arg = arg;
            }
        }
    }

    /**
     * Fixes type to 15, the branch that logs the status in arg and starts service discovery. The
     * argument order is the reverse of the three-argument constructor.
     */
    public BleCommandTask(int arg, BleDeviceConnection device) {
        this.type = 15;
        this.arg = arg;
        this.device = device;
    }

    /**
     * Runs synchronously on the calling thread. Write branches hold that thread for at least one
     * pollDelay and then until their loop exits.
     */
    @Override
    public final void run() {
        // Any Throwable goes through sneakyThrow unchanged. This includes the InterruptedException
        // that Thread.sleep throws on interrupt, so interrupting the thread ends a retry loop
        // early and leaves run() with that exception.
        try {
            switch (this.type) {
                case 0: {
                    BleDeviceConnection connection = this.device;
                    final int enable = this.arg;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    // Cleared before the first write so that an ack left over from an earlier
                    // command cannot end this loop before the device answers this one.
                    connection.takePicEnableAck = false;
                    if (AppConfig.enabled) {
                        Log.i("yy", "setCameraEnable start");
                    }
                    // The packet is two bytes: 17, then enable cast to byte, which keeps only the
                    // low 8 bits. For example, enable 1 sends {17, 1}, and enable 257 would also
                    // send {17, 1}.
                    connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{17, (byte)enable});
                    // The first wait happens before the ack is checked, so even an immediate ack
                    // still costs one full pollDelay.
                    Thread.sleep(connection.pollDelay);
                    // The loop stops on the first of three conditions: the ack is set, isConnected
                    // goes false, or bluetoothGatt becomes null. There is no retry count, so the
                    // packet is resent for as long as none of these changes.
                    while (!connection.takePicEnableAck && connection.isConnected && connection.bluetoothGatt != null) {
                        connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{17, (byte)enable});
                        Thread.sleep(connection.pollDelay);
                    }
                    if (!AppConfig.enabled) return;
                    Log.i("yy", "setCameraEnable end");
                    return;
                }
                case 1: {
                    BleDeviceConnection connection = this.device;
                    final int testType = this.arg;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    connection.handleTestResultAck = false;
                    if (AppConfig.enabled) {
                        Log.i("yy", "getHandleTestResult-->start");
                    }
                    // Sends {25, testType, 5} with the last byte fixed. GattStateTask's
                    // handle-test branch puts its enable argument in that slot of the same-shaped
                    // packet and waits on the separate handleTestAck flag.
                    connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{25, (byte)testType, 5});
                    Thread.sleep(connection.pollDelay);
                    while (!connection.handleTestResultAck && connection.isConnected && connection.bluetoothGatt != null) {
                        connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{25, (byte)testType, 5});
                        Thread.sleep(connection.pollDelay);
                    }
                    if (!AppConfig.enabled) return;
                    Log.i("yy", "getHandleTestResult-->end");
                    return;
                }
                case 2: {
                    BleDeviceConnection connection = this.device;
                    final int type = this.arg;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    connection.firmwareUploadDataAck = false;
                    // Unlike most branches, these start and end logs ignore AppConfig.enabled and
                    // are always written.
                    Log.i("yy", Intrinsics.stringPlus("notifyFirmwareUploadDataCmd-->start type=", (Object)type));
                    // The packet is {30, type}, resent until firmwareUploadDataAck is set or the
                    // link goes.
                    connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{30, (byte)type});
                    Thread.sleep(connection.pollDelay);
                    while (!connection.firmwareUploadDataAck && connection.isConnected && connection.bluetoothGatt != null) {
                        connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{30, (byte)type});
                        Thread.sleep(connection.pollDelay);
                    }
                    Log.i("yy", Intrinsics.stringPlus("notifyFirmwareUploadDataCmd-->end type=", (Object)type));
                    return;
                }
                case 3: {
                    BleDeviceConnection connection = this.device;
                    final int result = this.arg;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    // flagS is set before the callback runs, so anything the callback triggers
                    // already sees it as true.
                    connection.flagS = true;
                    ResultCallback<Integer> callback = connection.intCallbackR;
                    if (callback != null) {
                        callback.result(result);
                    }
                    // The callback is cleared after one call, so a second type-3 task on the same
                    // connection finds null and only sets flagS again.
                    connection.intCallbackR = null;
                    return;
                }
                case 4: {
                    // Only the non-null check runs; no field is read or written.
                    Intrinsics.checkNotNullParameter(this.device, "this$0");
                    return;
                }
                case 5: {
                    BleDeviceConnection connection = this.device;
                    final int value = this.arg;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    // Unlike type 3, intCallbackT is left in place, so every type-5 task delivers
                    // to it again.
                    ResultCallback<Integer> callback = connection.intCallbackT;
                    if (callback != null) {
                        callback.result(value);
                    }
                    return;
                }
                case 6: {
                    BleDeviceConnection connection = this.device;
                    final int value = this.arg;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    // counterT follows the same pattern: it is called when set and is never
                    // cleared here.
                    ResultCallback<Integer> callback = connection.counterT;
                    if (callback != null) {
                        callback.result(value);
                        return;
                    }
                    return;
                }
                case 7: {
                    BleDeviceConnection connection = this.device;
                    final int enable = this.arg;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    // The packet is {18, enable}, tied to ecgTestEnableAck.
                    connection.ecgTestEnableAck = false;
                    if (AppConfig.enabled) {
                        Log.i("yy", "setEcgTestEnable start");
                    }
                    connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{18, (byte)enable});
                    Thread.sleep(connection.pollDelay);
                    while (!connection.ecgTestEnableAck && connection.isConnected && connection.bluetoothGatt != null) {
                        connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{18, (byte)enable});
                        Thread.sleep(connection.pollDelay);
                    }
                    if (!AppConfig.enabled) return;
                    Log.i("yy", "setEcgTestEnable end");
                    return;
                }
                case 8: {
                    BleDeviceConnection connection = this.device;
                    final int value = this.arg;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    connection.autoHeartAck = false;
                    // Builds a three-byte packet: command byte 6 followed by value encoded into
                    // two bytes by ByteUtils.toBytes. The byte order comes from that helper.
                    byte[] command = new byte[]{6};
                    byte[] valueBytes = ByteUtils.toBytes(value, 2);
                    // The length is 1 + 2 = 3. The two arraycopy calls place the command at index
                    // 0 and the value bytes at indexes 1 and 2.
                    byte[] packet = new byte[valueBytes.length + command.length];
                    System.arraycopy(command, 0, packet, 0, command.length);
                    System.arraycopy(valueBytes, 0, packet, command.length, valueBytes.length);
                    if (AppConfig.enabled) {
                        Log.i("yy", "setAutoHeart start");
                    }
                    // The same packet array is reused on every resend, so it is built only once
                    // per task.
                    connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, packet);
                    Thread.sleep(connection.pollDelay);
                    while (!connection.autoHeartAck && connection.isConnected && connection.bluetoothGatt != null) {
                        connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, packet);
                        Thread.sleep(connection.pollDelay);
                    }
                    if (!AppConfig.enabled) return;
                    Log.i("yy", "setAutoHeart end");
                    return;
                }
                case 9: {
                    BleDeviceConnection connection = this.device;
                    final int enable = this.arg;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    connection.findPhoneAck = false;
                    if (AppConfig.enabled) {
                        Log.i("yy", "setFindPhone start");
                    }
                    // The packet is {11, enable}, tied to findPhoneAck.
                    connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{11, (byte)enable});
                    Thread.sleep(connection.pollDelay);
                    while (!connection.findPhoneAck && connection.isConnected && connection.bluetoothGatt != null) {
                        connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{11, (byte)enable});
                        Thread.sleep(connection.pollDelay);
                    }
                    if (!AppConfig.enabled) return;
                    Log.i("yy", "setFindPhone end");
                    return;
                }
                case 10: {
                    BleDeviceConnection connection = this.device;
                    final int type = this.arg;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    connection.systemCmdAck = false;
                    // The message is built even when logging is off; only the Log.i call is
                    // skipped.
                    String startMsg = Intrinsics.stringPlus("setSystemCmdSuccess-->start type=", (Object)type);
                    Intrinsics.checkNotNullParameter(startMsg, "msg");
                    if (AppConfig.enabled) {
                        Log.i("yy", startMsg);
                    }
                    // The packet is {27, type}, tied to systemCmdAck.
                    connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{27, (byte)type});
                    Thread.sleep(connection.pollDelay);
                    while (!connection.systemCmdAck && connection.isConnected && connection.bluetoothGatt != null) {
                        connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{27, (byte)type});
                        Thread.sleep(connection.pollDelay);
                    }
                    String endMsg = Intrinsics.stringPlus("setSystemCmdSuccess-->end type=", (Object)type);
                    Intrinsics.checkNotNullParameter(endMsg, "msg");
                    if (!AppConfig.enabled) return;
                    Log.i("yy", endMsg);
                    return;
                }
                case 11: {
                    BleDeviceConnection connection = this.device;
                    final int enable = this.arg;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    connection.firmwareLogEnableAck = false;
                    if (AppConfig.enabled) {
                        Log.i("yy", "setFirmwareLogEnable start");
                    }
                    // The leading byte -127 is 0x81 read as unsigned. The packet {-127, enable} is
                    // tied to firmwareLogEnableAck.
                    connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{-127, (byte)enable});
                    Thread.sleep(connection.pollDelay);
                    while (!connection.firmwareLogEnableAck && connection.isConnected && connection.bluetoothGatt != null) {
                        connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{-127, (byte)enable});
                        Thread.sleep(connection.pollDelay);
                    }
                    if (!AppConfig.enabled) return;
                    Log.i("yy", "setFirmwareLogEnable end");
                    return;
                }
                case 12: {
                    BleDeviceConnection connection = this.device;
                    final int enable = this.arg;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    connection.firmwareAudioBtEnableAck = false;
                    if (AppConfig.enabled) {
                        Log.i("yy", "setFirmwareAudioBtEnable start");
                    }
                    // The packet is {22, enable}, tied to firmwareAudioBtEnableAck.
                    connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{22, (byte)enable});
                    Thread.sleep(connection.pollDelay);
                    while (!connection.firmwareAudioBtEnableAck && connection.isConnected && connection.bluetoothGatt != null) {
                        connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{22, (byte)enable});
                        Thread.sleep(connection.pollDelay);
                    }
                    if (!AppConfig.enabled) return;
                    Log.i("yy", "setFirmwareAudioBtEnable end");
                    return;
                }
                case 13: {
                    BleDeviceConnection connection = this.device;
                    final int language = this.arg;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    connection.languageAck = false;
                    if (AppConfig.enabled) {
                        Log.i("yy", "setLanguage start");
                    }
                    // The packet is {9, language}. A language value above 255 is cut to its low 8
                    // bits like the other casts, so 265 would send 9.
                    connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{9, (byte)language});
                    Thread.sleep(connection.pollDelay);
                    while (!connection.languageAck && connection.isConnected && connection.bluetoothGatt != null) {
                        connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{9, (byte)language});
                        Thread.sleep(connection.pollDelay);
                    }
                    if (!AppConfig.enabled) return;
                    Log.i("yy", "setLanguage end");
                    return;
                }
                case 14: {
                    BleDeviceConnection connection = this.device;
                    final int enable = this.arg;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    connection.temperatureSystemAck = false;
                    if (AppConfig.enabled) {
                        Log.i("yy", "setTemperatureSystem start");
                    }
                    // The packet is {20, enable}, tied to temperatureSystemAck. The local is named
                    // enable but holds whatever arg was given.
                    connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{20, (byte)enable});
                    Thread.sleep(connection.pollDelay);
                    while (!connection.temperatureSystemAck && connection.isConnected && connection.bluetoothGatt != null) {
                        connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{20, (byte)enable});
                        Thread.sleep(connection.pollDelay);
                    }
                    if (!AppConfig.enabled) return;
                    Log.i("yy", "setTemperatureSystem end");
                    return;
                }
                case 15: {
                    // The status is only logged; discovery below starts whatever its value is.
                    int status = this.arg;
                    BleDeviceConnection connection = this.device;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    String message = Intrinsics.stringPlus("onMtuChagned-->delay status=", (Object)status);
                    Intrinsics.checkNotNullParameter(message, "msg");
                    if (AppConfig.enabled) {
                        Log.i("yy", message);
                    }
                    // Discovery starts only while isConnected is true and a gatt handle exists;
                    // otherwise the task ends after logging.
                    if (!connection.isConnected) return;
                    BluetoothGatt gatt = connection.bluetoothGatt;
                    if (gatt == null) return;
                    // discoverServices() is called once, its boolean result is ignored, and no ack
                    // loop follows.
                    gatt.discoverServices();
                    return;
                }
            }
            // Reached by every type outside 0 to 15. Here arg is read as a status, and 0, the
            // value of BluetoothGatt.GATT_SUCCESS, takes the success path.
            BleDeviceConnection connection = this.device;
            int status = this.arg;
            Intrinsics.checkNotNullParameter(connection, "this$0");
            if (status == 0) {
                // Success posts DeviceCommandTask with code 2 to mainHandler, so the follow-up
                // runs on that handler's thread and nothing more runs here.
                connection.mainHandler.post(new DeviceCommandTask(connection, 2));
                return;
            }
            // Any non-zero status shows a toast on connection.context instead.
            Context context = connection.context;
            CharSequence text = "\u53d1\u73b0\u670d\u52a1\u5931\u8d25";
            // ToastHolder.currentToast is a shared static slot. The previous toast is cancelled
            // before the new one replaces it, so repeated failures do not stack toasts from this
            // path.
            Toast currentToast = ToastHolder.currentToast;
            if (currentToast != null) {
                currentToast.cancel();
            }
            // Duration 0 is Toast.LENGTH_SHORT. makeText and show run on the current thread,
            // unlike the success path, which posts to mainHandler.
            ToastHolder.currentToast = Toast.makeText(context, text, 0);
            ToastHolder.currentToast.show();
        } catch (Throwable thrown) {
            // sneakyThrow's return type lets this be written as a throw statement, but the call
            // itself throws, so the outer throw is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (from Thread.sleep) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original Throwable, checked or
        // not, is thrown without wrapping, and the method never returns normally.
        throw (T) thrown;
    }

}
