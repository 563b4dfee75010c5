/*
 * Carries one job for a BleDeviceConnection as a Runnable, with the job picked by which public
 * constructor overload the caller uses. Each overload fixes a kind code, and run() branches on
 * that code. Four branches build a command packet, write it to a GATT characteristic and rewrite
 * it until an ack flag or index on the connection matches, or the link drops. The other branches
 * pass the argument to a callback stored on the connection. Because the send branches sleep inside
 * their loops, run() holds its thread for as long as the device has not answered.
 */
package app.observe

import android.util.Log
import app.ble.BleDeviceConnection
import util.ByteUtils
import config.DebugConfig
import gatt.GattInfo
import app.text.TextUtil
import wearable.bean.AlarmItem
import wearable.bean.FeatureConfigBean
import wearable.bean.HandleTestResultBean
import wearable.bean.LastDataBean
import wearable.bean.MessageBean
import wearable.bean.SedentaryReminderBean
import wearable.bean.SportBean
import wearable.bean.SportCmdResponse
import wearable.bean.WeatherBean

/**
 * The primary constructor is private, so kind, target and argument always come from one of the
 * typed overloads at the bottom. This keeps every cast in run() matched to its kind.
 */
class DispatchTask private constructor(
    val kind: Int,
    val target: Any,
    val argument: Any?
) : Runnable {

    override fun run() {
        // Codes 21 to 28 have their own branches. Kind 29, set only by the SportCmdResponse
        // overload, is handled by else.
        when (kind) {
            21 -> {
                val self = target as BleDeviceConnection
                val bean = argument as MessageBean

                // Resetting to 0 first keeps a stale index from an earlier message from ending
                // chunk 1's resend loop before the device has answered.
                self.pushMessageIndex = 0
                // Subtracts 3 for the ATT write header and 5 for this packet's own header
                // (command, total, index). For example, an mtu of 23 leaves 15 payload bytes per
                // chunk.
                val chunkPayloadSize = self.mtu - 3 - 5
                val streamHeader = byteArrayOf(0x01)

                val timeField = ByteUtils.intToBytes(bean.time, 4)
                // The fixed layout gives the sender 13 bytes (offsets 5 to 17) and the number 18
                // bytes (offsets 18 to 35). The 12 and 17 limits passed here stay below those
                // widths.
                val senderName = TextUtil.truncateByBytes(bean.name, 12)
                val targetNumber = TextUtil.truncateByBytes(bean.phone, 17)

                val senderBytes = senderName.toByteArray(Charsets.UTF_8)
                val targetBytes = targetNumber.toByteArray(Charsets.UTF_8)

                // Prefers the sender, then the number. If both are blank the text is sent as ":"
                // followed by the content.
                val displayName = if (!senderName.isBlank()) {
                    senderName
                } else if (!targetNumber.isBlank()) {
                    targetNumber
                } else {
                    ""
                }

                val bodyBytes = bean.content.toByteArray(Charsets.UTF_8)
                // Content over 150 UTF-8 bytes is cut and marked with "..." after the display name
                // prefix.
                val bodyText = if (bodyBytes.size > 150) {
                    "$displayName:${TextUtil.truncateByBytes(bean.content, 150)}..."
                } else {
                    "$displayName:${bean.content}"
                }

                // Fixed layout: header at 0, time at 1, sender at 5, number at 18, text from 36
                val fullData = bodyText.toByteArray(Charsets.UTF_8)
                // The text starts at 36 but the length adds 37, so one zero byte always follows
                // the text. For example, a 20-byte text gives 57 bytes: text at 36 to 55 and a 0
                // at 56.
                val totalLength = fullData.size + 1 + 36
                val combined = ByteArray(totalLength)
                // New ByteArrays are zero-filled, so the unused bytes between fields and after
                // short names stay 0.
                System.arraycopy(streamHeader, 0, combined, 0, streamHeader.size)
                System.arraycopy(timeField, 0, combined, streamHeader.size, timeField.size)
                System.arraycopy(
                    senderBytes,
                    0,
                    combined,
                    5,
                    senderBytes.size
                )
                System.arraycopy(
                    targetBytes,
                    0,
                    combined,
                    18,
                    targetBytes.size
                )
                System.arraycopy(
                    fullData,
                    0,
                    combined,
                    36,
                    fullData.size
                )

                // Ceiling division. With 57 bytes and 15 per chunk, 57 / 15 = 3 with remainder 12,
                // giving 4 chunks. With 60 bytes the result is exactly 4.
                val chunkCount =
                    if (combined.size % chunkPayloadSize == 0) {
                        combined.size / chunkPayloadSize
                    } else {
                        combined.size / chunkPayloadSize + 1
                    }

                // Each chunk is resent until the device reports its index back
                for (i in 1..chunkCount) {
                    // Rebuilt on every pass, though only the index field and the payload change
                    // from chunk to chunk.
                    val chunkCmd = byteArrayOf(0x14)
                    val totalChunksField = ByteUtils.intToBytes(chunkCount, 2)
                    val chunkIndexField = ByteUtils.intToBytes(i, 2)
                    // Only the last chunk can be short. In the 57-byte example chunk 4 carries 57
                    // - 3*15 = 12 bytes. When the size divides evenly, the last chunk is full.
                    val payloadLen =
                        if (i == chunkCount) combined.size - (i - 1) * chunkPayloadSize else chunkPayloadSize

                    // Packet layout: 0x14, 2-byte chunk total, 2-byte 1-based index, then the
                    // payload. That 5-byte header matches the 5 subtracted when chunkPayloadSize
                    // was computed.
                    val packet = ByteArray(1 + totalChunksField.size + chunkIndexField.size + payloadLen)
                    System.arraycopy(chunkCmd, 0, packet, 0, 1)
                    System.arraycopy(totalChunksField, 0, packet, 1, totalChunksField.size)
                    System.arraycopy(
                        chunkIndexField,
                        0,
                        packet,
                        1 + totalChunksField.size,
                        chunkIndexField.size
                    )
                    System.arraycopy(
                        combined,
                        (i - 1) * chunkPayloadSize,
                        packet,
                        1 + totalChunksField.size + chunkIndexField.size,
                        payloadLen
                    )

                    if (DebugConfig.enabled) {
                        Log.i("yy", "index=$i")
                    }

                    self.writeCharacteristic(
                        GattInfo.SERVICE_UUID,
                        GattInfo.TIME_SYNC_CHARACTERISTIC,
                        packet
                    )
                    Thread.sleep(10L)
                    // Resends the same chunk every packetRetryDelay until pushMessageIndex equals this
                    // chunk's 1-based index. The loop also ends when the connection or
                    // bluetoothGatt is gone, and the outer loop then goes on to the next chunk.
                    while (i != self.pushMessageIndex && self.isConnected && self.bluetoothGatt != null) {
                        if (DebugConfig.enabled) {
                            Log.i("yy", "index=$i,pushMessageIndex=${self.pushMessageIndex}")
                        }
                        Thread.sleep(self.packetRetryDelay)
                        self.writeCharacteristic(
                            GattInfo.SERVICE_UUID,
                            GattInfo.TIME_SYNC_CHARACTERISTIC,
                            packet
                        )
                        Thread.sleep(10L)
                    }
                    // Pauses once more after the chunk is acknowledged, or the link is lost,
                    // before the next chunk.
                    Thread.sleep(self.packetRetryDelay)
                }
            }
            22 -> {
                val self = target as BleDeviceConnection
                val weather = argument as WeatherBean
                // Cleared before the first write, so an ack left over from an earlier send cannot
                // skip the retry loop below.
                self.weatherAcked = false
                // A 15-byte packet: command 10, ten fields, then four zero bytes. toByte keeps
                // only the low 8 bits, so -5 is sent as 0xFB and 300 as 44.
                val payload = byteArrayOf(
                    10,
                    weather.type.toByte(),
                    weather.temperature.toByte(),
                    weather.humidity.toByte(),
                    weather.windSpeed.toByte(),
                    weather.windDirection.toByte(),
                    weather.airQuality.toByte(),
                    weather.uvIndex.toByte(),
                    weather.visibility.toByte(),
                    weather.pressure.toByte(),
                    weather.feelsLike.toByte(),
                    0, 0, 0, 0
                )

                if (DebugConfig.enabled) {
                    Log.i("yy", "setWeather start")
                }

                self.writeCharacteristic(
                    GattInfo.SERVICE_UUID,
                    GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC,
                    payload
                )
                // The device gets a full pollDelay to answer before the flag is first checked.
                Thread.sleep(self.pollDelay)
                // Rewrites the same payload every pollDelay until weatherAcked is set or the
                // connection or bluetoothGatt is gone.
                while (!self.weatherAcked && self.isConnected && self.bluetoothGatt != null) {
                    self.writeCharacteristic(
                        GattInfo.SERVICE_UUID,
                        GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC,
                        payload
                    )
                    Thread.sleep(self.pollDelay)
                }
                if (DebugConfig.enabled) {
                    Log.i("yy", "setWeather end")
                }
            }
            23 -> {
                val self = target as BleDeviceConnection
                val autoTestConfig = argument as AlarmItem
                // Cleared before writing, for the same reason as weatherAcked.
                self.autoTestConfigAcked = false

                val byte1 = autoTestConfig.index.toByte()
                val byte2 = autoTestConfig.mode.toByte()
                // The value fills two bytes in the order ByteUtils.intToBytes returns them. The
                // packet is command 29, index, mode, then those two bytes.
                val valueBytes = ByteUtils.intToBytes(autoTestConfig.value, 2)

                if (DebugConfig.enabled) {
                    Log.i("yy", "setAutoTestConfig-->start autoTestConfig=$autoTestConfig")
                }

                self.writeCharacteristic(
                    GattInfo.SERVICE_UUID,
                    GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC,
                    byteArrayOf(
                        29,
                        byte1,
                        byte2,
                        valueBytes[0],
                        valueBytes[1]
                    )
                )
                Thread.sleep(self.pollDelay)
                // Same retry pattern as the weather branch, keyed on autoTestConfigAcked. The
                // 5-byte packet is rebuilt on each pass with the same contents.
                while (!self.autoTestConfigAcked && self.isConnected && self.bluetoothGatt != null) {
                    self.writeCharacteristic(
                        GattInfo.SERVICE_UUID,
                        GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC,
                        byteArrayOf(29, byte1, byte2, valueBytes[0], valueBytes[1])
                    )
                    Thread.sleep(self.pollDelay)
                }

                if (DebugConfig.enabled) {
                    Log.i("yy", "setAutoTestConfig-->end autoTestConfig=$autoTestConfig")
                }
            }
            24 -> {
                val self = target as BleDeviceConnection
                val data = argument as LastDataBean
                // flagS0b is raised before the callback runs, so it is already true while the
                // callback executes.
                self.flagS0b = true

                val callback = self.callbackR0
                if (callback != null) {
                    callback.result(data)
                }
                // callbackR0 is used once. It is cleared after delivery, and a later LastDataBean
                // is dropped unless a new callback has been stored.
                self.callbackR0 = null
            }
            25 -> {
                val self = target as BleDeviceConnection
                val reminder = argument as SedentaryReminderBean
                // Cleared before sending so only a fresh ack ends the loop below.
                self.sedentaryAcked = false

                // An 11-byte header with command 12, followed by ten reminder fields cut to their
                // low 8 bits.
                val header = byteArrayOf(
                    12,
                    reminder.enable.toByte(),
                    reminder.startHour.toByte(),
                    reminder.startMin.toByte(),
                    reminder.endHour.toByte(),
                    reminder.endMin.toByte(),
                    reminder.interval.toByte(),
                    reminder.notDisturbStartHour.toByte(),
                    reminder.notDisturbStartMin.toByte(),
                    reminder.notDisturbEndHour.toByte(),
                    reminder.notDisturbEndMin.toByte()
                )
                val thrBytes = ByteUtils.intToBytes(reminder.stepThreshold, 2)
                // 13 bytes in total: the header at 0 to 10 and the 2-byte step threshold at 11 and
                // 12.
                val combined = ByteArray(thrBytes.size + 11)
                System.arraycopy(header, 0, combined, 0, 11)
                System.arraycopy(thrBytes, 0, combined, 11, thrBytes.size)

                if (DebugConfig.enabled) {
                    Log.i("yy", "setSedentaryReminder start")
                }

                self.writeCharacteristic(
                    GattInfo.SERVICE_UUID,
                    GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC,
                    combined
                )
                Thread.sleep(self.pollDelay)
                // Rewrites every pollDelay until sedentaryAcked is true or the connection or
                // bluetoothGatt is gone.
                while (!self.sedentaryAcked && self.isConnected && self.bluetoothGatt != null) {
                    self.writeCharacteristic(
                        GattInfo.SERVICE_UUID,
                        GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC,
                        combined
                    )
                    Thread.sleep(self.pollDelay)
                }
                if (DebugConfig.enabled) {
                    Log.i("yy", "setSedentaryReminder end")
                }
            }
            26 -> {
                val self = target as BleDeviceConnection
                val result = argument as FeatureConfigBean
                // Unlike callbackR0, this callback and the ones below stay registered after
                // delivery.
                val callback = self.deviceStateCallback
                if (callback != null) {
                    callback.result(result)
                }
            }
            27 -> {
                val self = target as BleDeviceConnection
                val stats = argument as SportBean
                // If no callback is stored, the SportBean is dropped without error.
                val callback = self.callbackP0
                if (callback != null) {
                    callback.result(stats)
                }
            }
            28 -> {
                val self = target as BleDeviceConnection
                val status = argument as HandleTestResultBean
                // Delivered only when statusCallbackQ0 is non-null; the reference is kept
                // afterwards.
                val callback = self.statusCallbackQ0
                if (callback != null) {
                    callback.result(status)
                }
            }
            else -> {
                val self = target as BleDeviceConnection
                val response = argument as SportCmdResponse
                // Only kind 29 reaches here, so this cast always gets a SportCmdResponse.
                val callback = self.callbackW0
                if (callback != null) {
                    callback.result(response)
                }
            }
        }
    }

    /**
     * Each overload ties one argument type to one kind code. These codes must stay in step with
     * the branches in run(), or the casts there will throw ClassCastException.
     */
    constructor(target: BleDeviceConnection, argument: HandleTestResultBean)
            : this(28, target, argument)

    constructor(target: BleDeviceConnection, argument: FeatureConfigBean)
            : this(26, target, argument)

    constructor(target: BleDeviceConnection, argument: SportBean)
            : this(27, target, argument)

    constructor(target: BleDeviceConnection, argument: LastDataBean)
            : this(24, target, argument)

    constructor(target: BleDeviceConnection, argument: AlarmItem)
            : this(23, target, argument)

    constructor(target: BleDeviceConnection, argument: SportCmdResponse)
            : this(29, target, argument)

    constructor(target: BleDeviceConnection, argument: MessageBean)
            : this(21, target, argument)

    constructor(target: BleDeviceConnection, argument: WeatherBean)
            : this(22, target, argument)

    constructor(target: BleDeviceConnection, argument: SedentaryReminderBean)
            : this(25, target, argument)
}
