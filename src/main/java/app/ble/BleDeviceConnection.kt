/*
 * Manages one BLE GATT connection and turns the device's binary notifications into data beans. The
 * init block starts two HandlerThreads and binds a third handler to the main looper. GattCallback
 * copies each GATT event and posts it to bleHandler. Incoming notifications go through
 * handleNotification, which picks a decoder by characteristic UUID and, on the command
 * characteristic, by first byte. It reads big-endian fields, collects multi-page transfers in the
 * list fields and posts result tasks to mainHandler. Outbound requests are posted to pushHandler,
 * and reads, writes and notification setup do nothing while bluetoothGatt is null.
 */
package app.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import app.observe.CharacteristicChangedTask
import app.observe.DispatchTask
import callback.ConnectionListener
import callback.ResultCallback
import config.DebugConfig
import gatt.GattInfo
import util.ByteUtils
import wearable.bean.A0Record
import wearable.bean.AlarmItem
import wearable.bean.BloodPressureData2
import wearable.bean.BodyTemperatureData
import wearable.bean.ClockBean
import wearable.bean.DeviceInfoBean
import wearable.bean.EcgBean
import wearable.bean.HrvCmdResponse
import wearable.bean.FeatureConfigBean
import wearable.bean.HandleTestResultBean
import wearable.bean.HeartRateData2
import wearable.bean.HrsCmdResponse
import wearable.bean.LastDataBean
import wearable.bean.ListItemA
import wearable.bean.ListItemC
import wearable.bean.SportCmdResponse
import wearable.bean.ListItemE
import wearable.bean.RecordItem
import wearable.bean.SegmentStepBean
import wearable.bean.SegmentSummary
import wearable.bean.SleepBean
import wearable.bean.SleepDetailBean
import wearable.bean.SportBean
import wearable.bean.SportDetail
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.UUID

/**
 * BLE设备连接管理类
 * 负责BLE设备的连接、数据传输和状态管理
 */
@JvmSuppressWildcards
class BleDeviceConnection(_context: Context) {
    // 全局上下文
    @JvmField var context = _context//全局上下文

    @JvmField var notifyFlagA = false

    @JvmField var retryCountA = 0

    @JvmField var notifyFlagB = false

    @JvmField var flagB0 = false
    @JvmField var notifyFlagC = false
    @JvmField var flagC0 = false
    @JvmField var notifyFlagD = false
    @JvmField var booleanCallbackD: ResultCallback<Boolean>? = null
    @JvmField var notifyFlagE = false
    @JvmField var flagE0 = false
    @JvmField var notifyFlagF = false
    @JvmField var deviceStateCallback: ResultCallback<FeatureConfigBean>? = null
    @JvmField var notifyFlagG = false
    @JvmField var flagG0 = false
    @JvmField var notifyFlagH = false
    @JvmField var flagH0 = false
    @JvmField var notifyFlagI = false
    @JvmField var stringCallbackI: ResultCallback<String>? = null
    @JvmField var notifyFlagJ = false
    @JvmField var flagJ0 = false
    @JvmField var notifyFlagK = false
    @JvmField var flagK0 = false
    @JvmField var notifyFlagL = false
    @JvmField var flagL0 = false
    @JvmField var recordListCallbackM: ResultCallback<List<EcgBean>>? = null
    @JvmField var sportCallbackM0: ResultCallback<HrvCmdResponse>? = null
    @JvmField var notifyFlagN = false
    @JvmField var flagN0 = false
    @JvmField var notifyFlagO = false
    @JvmField var flagO0 = false
    @JvmField var flagP0 = false
    @JvmField var segmentListCallbackQ: ResultCallback<List<SegmentStepBean>>? = null
    @JvmField var statusCallbackQ0: ResultCallback<HandleTestResultBean>? = null

    @JvmField var flagR = false

    @JvmField var flagR0 = false

    @JvmField var flagS0 = false

    @JvmField var counterT: ResultCallback<Int>? = null

    @JvmField var flagU0 = false

    @JvmField var flagV0 = false
    @JvmField var listCallbackW: ResultCallback<List<SleepBean>>? = null
    @JvmField var callbackW0: ResultCallback<SportCmdResponse>? = null
    @JvmField var notifyFlagX = false
    @JvmField var flagX0 = false
    @JvmField var listCallbackY: ResultCallback<List<HeartRateData2>>? = null
    @JvmField var flagY0 = false

    @JvmField var notifyFlagZ = false
    @JvmField var flagZ0: ResultCallback<List<AlarmItem>>? = null
    @JvmField var listCallbackA0: ResultCallback<List<ListItemA>>? = null
    @JvmField var flagA1 = false
    @JvmField var flagB0b = false
    @JvmField var listCallbackB1: ResultCallback<List<ListItemC>>? = null
    @JvmField var listCallbackC0: ResultCallback<List<BloodPressureData2>>? = null

    @JvmField var flagC1 = false

    /**
     * 当前连接的BLE设备
     */
    @JvmField var connectedDevice: BluetoothDevice? = null

    /**
     * 设备连接状态标志
     * true表示设备已连接，false表示未连接
     */
    @JvmField var isConnected: Boolean=false

    @JvmField var flagD0: Boolean=false

    @JvmField var listCallbackD1: ResultCallback<List<ListItemE>>? = null

    @JvmField var listCallbackE0: ResultCallback<List<BodyTemperatureData>>? = null

    @JvmField var flagE1 :Boolean=false
// <editor-fold desc="运动相关变量">
    @JvmField var flagF0 = false

    @JvmField var flagF1 = false

    /**
     * 运动数据总个数
     */
    @JvmField var sportTotalCount = 0

    /**
     * Set from byte 3 of the sport header page (upload code 0x0A, page 1) and passed as the first
     * SportBean argument when the last page arrives.
     */
    @JvmField var sportIndexH0 = 0


    /**
     * 运动开始时间戳
     */
    @JvmField var sportStartTime: Long = 0

    /**
     * 运动结束时间戳
     */
    @JvmField var sportEndTime: Long = 0

    /**
     * 与蓝牙设备通信的GATT连接实例
     */
    @JvmField var bluetoothGatt: BluetoothGatt? = null

    /**
    运动间隔,单位:秒,默认3分钟
     */
    @JvmField var sportIntervalSeconds = 180

    /**
     * sportStepsL0, sportStepsM0 and sportStepsN0 are the three big-endian 16-bit header values in
     * bytes 12-13, 14-15 and 16-17 of the sport header page. They are stored as read and passed
     * unchanged into SportBean.
     */
    @JvmField var sportStepsL0 = 0

    @JvmField var sportStepsM0 = 0

    @JvmField var sportStepsN0 = 0

    /**
     * 连接状态监听器
     */
    @JvmField var connectionStateManager: ConnectionListener? = null

    /**
     * 运动数据列表
     */
    @JvmField val sportDetailList = ArrayList<SportDetail>()
// </editor-fold>
    @JvmField var listCallbackP: ResultCallback<DeviceInfoBean>? = null

    @JvmField var callbackP0: ResultCallback<SportBean>? = null

    /**
     * Like the block above, no method of this class touches the fields from here through
     * counterU0.
     */
    @JvmField var flagQ = false
    @JvmField var flagQ0 = false
    @JvmField var intCallbackR: ResultCallback<Int>? = null
    @JvmField var callbackR0: ResultCallback<LastDataBean>? = null

    @JvmField var flagS = false
    @JvmField var flagS0b = false
    @JvmField var intCallbackT: ResultCallback<Int>? = null
    @JvmField var counterT0 = 0
    @JvmField var flagU = false
    @JvmField var counterU0 = 0
    /**
     * Receives upload packets 0x08 and 0x09 directly from handleNotification, on the calling
     * thread rather than through mainHandler. When it is null, those packets are dropped.
     */
    @JvmField var stringCallbackV: ResultCallback<String>? = null
    @JvmField var counterV0 = 0
    @JvmField var flagW = false
    @JvmField var counterW0 = 0
    @JvmField var flagX = false
    /**
     * Reset by enablePushDialNotify at its start, and checked there after each 100 ms retry as the
     * signal to stop re-enabling notifications.
     */
    @JvmField var flagX0b = false//是否接收到表盘推送通知
    @JvmField var flagY = false
    /**
     * Set only by a one-byte command frame 0x04 in handleNotification, and cleared by
     * enablePushDialNotify before its retry loop.
     */
    @JvmField var flagY0b = false
    @JvmField var flagZ = false
    @JvmField var counterZ0 = 0

