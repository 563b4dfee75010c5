/*
 * Carries out one of eleven queued jobs for a watch app, chosen by an integer tag that each public
 * constructor fixes and that run() switches on. Tags 1 and 3 to 7 build a short command packet,
 * write it to a GATT characteristic and re-send it every pollDelay milliseconds until an
 * acknowledgement flag on the BleDeviceConnection turns true or the link drops. Before the first
 * write each branch resets that flag, so a stale true cannot end the wait at once. Tag 2 splits a
 * notification into numbered chunks and waits for each chunk's index to show up in
 * pushThirdAppNotificationIndex. Tag 8 forwards scan results, tag 9 turns a status bar
 * notification into a tag 2 task on the connection's push handler, and tag 10 binds camera use
 * cases.
 */
package app.ble

import android.app.Notification
import android.bluetooth.le.ScanResult
import android.content.pm.PackageManager
import android.service.notification.StatusBarNotification
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import wearable.bean.ClockBean
import wearable.bean.CustomDialConfigBean
import wearable.bean.DrinkWaterReminderBean
import wearable.bean.HandScreenBean
import wearable.bean.HrsCmdResponse
import wearable.bean.NotDisturbBean
import wearable.bean.ThirdAppNotificationBean
import util.ByteUtils
import com.google.common.util.concurrent.ListenableFuture as PendingFuture
import config.DebugConfig
import gatt.GattInfo
import app.main.UpdateFlags
import app.alarm.BleScanner
import app.alarm.ScanDevice
import app.text.TextUtil
import app.util.LogUtils
import app.util.WatchUtils
import com.velraro.watch.service.NotificationService
import com.velraro.watch.ui.device.camera.CameraActivity
import java.util.concurrent.Future

/**
 * The private constructor takes the raw tag, payload and target. The public constructors pin each
 * tag to matching argument types, so the unchecked casts in run() line up with what was passed in.
 */
