/*
 * Carries out one action for a BleDeviceConnection, chosen by the int mode given to the
 * constructor. Mode 0 opens the LE GATT connection and stores the handle in the owner. Modes 1 to
 * 12 either pass connection events and collected results to listeners held by the owner, or build
 * sleep beans from its record lists. Mode 13 and every other unlisted mode write a command to the
 * sedentary characteristic and keep resending it. Each resend waits pollDelay, and resending stops
 * once the owner's matching flag turns true, isConnected turns false or bluetoothGatt becomes
 * null. Any exception leaves run unchanged through rethrow.
 */
package app.ble;

import android.bluetooth.BluetoothDevice;
import android.util.Log;

import wearable.bean.SleepBean;
import wearable.bean.SleepDetailBean;
import wearable.bean.A0Record;
import callback.ConnectionListener;
import callback.ResultCallback;
import config.DebugConfig;
import gatt.GattInfo;
import kotlin.jvm.internal.Intrinsics;
import util.ByteUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

/**
 * Runs one device command or callback notification for a {@link BleDeviceConnection}, selected by mode.
 */
public final class DeviceCommandTask implements Runnable {
    /**
     * Picks the branch in run; 0 to 13 have their own cases, and any other value, negatives
     * included, runs the time-sync branch.
     */
    public final int mode;
    /**
     * Connection whose fields this task reads and writes directly; nothing here copies them first.
     */
    public final BleDeviceConnection owner;

