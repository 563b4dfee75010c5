/*
 * Sends a file to the device over BLE in numbered packages and waits for each one to be
 * acknowledged before sending the next. The constructor fixes the connection, file path, callback
 * and mode. run picks one of two copies of the same transfer loop by mode; they differ in command
 * byte, acknowledgement field and the callback codes they post. Both read shared state from the
 * connection (isConnected, bluetoothGatt, flagX0b, flagY0b, mtu, pollDelay and an index field) on
 * the running thread, and both hand every callback to mainHandler, so results arrive on that
 * handler's thread. run blocks in sleeps until the transfer ends.
 */
package app.ble;

import android.util.Log;

import callback.PushDataCallback;
import config.DebugConfig;
import kotlin.io.FilesKt;
import gatt.GattInfo;
import kotlin.jvm.internal.Ref;
import util.ByteUtils;

import java.io.File;
import java.util.UUID;

public final class DialPusher implements Runnable {
    public DialPusher(BleDeviceConnection manager, String dialFilePath, PushDataCallback callback, int type) {
        this.manager = manager;
        this.dialFilePath = dialFilePath;
        this.callback = callback;
        this.mode = type;
    }

    public final BleDeviceConnection manager;
    public final String dialFilePath;
    public final PushDataCallback callback;
    /**
     * A mode of 0 selects the branch using command byte 26 and writeCustomDialIndex; any other
     * value selects the branch using command byte 24 and writeDialIndex.
     */
    public final int mode;