    /**
     * 蓝牙适配器
     */
    lateinit var mBluetoothAdapter: BluetoothAdapter

    /**
     * 处理线程
     * 负责处理设备连接中的各种操作命令和数据
     */
    @JvmField var bleHandler: Handler
    /**
     * Runs on the "PushHandlerThread" HandlerThread created in init, and every outbound request
     * method near the end of the class posts its task here. Outbound work is therefore serialized
     * apart from the incoming GATT events on bleHandler.
     */
    @JvmField var pushHandler: Handler
    /**
     * Bound to the application's main looper. Every decoded result in handleNotification is posted
     * here, so result tasks run on the UI thread one after another in posting order.
     */
    @JvmField var mainHandler: Handler

    /**
     * 数据包大小
     */
    @JvmField val packetSize = 184
    /**
     * Created last in init. It is the one callback object whose events are all copied and
     * re-posted to bleHandler before any work is done.
     */
    @JvmField var gattCallback: GattCallback
    /**
     * Starts at 23 and is replaced only by the value from a successful onMtuChanged. A failed
     * negotiation leaves it unchanged.
     */
    @JvmField var mtu = 23//蓝牙连接的最大传输单元（MTU）
    /**
     * pollDelayG and pollDelayH are fixed 20 ms delays that this class does not read.
     */
    @JvmField val pollDelayG=20L
    @JvmField val pollDelayH=20L
    /**
     * Used by enablePushDialNotify as the sleep between repeated notification enables.
     */
    @JvmField val pollInterval = 100L
    // Resend delays of the command tasks, their ack flags (set by CharacteristicTask on a
    // successful local write of the command) and the chunk indexes acked for chunked pushes.
    @JvmField val pollDelay = 100L
    @JvmField val packetRetryDelay = 20L
    @JvmField var pushThirdAppNotificationIndex = 0
    @JvmField var featureStatusAcked = false
    @JvmField var drinkWaterReminderAcked = false
    @JvmField var clockAcked = false
    @JvmField var notDisturbAcked = false
    @JvmField var handScreenAcked = false
    @JvmField var customDialConfigAcked = false
    @JvmField var pushMessageIndex = 0
    @JvmField var weatherAcked = false
    @JvmField var sedentaryAcked = false
    @JvmField var autoTestConfigAcked = false
    @JvmField var notifyFlag = false
    @JvmField var autoHeartAck = false
    @JvmField var languageAck = false
    @JvmField var findPhoneAck = false
    @JvmField var unbindNotifyFlag = false
    @JvmField var takePicEnableAck = false
    @JvmField var ecgTestEnableAck = false
    @JvmField var temperatureSystemAck = false
    @JvmField var firmwareAudioBtEnableAck = false
    @JvmField var handleTestAck = false
    @JvmField var handleTestResultAck = false
    @JvmField var sportCmdAck = false
    @JvmField var systemCmdAck = false
    @JvmField var stopSleepSuccess = false
    @JvmField var startSleepSuccess = false
    @JvmField var firmwareUploadDataAck = false
    @JvmField var firmwareLogEnableAck = false
    @JvmField var pushContactsIndex = 0
    @JvmField var writeDialIndex = 0
    @JvmField var writeCustomDialIndex = 0
    @JvmField var pushQRCodeIndex = 0


    /**
     * 段步数记录列表
     */
    @JvmField val xRecordList = ArrayList<SegmentStepBean>()

    /**
     * Accumulates one SegmentSummary per page from the segment summary characteristic. It is
     * cleared on page 1 and handed over by code 3 after the last page.
     */
    @JvmField val fRecordList = ArrayList<SegmentSummary>()

    /**
     * Cleared together with a0RecordList and zRecordList on page 1 of a sleep-detail transfer.
     * handleNotification never adds anything to it.
     */
    @JvmField val listT = ArrayList<Any>()

    /**
     * A0记录列表
     */
    @JvmField val a0RecordList = ArrayList<A0Record>()

    @JvmField val zRecordList = ArrayList<SleepDetailBean>()


