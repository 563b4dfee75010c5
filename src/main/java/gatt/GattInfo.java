package gatt;

import java.util.UUID;

/**
 * Services, characteristics and descriptors of the watch's GATT profile. The watch's own
 * attributes share one vendor base UUID and differ in the 16-bit slot; battery and the
 * notify-enable descriptor (CCCD) keep their Bluetooth SIG values.
 */
public final class GattInfo {
    public static final GattInfo INSTANCE = new GattInfo();
    public static final GattInfo instance = INSTANCE;

    private static UUID vendor(int id) {
        return UUID.fromString(String.format("a6ed%04x-d344-460a-8075-b9e8ec90d71b", id));
    }

    private static UUID sig(int id) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", id));
    }

    /** Main service: commands, chunked transfers and ECG. */
    public static final UUID SERVICE_UUID = vendor(0x0001);
    public static final UUID SERVICE = SERVICE_UUID;
    public static final UUID serviceUuid = SERVICE_UUID;
    public static final UUID SEDENTARY_SERVICE = SERVICE_UUID;
    public static final UUID TIME_SYNC_SERVICE = SERVICE_UUID;

    /** Command characteristic: every short opcode is written here; it notifies blood-pressure lists. */
    public static final UUID SEDENTARY_MEASUREMENT_CHARACTERISTIC = vendor(0x0002);
    public static final UUID COMMAND_CHARACTERISTIC = SEDENTARY_MEASUREMENT_CHARACTERISTIC;
    /** Bulk characteristic: chunked transfers are written here; it notifies SpO2 lists. */
    public static final UUID TIME_SYNC_CHARACTERISTIC = vendor(0x0003);
    public static final UUID ECG_MEASUREMENT_CHARACTERISTIC = vendor(0x0004);
    public static final UUID FIRST_TEXT_CHARACTERISTIC = vendor(0x0006);
    public static final UUID SECOND_TEXT_CHARACTERISTIC = vendor(0x0007);
    public static final UUID THIRD_TEXT_CHARACTERISTIC = vendor(0x0008);
    public static final UUID PADDED_TEXT_CHARACTERISTIC = vendor(0x0009);

    /** Upload service: data the watch sends on its own, and the device-info and last-data reads. */
    public static final UUID NOTIFY_UPLOAD_SERVICE = vendor(0x0100);
    public static final UUID NOTIFY_UPLOAD_CHARACTERISTIC = vendor(0x0101);
    /** Replies to the commands (opcode first), and the dial-push acks. */
    public static final UUID SEGMENT_STEPS_MEASUREMENT = vendor(0x0102);
    /** Sleep records; read, it gives the device info. */
    public static final UUID SLEEP_INFO_CHAR = vendor(0x0103);
    public static final UUID AUTO_HEART = vendor(0x0104);

    public static final UUID DFU_OTA_SERVICE = vendor(0x0200);
    public static final UUID DFU_OTA_CHARACTERISTIC = vendor(0x0201);

    public static final UUID BATTERY_SERVICE = sig(0x180f);
    public static final UUID BATTERY_CHARACTERISTIC = sig(0x2a19);
    public static final UUID DEFAULT_NOTIFY_ENABLE_DESCRIPTOR = sig(0x2902);

    // The names that CharacteristicTask and DescriptorTask give the same characteristics: the
    // sync loops read and enable these under the names above and wait for the flags those set.
    public static final UUID DEVICE_INFO_CHARACTERISTIC = SLEEP_INFO_CHAR;
    public static final UUID LAST_DATA_CHARACTERISTIC = NOTIFY_UPLOAD_CHARACTERISTIC;
    public static final UUID SHORT_VALUE_CHARACTERISTIC = SEGMENT_STEPS_MEASUREMENT;
    public static final UUID BYTE_STATE_CHARACTERISTIC = BATTERY_CHARACTERISTIC;
    public static final UUID EXTRA_NOTIFY_CHARACTERISTIC = AUTO_HEART;
    public static final UUID AUX_NOTIFY_CHARACTERISTIC = ECG_MEASUREMENT_CHARACTERISTIC;
    public static final UUID TRIGGER_CHARACTERISTIC = DFU_OTA_CHARACTERISTIC;

    private GattInfo() {
    }

    // Characteristics whose notifications BleDeviceConnection.handleNotification tells apart.

    public static UUID stateCharacteristic() {
        return BYTE_STATE_CHARACTERISTIC;
    }

    public static UUID commandCharacteristic() {
        return SEGMENT_STEPS_MEASUREMENT;
    }

    // Summary pages that nothing enables or waits for: a characteristic of their own keeps the
    // branch apart from the command replies.
    public static UUID segmentSummaryCharacteristic() {
        return PADDED_TEXT_CHARACTERISTIC;
    }

    public static UUID sleepDetailCharacteristic() {
        return SLEEP_INFO_CHAR;
    }

    public static UUID heartRateCharacteristic() {
        return AUTO_HEART;
    }

    public static UUID recordCharacteristic() {
        return TIME_SYNC_CHARACTERISTIC;
    }

    public static UUID bloodPressureCharacteristic() {
        return SEDENTARY_MEASUREMENT_CHARACTERISTIC;
    }

    public static UUID uploadCharacteristic() {
        return NOTIFY_UPLOAD_CHARACTERISTIC;
    }

    public static UUID ecgCharacteristic() {
        return ECG_MEASUREMENT_CHARACTERISTIC;
    }
}
