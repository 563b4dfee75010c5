/*
 * Carries out, as a Runnable, one of two jobs chosen by mode. Modes 0 to 7 pass the stored list to
 * a matching ResultCallback field on the BleDeviceConnection. Every other mode pushes the list to
 * the device as contact records. The push turns each RecordItem into a fixed 31-byte slot, splits
 * the joined bytes into packets sized from the connection's mtu, and writes them one by one to the
 * time sync characteristic. After each write it polls the connection's pushContactsIndex and
 * resends until that index matches, the link drops or the GATT handle goes away.
 */
package app.ble;

import android.util.Log;

import wearable.bean.RecordItem;
import callback.ResultCallback;
import config.DebugConfig;
import kotlin.text.Charsets;
import gatt.GattInfo;
import app.text.TextUtil;
import util.ByteUtils;

import java.nio.charset.Charset;
import java.util.List;
import java.util.UUID;

public final class BatchListTask implements Runnable {
    public BatchListTask(BleDeviceConnection manager, List list, int type) {
        this.manager = manager;
        this.items = list;
        this.mode = type;
    }

    public final BleDeviceConnection manager;
    /**
     * A raw List: in the contact branch each element is cast to RecordItem, so any other element
     * type fails with ClassCastException.
     */
    public final List items;
    /**
     * Selects the branch in run: 0 to 7 pick a callback field, and any other value runs the
     * contact push.
     */
    public final int mode;