    /**
     * Decodes one notification payload, chosen by characteristic UUID and, on the command
     * characteristic, by the first byte. All multi-byte integers are read big-endian (most
     * significant byte first), except the length field of the 0x80 text frame. Each branch checks
     * the minimum size before indexing, silently returns on short input and posts its result to
     * mainHandler. Paged transfers clear their list on page 1 and report only when the current
     * page equals the total page count.
     */
    @SuppressLint("MissingPermission")
    fun handleNotification(uuid: UUID, value: ByteArray) {
        val hexValue = ByteUtils.bytesToHexString(value)
        val message = "特征改变,uuid=" + uuid + ",value.size=" + value.size + ",hexValue=" + hexValue
        if (DebugConfig.isDebug) {
            Log.i("yy", message)
        }
        // No branch below works with zero bytes. The upload branch reads value[0] with no size
        // check of its own, so this guard is what keeps that read in range.
        if (value.isEmpty()) {
            return
        }
         // Only the first byte of the state characteristic is used. It goes to BleCommandTask with
         // code 5, and any further bytes are ignored.
         if (uuid == GattInfo.stateCharacteristic()) {
            mainHandler.post(BleCommandTask(this,value[0].toInt(),5))
        } else if (uuid==GattInfo.commandCharacteristic()){
            // Only 19-byte frames starting with 0x01 count as segment-step pages. A 0x01 frame of
            // any other length matches none of the later tests and is dropped.
            if (value.size == 19 && value[0].toInt() == 0x01) {
                // The page byte is compared before masking, so 0xFF reads as -1 here and ends
                // processing before anything is stored or cleared.
                if (value[1].toInt() == -1) {
                    return
                }
                // The mask turns the signed Byte into 0..255, so a page byte of 0x80 reads as 128
                // rather than -128.
                val curPage = value[1].toInt() and 0xFF
                val totalPage = value[2].toInt() and 0xFF
                // Each shift applies after its mask because Kotlin evaluates infix calls left to
                // right. For example, bytes 00 01 02 03 give 0x00010203, which is 66051.
                val startTime =value[3].toInt() and 0xFF shl 24 or
                        (value[4].toInt() and 0xFF shl 16) or
                        (value[5].toInt() and 0xFF shl 8) or
                        (value[6].toInt() and 0xFF)
                // The value is assembled as an Int before .toLong(). A leading byte of 0x80 or
                // more therefore yields a negative Long, not a value above 2^31.
                val totalTime =((value[7].toInt() and 0xFF shl 24) or
                        (value[8].toInt() and 0xFF shl 16) or
                        (value[9].toInt() and 0xFF shl 8) or
                        (value[10].toInt() and 0xFF)).toLong()

                val rawSteps =((value[11].toInt() and 0xFF shl 24) or
                        (value[12].toInt() and 0xFF shl 16) or
                        (value[13].toInt() and 0xFF shl 8) or
                        (value[14].toInt() and 0xFF)).toLong()
                val step =(value[15].toInt() and 0xFF shl 24) or
                        (value[16].toInt() and 0xFF shl 16) or
                        (value[17].toInt() and 0xFF shl 8) or
                        (value[18].toInt() and 0xFF)
                val segmentStepBean = SegmentStepBean(startTime, step, totalTime, rawSteps)
                // Example with totalPage 3: page 1 clears the old list, pages 1 to 3 each add one
                // bean, and only page 3 posts code 7.
                if (curPage == 1) {
                    xRecordList.clear()
                }
                xRecordList.add(segmentStepBean)
                if (curPage == totalPage) {//最后一段时发送
                    mainHandler.post(DeviceCommandTask(this,7))
                }
            } else if (value.size == 1 && value[0].toInt() == 0x04) {
                flagY0b=true
            } else if (value[0].toInt() == 0x06 ||
                value[0].toInt() == 0x07 ||
                value[0].toInt() == 0x08 ||
                value[0].toInt() == 0x09 ||
                value[0].toInt() == 0x81.toByte().toInt()) {
                // Minimum lengths follow the highest byte each type reads. Type 0x08 reads up to
                // byte 5, so it needs 6 bytes; 0x09 reads up to byte 15, so it needs 16; 0x06,
                // 0x07 and 0x81 need only byte 1.
                val requiredSize = when (value[0].toInt() and 0xFF) {
                    0x08 -> 6
                    0x09 -> 16
                    else -> 2
                }
                if (value.size < requiredSize) {
                    return
                }
                // Masking makes 0x81 equal 129, so the when below can match it by its unsigned
                // literal.
                var dataType = 0xFF and value[0].toInt()//数据类型
                var beatType = 0
                var hwVersion = ""
                var audioMac = ""
                var phoneMac = ""
                // Fields that a type does not set keep their defaults. For example, 0x08 passes
                // beatType 0 and empty MAC strings, and 0x06 passes an empty hwVersion.
                when (dataType) {
                    0x81 -> {
                        beatType = value[1].toInt() and 0xFF
                    }
                    0x06, 0x07 -> {
                        beatType = value[1].toInt() and 0xFF
                    }
                    0x08 -> {
                        // This joins the signed decimal text of bytes 1 to 5 with no separator.
                        // Bytes 01 02 00 03 04 give "12034", and a byte of 0xFF adds "-1".
                        hwVersion =
                            value[1].toString() + value[2].toString() + value[3].toString() + value[4].toString() + value[5].toString()
                    }
                    0x09 -> {
                        beatType = value[1].toInt() and 0xFF
                        // 各取6字节，数组长度为8
                        val audioMacByteArray = ByteArray(8)
                        val phoneMacByteArray = ByteArray(8)
                        // Bytes 8 and 9 are skipped. The last two bytes of each 8-byte buffer stay
                        // zero, so each hex string ends in two zero bytes after the six copied
                        // ones.
                        System.arraycopy(value, 2, audioMacByteArray, 0, 6)
                        System.arraycopy(value, 10, phoneMacByteArray, 0, 6)
                        audioMac = ByteUtils.bytesToHexString(audioMacByteArray)
                        phoneMac = ByteUtils.bytesToHexString(phoneMacByteArray)
                    }
                }
                val featureConfigBean = FeatureConfigBean(dataType, beatType, hwVersion, audioMac, phoneMac)
                mainHandler.post(DispatchTask(this, featureConfigBean))
            } else if (value[0].toInt() == 0x0A) {
                // Handle test result frame: byte 1 is the frame number, byte 2 the frame total,
                // byte 3 the quantity type, byte 4 extra data, and bytes 5-8 a 32-bit quantity.
                if (value.size < 9) {
                    return
                }
                val curFrame = value[1].toInt() and 0xFF//当前帧数
                val totleFrame = value[2].toInt() and 0xFF//总帧数
                val quantityType = value[3].toInt() and 0xFF
                val extData = value[4].toInt() and 0xFF
                Log.i("tt", "data[4]=" + value[4] + ",extData=" + extData)
                // The top three bytes are combined first and byte 8 is ORed in as a Long. For
                // example, 00 00 01 2C gives 300.
                var quantity =
                    ((value[5].toInt() and 0xFF shl 24) or (value[6].toInt() and 0xFF shl 16) or (value[7].toInt() and 0xFF shl 8)).toLong()
                quantity = quantity or (value[8].toInt() and 0xFF).toLong()
                val handleTestResultBean = HandleTestResultBean(
                    curFrame,
                    totleFrame,
                    quantityType,
                    extData,
                    quantity
                )
                mainHandler.post(DispatchTask(this,handleTestResultBean))
            } else if (value[0].toInt() == 0x0B) {
                if (value.size < 2) {
                    return
                }
                // Byte 1 is passed through unmasked, so values of 0x80 or more reach
                // BleCommandTask with code 6 as negative Ints.
                val dataToExecute=value[1]
                mainHandler.post(BleCommandTask(this,dataToExecute.toInt(),6))
            } else if (value[0].toInt() == 0x0C) {
                if (value.size < 10) {
                    return
                }
                // Only subtype 0x01 is decoded; any other subtype returns without posting.
                val subType = value[1].toInt().toByte()//子类型
                if (subType.toInt() != 0x01) {
                    return
                }
                val hrvTestFlag = value[2].toInt().toByte()
                val hrvFlag = value[3].toInt().toByte()
                // ppi1 and ppi2 are unsigned 16-bit values. For example, 03 20 gives 800.
                val ppi1 =
                    (value[4].toInt() and 0xFF shl 8) or (value[5].toInt() and 0xFF)
                val ppi2 =
                    (value[6].toInt() and 0xFF shl 8) or (value[7].toInt() and 0xFF)
                // Oxygen and heart rate stay as raw signed Bytes, so a reading above 127 arrives
                // negative.
                val oxygen = value[8].toInt().toByte()
                val heartRate = value[9].toInt().toByte()
                val hrsCmdResponse = HrvCmdResponse(hrvTestFlag, hrvFlag, ppi1, ppi2,oxygen,heartRate)
                mainHandler.post(UserInfoWriter(this,hrsCmdResponse,1))
            } else if (value[0].toInt() == 0x0D) {
                if (value.size < 14) {
                    return
                }
                val controlCommand = value[1].toInt().toByte()
                val operate = value[2].toInt().toByte()
                val status = value[3].toInt().toByte()
                // Bytes 4-7 form a 32-bit value and bytes 8-9 a 16-bit one. sbp holds only the
                // upper three bytes of bytes 10-13; dbp ORs in byte 13, so the single value passed
                // on is the full big-endian number in bytes 10-13. For example, 00 00 01 00 gives
                // 256.
                val heartRate =(value[4].toInt() and 0xFF shl 24) or (
                        value[5].toInt() and 0xFF shl 16) or (
                        (value[6].toInt() and 0xFF shl 8) or (value[7].toInt() and 0xFF))
                val bloodOxygen =((value[8].toInt() and 0xFF shl 8) or (value[9].toInt() and 0xFF))
                val sbp =(value[10].toInt() and 0xFF shl 24) or (value[11].toInt() and 0xFF shl 16) or (value[12].toInt() and 0xFF shl 8)
                val dbp =(value[13].toInt() and 0xFF or sbp).toLong()
                val listItemC0 = SportCmdResponse(controlCommand, operate, dbp, status, heartRate, bloodOxygen)
                mainHandler.post(DispatchTask(this,listItemC0))
            } else if (value[0].toInt() == 0x0E) {
                if (value.size < 14) {
                    return
                }
                val code = value[1].toInt().toByte()
                // col, group and offset are consecutive 32-bit big-endian fields in bytes 2-5, 6-9
                // and 10-13. Each is widened to Long after being built as an Int.
                val col =((value[2].toInt() and 0xFF shl 24) or (value[3].toInt() and 0xFF shl 16) or (
                        value[4].toInt() and 0xFF shl 8) or (
                        value[5].toInt() and 0xff)).toLong()
                val group =((value[6].toInt() and 0xFF shl 24) or (value[7].toInt() and 0xFF shl 16) or (
                        value[8].toInt() and 0xFF shl 8) or (
                        value[9].toInt() and 0xFF)).toLong()
                val offset =((value[10].toInt() and 0xFF shl 24) or (value[11].toInt() and 0xFF shl 16) or (
                        value[12].toInt() and 0xFF shl 8) or (
                        value[13].toInt() and 0xFF)).toLong()
                val extendedDataBean = HrsCmdResponse(code.toInt(), col, group, offset)
                mainHandler.post(BleTaskRunnable(this,extendedDataBean))
            } else if (value[0].toInt() == 0x0F) {
                if (value.size < 2) {
                    return
                }
                val settingType = value[1].toInt().toByte()//提醒类型
                val alarmItemList: MutableList<AlarmItem> = ArrayList()
                // Entry k takes its flag from byte 2+3k and its time from bytes 3+3k and 4+3k. It
                // is added with index k only when the packet reaches 5+3k bytes, so an 11-byte
                // packet yields entries 0, 1 and 2, and a 20-byte packet yields all six.
                if (settingType.toInt() == 0x0F) {
                    // 全部类型：每项3字节，按长度依次解析
                    if (value.size >= 5) {
                        val flag = value[2]
                        // toShort keeps only 16 bits, so a time of 0x8000 or more becomes
                        // negative.
                        val time = ((value[3].toInt() and 0xFF shl 8) or (value[4].toInt() and 0xFF)).toShort()
                        alarmItemList.add(AlarmItem(0, flag, time))
                    }
                    if (value.size >= 8) {
                        val flag = value[5]
                        val time = ((value[6].toInt() and 0xFF shl 8) or (value[7].toInt() and 0xFF)).toShort()
                        alarmItemList.add(AlarmItem(1, flag, time))
                    }
                    if (value.size >= 11) {
                        val flag = value[8]
                        val time = ((value[9].toInt() and 0xFF shl 8) or (value[10].toInt() and 0xFF)).toShort()
                        alarmItemList.add(AlarmItem(2, flag, time))
                    }
                    if (value.size >= 14) {
                        val flag = value[11]
                        val time = ((value[12].toInt() and 0xFF shl 8) or (value[13].toInt() and 0xFF)).toShort()
                        alarmItemList.add(AlarmItem(3, flag, time))
                    }
                    if (value.size >= 17) {
                        val flag = value[14]
                        val time = ((value[15].toInt() and 0xFF shl 8) or (value[16].toInt() and 0xFF)).toShort()
                        alarmItemList.add(AlarmItem(4, flag, time))
                    }
                    if (value.size >= 20) {
                        val flag = value[17]
                        val time = ((value[18].toInt() and 0xFF shl 8) or (value[19].toInt() and 0xFF)).toShort()
                        alarmItemList.add(AlarmItem(5, flag, time))
                    }
                } else {
                    // Any other setting type carries a single entry, keyed by the setting type
                    // itself instead of a position index.
                    if (value.size < 5) {
                        return
                    }
                    val flag = value[2]
                    val value1 = ((value[3].toInt() and 0xFF shl 8) or (value[4].toInt() and 0xFF)).toShort()
                    alarmItemList.add(AlarmItem(settingType.toInt(), flag, value1))
                }
                mainHandler.post(BatchListTask(this,alarmItemList,5))
            } else if (value[0].toInt() == 0x10) {
                // The header is 8 bytes, followed by one byte per frame; frameNum 3 needs at least
                // 11 bytes. A frameNum of 0 still posts an empty list with code 6.
                if (value.size < 8 || value.size < 8 + (value[1].toInt() and 0xFF)) {
                    return
                }
                val frameNum = value[1].toInt() and 0xFF
                val heartRateTime =((value[2].toInt() and 0xFF shl 24) or
                        (value[3].toInt() and 0xFF shl 16) or
                        (value[4].toInt() and 0xFF shl 8) or
                        (value[5].toInt() and 0xFF)).toLong()
                val broadcast = ((value[6].toInt() and 0xFF shl 8) or (value[7].toInt() and 0xFF))

                val recordItemList=ArrayList<ListItemC>()
                if (frameNum > 0) {
                    for (i in 0 until frameNum) {
                        // Entries run backwards from the header time, with broadcast taken in
                        // minutes. Time T with broadcast 5 gives T, T-300 and T-600 for three
                        // frames.
                        val timestamp =
                            heartRateTime - i * broadcast * 60
                        val offset = 8 + i
                        val rate = value[offset].toInt() and 0xFF
                        recordItemList.add(ListItemC(rate, timestamp))
                    }
                }
                mainHandler.post(BatchListTask(this,recordItemList,6))
            } else if (value[0].toInt() == 0x11) {
                // Same layout as 0x10: count byte, 32-bit start time, 16-bit interval in minutes,
                // then one byte per item. It produces ListItemE entries posted with code 7.
                if (value.size < 8 || value.size < 8 + (value[1].toInt() and 0xFF)) {
                    return
                }
                val number = value[1].toInt() and 0xFF
                val startTime =((value[2].toInt() and 0xFF shl 24) or
                        (value[3].toInt() and 0xFF shl 16) or
                        (value[4].toInt() and 0xFF shl 8) or
                        (value[5].toInt() and 0xFF)).toLong()
                val interval =(value[6].toInt() and 0xFF shl 8) or (value[7].toInt() and 0xFF)
                val list = ArrayList<ListItemE>()
                if (number > 0) {
                    for (i in 0 until number) {
                        val timestamp =
                            startTime - i * interval * 60
                        val position = 8 + i
                        val itemValue = value[position].toInt() and 0xFF
                        list.add(ListItemE(itemValue, timestamp))
                    }
                }
                mainHandler.post(BatchListTask(this,list,7))
            } else if (value[0] == 0x80.toByte()) {
                if (value.size < 7) {
                    return
                }
                // Unlike every other field in this method, the length is little-endian, with byte
                // 2 as the high byte: 05 00 gives 5. Any bytes after the declared text are
                // ignored.
                val durLength =(value[2].toInt() and 0xff shl 8) or (value[1].toInt() and 0xff)//总长度
                if (durLength > value.size - 7) {
                    return
                }
                //时间戳
                val ts =(
                        value[3].toInt() and 0xFF shl 24) or (value[4].toInt() and 0xFF shl 16) or (value[5].toInt() and 0xFF shl 8)
                val longData =(value[6].toInt() and 0xFF or ts).toLong()
                val durBytes = ByteArray(durLength)
                System.arraycopy(value, 7, durBytes, 0, durLength)
                val durStr = String(durBytes, Charsets.UTF_8)
                val sdf =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val date = Date(longData * 1000)
                val simpleDateFormat = sdf.format(date)
                val extraMsg = "[$simpleDateFormat]:$durStr"
                mainHandler.post(BleResultRunnable(this,extraMsg, 4))
            }
        } else if (uuid == GattInfo.segmentSummaryCharacteristic()) {
            // Only exact 18-byte pages are accepted. A first byte of 0xFF, read as -1, drops the
            // page before the list is touched.
            if (value.size != 18) {
                return
            }
            if (value[0].toInt() == -1) {
                return
            }
            val curPage = value[0].toInt() and 0xFF
            val totalPage = value[1].toInt() and 0xFF
            val startStamp =
                (value[2].toInt() and 0xFF shl 24) or
                        (value[3].toInt() and 0xFF shl 16) or
                        (value[4].toInt() and 0xFF shl 8) or
                        (value[5].toInt() and 0xFF)
            // The wire order is start stamp (bytes 2-5), fall-asleep duration (6-9), actual sleep
            // (10-13), then quality (14-17). The SegmentSummary constructor takes the fall-asleep
            // duration first and the start stamp second.
            val fallAsleepDuration =((value[6].toInt() and 0xFF shl 24) or
                    (value[7].toInt() and 0xFF shl 16) or
                    (value[8].toInt() and 0xFF shl 8) or
                    (value[9].toInt() and 0xFF)).toLong()
            val actualSleepDuration =(value[10].toInt() and 0xFF shl 24) or (value[11].toInt() and 0xFF shl 16) or (
                    (value[12].toInt() and 0xFF shl 8) or (value[13].toInt() and 0xFF))
            val sleepQuality =(value[14].toInt() and 0xFF shl 24) or (value[15].toInt() and 0xFF shl 16) or (value[16].toInt() and 0xFF shl 8) or (value[17].toInt() and 0xFF)

            val segmentSummary = SegmentSummary(
                fallAsleepDuration,
                startStamp,
                actualSleepDuration,
                sleepQuality
            )
            if (curPage == 1) {//第一段时清除数据
                fRecordList.clear()
            }
            fRecordList.add(segmentSummary)
            if (curPage == totalPage) {//最后一段时发送
                // Only this instance and code 3 go to DeviceCommandTask; fRecordList stays in
                // place until the next page 1 clears it.
                mainHandler.post(DeviceCommandTask(this,3))
            }
        } else if (uuid == GattInfo.sleepDetailCharacteristic()) {
            // Byte 2 selects the record layout: type 0 needs 12 bytes and type 1 needs 19. Other
            // types add nothing but still count toward the last-page check. A short record returns
            // before that check, so code 4 is posted only if the final page is complete.
            if (value.size < 3) {
                return
            }
            if (value[0].toInt() == -1) {
                return
            }
            val curPage = value[0].toInt() and 0xFF//当前数据段
            val totalPage = value[1].toInt() and 0xFF//总段数
            val type = value[2].toInt() and 0xFF//数据类型
            if (curPage == 1) {//第一段时清除数据
                a0RecordList.clear()
                zRecordList.clear()
                listT.clear()
            }
            if (type == 0) {
                if (value.size < 12) {
                    return
                }
                // Type 0 layout: stage in byte 3, start time in bytes 4-7, and duration in bytes
                // 8-11, built from the upper three bytes plus byte 11.
                val sleepStage = value[3].toInt() and 0xff
                val startTime2 =
                    ((value[4].toInt() and 0xFF shl 24) or
                            (value[5].toInt() and 0xFF shl 16) or
                            (value[6].toInt() and 0xFF shl 8) or
                            (value[7].toInt() and 0xFF)).toLong()
                val durationHighBits = (value[8].toInt() and 0xFF shl 24) or
                        (value[9].toInt() and 0xFF shl 16) or
                        (value[10].toInt() and 0xFF shl 8)
                val totalDuration = (value[11].toInt() and 0xFF or durationHighBits).toLong()
                val sleepDay =
                    SleepDetailBean(startTime2, totalDuration, sleepStage)
                zRecordList.add(sleepDay)
            } else if (type == 1) {
                if (value.size < 19) {
                    return
                }
                // Type 1 layout: four unsigned single bytes (3-6), four unsigned 16-bit words
                // (7-14) and a 32-bit timestamp (15-18). The timestamp is passed to A0Record
                // first.
                val byte3 = value[3].toInt() and 0xFF
                val byte4 = value[4].toInt() and 0xFF
                val byte5 = value[5].toInt() and 0xFF
                val byte6 = value[6].toInt() and 0xFF
                val word7 =(value[7].toInt() and 0xFF shl 8) or  (value[8].toInt() and 0xFF)
                val word9 =(value[9].toInt() and 0xFF shl 8) or  (value[10].toInt() and 0xFF)
                val word11 =(value[11].toInt() and 0xFF shl 8) or  (value[12].toInt() and 0xFF)
                val word13 =(value[13].toInt() and 0xFF shl 8) or  (value[14].toInt() and 0xFF)

                val a0Second =(value[15].toInt() and 0xFF shl 24) or (value[16].toInt() and 0xFF shl 16) or (value[17].toInt() and 0xFF shl 8)
                val a0Timestamp =(value[18].toInt() and 0xFF or a0Second).toLong()
                val a0Record = A0Record(a0Timestamp, byte3, byte4, byte5, byte6, word7, word9, word11, word13)
                a0RecordList.add(a0Record)
            }
            if (curPage == totalPage) {
                mainHandler.post(DeviceCommandTask(this,4))
            }
        } else if (uuid == GattInfo.heartRateCharacteristic()) {
            // Layout: item count, 32-bit newest timestamp, 16-bit interval in minutes, then one
            // byte per item. A count of 2 needs at least 9 bytes; item i is stamped ts -
            // i*interval*60 and posted with code 0.
            if (value.size < 7 || value.size < 7 + (value[0].toInt() and 0xFF)) {
                return
            }
            val sportItemCount = value[0].toInt() and 0xFF
            val ts = (
                    (value[1].toInt() and 0xFF shl 24) or
                    (value[2].toInt() and 0xFF shl 16) or
                    (value[3].toInt() and 0xFF shl 8) or
                    (value[4].toInt() and 0xFF)).toLong()
            val interval =(
                    (value[5].toInt() and 0xFF shl 8) or (value[6].toInt() and 0xFF))
            val sportList = ArrayList<HeartRateData2>()
            if (sportItemCount > 0) {
                for (i in 0 until sportItemCount) {
                    val time = ts - i * interval * 60
                    val step = value[7 + i].toInt() and 0xFF
                    val sportItem = HeartRateData2(step, time)
                    sportList.add(sportItem)
                }
            }
            mainHandler.post(BatchListTask(this,sportList,0))
        } else if (uuid == GattInfo.recordCharacteristic()){
            // Same layout and timestamp rule as the heart rate branch, producing ListItemA entries
            // posted with code 1.
            if (value.size < 7 || value.size < 7 + (value[0].toInt() and 0xFF)) {
                return
            }
            val sleepCount = value[0].toInt() and 0xFF
            val ts =(
                    (value[1].toInt() and 0xFF shl 24) or
                    (value[2].toInt() and 0xFF shl 16) or
                    (value[3].toInt() and 0xFF shl 8) or
                    (value[4].toInt() and 0xFF)).toLong()
            val interval =(
                    (value[5].toInt() and 0xFF shl 8) or (value[6].toInt() and 0xFF))
            val sleepList = ArrayList<ListItemA>()
            if (sleepCount > 0) {
                for (i in 0 until sleepCount) {
                    val time = ts - i * interval * 60
                    val useTime = value[7 + i].toInt() and 0xFF
                    val sleepItem = ListItemA(useTime, time)
                    sleepList.add(sleepItem)
                }
            }
            mainHandler.post(BatchListTask(this,sleepList,1))
        } else if (uuid == GattInfo.bloodPressureCharacteristic()) {
            // Each item uses two bytes, at 7+2i and 8+2i, so a count of 3 needs 13 bytes.
            // Timestamps step back interval*60 seconds per item, and the list is posted with code
            // 2.
            if (value.size < 7 || value.size < 7 + 2 * (value[0].toInt() and 0xFF)) {
                return
            }
            val heartRateCount = value[0].toInt() and 0xFF
            val ts =(
                    (value[1].toInt() and 0xFF shl 24) or
                    (value[2].toInt() and 0xFF shl 16) or
                    (value[3].toInt() and 0xFF shl 8) or
                    (value[4].toInt() and 0xFF)).toLong()
            val interval =(
                    (value[5].toInt() and 0xFF shl 8) or (value[6].toInt() and 0xFF))
            val heartRateList = ArrayList<BloodPressureData2>()
            if (heartRateCount > 0) {
                for (i in 0 until heartRateCount) {
                    val time = (ts - i * interval * 60)
                    val heartRate = value[7 + 2 * i].toInt() and 0xFF
                    val breathingRate = value[7 + 2 * i + 1].toInt() and 0xFF
                    val heartRateItem =
                        BloodPressureData2(heartRate, breathingRate, time)
                    heartRateList.add(heartRateItem)
                }
            }
            mainHandler.post(BatchListTask(this,heartRateList,2))
        } else if (uuid == GattInfo.uploadCharacteristic()) {
            // Codes that no case lists, such as 0x0C, fall through the when and are ignored.
            val veryShort=(value[0].toInt() and 0xFF).toByte()
            when (veryShort.toInt()) {
                0x08 -> {
                    // Unlike the other branches, this calls the callback synchronously on the
                    // current thread. The hex string covers the whole packet, including the
                    // leading 0x08.
                    val callback = stringCallbackV ?: return
                    val result = ByteUtils.bytesToHexString(value)
                    callback.result(result)
                }
                0x09 -> {
                    val callback = stringCallbackV ?: return
                    val result = "CMD_TAKE_PICTURE"
                    callback.result(result)
                }
                0x0A -> {//运动数据
                    if (value[0].toInt() == -1) {
                        return
                    }
                    if (value.size < 3) {
                        return
                    }
                    // Page 1 is a header of at least 20 bytes: record index, start time, end time,
                    // three 16-bit values and, in bytes 18-19, the total number of 4-byte records.
                    // Every later page carries records from byte 4 onward.
                    val curIndex = value[1].toInt() and 0xFF
                    val totalNumber = value[2].toInt() and 0xFF
                    val message0 = "SPORT_DATA START curIndex=" + curIndex + ",totalNumber=" + totalNumber
                    if (DebugConfig.isDebug) {
                        Log.i("yy", message0)
                    }
                    if (curIndex == 1) {
                        if (value.size < 20) {
                            return
                        }
                        sportTotalCount =(value[18].toInt() and 0xFF shl 8) or (value[19].toInt() and 0xFF)//运动总个数
                        sportIndexH0 = value[3].toInt() and 0xFF
                        sportStartTime = (value[4].toInt() and 0xFF shl 24).toLong() or
                                (value[5].toInt() and 0xFF shl 16).toLong() or
                                (value[6].toInt() and 0xFF shl 8).toLong() or
                                (value[7].toInt() and 0xFF).toLong()
                        sportEndTime = (value[8].toInt() and 0xFF shl 24).toLong() or
                                (value[9].toInt() and 0xFF shl 16).toLong() or
                                (value[10].toInt() and 0xFF shl 8).toLong() or
                                (value[11].toInt() and 0xFF).toLong()
                        sportStepsL0 =(value[12].toInt() and 0xFF shl 8) or (value[13].toInt() and 0xFF)
                        sportStepsM0 =(value[14].toInt() and 0xFF shl 8) or (value[15].toInt() and 0xFF)
                        sportStepsN0 =(value[16].toInt() and 0xFF shl 8) or (value[17].toInt() and 0xFF)
                        // Clearing here means a transfer with totalNumber 1 posts a SportBean with
                        // an empty detail list, built from the header alone.
                        sportDetailList.clear()
                    } else {
                        // With sportTotalCount 10, non-final pages hold 4 records and the final
                        // page holds 10 % 4 = 2. A page needs 4 + 4*count bytes, for example 20
                        // bytes for four records.
                        var count = (if (curIndex == totalNumber) sportTotalCount % 4 else 0)//最后一包取余数，余数为0时为4个
                        if (count == 0) {
                            count = 4
                        }
                        if (value.size < 4 + 4 * count) {
                            return
                        }
                        if (count > 0) {
                            for (i in 0 until count) {
                                // Page 2 holds records 0 to 3, so record i on page p sits
                                // (p-2)*4+i intervals after the start. With start S and the
                                // default 180 s, page 3, i=1 gives S+900.
                                val stamp = sportStartTime + (curIndex - 2) * 4 * sportIntervalSeconds + sportIntervalSeconds * i
                                val heartRate = value[4 + 4 * i].toInt() and 0xFF
                                // Each record is heart rate (byte 0), a 12-bit energy (byte 1 plus
                                // the high nibble of byte 2) and a 12-bit step count (the low
                                // nibble of byte 2 plus byte 3). Bytes 48 12 34 56 give 72, 291
                                // and 1110.
                                val energy =((value[4 + 4 * i + 2].toInt() and 0xF0) shr 4) or (value[4 + 4 * i + 1].toInt() and 0xFF shl 4)
                                val steps =(value[4 + 4 * i + 2].toInt() and 0x0F shl 8) or (value[4 + 4 * i + 3].toInt() and 0xFF)
                                val sportDetailBean = SportDetail(stamp, heartRate, energy, steps)
                                val sportDetailBeanLog = "sportDetailBean=$sportDetailBean"
                                if (DebugConfig.isDebug) Log.i("yy", sportDetailBeanLog)
                                sportDetailList.add(sportDetailBean)
                            }
                        }
                    }
                    val message1 = "SPORT_DATA END curIndex=" + curIndex + ",totalNumber=" + totalNumber
                    if (DebugConfig.isDebug) {
                        Log.i("yy", message1)
                    }
                    // The bean is built from the header fields and the accumulated sportDetailList
                    // field. Page 1 of the next transfer clears that list.
                    if (curIndex == totalNumber) {
                        val sportBean = SportBean(
                            sportIndexH0,
                            sportStartTime,
                            sportEndTime,
                            sportStepsL0,
                            sportStepsM0,
                            sportStepsN0,
                            sportDetailList
                        )
                        mainHandler.post(DispatchTask(this,sportBean))
                    }
                }
                0x0B -> {
                    // Upload codes 0x0B and 0x0D carry no decoded data; they post
                    // DeviceCommandTask codes 6 and 5.
                    mainHandler.post(DeviceCommandTask(this,6))
                }
                0x0D -> {
                    mainHandler.post(DeviceCommandTask(this,5))
                }
                0x0E -> {
                    if (value.size < 2) {
                        return
                    }
                    val allSportCount = value[1].toInt() and 0xFF
                    // Byte 1 is the record count, and each record takes six bytes from byte 2: a
                    // signed 16-bit value in tenths, then a 32-bit timestamp. A count of 2 needs
                    // 14 bytes.
                    if (value.size < 2 + 6 * allSportCount) {
                        return
                    }
                    val bloodOxygenList = ArrayList<BodyTemperatureData>()
                    if (allSportCount > 0) {
                        for (i in 0 until allSportCount) {
                            //温度值：两个字节高位在前
                            val temperatureShort: Short =(
                                    ((value[6 * i + 2].toInt() and 0xFF shl 8) or (value[6 * i + 3].toInt() and 0xFF)).toShort() )
                            // The short keeps its sign before dividing by 10: 01 6D gives 36.5 and
                            // FF F6 gives -1.0.
                            val bloodOxygenValue =   temperatureShort.toFloat()/10
                            //时间
                            val bloodOxygenTs =(
                                    (value[6 * i + 4].toInt() and 0xFF shl 24) or
                                    (value[6 * i + 5].toInt() and 0xFF shl 16) or
                                    (value[6 * i + 6].toInt() and 0xFF shl 8) or
                                    (value[6 * i + 7].toInt() and 0xFF)).toLong()

                            val bloodOxygenItem = BodyTemperatureData(
                                bloodOxygenValue,
                                bloodOxygenTs
                            )
                            bloodOxygenList.add(bloodOxygenItem)
                        }
                    }
                    mainHandler.post(BatchListTask(this,bloodOxygenList,3))
                }
            }
        } else if (uuid == GattInfo.ecgCharacteristic()) {
            // Same header as the heart rate branch, but the interval is subtracted in raw units,
            // not minutes times 60. With ts 5000 and interval 2, items are stamped 5000, 4998 and
            // 4996, then posted with code 4.
            if (value.size < 7 || value.size < 7 + (value[0].toInt() and 0xFF)) {
                return
            }
            val bodySignCount = value[0].toInt() and 0xFF
            val ts =(
                    (value[1].toInt() and 0xFF shl 24) or
                    (value[2].toInt() and 0xFF shl 16) or
                    (value[3].toInt() and 0xFF shl 8) or
                    (value[4].toInt() and 0xFF)).toLong()
            val interval =
                ((value[5].toInt() and 0xFF shl 8) or (value[6].toInt() and 0xFF)).toLong()
            val bodySignList = ArrayList<EcgBean>()
            if (bodySignCount > 0) {
                for (i in 0 until bodySignCount) {
                    val bodySignTs = ts - i * interval
                    val bodySignItem =
                        EcgBean(value[7 + i].toInt() and 0xFF, bodySignTs)
                    bodySignList.add(bodySignItem)
                }
            }
            mainHandler.post(BatchListTask(this,bodySignList,4))
        }
    }
    /**
     * 蓝牙GATT回调实现类
     * 处理蓝牙设备的连接状态、服务发现、特征读写等事件
     */
    inner class GattCallback : BluetoothGattCallback() {
        /**
         * 特征值变化回调
         * 当订阅的特征值发生变化时调用
         * @param gatt GATT客户端
         * @param characteristic 发生变化的特征
         */
        override fun onCharacteristicChanged(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?
        ) {
            // The bytes are copied at callback time, so the task on bleHandler sees this event's
            // payload even if a later operation replaces the characteristic's shared value.
            // Posting also moves decoding onto the single bleHandler thread in arrival order.
            super.onCharacteristicChanged(gatt, characteristic)
            if (characteristic != null) {
                val uuid = characteristic.uuid
                val length = characteristic.value.size
                val bytes = ByteArray(characteristic.value.size)
                System.arraycopy(characteristic.value, 0, bytes, 0, length)
                bleHandler.post(CharacteristicChangedTask(
                    this@BleDeviceConnection,
                    uuid,
                    bytes
                ))
            }
        }

        /**
         * 特征读取完成回调
         * 当调用readCharacteristic方法后触发
         * @param gatt GATT客户端
         * @param characteristic 被读取的特征
         * @param status 操作状态码
         */
        override fun onCharacteristicRead(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            super.onCharacteristicRead(gatt, characteristic, status)
            if (characteristic != null) {
                val uuid = characteristic.uuid
                val length = characteristic.value.size
                val result = ByteArray(characteristic.value.size)
                System.arraycopy(characteristic.value, 0, result, 0, length)
                // CharacteristicTask tells a read (last argument 0) from a write (1 in
                // onCharacteristicWrite) and receives the GATT status unchanged.
                bleHandler.post(CharacteristicTask(this@BleDeviceConnection, status,uuid,result,0))
            }
        }

        /**
         * 特征写入完成回调
         * 当调用writeCharacteristic方法后触发
         * @param gatt GATT客户端
         * @param characteristic 被写入的特征
         * @param status 操作状态码
         */
        override fun onCharacteristicWrite(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic?,
            status: Int
        ) {
            super.onCharacteristicWrite(gatt, characteristic, status)
            if (characteristic != null) {
                val uuid = characteristic.uuid
                val length = characteristic.value.size
                val result = ByteArray(characteristic.value.size)
                System.arraycopy(characteristic.value, 0, result, 0, length)
                bleHandler.post(CharacteristicTask(this@BleDeviceConnection, status,uuid,result,1))
            }
        }

        /**
         * 连接状态变化回调
         * 当设备的GATT连接状态发生变化时触发
         * @param gatt GATT客户端
         * @param status 操作状态码
         * @param newState 新的连接状态
         */
        override fun onConnectionStateChange(
            gatt: BluetoothGatt?,
            status: Int,
            newState: Int
        ) {
            super.onConnectionStateChange(gatt, status, newState)
            // GattStateTask code 2 marks a connection event from the stack. pushDataA and
            // pushDataB reuse the same class with codes 1 and 0 on pushHandler.
            bleHandler.post(GattStateTask(this@BleDeviceConnection,status,newState,2))

        }

        /**
         * 描述符读取完成回调
         * 当调用readDescriptor方法后触发
         * @param gatt GATT客户端
         * @param descriptor 被读取的描述符
         * @param status 操作状态码
         */
        override fun onDescriptorRead(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
        ) {
            super.onDescriptorRead(gatt, descriptor, status)
            // The descriptor is forwarded even when null. DescriptorTask code 0 is a read, and 1,
            // in onDescriptorWrite, is a write.
            bleHandler.post(DescriptorTask(this@BleDeviceConnection, status,descriptor,0))
        }

        /**
         * 描述符写入完成回调
         * 当调用writeDescriptor方法后触发，常用于设置通知状态
         * @param gatt GATT客户端
         * @param descriptor 被写入的描述符
         * @param status 操作状态码
         */
        override fun onDescriptorWrite(
            gatt: BluetoothGatt?,
            descriptor: BluetoothGattDescriptor?,
            status: Int
        ) {
            super.onDescriptorWrite(gatt, descriptor, status)
            bleHandler.post(DescriptorTask(this@BleDeviceConnection, status,descriptor,1))
        }

        /**
         * MTU协商完成回调
         * 当与设备的最大传输单元协商完成后触发
         * @param gatt GATT客户端
         * @param mtu 协商后的MTU值
         * @param status 操作状态码
         */
        override fun onMtuChanged(
            gatt: BluetoothGatt?,
            mtu: Int,
            status: Int
        ) {
            super.onMtuChanged(gatt, mtu, status)
            val message = "onMtuChanged-->status=$status,mtu=$mtu"
            if (DebugConfig.isDebug) {
                Log.i("yy", message)
            }
            // On success, the follow-up BleCommandTask is delayed 1000 ms on bleHandler, using the
            // (status, connection) constructor rather than the (connection, value, code) form used
            // elsewhere. On failure, a live connection is marked disconnected and torn down, and
            // no task is posted.
            if (BluetoothGatt.GATT_SUCCESS == status) {
                this@BleDeviceConnection.mtu = mtu
                bleHandler.postDelayed(BleCommandTask(status,this@BleDeviceConnection), 1000)
            } else {
                if (this@BleDeviceConnection.isConnected) {
                    this@BleDeviceConnection.isConnected = false
                    if(this@BleDeviceConnection.bluetoothGatt!=null) this@BleDeviceConnection.bluetoothGatt!!.disconnect()
                }
            }
        }

        /**
         * 服务发现完成回调
         * 当调用discoverServices方法后触发
         * @param gatt GATT客户端
         * @param status 操作状态码，BluetoothGatt.GATT_SUCCESS表示成功
         */
        override fun onServicesDiscovered(
            gatt: BluetoothGatt?,
            status: Int
        ) {
            super.onServicesDiscovered(gatt, status)
            val message = "发现服务回调status=$status"
            if (DebugConfig.isDebug) {
                Log.i("yy", message)
            }
            // Discovery results of any status are handed on as message code 16 on bleHandler.
            MessagePoster.postMessage(this@BleDeviceConnection,status,16,bleHandler)
        }
    }

