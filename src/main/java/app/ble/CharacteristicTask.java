/*
 * Handles the outcome of one GATT characteristic read or write and routes the result back to the
 * owning BleDeviceConnection. For reads (kind 0), a successful status picks a decoder by
 * characteristic UUID. The decoder turns the bytes into text, a device-info object, a single value
 * or a measurement record, and posts it to the connection's mainHandler or bleHandler. For writes
 * (any other kind), a successful status lets the first value byte set an acknowledgement flag or
 * progress index on the connection, which other code polls, such as the chunked push loop in
 * DescriptorTask. Failed statuses are only logged, and all logging depends on AppConfig.enabled.
 */
package app.ble;

import android.util.Log;

import wearable.bean.DeviceInfoBean;
import wearable.bean.LastDataBean;
import kotlin.text.Charsets;
import app.config.AppConfig;
import gatt.GattInfo;
import app.observe.DispatchTask;
import kotlin.jvm.internal.Intrinsics;
import util.ByteUtils;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.UUID;

/**
 * Every field is final and set once in the constructor, and run() only reads them, so an instance
 * can be posted to a handler and run later without further setup.
 */
public final class CharacteristicTask implements Runnable {
    /**
     * Bytes of the characteristic value; each decoder indexes into it directly, using the layout
     * its UUID implies.
     */
    public final byte[] data;
    /**
     * 0 selects the read-result path in run(); every other value selects the write-result path.
     */
    public final int kind;
    /**
     * Connection whose handlers receive decoded results and whose flag and index fields the write
     * path updates.
     */
    public final BleDeviceConnection owner;
    /**
     * GATT status code from the callback; 0 means success on both paths.
     */
    public final int status;
    /**
     * Characteristic UUID, compared against GattInfo constants to choose a decoder or
     * acknowledgement branch.
     */
    public final UUID uuid;

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        BleDeviceConnection bleDeviceConnection = this.owner;
        int status = this.status;
        UUID uuid = this.uuid;
        byte[] data = this.data;
        switch (kind) {
            case 0:
                // Kotlin runtime null checks: a null owner, data or uuid throws here, before any
                // logging or decoding happens.
                Intrinsics.checkNotNullParameter(bleDeviceConnection, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullExpressionValue(uuid, "uuid");
                // Hex dump of the whole payload, used only in the log line below.
                String hex = ByteUtils.toHex(data);
                String msg = "读取特征值status=" + status + ",uuid=" + uuid + ",size=" + data.length + ",hexValue=" + hex;
                Intrinsics.checkNotNullParameter(msg, "msg");
                if (AppConfig.enabled) {
                    Log.i("yy", msg);
                }
                // Any non-zero status ends the read path without decoding; status 2 gets its own
                // no-permission log line, and every other failure is logged with its numeric code.
                if (status != 0) {
                    if (status != 2) {
                        String failMsg = Intrinsics.stringPlus("特征读取失败 status = ", status);
                        Intrinsics.checkNotNullParameter(failMsg, "msg");
                        if (AppConfig.enabled) {
                            Log.i("yy", failMsg);
                            return;
                        }
                        return;
                    } else if (AppConfig.enabled) {
                        Log.i("yy", "无可读权限");
                        return;
                    } else {
                        return;
                    }
                }
                // UUIDs are compared in this order with null-safe equals; the first match wins and
                // an unmatched UUID is silently ignored.
                GattInfo gattInfo = GattInfo.INSTANCE;
                // The three plain text characteristics decode the whole payload as UTF-8 and post
                // it to mainHandler; only the last BleResultRunnable argument differs between them
                // (0, 1 and 3, with 2 used by the padded form).
                if (Intrinsics.areEqual(uuid, GattInfo.FIRST_TEXT_CHARACTERISTIC)) {
                    // String(byte[], Charset) replaces malformed UTF-8 sequences rather than
                    // throwing, so any byte content yields a string.
                    String text = new String(data, Charsets.UTF_8);
                    bleDeviceConnection.mainHandler.post(new BleResultRunnable(bleDeviceConnection, text, 0));
                    return;
                } else if (Intrinsics.areEqual(uuid, GattInfo.SECOND_TEXT_CHARACTERISTIC)) {
                    String text = new String(data, Charsets.UTF_8);
                    bleDeviceConnection.mainHandler.post(new BleResultRunnable(bleDeviceConnection, text, 1));
                    return;
                } else if (Intrinsics.areEqual(uuid, GattInfo.PADDED_TEXT_CHARACTERISTIC)) {
                    // Only an exactly 13-byte value is decoded; any other length is dropped
                    // without a log.
                    if (data.length == 13) {
                        ArrayList list = new ArrayList<>();
                        int index = 0;
                        // Skip the first byte and every zero byte.
                        for (byte value : data) {
                            // Zero bytes are dropped anywhere, not only as trailing padding, so
                            // {x, 'A', 0, 'B', 0, ...} decodes to "AB".
                            if (index > 0 && value != 0) {
                                // Bytes are boxed as signed Integers and narrowed back to byte
                                // below, so values above 0x7F round-trip unchanged and multi-byte
                                // UTF-8 characters survive.
                                list.add(Integer.valueOf(value));
                            }
                            index++;
                        }
                        // Sized to the kept bytes only: 12 payload bytes containing 7 zeros give a
                        // 5-byte buffer.
                        byte[] textBytes = new byte[list.size()];
                        int position = 0;
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            textBytes[position] = (byte) ((Number) it.next()).intValue();
                            position++;
                        }
                        String text = new String(textBytes, Charsets.UTF_8);
                        bleDeviceConnection.mainHandler.post(new BleResultRunnable(bleDeviceConnection, text, 2));
                        return;
                    }
                    return;
                } else if (Intrinsics.areEqual(uuid, GattInfo.DEVICE_INFO_CHARACTERISTIC)) {
                    // Both accepted lengths share this layout: byte 0 must be 1, bytes 1 to 4 are
                    // single unsigned values, bytes 5-6 and 7-8 are big-endian 16-bit values, then
                    // 13 bytes of model, 9 of firmware version and 12 of protocol version end at
                    // offset 43. Other lengths or headers are ignored.
                    if (data.length == 43 && data[0] == 1) {
                        byte header = data[0];
                        int byte1 = data[1] & 255;
                        int byte2 = data[2] & 255;
                        int byte3 = data[3] & 255;
                        int byte4 = data[4] & 255;
                        // Masking with 255 makes each byte unsigned before the shift, so
                        // data[5]=0x01 and data[6]=0xF4 combine to 0x01F4 = 500 instead of going
                        // negative.
                        int highByte5 = (data[5] & 255) << 8;
                        int lowByte6 = data[6] & 255;
                        int highByte7 = (data[7] & 255) << 8;
                        int lowByte8 = data[8] & 255;
                        // The fixed-width text fields are decoded whole, so any padding bytes
                        // inside them stay in the resulting strings.
                        byte[] modelBytes = new byte[13];
                        byte[] firmwareBytes = new byte[9];
                        byte[] protocolBytes = new byte[12];
                        System.arraycopy(data, 9, modelBytes, 0, 13);
                        System.arraycopy(data, 22, firmwareBytes, 0, 9);
                        System.arraycopy(data, 31, protocolBytes, 0, 12);
                        String model = StringsKt.decodeToString(modelBytes);
                        String firmwareVersion = StringsKt.decodeToString(firmwareBytes);
                        String protocolVersion = StringsKt.decodeToString(protocolBytes);
                        String infoMsg = "model=" + model + ",firmwareVersion=" + firmwareVersion + ",protocolVersion=" + protocolVersion;
                        Intrinsics.checkNotNullParameter(infoMsg, "msg");
                        if (AppConfig.enabled) {
                            Log.i("yy", infoMsg);
                        }
                        // Device info goes to bleHandler, unlike the other decoders, which use
                        // mainHandler; the 43-byte form passes the literal "0" as adapter number
                        // and kind 0.
                        bleDeviceConnection.bleHandler.post(new DeviceInfoNotifier(bleDeviceConnection, new DeviceInfoBean(byte1, byte2, model, byte3, byte4, highByte5 | lowByte6, highByte7 | lowByte8, firmwareVersion, protocolVersion, "0"), 0));
                        return;
                    } else if (data.length == 47 && data[0] == 1) {
                        byte header = data[0];
                        int byte1 = data[1] & 255;
                        int byte2 = data[2] & 255;
                        int byte3 = data[3] & 255;
                        int byte4 = data[4] & 255;
                        int highByte5 = (data[5] & 255) << 8;
                        int lowByte6 = data[6] & 255;
                        int highByte7 = (data[7] & 255) << 8;
                        int lowByte8 = data[8] & 255;
                        byte[] modelBytes = new byte[13];
                        byte[] firmwareBytes = new byte[9];
                        byte[] protocolBytes = new byte[12];
                        byte[] adapterBytes = new byte[4];
                        System.arraycopy(data, 9, modelBytes, 0, 13);
                        System.arraycopy(data, 22, firmwareBytes, 0, 9);
                        System.arraycopy(data, 31, protocolBytes, 0, 12);
                        System.arraycopy(data, 43, adapterBytes, 0, 4);
                        String model = StringsKt.decodeToString(modelBytes);
                        String firmwareVersion = StringsKt.decodeToString(firmwareBytes);
                        String protocolVersion = StringsKt.decodeToString(protocolBytes);
                        String adapterNum = StringsKt.decodeToString(adapterBytes);
                        String infoMsg = "model=" + model + ",firmwareVersion=" + firmwareVersion + ",protocolVersion=" + protocolVersion + ",adapterNum=" + adapterNum;
                        Intrinsics.checkNotNullParameter(infoMsg, "msg");
                        if (AppConfig.enabled) {
                            Log.i("yy", infoMsg);
                        }
                        // OR does not depend on operand order, so this 16-bit value matches the
                        // one built in the 43-byte branch.
                        bleDeviceConnection.bleHandler.post(new DeviceInfoNotifier(bleDeviceConnection, new DeviceInfoBean(byte1, byte2, model, byte3, byte4, lowByte6 | highByte5, highByte7 | lowByte8, firmwareVersion, protocolVersion, adapterNum), 1));
                        return;
                    } else {
                        return;
                    }
                } else if (Intrinsics.areEqual(uuid, GattInfo.THIRD_TEXT_CHARACTERISTIC)) {
                    String text = new String(data, Charsets.UTF_8);
                    bleDeviceConnection.mainHandler.post(new BleResultRunnable(bleDeviceConnection, text, 3));
                    return;
                } else if (Intrinsics.areEqual(uuid, GattInfo.BYTE_STATE_CHARACTERISTIC)) {
                    // The first byte is widened with its sign, so 0xFF reaches BleCommandTask
                    // (kind 3) as -1.
                    bleDeviceConnection.mainHandler.post(new BleCommandTask(bleDeviceConnection, data[0], 3));
                    return;
                } else if (Intrinsics.areEqual(uuid, GattInfo.SHORT_VALUE_CHARACTERISTIC)) {
                    // Used only when the first byte is 2; bytes 1-2 form a big-endian unsigned
                    // 16-bit value, so {2, 0x01, 0x2C} posts 300 with kind 4.
                    if (data[0] == 2) {
                        int highByte = (data[1] & 255) << 8;
                        bleDeviceConnection.mainHandler.post(new BleCommandTask(bleDeviceConnection, highByte | (data[2] & 255), 4));
                        return;
                    }
                    return;
                } else if (Intrinsics.areEqual(uuid, GattInfo.LAST_DATA_CHARACTERISTIC) && (data[0] & 255) == 12) {
                    // The fixed part spans bytes 0 to 18 and is read unconditionally: two 16-bit
                    // values, six single bytes, two more 16-bit values and one 32-bit value, all
                    // big-endian.
                    int valueAt1 = ((data[1] & 255) << 8) | (data[2] & 255);
                    int valueAt3 = ((data[3] & 255) << 8) | (data[4] & 255);
                    int byte5 = data[5] & 255;
                    int byte6 = data[6] & 255;
                    int byte7 = data[7] & 255;
                    int byte8 = data[8] & 255;
                    int byte9 = data[9] & 255;
                    int byte10 = data[10] & 255;
                    int valueAt11 = ((data[11] & 255) << 8) | (data[12] & 255);
                    int valueAt13 = ((data[13] & 255) << 8) | (data[14] & 255);
                    // Built in an int, so a top byte of 0x80 or more gives a negative result.
                    int valueAt15 = ((data[15] & 255) << 24) | ((data[16] & 255) << 16) | ((data[17] & 255) << 8) | (data[18] & 255);
                    // Optional trailing fields depend on the packet length.
                    short rawValueAt19 = data.length >= 21 ? (short) (((data[19] & 255) << 8) | (data[20] & 255)) : (short) 0;
                    // Each optional field is taken only when the packet is long enough to hold it
                    // and is 0 otherwise, so shorter records still decode, with zeros in the
                    // missing fields.
                    int byte21 = data.length >= 22 ? data[21] & 255 : 0;
                    // Bytes 19-20 are cast to short, so they read as signed: 0xFF 0xF6 gives -10
                    // and then -1.0f, 0x01 0x2C gives 300 and then 30.0f, and a packet shorter
                    // than 21 bytes gives 0.0f.
                    float scaledValue = (float) rawValueAt19 / 10;
                    int byte22 = data.length >= 23 ? data[22] & 255 : 0;
                    // byte9 is passed before byte8, so the constructor's sixth and seventh
                    // parameters receive offsets 9 and 8 in that order.
                    LastDataBean lastDataBean = new LastDataBean(valueAt1, valueAt3, byte5, byte6, byte7, byte9, byte8, byte10, valueAt11, valueAt13, valueAt15, scaledValue, byte21, byte22);
                    bleDeviceConnection.mainHandler.post(new DispatchTask(bleDeviceConnection, lastDataBean));
                    return;
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(bleDeviceConnection, "this$0");
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullExpressionValue(uuid, "uuid");
                // Write results: only status 0 is acted on; any other status goes to the else
                // branch, which logs it and returns.
                if (status == 0) {
                    String writtenHex = ByteUtils.toHex(data);
                    String writeMsg = "特征写入成功,uuid=" + uuid + ",value=" + writtenHex;
                    Intrinsics.checkNotNullParameter(writeMsg, "msg");
                    if (AppConfig.enabled) {
                        Log.i("yy", writeMsg);
                    }
                    GattInfo writeGattInfo = GattInfo.INSTANCE;
                    // A successful write to TRIGGER_CHARACTERISTIC sets flagC0 and schedules
                    // DeviceCommandTask with kind 12 on mainHandler, whatever value was written.
                    if (Intrinsics.areEqual(uuid, GattInfo.TRIGGER_CHARACTERISTIC)) {
                        bleDeviceConnection.flagC0 = true;
                        bleDeviceConnection.mainHandler.post(new DeviceCommandTask(bleDeviceConnection, 12));
                        return;
                    } else if (Intrinsics.areEqual(uuid, GattInfo.TIME_SYNC_CHARACTERISTIC)) {
                        if (data[0] == 16) {
                            // Both bytes are masked before combining, so each stored index is in
                            // the range 0 to 65535.
                            bleDeviceConnection.pushContactsIndex = ((data[3] & 255) << 8) | (data[4] & 255);
                            return;
                        } else if (data[0] == 18) {
                            byte highByte = data[3];
                            byte lowByte = data[4];
                            return;
                        } else if (data[0] == 20) {
                            bleDeviceConnection.pushMessageIndex = ((data[3] & 255) << 8) | (data[4] & 255);
                            return;
                        } else if (data[0] == 22) {
                            bleDeviceConnection.pushThirdAppNotificationIndex = ((data[3] & 255) << 8) | (data[4] & 255);
                            return;
                        } else if (data[0] == 24) {
                            bleDeviceConnection.writeDialIndex = ((data[3] & 255) << 8) | (data[4] & 255);
                            return;
                        } else if (data[0] == 26) {
                            bleDeviceConnection.writeCustomDialIndex = ((data[3] & 255) << 8) | (data[4] & 255);
                            return;
                        } else if (data[0] == 28) {
                            // Opcode 28 carries no index and only sets its acknowledgement flag.
                            bleDeviceConnection.customDialConfigAcked = true;
                            return;
                        } else if (data[0] != 29) {
                            return;
                        } else {
                            // DescriptorTask's chunk loop waits on this field and keeps resending
                            // a packet until pushQRCodeIndex equals that packet's index.
                            bleDeviceConnection.pushQRCodeIndex = ((data[3] & 255) << 8) | (data[4] & 255);
                            return;
                        }
                    } else if (!Intrinsics.areEqual(uuid, GattInfo.COMMAND_CHARACTERISTIC)) {
                        return;
                    } else {
                        // Switch on the signed first byte: -127 (0x81) and 5 to 30 set
                        // acknowledgement flags, except 7, 8 and 21, which set nothing; all other
                        // values, including the other negatives and 0 to 4, just return.
                        switch (data[0]) {
                            case -127:
                                bleDeviceConnection.firmwareLogEnableAck = true;
                                return;
                            case -126:
                            case -125:
                            case -124:
                            case -123:
                            case -122:
                            case -121:
                            case -120:
                            case -119:
                            case -118:
                            case -117:
                            case -116:
                            case -115:
                            case -114:
                            case -113:
                            case -112:
                            case -111:
                            case -110:
                            case -109:
                            case -108:
                            case -107:
                            case -106:
                            case -105:
                            case -104:
                            case -103:
                            case -102:
                            case -101:
                            case -100:
                            case -99:
                            case -98:
                            case -97:
                            case -96:
                            case -95:
                            case -94:
                            case -93:
                            case -92:
                            case -91:
                            case -90:
                            case -89:
                            case -88:
                            case -87:
                            case -86:
                            case -85:
                            case -84:
                            case -83:
                            case -82:
                            case -81:
                            case -80:
                            case -79:
                            case -78:
                            case -77:
                            case -76:
                            case -75:
                            case -74:
                            case -73:
                            case -72:
                            case -71:
                            case -70:
                            case -69:
                            case -68:
                            case -67:
                            case -66:
                            case -65:
                            case -64:
                            case -63:
                            case -62:
                            case -61:
                            case -60:
                            case -59:
                            case -58:
                            case -57:
                            case -56:
                            case -55:
                            case -54:
                            case -53:
                            case -52:
                            case -51:
                            case -50:
                            case -49:
                            case -48:
                            case -47:
                            case -46:
                            case -45:
                            case -44:
                            case -43:
                            case -42:
                            case -41:
                            case -40:
                            case -39:
                            case -38:
                            case -37:
                            case -36:
                            case -35:
                            case -34:
                            case -33:
                            case -32:
                            case -31:
                            case -30:
                            case -29:
                            case -28:
                            case -27:
                            case -26:
                            case -25:
                            case -24:
                            case -23:
                            case -22:
                            case -21:
                            case -20:
                            case -19:
                            case -18:
                            case -17:
                            case -16:
                            case -15:
                            case -14:
                            case -13:
                            case -12:
                            case -11:
                            case -10:
                            case -9:
                            case -8:
                            case -7:
                            case -6:
                            case -5:
                            case -4:
                            case -3:
                            case -2:
                            case -1:
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 8:
                            case 21:
                            default:
                                return;
                            // This path only ever sets flags to true and never clears them.
                            case 5:
                                bleDeviceConnection.notifyFlag = true;
                                return;
                            case 6:
                                bleDeviceConnection.autoHeartAck = true;
                                return;
                            case 7:
                                return;
                            case 9:
                                bleDeviceConnection.languageAck = true;
                                return;
                            case 10:
                                bleDeviceConnection.weatherAcked = true;
                                return;
                            case 11:
                                bleDeviceConnection.findPhoneAck = true;
                                return;
                            case 12:
                                bleDeviceConnection.sedentaryAcked = true;
                                return;
                            case 13:
                                bleDeviceConnection.drinkWaterReminderAcked = true;
                                return;
                            case 14:
                                bleDeviceConnection.clockAcked = true;
                                return;
                            case 15:
                                bleDeviceConnection.notDisturbAcked = true;
                                return;
                            case 16:
                                bleDeviceConnection.unbindNotifyFlag = true;
                                return;
                            case 17:
                                bleDeviceConnection.takePicEnableAck = true;
                                return;
                            case 18:
                                bleDeviceConnection.ecgTestEnableAck = true;
                                return;
                            case 19:
                                bleDeviceConnection.handScreenAcked = true;
                                return;
                            case 20:
                                bleDeviceConnection.temperatureSystemAck = true;
                                return;
                            case 22:
                                bleDeviceConnection.firmwareAudioBtEnableAck = true;
                                return;
                            case 23:
                                bleDeviceConnection.featureStatusAcked = true;
                                return;
                            case 24:
                                bleDeviceConnection.flagL0 = true;
                                return;
                            case 25:
                                // Opcode 25 sets two flags at once, as does 28 below.
                                bleDeviceConnection.handleTestAck = true;
                                bleDeviceConnection.handleTestResultAck = true;
                                return;
                            case 26:
                                bleDeviceConnection.sportCmdAck = true;
                                return;
                            case 27:
                                bleDeviceConnection.systemCmdAck = true;
                                return;
                            case 28:
                                bleDeviceConnection.stopSleepSuccess = true;
                                bleDeviceConnection.startSleepSuccess = true;
                                return;
                            case 29:
                                bleDeviceConnection.autoTestConfigAcked = true;
                                return;
                            case 30:
                                bleDeviceConnection.firmwareUploadDataAck = true;
                                return;
                        }
                    }
                } else {
                    // Write failure: only the numeric status is logged and no flag or index
                    // changes, so a waiting loop such as DescriptorTask's keeps resending.
                    String writeFailMsg = Intrinsics.stringPlus("特征写入失败 status = ", status);
                    Intrinsics.checkNotNullParameter(writeFailMsg, "msg");
                    if (AppConfig.enabled) {
                        Log.i("yy", writeFailMsg);
                        return;
                    }
                    return;
                }
        }
    }

    /**
     * kind 0 marks a read result and anything else a write result. The data array reference is
     * stored without copying, so later changes to that array are seen by run().
     */
    public CharacteristicTask(BleDeviceConnection owner, int status, UUID uuid, byte[] data, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.status = status;
        this.uuid = uuid;
        this.data = data;
    }
}