class BleTaskRunnable private constructor(val taskType: Int, val payload: Any?,
    val target: Any) : Runnable{
    /**
     * Tag 0 keeps the response, but run() does nothing with it.
     */
    constructor(connection: BleDeviceConnection, response: HrsCmdResponse) : this(0, connection, response)
    constructor(connection: BleDeviceConnection, data: ByteArray) : this(1, connection, data)
    constructor(connection: BleDeviceConnection, bean: ThirdAppNotificationBean) : this(2, connection, bean)
    constructor(connection: BleDeviceConnection, bean: DrinkWaterReminderBean) : this(3, connection, bean)
    constructor(connection: BleDeviceConnection, bean: ClockBean) : this(4, connection, bean)
    constructor(connection: BleDeviceConnection, bean: NotDisturbBean) : this(5, connection, bean)
    constructor(connection: BleDeviceConnection, bean: HandScreenBean) : this(6, connection, bean)
    constructor(connection: BleDeviceConnection, bean: CustomDialConfigBean) : this(7, connection, bean)

    /**
     * The scan result may be null, and run() then does nothing.
     */
    constructor(result: ScanResult?, scanner: BleScanner) : this(8, result, scanner)
    constructor(notification: StatusBarNotification, service: NotificationService) : this(9, notification, service)
    /**
     * run() casts the future back to Future and calls get() on it, which blocks until the camera
     * provider is ready.
     */
    constructor(cameraProviderFuture: PendingFuture<*>, activity: CameraActivity) : this(10, cameraProviderFuture, activity)


    /**
     * The job runs on whichever thread calls run(). Branches 1 to 7 sleep and loop, so that thread
     * is held until every write is acknowledged or the connection is lost.
     */
    override fun run(){
        when(taskType){
            0->{
                // nothing is sent for an HRS command response
            }

            1->{
                val init = payload as BleDeviceConnection
                val dataBytes = target as ByteArray
                // Reset before the first write, because the loop below exits only when this flag
                // becomes true.
                init.featureStatusAcked = false
                if(DebugConfig.debug){Log.i("yy", "notifyUploadFeatureOnOffStatus start")}
                // The packet is a command byte followed by the first four bytes of dataBytes, so
                // dataBytes must hold at least four bytes or this line throws.
                init.writeCharacteristic(GattInfo.SERVICE, GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC, byteArrayOf(0x17, dataBytes[0],dataBytes[1],dataBytes[2],dataBytes[3]))
                Thread.sleep(init.pollDelay)
                // While the link stays up and no acknowledgement arrives, the write is repeated
                // with no cap on attempts. A lost connection or a null gatt ends the loop with the
                // flag still false.
                while (!init.featureStatusAcked){
                    if(init.isConnected && init.bluetoothGatt != null){
                        init.writeCharacteristic(GattInfo.SERVICE, GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC, byteArrayOf(0x17, dataBytes[0],dataBytes[1],dataBytes[2],dataBytes[3]))
                        Thread.sleep(init.pollDelay)
                    }
                    else{
                        break
                    }
                }
                if(DebugConfig.debug){Log.i("yy", "notifyUploadFeatureOnOffStatus end")}
            }

            2->{
                val init = payload as BleDeviceConnection
                val bean = target as ThirdAppNotificationBean
                // Set to zero so the index of an earlier transfer cannot satisfy the wait for
                // chunk 1.
                init.pushThirdAppNotificationIndex = 0
                // Each chunk's payload is the MTU minus the 3-byte ATT header and the 5-byte chunk
                // header (sign, total, index). For example, an MTU of 23 leaves 15 bytes, and
                // init.mtu must be above 8 or the chunk count divides by zero or below.
                val mtu = init.mtu - 3 - 5
                val type = byteArrayOf(0x02)
                // The title is limited to 18 bytes. Content over 150 bytes is cut to 150 bytes
                // plus "...", and a non-blank title is joined in front of it with a colon.
                val title = TextUtil.truncateByBytes(bean.title, 18)
                val message = if(title.isNotBlank())
                    if (bean.content.toByteArray().size > 150) title+":"+TextUtil.truncateByBytes(bean.content,150)+"..." else title+":"+bean.content
                else
                    if(bean.content.toByteArray().size > 150) TextUtil.truncateByBytes(bean.content,150)+"..." else bean.content

                // Nineteen bytes: the app index followed by eighteen zero bytes.
                val extra = byteArrayOf(bean.appIndex.toByte(), 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00)
                // The timestamp takes 4 bytes; its byte order is whatever ByteUtils.longToBytes
                // produces.
                val timeStamp = ByteUtils.longToBytes(bean.timestamp, 4)
                val messageBytes = message.toByteArray()
                // header (1 + 4 + 19 bytes), message, one trailing zero byte
                val completeBytes = ByteArray(messageBytes.size + 1 + 24)
                // Layout: type byte at 0, timestamp at 1 to 4, extra at 5 to 23, message from 24.
                // The last byte is never written, so it stays zero.
                System.arraycopy(type, 0, completeBytes, 0, 1)
                System.arraycopy(timeStamp, 0, completeBytes, 1, timeStamp.size)
                System.arraycopy(extra, 0, completeBytes, 5, 19)
                System.arraycopy(messageBytes, 0, completeBytes, 24, messageBytes.size)

                // Ceiling division. For example, a 100-byte message gives 125 bytes in total, and
                // with 15 bytes per chunk that is 8 full chunks plus one more, so 9.
                var totalCount: Int = if(completeBytes.size % mtu == 0) completeBytes.size/mtu else completeBytes.size/mtu+1
                for(i in 1..totalCount){
                    val sign = byteArrayOf(0x16)
                    val flag1 = ByteUtils.longToBytes(totalCount.toLong(),2)
                    val flag2 = ByteUtils.longToBytes(i.toLong(),2)
                    // Only the last chunk can be short. In the example above, chunk 9 carries 125
                    // - 8 * 15 = 5 bytes.
                    val size = if(i == totalCount) (completeBytes.size-(i-1)*mtu) else mtu
                    // Each chunk is 0x16, the 2-byte total, the 2-byte 1-based index, then its
                    // slice of completeBytes.
                    val bytes = ByteArray(sign.size+flag1.size+flag2.size+size)
                    System.arraycopy(sign, 0, bytes, 0, sign.size)
                    System.arraycopy(flag1, 0, bytes, sign.size, flag1.size)
                    System.arraycopy(flag2, 0, bytes, sign.size+flag1.size, flag2.size)
                    System.arraycopy(completeBytes, (i-1)*mtu, bytes, sign.size+flag1.size+flag2.size, size)
                    if(DebugConfig.debug){Log.i("yy", "index=$i")}
                    init.writeCharacteristic(GattInfo.SERVICE, GattInfo.TIME_SYNC_CHARACTERISTIC, bytes)
                    Thread.sleep(10)
                    // Waits until the connection reports this chunk's index, re-sending after
                    // packetRetryDelay each time. A break here leaves only this chunk's wait, and
                    // the for loop still goes on to write the remaining chunks.
                    while(i != init.pushThirdAppNotificationIndex){
                        if(init.isConnected && init.bluetoothGatt != null){
                            if(DebugConfig.debug){Log.i("yy", "index=$i,pushThirdAppNotificationIndex=${init.pushThirdAppNotificationIndex}")}
                            Thread.sleep(init.packetRetryDelay)
                            init.writeCharacteristic(GattInfo.SERVICE, GattInfo.TIME_SYNC_CHARACTERISTIC, bytes)
                            Thread.sleep(10)
                        }
                        else{
                            break
                        }
                    }
                    Thread.sleep(init.packetRetryDelay)
                }
            }

            3->{
                val init = payload as BleDeviceConnection
                val bean = target as DrinkWaterReminderBean
                // Cleared so the resend loop keeps going until the watch acknowledges this
                // reminder.
                init.drinkWaterReminderAcked = false
                if(DebugConfig.debug){Log.i("yy", "setDrinkWaterReminder start")}
                // Eleven bytes: command, enable, start hour and minute, end hour and minute,
                // interval, then the quiet window's start and end. Each Int keeps only its low 8
                // bits through toByte().
                init.writeCharacteristic(GattInfo.SERVICE, GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC, byteArrayOf(
                    0x0D, bean.enable.toByte(),
                    bean.startHour.toByte(), bean.startMin.toByte(), bean.endHour.toByte(), bean.endMin.toByte(),
                    bean.interval.toByte(),
                    bean.notDisturbStartHour.toByte(), bean.notDisturbStartMin.toByte(), bean.notDisturbEndHour.toByte(), bean.notDisturbEndMin.toByte()
                ))
                Thread.sleep(init.pollDelay)
                // This is the same resend-until-acknowledged pattern as tag 1, here waiting on
                // drinkWaterReminderAcked.
                while (!init.drinkWaterReminderAcked){
                    if(init.isConnected && init.bluetoothGatt != null){
                        init.writeCharacteristic(GattInfo.SERVICE, GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC, byteArrayOf(
                            0x0D, bean.enable.toByte(),
                            bean.startHour.toByte(), bean.startMin.toByte(), bean.endHour.toByte(), bean.endMin.toByte(),
                            bean.interval.toByte(),
                            bean.notDisturbStartHour.toByte(), bean.notDisturbStartMin.toByte(), bean.notDisturbEndHour.toByte(), bean.notDisturbEndMin.toByte()
                        ))
                        Thread.sleep(init.pollDelay)
                    }
                    else{
                        break
                    }
                }
                if(DebugConfig.debug){Log.i("yy", "setDrinkWaterReminder end")}
            }

            4->{
                val init = payload as BleDeviceConnection
                val bean = target as ClockBean
                init.clockAcked = false
                // Packs repeatBitN into bit N of one byte. The infix operators group left to
                // right, so each term is shifted and then masked. With repeatBit0 = 1, repeatBit2
                // = 1 and the rest 0, the result is 0b00000101 = 5.
                val repeatValue = bean.repeatBit7 shl 7 and 0xff or
                        (bean.repeatBit6 shl 6 and 0xff) or
                        (bean.repeatBit5 shl 5 and 0xff) or
                        (bean.repeatBit4 shl 4 and 0xff) or
                        (bean.repeatBit3 shl 3 and 0xff) or
                        (bean.repeatBit2 shl 2 and 0xff) or
                        (bean.repeatBit1 shl 1 and 0xff) or
                        (bean.repeatBit0 and 0xff)
                if(DebugConfig.debug){Log.i("yy", "setClock start")}
                // Nine bytes: command, alarm index, enable, hour, minute, the repeat mask, then
                // three zero bytes.
                init.writeCharacteristic(GattInfo.SERVICE, GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC, byteArrayOf(
                    0x0E, bean.index.toByte(), bean.enable.toByte(),
                    bean.hour.toByte(), bean.minute.toByte(), repeatValue.toByte(),
                    0x00, 0x00, 0x00
                ))
                Thread.sleep(init.pollDelay)
                // Re-sends the same packet until clockAcked is set or the link is lost.
                while (!init.clockAcked){
                    if(init.isConnected && init.bluetoothGatt != null){
                        init.writeCharacteristic(GattInfo.SERVICE, GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC, byteArrayOf(
                            0x0E, bean.index.toByte(), bean.enable.toByte(),
                            bean.hour.toByte(), bean.minute.toByte(), repeatValue.toByte(),
                            0x00, 0x00, 0x00
                        ))
                        Thread.sleep(init.pollDelay)
                    }
                    else{
                        break
                    }
                }
                if(DebugConfig.debug){Log.i("yy", "setClock end")}
            }

            5->{
                val init = payload as BleDeviceConnection
                val bean = target as NotDisturbBean
                init.notDisturbAcked = false
                if(DebugConfig.debug){Log.i("yy", "setNotDisturbMode end")}
                // Six bytes: command, enable, then the start and end hour and minute of the
                // window.
                init.writeCharacteristic(GattInfo.SERVICE, GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC, byteArrayOf(
                    0x0F, bean.enable.toByte(), bean.startHour.toByte(),
                    bean.startMin.toByte(), bean.endHour.toByte(), bean.endMin.toByte()
                ))
                Thread.sleep(init.pollDelay)
                // Waits on notDisturbAcked in the same resend loop as the other settings.
                while (!init.notDisturbAcked){
                    if(init.isConnected && init.bluetoothGatt != null){
                        init.writeCharacteristic(GattInfo.SERVICE, GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC, byteArrayOf(
                            0x0F, bean.enable.toByte(), bean.startHour.toByte(),
                            bean.startMin.toByte(), bean.endHour.toByte(), bean.endMin.toByte()
                        ))
                        Thread.sleep(init.pollDelay)
                    }
                    else{
                        break
                    }
                }
                if(DebugConfig.debug){Log.i("yy", "setNotDisturbMode end")}
            }

            6->{
                val init = payload as BleDeviceConnection
                val bean = target as HandScreenBean

                init.handScreenAcked = false
                if(DebugConfig.debug){Log.i("yy", "setHandScreenConfig start")}
                // Same six-byte layout as tag 5, but with a different command byte. The loop below
                // waits on handScreenAcked.
                init.writeCharacteristic(GattInfo.SERVICE, GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC, byteArrayOf(
                    0x13, bean.enable.toByte(), bean.startHour.toByte(),
                    bean.startMin.toByte(), bean.endHour.toByte(), bean.endMin.toByte()
                ))
                Thread.sleep(init.pollDelay)
                while (!init.handScreenAcked){
                    if(init.isConnected && init.bluetoothGatt != null){
                        init.writeCharacteristic(GattInfo.SERVICE, GattInfo.SEDENTARY_MEASUREMENT_CHARACTERISTIC, byteArrayOf(
                            0x13, bean.enable.toByte(), bean.startHour.toByte(),
                            bean.startMin.toByte(), bean.endHour.toByte(), bean.endMin.toByte()
                        ))
                        Thread.sleep(init.pollDelay)
                    }
                    else{
                        break
                    }
                }
                if(DebugConfig.debug){Log.i("yy", "setHandScreenConfig end")}
            }

            7->{
                val init = payload as BleDeviceConnection
                val bean = target as CustomDialConfigBean

                init.customDialConfigAcked = false
                // toHexString drops leading zeros, so the result is padded to 8 digits before
                // these substrings are taken. Example: 0xFF3366CC gives
                // alpha 255, red 51, green 102, blue 204.
                val textColorHexStr = Integer.toHexString(bean.color).padStart(8, '0')
                val textColorAlpha = Integer.parseInt(textColorHexStr.substring(0, 2), 16)
                val textColorRed = Integer.parseInt(textColorHexStr.substring(2, 4), 16)
                val textColorGreen = Integer.parseInt(textColorHexStr.substring(4, 6), 16)
                val textColorBlue = Integer.parseInt(textColorHexStr.substring(6, 8), 16)
                if(DebugConfig.debug){Log.i("yy", "pushCustomDialConfig--> start textColorHexStr=$textColorHexStr,alpha=$textColorAlpha" +
                        ",red=$textColorRed" +
                        ",green=$textColorGreen"+
                        ",blue=$textColorBlue")}
                // Command byte, four fixed bytes, the upData, position and downData values, then
                // the text colour as alpha, red, green and blue. It is built once and reused for
                // every retry.
                val sendBytes = byteArrayOf(0x1C, 0x00, 0x01, 0x00, 0x01, bean.upData.toByte(), bean.position.toByte(), bean.downData.toByte(),
                    textColorAlpha.toByte(), textColorRed.toByte(), textColorGreen.toByte(), textColorBlue.toByte()
                )
                // Unlike tags 1 and 3 to 6, this write goes to the TIME_SYNC characteristic, the
                // same one used for notification chunks.
                init.writeCharacteristic(GattInfo.SERVICE, GattInfo.TIME_SYNC_CHARACTERISTIC, sendBytes)
                Thread.sleep(init.pollDelay)
                // The resend loop ends on customDialConfigAcked or on a lost connection.
                while (!init.customDialConfigAcked){
                    if(init.isConnected && init.bluetoothGatt != null){
                        init.writeCharacteristic(GattInfo.SERVICE, GattInfo.TIME_SYNC_CHARACTERISTIC, sendBytes)
                        Thread.sleep(init.pollDelay)
                    }
                    else{
                        break
                    }
                }
                if(DebugConfig.debug){Log.i("yy", "pushCustomDialConfig-->end textColorHexStr=$textColorHexStr,alpha=$textColorAlpha" +
                        ",red=$textColorRed" +
                        ",green=$textColorGreen"+
                        ",blue=$textColorBlue")}
            }

            8 ->{
                val init = payload as ScanResult?
                val scanCallback = target as BleScanner
                // A ScanDevice reaches the listener only when the result is non-null, a listener
                // is set and the result has a scan record. Anything else is dropped without
                // notice.
                if(init != null){
                    scanCallback.scanListener?.let { bleScanCallback ->
                        val scanRecord = init.scanRecord
                        var deviceScanned: ScanDevice? = null
                        if(scanRecord != null){
                            deviceScanned = ScanDevice(init.device, init.rssi, scanRecord.bytes,
                                init.isConnectable, init.scanRecord)
                        }
                        if(deviceScanned != null){
                            bleScanCallback.onDeviceFound(deviceScanned)
                        }
                    }
                }
            }

            9 ->{
                val init = payload as StatusBarNotification
                val instance = target as NotificationService

                var appIndex = 0
                // Only packages named in the comma-separated app list are handled. A null list
                // becomes an empty string, which splits to one empty entry, so no real package
                // name matches.
                if(WatchUtils.getAppList().orEmpty().split(",").contains(init.packageName)){
                    val bundle = init.notification.extras
                    val title = bundle.getString(Notification.EXTRA_TITLE)
                    val content = bundle.getCharSequence(Notification.EXTRA_TEXT)
                    val pm = instance.packageManager
                    val appName = pm.getApplicationLabel(pm.getApplicationInfo(init.packageName, PackageManager.GET_META_DATA)).toString()
                    // postTime is in milliseconds and is sent in whole seconds, so 5250 ms becomes
                    // 5.
                    val timestamp = init.postTime/1000
                    // The first branch whose substring appears in the package name wins, so the
                    // order matters if a name contains more than one. Packages that match none
                    // keep index 0.
                    when{
                        init.packageName.contains("facebook") -> appIndex = 1
                        init.packageName.contains("gmail") -> appIndex = 2
                        init.packageName.contains("instagegrm") -> appIndex = 3
                        init.packageName.contains("line") -> appIndex = 4
                        init.packageName.contains("linkedin") -> appIndex = 5
                        init.packageName.contains("tencent.mo") -> appIndex = 6
                        init.packageName.contains("skype") -> appIndex = 7
                        init.packageName.contains("snapchat") -> appIndex = 8
                        init.packageName.contains("talk") -> appIndex = 9
                        init.packageName.contains("telegram") -> appIndex = 10
                        init.packageName.contains("twitter") -> appIndex = 11
                        init.packageName.contains("tencent.mm") -> appIndex = 12
                        init.packageName.contains("sina.weibo") -> appIndex = 13
                        init.packageName.contains("whatsapp") -> appIndex = 14
                        init.packageName.contains("viber") -> appIndex = 16
                    }
                    LogUtils.log("appIndex=$appIndex,appName=$appName,timestamp=$timestamp,title=$title,content=${content}")
                    // Nothing is sent while disconnected, before the watch is ready (flagOne), or when the
                    // notification has no text.
                    if(instance.appStore.isConnected && UpdateFlags.flagOne && content != null){
                        // A null title is sent as an empty string, and the content is flattened to
                        // plain text.
                        val bean = ThirdAppNotificationBean(appIndex, title.orEmpty(), timestamp, content.toString())
                        // The send is queued on the connection's push handler, so the chunked, blocking
                        // write runs there and not on the listener's thread.
                        instance.appStore.pushHandler.post(BleTaskRunnable(instance.appStore, bean))
                    }
                }
            }

            10 ->{
                val init = payload as Future<*>
                val instance = target as CameraActivity

                // get() blocks until the provider is ready. Any failure it throws is outside the
                // try below, so it escapes run().
                val cameraProvider = init.get() as ProcessCameraProvider

                // The preview is attached to the activity's view before binding, so frames have a
                // surface as soon as the camera starts.
                val preview = Preview.Builder().build()
                preview.setSurfaceProvider(instance.binding.previewView.surfaceProvider)
                // The capture use case is stored on the activity so it can take photos after
                // binding.
                instance.imageCapture = ImageCapture.Builder().build()

                try{
                    // unbindAll releases use cases from any earlier bind before these are bound to
                    // the activity's lifecycle. A failure is only logged, and the preview then
                    // stays blank.
                    cameraProvider.unbindAll()
                    cameraProvider.bindToLifecycle(instance, instance.cameraSelector, preview, instance.imageCapture)
                }catch(e: Exception){
                    Log.e("CameraX", "Use case binding failed", e)
                }
            }
        }
    }
}