    /**
     * 向指定的GATT特征写入数据
     * 先查找服务和特征，再执行写入操作
     * @param serviceUuid 服务UUID，为空时在所有服务中查找特征
     * @param characteristicUuid 特征UUID
     * @param data 要写入的字节数组
     * @return 写入操作是否成功发起
     */
    @SuppressLint("MissingPermission")
    fun writeCharacteristic(serviceUuid: UUID?, characteristicUuid: UUID, data: ByteArray): Boolean {

        // Returns false without touching anything while no GATT exists.
        if (bluetoothGatt == null) return false

        var characteristic: BluetoothGattCharacteristic? = null
        // A null service means searching every discovered service in order and taking the first
        // characteristic with a matching UUID. An empty service list, for example before
        // discovery, returns false.
        if (serviceUuid == null) {
            if (bluetoothGatt!!.services.size == 0) return false
            for (service in bluetoothGatt!!.services) {
                var flag = false
                for (character in service.characteristics) {
                    if (character.uuid == characteristicUuid) {
                        characteristic = character
                        flag = true
                        break
                    }
                }
                if (flag) {
                    break
                }
            }
        } else {
            characteristic = findCharacteristic(serviceUuid, characteristicUuid)
        }
        if (characteristic != null) {
            // This changes the shared characteristic's value and write type. The result only says
            // whether the stack accepted the write, and completion still arrives through
            // onCharacteristicWrite.
            characteristic.value = data
            characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
            return bluetoothGatt!!.writeCharacteristic(characteristic)
        }
        return false
    }