    public void run() {
        try {
            switch (mode) {
                case 0:
                    BleDeviceConnection manager = this.manager;
                    String dialFilePath = this.dialFilePath;
                    PushDataCallback callback = this.callback;
                    // The notify setup must come first. Nothing is read or sent unless flagX0b is
                    // set afterwards, and when it is not, the method returns without posting any
                    // callback.
                    manager.enablePushDialNotify();

                    String msg = "pushCustomDialBg-->pushDialNotifySuccess=" + manager.flagX0b;

                    if (DebugConfig.logEnabled) {
                        Log.i("yy", msg);
                    }

                    if (!manager.flagX0b) {
                        return;
                    }
                    // Sets the payload per write to the MTU minus 3 bytes of ATT overhead, minus
                    // the 5 header bytes built below. With an MTU of 23 this gives 15, so each
                    // full packet is 1 + 2 + 2 + 15 = 20 bytes.
                    int subPackageLength = (manager.mtu - 3) - 5;

                    // Reads the whole file into memory at once; a read failure is not caught here
                    // and propagates out of run.
                    byte[] data = FilesKt.readBytes(new File(dialFilePath));

                    int sign;
                    int size = data.length;
                    int totalPackage;
                    // Uses ceiling division: 100 bytes at 15 per package gives 100 / 15 + 1 = 7
                    // packages, while 90 bytes gives exactly 6. sign starts at -1, so the first
                    // progress value always differs from it and is posted.
                    if (size % subPackageLength == 0) {
                        totalPackage = size / subPackageLength;
                        sign = -1;
                    } else {
                        totalPackage = size / subPackageLength + 1;
                        sign = -1;
                    }
                    // Code 6 is posted before any package is sent, even for an empty file.
                    manager.mainHandler.post(new CallbackNotifier(callback, 6));
                    int index = 1;
                    // An empty file gives 0 packages, so the loop is skipped and run returns at
                    // the end of this branch.
                    if (1 <= totalPackage) {

                        while (true) {
                            int index2 = index + 1;
                            // Breaking here leads to code 11 after the loop. If a later package
                            // remains, this check also ends the transfer on the pass after an
                            // inner loop that gave up on a disconnect.
                            if (!manager.isConnected || manager.bluetoothGatt == null) {
                                break;
                            }
                            // When flagY0b is set, code 7 is posted and run returns before this
                            // package is sent.
                            if (manager.flagY0b) {
                                manager.mainHandler.post(new CallbackNotifier(callback, 7));
                                return;
                            }
                            // Packet layout: command byte, total package count, package index, payload
                            byte[] cmd = new byte[]{(byte) 26};
                            byte[] bytes1 = ByteUtils.intToBytes(totalPackage, 2);
                            byte[] bytes2 = ByteUtils.intToBytes(index, 2);
                            int len;

                            // Only the last package can be short: with 100 bytes and 15 per
                            // package, package 7 carries 100 - 6 * 15 = 10 bytes.
                            if (index == totalPackage) {
                                len = size - ((index - 1) * subPackageLength);
                            } else {
                                len = subPackageLength;
                            }
                            byte[] packageData = new byte[cmd.length + bytes1.length + bytes2.length + len];
                            System.arraycopy(cmd, 0, packageData, 0, cmd.length);
                            System.arraycopy(bytes1, 0, packageData, cmd.length, bytes1.length);
                            System.arraycopy(bytes2, 0, packageData, bytes1.length + cmd.length, bytes2.length);
                            // The payload for a package starts at (index - 1) * subPackageLength
                            // in the file and is placed right after the 5 header bytes.
                            System.arraycopy(data, (index - 1) * subPackageLength, packageData, cmd.length + bytes1.length + bytes2.length, len);

                            // A new IntRef on each pass keeps the value handed to the posted task
                            // fixed, even as later passes compute new progress.
                            Ref.IntRef lastProgress = new Ref.IntRef();
                            // Computed in double so small ratios do not truncate to 0 before
                            // scaling: package 1 of 7 gives 14. An update is posted only when the
                            // percentage changes; with 300 packages, packages 1 and 2 both give 0
                            // and only the first is posted.
                            int progress = (int) (((double) index / totalPackage) * 100);
                            lastProgress.element = progress;
                            if (lastProgress.element != sign) {
                                manager.mainHandler.post(new PushDataTask(callback, lastProgress, 1));
                            }
                            sign = lastProgress.element;


                            String msg2 = "index=" + index + ",total=" + totalPackage;
                            if (DebugConfig.logEnabled) {
                                Log.i("yy", msg2);
                            }

                            UUID uuid = GattInfo.SERVICE_UUID;
                            UUID characteristic = GattInfo.TIME_SYNC_CHARACTERISTIC;
                            manager.writeCharacteristic(uuid, characteristic, packageData);

                            // Short pause after each write before checking for the
                            // acknowledgement.
                            Thread.sleep(10L);
                            // Resend until the device acknowledges this package index
                            while (true) {
                                // The package counts as acknowledged only when
                                // writeCustomDialIndex equals its index, and this code only reads
                                // that field. Until then the loop stops on a disconnect (code 10)
                                // or on flagY0b (code 9); otherwise it waits pollDelay and writes
                                // the same bytes again.
                                if (index != manager.writeCustomDialIndex) {
                                    if (!manager.isConnected || manager.bluetoothGatt == null) {
                                        manager.mainHandler.post(new CallbackNotifier(callback, 10));
                                        break;
                                    } else if (manager.flagY0b) {
                                        manager.mainHandler.post(new CallbackNotifier(callback, 9));
                                        break;
                                    }
                                } else {
                                    // The last package is acknowledged: the transfer is complete
                                    if (index == totalPackage) {
                                        manager.mainHandler.post(new CallbackNotifier(callback, 8));
                                    }
                                    break;
                                }
                                String msg3 = "index=" + index + ",writeCustomDialIndex=" + manager.writeCustomDialIndex;

                                if (DebugConfig.logEnabled) {
                                    Log.i("yy", msg3);
                                }

                                Thread.sleep(manager.pollDelay);

                                UUID uuid2 = GattInfo.SERVICE_UUID;
                                UUID timeSyncCharacteristic = GattInfo.TIME_SYNC_CHARACTERISTIC;
                                manager.writeCharacteristic(uuid2, timeSyncCharacteristic, packageData);
                                Thread.sleep(10L);
                            }
                            // Pause between packages, which is also taken after the inner loop
                            // gave up.
                            Thread.sleep(manager.pollDelay);
                            // After the last index, run returns whether that package was
                            // acknowledged or the inner loop stopped on it.
                            if (index == totalPackage) {
                                return;
                            } else {
                                index = index2;
                            }
                        }
                        // Reached only through the disconnect check at the top of the loop.
                        manager.mainHandler.post(new CallbackNotifier(callback, 11));
                        return;
                    }
                    return;
                // Runs the same transfer as case 0, with these differences: command byte 24,
                // writeDialIndex as the acknowledgement field, callback codes 0 to 5, 0 as
                // PushDataTask's last argument, and start and end log lines. Its stop paths break
                // to the end log instead of returning.
                default:
                    BleDeviceConnection manager2 = this.manager;
                    String dialFilePath2 = this.dialFilePath;
                    PushDataCallback callback2 = this.callback;
                    manager2.enablePushDialNotify();

                    if (DebugConfig.logEnabled) {
                        Log.i("yy", "pushDial-->start");
                    }

                    if (!manager2.flagX0b) {
                        return;
                    }
                    // Reset before sending, so a value left by an earlier transfer cannot be taken
                    // as an acknowledgement; package indexes start at 1, so 0 never matches.
                    manager2.writeDialIndex = 0;

                    int subPackageLength2 = (manager2.mtu - 3) - 5;
                    byte[] data2 = FilesKt.readBytes(new File(dialFilePath2));

                    int sign2;
                    int size2 = data2.length;
                    int totalPackage2;
                    if (size2 % subPackageLength2 == 0) {
                        totalPackage2 = size2 / subPackageLength2;
                        sign2 = -1;
                    } else {
                        totalPackage2 = size2 / subPackageLength2 + 1;
                        sign2 = -1;
                    }
                    // Code 0 is posted before any package is sent, even for an empty file.
                    manager2.mainHandler.post(new CallbackNotifier(callback2, 0));

                    int index3 = 1;
                    if (1 <= totalPackage2) {

                        while (true) {
                            int index4 = index3 + 1;
                            if (!manager2.isConnected || manager2.bluetoothGatt == null) {
                                // Unlike case 0, this branch posts the disconnect code 5 here,
                                // before leaving the loop.
                                manager2.mainHandler.post(new CallbackNotifier(callback2, 5));
                                break;
                            }
                            if (manager2.flagY0b) {
                                manager2.mainHandler.post(new CallbackNotifier(callback2, 1));
                                // When flagY0b is set, code 1 is posted and the loop ends, but the
                                // end log is still reached.
                                break;
                            }
                            // Packet layout: command byte, total package count, package index, payload
                            byte[] cmd2 = new byte[]{(byte) 24};
                            byte[] bytes3 = ByteUtils.intToBytes(totalPackage2, 2);
                            byte[] bytes4 = ByteUtils.intToBytes(index3, 2);
                            int len2;
                            if (index3 == totalPackage2) {
                                len2 = size2 - ((index3 - 1) * subPackageLength2);
                            } else {
                                len2 = subPackageLength2;
                            }
                            byte[] packageData2 = new byte[cmd2.length + bytes3.length + bytes4.length + len2];
                            System.arraycopy(cmd2, 0, packageData2, 0, cmd2.length);
                            System.arraycopy(bytes3, 0, packageData2, cmd2.length, bytes3.length);
                            System.arraycopy(bytes4, 0, packageData2, bytes3.length + cmd2.length, bytes4.length);
                            System.arraycopy(data2, (index3 - 1) * subPackageLength2, packageData2, cmd2.length + bytes3.length + bytes4.length, len2);

                            Ref.IntRef lastProgress2 = new Ref.IntRef();
                            int progress2 = (int) (((double) index3 / totalPackage2) * 100);
                            lastProgress2.element = progress2;
                            if (lastProgress2.element != sign2) {
                                manager2.mainHandler.post(new PushDataTask(callback2, lastProgress2, 0));
                            }
                            sign2 = lastProgress2.element;

                            String msg4 = "index=" + index3 + ",total=" + totalPackage2;

                            if (DebugConfig.logEnabled) {
                                Log.i("yy", msg4);
                            }
                            UUID uuid3 = GattInfo.SERVICE_UUID;

                            UUID timeSyncCharacteristic2 = GattInfo.TIME_SYNC_CHARACTERISTIC;

                            manager2.writeCharacteristic(uuid3, timeSyncCharacteristic2, packageData2);
                            Thread.sleep(10L);

                            // Resend until the device acknowledges this package index
                            while (true) {
                                // The package is acknowledged when writeDialIndex reaches this
                                // index. Otherwise a disconnect posts code 4, flagY0b posts code
                                // 3, and in any other case the loop waits pollDelay and resends
                                // the same bytes.
                                if (index3 != manager2.writeDialIndex) {
                                    if (!manager2.isConnected || manager2.bluetoothGatt == null) {
                                        manager2.mainHandler.post(new CallbackNotifier(callback2, 4));
                                        break;
                                    } else if (manager2.flagY0b) {
                                        manager2.mainHandler.post(new CallbackNotifier(callback2, 3));
                                        break;
                                    }
                                } else {
                                    // The last package is acknowledged: the transfer is complete
                                    if (index3 == totalPackage2) {
                                        manager2.mainHandler.post(new CallbackNotifier(callback2, 2));
                                    }
                                    break;
                                }
                                String msg5 = "index=" + index3 + ",writeDialIndex=" + manager2.writeDialIndex;

                                if (DebugConfig.logEnabled) {
                                    Log.i("yy", msg5);
                                }

                                Thread.sleep(manager2.pollDelay);
                                UUID uuid4 = GattInfo.SERVICE_UUID;

                                UUID timeSyncCharacteristic3 = GattInfo.TIME_SYNC_CHARACTERISTIC;

                                manager2.writeCharacteristic(uuid4, timeSyncCharacteristic3, packageData2);

                                Thread.sleep(10L);
                            }
                            Thread.sleep(manager2.pollDelay);
                            if (index3 == totalPackage2) {
                                // Leaving the loop after the last index reaches the end log.
                                break;
                            } else {
                                index3 = index4;
                            }
                        }
                    }

                    // Logged after a full transfer, an empty file or any stop, but not when
                    // flagX0b was unset.
                    if (DebugConfig.logEnabled) {
                        Log.i("yy", "pushDial-->end");
                    }
                    return;
            }
        } catch (InterruptedException e) {
            // InterruptedException from the sleeps is rethrown unchecked, so run keeps Runnable's
            // signature without wrapping the exception.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original exception
        // object is thrown. The return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