    public void run() {
        try {
            switch (mode) {
                case 0:
                    BleDeviceConnection manager = this.manager;
                    List autoHeartBeanList = this.items;
                    ResultCallback callback = manager.listCallbackY;
                    // A null callback drops the list with no call or log. Cases 1 to 7 follow the
                    // same pattern, each reading a different callback field of the manager.
                    if (callback != null) {
                        callback.result(autoHeartBeanList);
                        return;
                    }
                    return;
                case 1:
                    BleDeviceConnection manager2 = this.manager;
                    List datas = this.items;
                    ResultCallback callback2 = manager2.listCallbackA0;
                    if (callback2 != null) {
                        callback2.result(datas);
                        return;
                    }
                    return;
                case 2:
                    BleDeviceConnection manager3 = this.manager;
                    List bloodPressureBeanList = this.items;
                    ResultCallback callback3 = manager3.listCallbackC0;
                    if (callback3 != null) {
                        callback3.result(bloodPressureBeanList);
                        return;
                    }
                    return;
                case 3:
                    BleDeviceConnection manager4 = this.manager;
                    List bodyTemperatureBeanList = this.items;
                    ResultCallback callback4 = manager4.listCallbackE0;
                    if (callback4 != null) {
                        callback4.result(bodyTemperatureBeanList);
                        return;
                    }
                    return;
                case 4:
                    BleDeviceConnection manager5 = this.manager;
                    List ecgList = this.items;
                    ResultCallback callback5 = manager5.recordListCallbackM;
                    if (callback5 != null) {
                        callback5.result(ecgList);
                        return;
                    }
                    return;
                case 5:
                    BleDeviceConnection manager6 = this.manager;
                    List alarmItempList = this.items;
                    ResultCallback callback6 = manager6.flagZ0;
                    if (callback6 != null) {
                        callback6.result(alarmItempList);
                        return;
                    }
                    return;
                case 6:
                    BleDeviceConnection manager7 = this.manager;
                    List datas2 = this.items;
                    ResultCallback callback7 = manager7.listCallbackB1;
                    if (callback7 != null) {
                        callback7.result(datas2);
                        return;
                    }
                    return;
                case 7:
                    BleDeviceConnection manager8 = this.manager;
                    List pressureList = this.items;
                    ResultCallback callback8 = manager8.listCallbackD1;
                    if (callback8 != null) {
                        callback8.result(pressureList);
                        return;
                    }
                    return;
                default:
                    BleDeviceConnection manager9 = this.manager;
                    List datas3 = this.items;
                    // Reset before any write so that a value left from an earlier push cannot
                    // satisfy the wait loops below. This task only reads the field after this
                    // point, so those loops end only when another thread changes it or the link
                    // drops.
                    manager9.pushContactsIndex = 0;
                    // More than 10 contacts are rejected: nothing is written and only a log line
                    // records it, though the index has already been reset.
                    if (datas3.size() > 10) {
                        String msg = "data.size=" + datas3.size() + ">10,超过最大推送条数";

                        if (DebugConfig.logEnabled) {
                            Log.i("yy", msg);
                        }
                        return;
                    }
                    String msg2 = "pushContactsIndex 000 datas.size=" + datas3.size();

                    if (DebugConfig.logEnabled) {
                        Log.i("yy", msg2);
                    }

                    // An empty list is sent as a zero-length write. It is repeated every pollDelay
                    // until pushContactsIndex reads 1, the connection is lost or bluetoothGatt is
                    // null, with no retry limit.
                    if (datas3.size() == 0) {
                        UUID uuid = GattInfo.SERVICE_UUID;
                        UUID characteristic1 = GattInfo.TIME_SYNC_CHARACTERISTIC;
                        manager9.writeCharacteristic(uuid, characteristic1, new byte[0]);

                        Thread.sleep(manager9.pollDelay);
                        String msg3 = "pushContactsIndex=" + manager9.pushContactsIndex;

                        if (DebugConfig.logEnabled) {
                            Log.i("yy", msg3);
                        }

                        while (manager9.pushContactsIndex != 1 && manager9.isConnected && manager9.bluetoothGatt != null) {

                            if (DebugConfig.logEnabled) {
                                Log.i("yy", "pushContacts size = 0");
                            }

                            UUID uuid2 = GattInfo.SERVICE_UUID;

                            UUID timeSyncCharacteristic = GattInfo.TIME_SYNC_CHARACTERISTIC;

                            manager9.writeCharacteristic(uuid2, timeSyncCharacteristic, new byte[0]);
                            Thread.sleep(manager9.pollDelay);
                        }
                        return;
                    }
                    // The mtu - 3 leaves room for the 3-byte ATT header of a write, and the
                    // further 5 covers this packet's own header of 1 command byte plus two 2-byte
                    // counters. With an mtu of 23, each packet carries 15 payload bytes.
                    int subPackageLength = (manager9.mtu - 3) - 5;
                    // Each contact takes 31 bytes: name at offset 0, phone at offset 13
                    byte[] data = new byte[datas3.size() * 31];
                    int index = 0;
                    for (Object obj : datas3) {
                        int index2 = index + 1;
                        RecordItem recordBean = (RecordItem) obj;
                        // The name is cut to a 12-byte limit and the phone to 17 before UTF-8
                        // encoding. Bytes that a short value leaves unused in its slot stay zero
                        // from the array allocation.
                        String paddedName = TextUtil.truncateByBytes(recordBean.name, 12);
                        Charset charset = Charsets.UTF_8;

                        byte[] nameByte = paddedName.getBytes(charset);
                        String paddedPhone = TextUtil.truncateByBytes(recordBean.phone, 17);
                        byte[] phoneByte = paddedPhone.getBytes(charset);
                        System.arraycopy(nameByte, 0, data, index * 31 + 0, nameByte.length);
                        System.arraycopy(phoneByte, 0, data, (index * 31) + 13, phoneByte.length);
                        index = index2;
                    }

                    int totalPackage;
                    int size = data.length;
                    // The 1-based number of the packet being sent; it starts at 1 and also
                    // supplies the +1 of the ceiling division below.
                    int sign = 1;
                    // Ceiling division: 3 contacts give 93 bytes, and with 15-byte payloads 93 /
                    // 15 is 6 remainder 3, so totalPackage is 7.
                    if (size % subPackageLength == 0) {
                        totalPackage = size / subPackageLength;
                    } else {
                        totalPackage = (size / subPackageLength) + sign;
                    }

                    // Guards the packet loop; with a non-empty list and a positive payload size,
                    // totalPackage is at least 1.
                    if (1 <= totalPackage) {
                        while (true) {
                            int index3 = sign + 1;
                            // Packet layout: command byte, total package count, package index, payload
                            byte[] cmd = new byte[]{(byte) 16};
                            byte[] bytes1 = ByteUtils.intToBytes(totalPackage, 2);
                            byte[] bytes2 = ByteUtils.intToBytes(sign, 2);
                            int len;
                            // Only the last packet may be short: in the 93-byte example packet 7
                            // carries 93 - 6 * 15 = 3 bytes, and the others carry 15 each.
                            if (sign == totalPackage) {
                                len = size - ((sign - 1) * subPackageLength);
                            } else {
                                len = subPackageLength;
                            }

                            // The header is 1 + 2 + 2 = 5 bytes, so a full packet is
                            // subPackageLength + 5, which equals mtu - 3 bytes.
                            byte[] packageData = new byte[cmd.length + bytes1.length + bytes2.length + len];
                            System.arraycopy(cmd, 0, packageData, 0, cmd.length);
                            System.arraycopy(bytes1, 0, packageData, cmd.length, bytes1.length);
                            System.arraycopy(bytes2, 0, packageData, bytes1.length + cmd.length, bytes2.length);
                            // The payload starts at (sign - 1) * subPackageLength, so in the
                            // example packet 1 reads from offset 0 and packet 2 from offset 15.
                            System.arraycopy(data, (sign - 1) * subPackageLength, packageData, cmd.length + bytes1.length + bytes2.length, len);

                            String msg4 = "index=" + sign;

                            if (DebugConfig.logEnabled) {
                                Log.i("yy", msg4);
                            }
                            UUID uuid3 = GattInfo.SERVICE_UUID;

                            UUID timeSyncCharacteristic2 = GattInfo.TIME_SYNC_CHARACTERISTIC;

                            manager9.writeCharacteristic(uuid3, timeSyncCharacteristic2, packageData);
                            Thread.sleep(10L);

                            // Resends the same packet every pollDelay until pushContactsIndex
                            // equals this packet's number. If the link drops or the GATT handle
                            // becomes null the loop exits, and the remaining packets are then
                            // written without waiting.
                            while (sign != manager9.pushContactsIndex && manager9.isConnected && manager9.bluetoothGatt != null) {
                                String msg5 = "index=" + sign + ",pushContactsIndex=" + manager9.pushContactsIndex;

                                if (DebugConfig.logEnabled) {
                                    Log.i("yy", msg5);
                                }
                                Thread.sleep(manager9.pollDelay);
                                UUID uuid4 = GattInfo.SERVICE_UUID;
                                UUID timeSyncCharacteristic3 = GattInfo.TIME_SYNC_CHARACTERISTIC;

                                manager9.writeCharacteristic(uuid4, timeSyncCharacteristic3, packageData);
                                Thread.sleep(10L);
                            }
                            Thread.sleep(manager9.pollDelay);
                            // After the last packet the task returns; otherwise sign moves on to
                            // the next packet number.
                            if (sign != totalPackage) {
                                sign = index3;
                            } else {
                                return;
                            }
                        }
                    }
                    return;
            }
        } catch (InterruptedException e) {
            // run cannot declare InterruptedException, so the interruption is rethrown unchanged
            // as an unchecked throw instead of being wrapped.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler accepts the throw.
        // The cast is erased at runtime, letting the original checked exception pass through.
        throw (T) thrown;
    }
}