    /**
     * Blocks the calling thread, sleeping 100 ms per attempt, so it must not run on the main
     * looper. An enable is always sent at least once before any exit condition is checked.
     */
    fun enablePushDialNotify(){
        flagX0b = false
        flagY0b = false
        if (DebugConfig.isDebug) {
            Log.i("yy", "enablePushDialNotify start")
        }
        // 反复开启通知，直到收到回应或连接断开
        do {
            enableSegmentStepsNotify(true)
            Thread.sleep(pollInterval)
            if (flagX0b || !isConnected|| bluetoothGatt==null) {
                if (DebugConfig.isDebug) {
                    Log.i("yy", "enablePushDialNotify end")
                }
                return
            }
        } while (true)
    }
    /**
     * 启用分段步数的通知功能
     * 通过设置GATT描述符，启用特定特征值的通知功能，以实现分段步数数据的接收
     * @param enable 是否启用通知，true表示启用，false表示禁用
     */
    @SuppressLint("MissingPermission")
    fun enableSegmentStepsNotify(enable: Boolean) {
        // Delegates to setNotification, so it silently does nothing when there is no GATT or the
        // characteristic is not found.
        setNotification(enable, GattInfo.NOTIFY_UPLOAD_SERVICE, GattInfo.SEGMENT_STEPS_MEASUREMENT, GattInfo.DEFAULT_NOTIFY_ENABLE_DESCRIPTOR)
    }
    /**
     * 启用/禁用 通用通知上传接口
     * @param enable 是否启用通知上传，true表示启用，false表示禁用
     */
    @SuppressLint("MissingPermission")
    fun enableNotifyUpload(enable: Boolean) {
        setNotification(enable, GattInfo.NOTIFY_UPLOAD_SERVICE, GattInfo.NOTIFY_UPLOAD_CHARACTERISTIC, GattInfo.DEFAULT_NOTIFY_ENABLE_DESCRIPTOR)
    }
    /**
     * Does nothing while isConnected is true. Otherwise it closes any earlier GATT object and
     * posts BleTaskPoster code 0 to bleHandler. getRemoteDevice throws IllegalArgumentException
     * for a malformed MAC address.
     */
    @SuppressLint("MissingPermission")
    fun connect(macAddress:String){
        val message = "connection-->isConnected=$isConnected,macAddress=$macAddress"
        if (DebugConfig.isDebug) Log.i("yy", message)
        if (!isConnected) {
            connectedDevice = mBluetoothAdapter.getRemoteDevice(macAddress)
            if (bluetoothGatt != null) bluetoothGatt!!.close()
            BleTaskPoster.postTask(this,0,bleHandler) //提交异步连接任务
        }
    }
    /**
     * Packs the value big-endian into four bytes: 300 becomes 00 00 01 2C and -1 becomes FF FF FF
     * FF. The bytes are sent as a BleTaskRunnable on pushHandler.
     */
    fun writeInt(value:Int){
        val valueByte = ByteArray(4)
        valueByte[0] = ((value shr 24) and 0xFF).toByte()
        valueByte[1] = ((value shr 16) and 0xFF).toByte()
        valueByte[2] = ((value shr 8) and 0xFF).toByte()
        valueByte[3] = (value and 0xFF).toByte()
        pushHandler.post(BleTaskRunnable(this,valueByte))
    }
    // 资源释放
    fun onDestroy() {
        if (DebugConfig.isDebug) {
            Log.i("yy", "onDestory()")
        }
        // 清理所有Handler消息
        bleHandler.removeCallbacksAndMessages(null)
        mainHandler.removeCallbacksAndMessages(null)
        pushHandler.removeCallbacksAndMessages(null)
        // 断开BLE连接，释放系统资源
        if (isConnected) {
            isConnected = false
            if (this@BleDeviceConnection.bluetoothGatt != null) bluetoothGatt!!.disconnect()
            BleTaskPoster.postTask(this,1,mainHandler) //通知连接解除
            if (this@BleDeviceConnection.bluetoothGatt != null) bluetoothGatt!!.close()
        }
    }
    // <editor-fold desc="设置通知监听">
    /**
     * 设置特征通知状态
     * 用于启用或禁用特征的通知功能
     * @param enable 是否启用通知
     * @param serviceUuid 服务UUID
     * @param characteristicUuid 特征UUID
     * @param descriptorUuid 描述符UUID
     */
    @SuppressLint("MissingPermission")
    fun setNotification(enable: Boolean,serviceUuid: UUID, characteristicUuid: UUID, descriptorUuid: UUID) {
        // 预检查：确保GATT连接对象存在
        if (bluetoothGatt == null) {
            return
        }
        // 查找目标特征
        val characteristic = findCharacteristic(serviceUuid, characteristicUuid) ?: return
        // 启用/禁用特征的本地通知
        bluetoothGatt!!.setCharacteristicNotification(characteristic, enable)
        // 配置描述符并写入设备
        val descriptor = characteristic.getDescriptor(descriptorUuid) //通知的描述符
        if (descriptor != null) {
            if (enable) {
                //启用特征通知
                descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            } else {
                //停用通知
                descriptor.value = BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
            }
            bluetoothGatt!!.writeDescriptor(descriptor)
        }

    }


