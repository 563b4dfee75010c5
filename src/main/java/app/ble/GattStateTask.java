/*
 * Runs one of three jobs on a BleDeviceConnection, chosen by kind and fed by two integers. Kinds 0
 * and 1 each send a command packet to GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC. They
 * resend it every pollDelay until their ack flag on the connection is set, isConnected goes false
 * or bluetoothGatt becomes null. Every other kind reads the two integers as a status and a new
 * connection state. It then updates isConnected, posts DeviceCommandTask codes to mainHandler, and
 * disconnects, closes or requests an MTU on the gatt.
 */
package app.ble;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

import gatt.GattInfo;
import app.config.AppConfig;
import util.ByteUtils;
import kotlin.jvm.internal.Intrinsics;

public final class GattStateTask implements Runnable {
    /**
     * 0 selects the sport command, 1 the handle test, and any other value the connection-state
     * handling.
     */
    public final int kind;
    public final BleDeviceConnection device;
    public final int arg;
    /**
     * Holds the enable flag for kinds 0 and 1, but the new connection state for every other kind.
     */
    public final int enable;

    /**
     * Both paths store the same three values; case 1 falls out of the switch to the same
     * assignments.
     */
    public GattStateTask(BleDeviceConnection device, int arg, int enable, int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                this.device = device;
                this.arg = arg;
                this.enable = enable;
                return;
            }
            case 1:
        }
        this.device = device;
        this.arg = arg;
        this.enable = enable;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                default: {
                    BleDeviceConnection connection = this.device;
                    int status = this.arg;
                    int newState = this.enable;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    String message = "Client  status = " + status + "  newState = " + newState;
                    Intrinsics.checkNotNullParameter(message, "msg");
                    if (AppConfig.enabled) {
                        Log.d("yy", message);
                    }
                    BluetoothGatt gatt;
                    // Status 0 with newState 0, the value of BluetoothProfile.STATE_DISCONNECTED,
                    // is a clean disconnect. isConnected is cleared, DeviceCommandTask code 9 is
                    // posted, and the gatt is closed.
                    if (status == 0) {
                        if (newState == 0) {
                            connection.isConnected = false;
                            connection.mainHandler.post(new DeviceCommandTask(connection, 9));
                            gatt = connection.bluetoothGatt;
                            if (gatt == null) return;
                            gatt.close();
                            return;
                        }
                        // With status 0, only newState 2 (STATE_CONNECTED) continues, and any
                        // other state is ignored. Connecting sets isConnected, posts code 8 and
                        // requests an MTU of packetSize.
                        if (newState != 2) return;
                        connection.isConnected = true;
                        connection.mainHandler.post(new DeviceCommandTask(connection, 8));
                        gatt = connection.bluetoothGatt;
                        if (gatt == null) return;
                        gatt.requestMtu(connection.packetSize);
                        return;
                    }
                    // A non-zero status while not connected posts only code 11 and leaves the gatt
                    // untouched.
                    if (!connection.isConnected) {
                        connection.mainHandler.post(new DeviceCommandTask(connection, 11));
                        return;
                    }
                    // A non-zero status on a live link clears isConnected first, so running ack
                    // loops stop at their next check. It then disconnects, posts code 10 and
                    // closes the gatt.
                    connection.isConnected = false;
                    gatt = connection.bluetoothGatt;
                    if (gatt != null) {
                        gatt.disconnect();
                    }
                    connection.mainHandler.post(new DeviceCommandTask(connection, 10));
                    gatt = connection.bluetoothGatt;
                    if (gatt == null) return;
                    gatt.close();
                    return;
                }
                case 0: {
                    BleDeviceConnection connection = this.device;
                    int type = this.arg;
                    int enable = this.enable;
                    Intrinsics.checkNotNullParameter(connection, "this$0");
                    connection.sportCmdAck = false;
                    String startMsg = "setSportCmd-->start type=" + type + ",enable=" + enable;
                    Intrinsics.checkNotNullParameter(startMsg, "msg");
                    if (AppConfig.enabled) {
                        Log.i("yy", startMsg);
                    }
                    // The timestamp is taken once before the loop, so every resend carries the
                    // same seconds. For example, 5,500 ms gives 5 s, which ByteUtils.toBytes
                    // stores in 4 bytes.
                    long seconds = System.currentTimeMillis() / 1000L;
                    byte[] time = ByteUtils.toBytes(seconds, 4);
                    // A seven-byte packet: 26, enable, type, then the four time bytes. Enable
                    // comes before type here, the reverse of the handle-test packet.
                    connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{26, (byte)enable, (byte)type, time[0], time[1], time[2], time[3]});
                    Thread.sleep(connection.pollDelay);
                    while (!connection.sportCmdAck && connection.isConnected && connection.bluetoothGatt != null) {
                        connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{26, (byte)enable, (byte)type, time[0], time[1], time[2], time[3]});
                        Thread.sleep(connection.pollDelay);
                    }
                    String endMsg = "setSportCmd-->end type=" + type + ",enable=" + enable;
                    Intrinsics.checkNotNullParameter(endMsg, "msg");
                    if (!AppConfig.enabled) return;
                    Log.i("yy", endMsg);
                    return;
                }
                case 1:
            }
            // Kind 1 falls out of the switch to here.
            BleDeviceConnection connection = this.device;
            int type = this.arg;
            int enable = this.enable;
            Intrinsics.checkNotNullParameter(connection, "this$0");
            connection.handleTestAck = false;
            String startMsg = "setHandleTest-->start type=" + type + ",enable=" + enable;
            Intrinsics.checkNotNullParameter(startMsg, "msg");
            if (AppConfig.enabled) {
                Log.i("yy", startMsg);
            }
            // The packet is {25, type, enable}, resent until handleTestAck is set or the link
            // goes.
            connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{25, (byte)type, (byte)enable});
            Thread.sleep(connection.pollDelay);
            while (!connection.handleTestAck && connection.isConnected && connection.bluetoothGatt != null) {
                connection.writeCharacteristic(GattInfo.instance.serviceUuid, GattInfo.instance.SEDENTARY_MEASUREMENT_CHARACTERISTIC, new byte[]{25, (byte)type, (byte)enable});
                Thread.sleep(connection.pollDelay);
            }
            String endMsg = "setHandleTest-->end type=" + type + ",enable=" + enable;
            Intrinsics.checkNotNullParameter(endMsg, "msg");
            if (!AppConfig.enabled) return;
            Log.i("yy", endMsg);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (from Thread.sleep) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