    @Override
    public final void run() {
        try {
            switch (this.mode) {
                case 0: {
                    BluetoothDevice device = owner.connectedDevice;
                    if (device == null) {
                        // This call always throws UninitializedPropertyAccessException naming the
                        // property, so the following throw is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("mBluetoothDevice");
                        throw null;
                    }
                    BleDeviceConnection.GattCallback gattCallback = owner.gattCallback;
                    if (gattCallback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mGattCallback");
                        throw null;
                    }
                    // autoConnect is false, so this is a direct connect attempt over LE. The
                    // returned handle is what the resend loops in mode 13 and the default branch
                    // require to be non-null.
                    owner.bluetoothGatt = device.connectGatt(owner.context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
                    return;
                }
                case 1: {
                    ConnectionListener listener = owner.connectionStateManager;
                    if (listener != null) {
                        // Modes 1, 9 and 10 all end in this same onDisconnected call; a missing
                        // listener makes each a no-op.
                        listener.onDisconnected();
                    }
                    return;
                }
                case 2: {
                    ConnectionListener listener = owner.connectionStateManager;
                    if (listener != null) {
                        listener.onReady();
                    }
                    return;
                }
                case 3:
                    // Mode 3 does nothing.
                    return;
                case 4: {
                    // Group the sleep details of each record's night into one SleepBean
                    for (A0Record record : owner.a0RecordList) {
                        ArrayList<SleepDetailBean> details = new ArrayList<>();
                        long date = record.statisticTime;
                        Calendar instance = Calendar.getInstance();
                        // Converts between statisticTime in seconds and Calendar milliseconds, one
                        // way before the midnight reset and back after it.
                        long l = 1000;
                        // record.statisticTime is in seconds, and midnight is taken in the default time
                        // zone. Milliseconds need no reset because date * 1000 has none.
                        instance.setTimeInMillis(date * l);
                        instance.set(Calendar.HOUR_OF_DAY, 0);
                        instance.set(Calendar.MINUTE, 0);
                        instance.set(Calendar.SECOND, 0);
                        // From 20:00 of the previous day until 10:00 of the record's day, in seconds
                        long windowStart = instance.getTimeInMillis() / l - 14400;
                        long windowEnd = 50400 + windowStart;
                        for (SleepDetailBean detail : owner.zRecordList) {
                            // Both ends must lie inside the window, so a detail that begins before
                            // 20:00 or ends after 10:00 is left out entirely, not clipped. Every
                            // record scans the whole zRecordList.
                            if (detail.startTime >= windowStart && detail.endTime <= windowEnd) {
                                details.add(detail);
                            }
                        }
                        // Each bean gets its own details list, and two records on the same day
                        // would each hold the same details.
                        SleepBean sleepBean = new SleepBean(record.statisticTime, record.startSleepHour, record.startSleepMinute,
                                record.endSleepHour, record.endSleepMinute, record.totalTimes, record.deepSleepTimes,
                                record.lightSleepTimes, record.wakeupTimes, details);
                        // Beans are appended to owner.listT (cleared on page 1 of a transfer), which this task never clears, so
                        // the callback receives the whole list.
                        owner.listT.add(sleepBean);
                    }
                    ResultCallback sleepCallback = owner.listCallbackW;
                    if (sleepCallback != null) {
                        // This is called even when a0RecordList is empty, in which case listT is
                        // passed unchanged.
                        sleepCallback.result(owner.listT);
                    }
                    return;
                }
                case 5: {
                    ResultCallback<String> commandCallback = owner.stringCallbackV;
                    if (commandCallback != null) {
                        // Modes 5 and 6 differ only in the command name handed to the same string
                        // callback.
                        commandCallback.result("CMD_REQUEST_SYNC_TIME");
                    }
                    return;
                }
                case 6: {
                    ResultCallback<String> commandCallback = owner.stringCallbackV;
                    if (commandCallback != null) {
                        commandCallback.result("CMD_FIND_PHONE");
                    }
                    return;
                }
                case 7: {
                    ResultCallback queryCallback = owner.segmentListCallbackQ;
                    if (queryCallback != null) {
                        // Passes the owner's list itself, not a copy.
                        queryCallback.result(owner.xRecordList);
                    }
                    return;
                }
                case 8: {
                    ConnectionListener listener = owner.connectionStateManager;
                    if (listener != null) {
                        listener.onConnected();
                    }
                    return;
                }
                case 9: {
                    ConnectionListener listener = owner.connectionStateManager;
                    if (listener != null) {
                        listener.onDisconnected();
                    }
                    return;
                }
                case 10: {
                    ConnectionListener listener = owner.connectionStateManager;
                    if (listener != null) {
                        listener.onDisconnected();
                    }
                    return;
                }
                case 11: {
                    ConnectionListener listener = owner.connectionStateManager;
                    if (listener != null) {
                        listener.onConnectFailed();
                    }
                    return;
                }
                case 12: {
                    ResultCallback<Boolean> checkCallback = owner.booleanCallbackD;
                    if (checkCallback != null) {
                        checkCallback.result(owner.flagC0);
                    }
                    return;
                }
                case 13: {
                    // Cleared before the first write so that a confirmation left over from an
                    // earlier run cannot end the loop at once.
                    owner.unbindNotifyFlag = false;
                    if (DebugConfig.enabled) {
                        Log.i("yy", "unbind start");
                    }
                    UUID serviceUuid = GattInfo.SEDENTARY_SERVICE;
                    UUID characteristicUuid = GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC;
                    // This first write goes out without checking the connection; the loop
                    // conditions are checked only after it.
                    owner.writeCharacteristic(serviceUuid, characteristicUuid, new byte[]{16});
                    // Blocks the running thread; an interrupt raises InterruptedException, which
                    // the catch passes on through rethrow.
                    Thread.sleep(owner.pollDelay);
                    // Repeat until the device confirms or the connection is gone
                    while (!owner.unbindNotifyFlag && owner.isConnected && owner.bluetoothGatt != null) {
                        owner.writeCharacteristic(GattInfo.SEDENTARY_SERVICE,
                                GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{16});
                        Thread.sleep(owner.pollDelay);
                    }
                    if (DebugConfig.enabled) {
                        Log.i("yy", "unbind end");
                    }
                    return;
                }
                default: {
                    owner.notifyFlag = false;
                    // Seconds are truncated toward zero, and that same truncated instant is used
                    // both for the DST check and for the timestamp bytes.
                    long currentTimeMillis = System.currentTimeMillis();
                    long l = 1000;
                    long seconds = currentTimeMillis / l;
                    TimeZone zone = TimeZone.getDefault();
                    int rawOffset = zone.getRawOffset();
                    // Time zone offset in hours, including daylight saving time
                    float offsetHours = (zone.inDaylightTime(new Date(l * seconds)) ? rawOffset + zone.getDSTSavings() : rawOffset)
                            / 3.6E06F;
                    byte[] header = new byte[1];
                    int i = 0;
                    header[0] = 5;
                    byte[] timestampBytes = ByteUtils.longToBytes(seconds, 4);
                    int floatToIntBits = Float.floatToIntBits(offsetHours);
                    byte[] offsetBytes = new byte[4];
                    for (; i < 4; i++) {
                        // Writes the float's IEEE bits most significant byte first: 1.0f, bits
                        // 0x3F800000, becomes 3F 80 00 00.
                        offsetBytes[i] = (byte) (floatToIntBits >> 24 - i * 8);
                    }
                    // Packet: command byte, timestamp, time zone offset
                    byte[] packet = new byte[timestampBytes.length + 1 + 4];
                    System.arraycopy(header, 0, packet, 0, 1);
                    System.arraycopy(timestampBytes, 0, packet, 1, timestampBytes.length);
                    System.arraycopy(offsetBytes, 0, packet, 1 + timestampBytes.length, 4);
                    if (DebugConfig.enabled) {
                        Log.i("yy", "setDeviceTime start");
                    }
                    UUID serviceUuid = GattInfo.SEDENTARY_SERVICE;
                    UUID characteristicUuid = GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC;
                    owner.writeCharacteristic(serviceUuid, characteristicUuid, packet);
                    Thread.sleep(owner.pollDelay);
                    // Repeat until the device confirms or the connection is gone
                    while (!owner.notifyFlag && owner.isConnected && owner.bluetoothGatt != null) {
                        owner.writeCharacteristic(GattInfo.SEDENTARY_SERVICE,
                                GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC, packet);
                        Thread.sleep(owner.pollDelay);
                    }
                    if (DebugConfig.enabled) {
                        Log.i("yy", "setDeviceTime end");
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw in front only makes this catch end
            // abruptly, so run needs no return after it.
            throw rethrow(thrown);
        }
    }

    /**
     * The arguments come connection first, then mode, which is the reverse of the field order.
     */
    public DeviceCommandTask(BleDeviceConnection bleConnection, int n) {
        this.mode = n;
        this.owner = bleConnection;
    }

    /** Rethrows any throwable, checked ones included, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so checked exceptions such as InterruptedException
        // pass through run even though Runnable.run declares none.
        throw (T) thrown;
    }
}