    /**
     * The value comes back asynchronously through onCharacteristicRead and CharacteristicTask with
     * code 0. The return only says whether the request was issued.
     */
    fun readCharacteristic(serviceUUid: UUID, characteristicUuid: UUID): Boolean {
        if (bluetoothGatt == null) {
            return false
        }
        val characteristic = findCharacteristic(serviceUUid, characteristicUuid)
        return if (characteristic != null) {
            bluetoothGatt!!.readCharacteristic(characteristic)
        } else {
            false
        }
    }
    /**
     * 查找指定的GATT特征
     * 通过服务UUID和特征UUID在已发现的服务中查找特征
     * @param serviceUuid 服务UUID
     * @param characteristicUuid 特征UUID
     * @return 找到的特征，未找到则返回null
     */
    fun findCharacteristic(
        serviceUuid: UUID?,
        characteristicUuid: UUID
    ): BluetoothGattCharacteristic? {
        // Check if bluetoothGatt is initialized
        if (bluetoothGatt == null) return null
        // A null serviceUuid matches no service here, which is why writeCharacteristic searches by
        // itself in that case. The break exits only the inner loop, so if services share a UUID, a
        // match in a later one replaces an earlier match.
        var result: BluetoothGattCharacteristic? = null
        // Loop through available GATT Services.
        for (gattService in bluetoothGatt!!.services) {
            if (gattService.uuid != serviceUuid) {
                continue
            }
            for (gattCharacteristic in gattService.characteristics) {
                if (characteristicUuid == gattCharacteristic.uuid) {
                    result = gattCharacteristic
                    break
                }
            }
        }
        return result
    }
    /**
     * Battery requests go through BleCallbackPoster with code 9 on pushHandler. The callback is
     * handed to the posted task rather than stored in a field.
     */
    fun requestBattery(callback: ResultCallback<Int>) {
        BleCallbackPoster.postCallbackTask(this,callback,9,pushHandler)
    }
    /**
     * sendCommandOne, sendCommandTwo and sendCommandTen post MessagePoster codes 1, 2 and 10 on
     * pushHandler. Code 16 is used for service discovery on bleHandler.
     */
    fun sendCommandOne(value:Int){
        MessagePoster.postMessage(this,value,1,pushHandler)
    }

