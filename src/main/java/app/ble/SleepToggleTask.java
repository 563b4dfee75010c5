/*
 * Sends a two-byte command, 28 followed by an enable value, to the sedentary measurement
 * characteristic and resends it until a success flag on the connection turns true. Mode 0 waits on
 * stopSleepSuccess and any other mode on startSleepSuccess; apart from the flag and the log text,
 * the two branches are the same. Each resend waits pollDelay. The loop also ends once the
 * connection is lost or bluetoothGatt is null, and there is no retry limit.
 */
package app.ble;

import android.util.Log;

import gatt.GattInfo;
import kotlin.jvm.internal.Ref;
import util.ByteUtils;

import java.util.UUID;

public final class SleepToggleTask implements Runnable {
    public SleepToggleTask(BleDeviceConnection manager, Ref.IntRef sleepRequest, int type) {
        this.manager = manager;
        this.enableState = sleepRequest;
        this.mode = type;
    }

    public final BleDeviceConnection manager;
    /**
     * A Kotlin IntRef box whose element is read again for every write. The cast to byte keeps only
     * the low 8 bits, so a value of 256 would be sent as 0.
     */
    public final Ref.IntRef enableState;
    public final int mode;

    public void run() {
        try {
            switch (mode) {
                case 0:
                    BleDeviceConnection manager = this.manager;
                    Ref.IntRef enable = this.enableState;
                    // Cleared before the first write so that a true value left from an earlier
                    // request cannot end the loop early. The task only reads the flag after this,
                    // so another thread must set it for the loop to finish while connected.
                    manager.stopSleepSuccess = false;

                    String msg = "stopSleep-->enable=" + enable.element;

                    Log.i("yy", msg);

                    byte[] currentByte = ByteUtils.intToBytes(System.currentTimeMillis() / 1000, 4);

                    UUID uuid = GattInfo.SERVICE_UUID;

                    UUID characteristic = GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC;

                    manager.writeCharacteristic(uuid, characteristic, new byte[]{(byte) 28, (byte) enable.element});

                    Thread.sleep(manager.pollDelay);

                    while (!manager.stopSleepSuccess && manager.isConnected && manager.bluetoothGatt != null) {
                        UUID uuid2 = GattInfo.SERVICE_UUID;

                        UUID characteristic2 = GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC;

                        manager.writeCharacteristic(uuid2, characteristic2, new byte[]{(byte) 28, (byte) enable.element});
                        Thread.sleep(manager.pollDelay);
                    }
                    return;
                default:
                    BleDeviceConnection manager2 = this.manager;
                    Ref.IntRef enable2 = this.enableState;
                    // Same reset as in the mode 0 branch, applied to the start flag, for the same
                    // reason.
                    manager2.startSleepSuccess = false;

                    String msg2 = "startSleep-->enable=" + enable2.element;

                    Log.i("yy", msg2);

                    byte[] currentByte2 = ByteUtils.intToBytes(System.currentTimeMillis() / 1000, 4);

                    UUID uuid3 = GattInfo.SERVICE_UUID;

                    UUID characteristic3 = GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC;

                    manager2.writeCharacteristic(uuid3, characteristic3, new byte[]{(byte) 28, (byte) enable2.element});

                    Thread.sleep(manager2.pollDelay);

                    while (!manager2.startSleepSuccess && manager2.isConnected && manager2.bluetoothGatt != null) {
                        UUID uuid4 = GattInfo.SERVICE_UUID;

                        UUID characteristic4 = GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC;

                        manager2.writeCharacteristic(uuid4, characteristic4, new byte[]{(byte) 28, (byte) enable2.element});
                        Thread.sleep(manager2.pollDelay);
                    }
                    return;
            }
        } catch (InterruptedException e) {
            // An interruption during any sleep is rethrown unchecked, which ends the task with no
            // further writes.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
