/*
 * Performs one of three jobs for a BleDeviceConnection, chosen by kind. Kinds 0 and 1 handle
 * descriptor read and write outcomes: reads only log failures, while a successful write sets
 * readiness flags on the connection according to the descriptor's characteristic. Kind 2 sends a
 * string to TIME_SYNC_CHARACTERISTIC in numbered chunks sized from the connection's mtu. Each
 * chunk is resent until CharacteristicTask's write-result path sets pushQRCodeIndex to that
 * chunk's number, and because kind 2 sleeps between writes, it blocks its thread for the whole
 * transfer.
 */
package app.ble;

import android.bluetooth.BluetoothGattDescriptor;
import android.util.Log;

import kotlin.text.Charsets;
import app.config.AppConfig;
import gatt.GattInfo;
import kotlin.jvm.internal.Intrinsics;
import util.ByteUtils;

import java.util.UUID;

public final class DescriptorTask implements Runnable {
    /**
     * 0 means descriptor read result, 1 means descriptor write result, and any other value (2 from
     * the String constructor) means chunked string push.
     */
    public final int kind;
    public final BleDeviceConnection owner;
    /**
     * A BluetoothGattDescriptor for kinds 0 and 1 and the String to send for kind 2; run() casts
     * it according to kind.
     */
    public final Object payload;
    /**
     * GATT status for kinds 0 and 1; for kind 2 it is the byte placed in front of the content.
     */
    public final int status;