    fun sendCommandTwo(value:Int){
        MessagePoster.postMessage(this,value,2,pushHandler)
    }

    /**
     * Incoming lists use BatchListTask codes 0 to 7 on mainHandler; code 8 is the outbound record
     * push on pushHandler.
     */
    fun pushRecordList(recordList: List<RecordItem>){
        pushHandler.post(BatchListTask(this,recordList, 8))
    }

    fun pushAlarm(alarmItem: AlarmItem){
        pushHandler.post(DispatchTask(this,alarmItem))
    }

    fun pushSetting(clockBean: ClockBean){
        pushHandler.post(BleTaskRunnable(this,clockBean))
    }

    /**
     * pushDataA and pushDataB differ only in the GattStateTask code, 1 or 0.
     */
    fun pushDataA(value:Int,extra:Int){
        pushHandler.post(GattStateTask(this,value,extra,1))
    }

    fun pushDataB(value:Int,extra:Int){
        pushHandler.post(GattStateTask(this,value,extra,0))
    }
    fun sendCommandTen(value:Int){
        MessagePoster.postMessage(this,value,10,pushHandler)
    }

    // 初始化
    init {
        // This runs after every property initializer because it comes last in the class. Each
        // HandlerThread is started before its looper is read, and the three handlers are assigned
        // here because they are declared without initializers.
        val bleThread = HandlerThread("BleConnection")
        bleThread.start()
        bleHandler = Handler(bleThread.looper)
        val handlerThread = HandlerThread("PushHandlerThread")
        handlerThread.start()
        pushHandler = Handler(handlerThread.looper)
        // mainLooper是主线程
        mainHandler = Handler(context.mainLooper)

        val bluetoothService= context.getSystemService(Context.BLUETOOTH_SERVICE)

        // The cast throws if getSystemService returns null. gattCallback is created only after all
        // handlers exist, since its methods post to bleHandler.
        val bluetoothManager=bluetoothService as BluetoothManager
        mBluetoothAdapter=bluetoothManager.adapter
        gattCallback = GattCallback()
    }

}