    @Override // java.lang.Runnable
    public final void run() {
        try {
            int kind = this.kind;
            BleDeviceConnection owner = this.owner;
            int status = this.status;
            switch (kind) {
                case 0:
                    BluetoothGattDescriptor descriptor = (BluetoothGattDescriptor) this.payload;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // A non-zero read status is only logged: 2 as missing read permission, any
                    // other value with its code.
                    if (status != 0) {
                        if (status != 2) {
                            String msg = Intrinsics.stringPlus("读取描述失败 status = ", status);
                            Intrinsics.checkNotNullParameter(msg, "msg");
                            if (AppConfig.enabled) {
                                Log.i("yy", msg);
                                return;
                            }
                            return;
                        } else if (AppConfig.enabled) {
                            Log.i("yy", "无读取权限");
                            return;
                        } else {
                            return;
                        }
                    } else if (descriptor != null) {
                        String hex = ByteUtils.toHex(descriptor.getValue());
                        UUID descriptorUuid = descriptor.getUuid();
                        Intrinsics.checkNotNullExpressionValue(descriptorUuid, "descriptor.uuid");
                        Intrinsics.stringPlus("描述读取 DescriptorUUID = ", descriptorUuid);
                        Intrinsics.stringPlus(" ,描述值 = ", hex);
                        return;
                    } else {
                        return;
                    }
                case 1:
                    BluetoothGattDescriptor writtenDescriptor = (BluetoothGattDescriptor) this.payload;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // On success with a non-null descriptor, the write is logged, then the UUID of
                    // the descriptor's parent characteristic decides which readiness flags on
                    // owner become true; a null descriptor or an unknown characteristic changes
                    // nothing.
                    if (status == 0) {
                        if (writtenDescriptor != null) {
                            String characteristicPart = Intrinsics.stringPlus("描述characteristic=", writtenDescriptor.getCharacteristic().getUuid());
                            UUID writtenUuid = writtenDescriptor.getUuid();
                            Intrinsics.checkNotNullExpressionValue(writtenUuid, "descriptor.uuid");
                            String msg = Intrinsics.stringPlus("descriptorWrite-->data=", characteristicPart + Intrinsics.stringPlus("描述写入 DescriptorUUID = ", writtenUuid) + Intrinsics.stringPlus(" ,写入值 = ", ByteUtils.toHex(writtenDescriptor.getValue())));
                            Intrinsics.checkNotNullParameter(msg, "msg");
                            if (AppConfig.enabled) {
                                Log.i("yy", msg);
                            }
                            UUID characteristicUuid = writtenDescriptor.getCharacteristic().getUuid();
                            GattInfo gattInfo = GattInfo.INSTANCE;
                            if (Intrinsics.areEqual(characteristicUuid, GattInfo.DEVICE_INFO_CHARACTERISTIC)) {
                                owner.notifyFlagX = true;
                                return;
                            } else if (Intrinsics.areEqual(characteristicUuid, GattInfo.EXTRA_NOTIFY_CHARACTERISTIC)) {
                                owner.notifyFlagZ = true;
                                return;
                            } else if (Intrinsics.areEqual(characteristicUuid, GattInfo.TIME_SYNC_CHARACTERISTIC)) {
                                owner.flagB0b = true;
                                return;
                            } else if (Intrinsics.areEqual(characteristicUuid, GattInfo.COMMAND_CHARACTERISTIC)) {
                                owner.flagD0 = true;
                                return;
                            } else if (Intrinsics.areEqual(characteristicUuid, GattInfo.LAST_DATA_CHARACTERISTIC)) {
                                owner.flagF0 = true;
                                owner.flagQ0 = true;
                                owner.flagW = true;
                                return;
                            } else if (Intrinsics.areEqual(characteristicUuid, GattInfo.PADDED_TEXT_CHARACTERISTIC)) {
                                return;
                            } else {
                                // SHORT_VALUE sets eleven flags at once.
                                if (Intrinsics.areEqual(characteristicUuid, GattInfo.SHORT_VALUE_CHARACTERISTIC)) {
                                    owner.flagN0 = true;
                                    owner.flagR0 = true;
                                    owner.flagR = true;
                                    owner.flagG0 = true;
                                    owner.flagX0 = true;
                                    owner.flagC1 = true;
                                    owner.flagU0 = true;
                                    owner.flagE1 = true;
                                    owner.flagJ0 = true;
                                    owner.flagA1 = true;
                                    owner.flagX0b = true;
                                    return;
                                } else if (Intrinsics.areEqual(characteristicUuid, GattInfo.BYTE_STATE_CHARACTERISTIC)) {
                                    owner.flagU = true;
                                    return;
                                } else if (Intrinsics.areEqual(characteristicUuid, GattInfo.AUX_NOTIFY_CHARACTERISTIC)) {
                                    owner.notifyFlagL = true;
                                    return;
                                } else {
                                    return;
                                }
                            }
                        } else {
                            return;
                        }
                    } else {
                        // Failed descriptor writes are only logged; no flag is set.
                        String failMsg = Intrinsics.stringPlus("描述写入失败 status = ", status);
                        Intrinsics.checkNotNullParameter(failMsg, "msg");
                        if (AppConfig.enabled) {
                            Log.i("yy", failMsg);
                            return;
                        }
                        return;
                    }
                default:
                    String content = (String) this.payload;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(content, "$content");
                    // Reset before sending so an index left from an earlier push cannot satisfy
                    // the wait; chunk numbers start at 1, so 0 never matches.
                    owner.pushQRCodeIndex = 0;
                    // An ATT write carries mtu - 3 bytes, and the packet header below takes 5
                    // more, so each chunk holds mtu - 8 buffer bytes.
                    int payloadSize = owner.mtu - 3;
                    byte[] bytes = content.getBytes(Charsets.UTF_8);
                    Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
                    // Counts the UTF-8 bytes plus the leading status byte; anything over 512 is
                    // rejected with a log, so at most 511 content bytes can be sent.
                    int contentLength = bytes.length + 1;
                    String lengthMsg = Intrinsics.stringPlus("pushQRCode-->contentByteLength=", contentLength);
                    Intrinsics.checkNotNullParameter(lengthMsg, "msg");
                    if (AppConfig.enabled) {
                        Log.i("yy", lengthMsg);
                    }
                    if (contentLength > 512) {
                        if (AppConfig.enabled) {
                            Log.i("yy", "code length exceeds the limit of 512");
                            return;
                        }
                        return;
                    }
                    // The buffer is one byte longer than contentLength, and that last byte is
                    // never written, so the layout is [status][UTF-8 bytes][0].
                    byte[] buffer = new byte[contentLength + 1];
                    System.arraycopy(new byte[]{(byte) status}, 0, buffer, 0, 1);
                    System.arraycopy(bytes, 0, buffer, 1, bytes.length);
                    int totalLength = buffer.length;
                    int chunkSize = payloadSize - 5;
                    // Ceiling division. With mtu 23, chunkSize is 15: a 29-byte string gives a
                    // 31-byte buffer and 3 chunks of 15, 15 and 1 bytes, while a 28-byte string
                    // fills exactly 2.
                    int chunkCount = totalLength % chunkSize == 0 ? totalLength / chunkSize : (totalLength / chunkSize) + 1;
                    if (1 <= chunkCount) {
                        int index = 1;
                        while (true) {
                            int nextIndex = index + 1;
                            // Each packet is opcode 29, a 2-byte chunk count, a 2-byte 1-based
                            // index and then the chunk; CharacteristicTask reads bytes 3-4 of a
                            // successful opcode-29 TIME_SYNC write back into pushQRCodeIndex.
                            byte[] countBytes = ByteUtils.toBytes(chunkCount, 2);
                            byte[] indexBytes = ByteUtils.toBytes(index, 2);
                            // Only the last chunk can be short; its length is what remains after
                            // the full chunks before it.
                            int partLength = index == chunkCount ? totalLength - (index - 1) * chunkSize : chunkSize;
                            byte[] packet = new byte[countBytes.length + 1 + indexBytes.length + partLength];
                            System.arraycopy(new byte[]{(byte) 29}, 0, packet, 0, 1);
                            System.arraycopy(countBytes, 0, packet, 1, countBytes.length);
                            System.arraycopy(indexBytes, 0, packet, countBytes.length + 1, indexBytes.length);
                            System.arraycopy(buffer, (index - 1) * chunkSize, packet, countBytes.length + 1 + indexBytes.length, partLength);
                            String indexMsg = Intrinsics.stringPlus("index=", index);
                            Intrinsics.checkNotNullParameter(indexMsg, "msg");
                            if (AppConfig.enabled) {
                                Log.i("yy", indexMsg);
                            }
                            GattInfo gattInfo = GattInfo.INSTANCE;
                            UUID service = GattInfo.TIME_SYNC_SERVICE;
                            UUID characteristic = GattInfo.TIME_SYNC_CHARACTERISTIC;
                            Intrinsics.checkNotNullExpressionValue(characteristic, "GattInfo.TIME_SYNC_CHARACTERISTIC");
                            owner.writeCharacteristic(service, characteristic, packet);
                            // Short pause after each write before checking for the
                            // acknowledgement.
                            Thread.sleep(10L);
                            // Resend the chunk until the device acknowledges this index or the link drops.
                            while (index != owner.pushQRCodeIndex && owner.isConnected && owner.bluetoothGatt != null) {
                                // Each retry logs the expected and received index, then waits
                                // pollDelay before resending the same packet. If isConnected turns
                                // false or bluetoothGatt becomes null, the wait ends without an
                                // acknowledgement and the outer loop moves on to the next chunk.
                                String waitMsg = "index=" + index + ",pushQRCodeIndex=" + owner.pushQRCodeIndex;
                                Intrinsics.checkNotNullParameter(waitMsg, "msg");
                                if (AppConfig.enabled) {
                                    Log.i("yy", waitMsg);
                                }
                                Thread.sleep(owner.pollDelay);
                                GattInfo retryGattInfo = GattInfo.INSTANCE;
                                UUID retryService = GattInfo.TIME_SYNC_SERVICE;
                                UUID retryCharacteristic = GattInfo.TIME_SYNC_CHARACTERISTIC;
                                Intrinsics.checkNotNullExpressionValue(retryCharacteristic, "GattInfo.TIME_SYNC_CHARACTERISTIC");
                                owner.writeCharacteristic(retryService, retryCharacteristic, packet);
                                Thread.sleep(10L);
                            }
                            // An extra pollDelay wait follows every chunk, including the last; the
                            // loop ends once the final index has been handled.
                            Thread.sleep(owner.pollDelay);
                            if (index == chunkCount) {
                                return;
                            }
                            index = nextIndex;
                        }
                    } else {
                        return;
                    }
            }
        } catch (Throwable thrown) {
            // The throw keyword only satisfies the compiler, since sneakyThrow itself always
            // throws.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used for descriptor callbacks; the caller chooses kind 0 for a read or 1 for a write.
     */
    public DescriptorTask(BleDeviceConnection owner, int status, BluetoothGattDescriptor descriptor, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.status = status;
        this.payload = descriptor;
    }

    /**
     * Fixes kind at 2; status here is not a GATT code but the first byte of the sent buffer.
     */
    public DescriptorTask(BleDeviceConnection owner, int status, String content) {
        this.kind = 2;
        this.owner = owner;
        this.status = status;
        this.payload = content;
    }

    // Rethrows checked exceptions such as InterruptedException from Thread.sleep without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable is neither wrapped nor converted; the
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
