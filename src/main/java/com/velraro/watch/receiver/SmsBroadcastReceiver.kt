/*
 * Turns each incoming SMS into a MessageBean and hands it to the BLE connector's push handler. The
 * broadcast's pdus extra is decoded one PDU at a time, and the sender, body and timestamp are read
 * from each. A push happens only when the connector is connected, UpdateFlags.flagOne is set and
 * the app list from WatchUtils contains the SMS package entry. The sender is then looked up in
 * Contacts to attach a display name before the task is posted.
 */
package com.velraro.watch.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import android.telephony.SmsMessage
import app.main.UpdateFlags
import app.observe.BleLogger
import app.observe.DispatchTask
import app.util.LogUtils
import app.util.WatchUtils
import com.velraro.watch.App
import java.text.SimpleDateFormat
import java.util.Date
import wearable.bean.MessageBean

class SmsBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(
        context: Context,
        intent: Intent?
    ) {
        intent?.run {
            LogUtils.log("onReceive-->action=${action}")
        }
        // The intent, its extras and the pdus entry are all required; if any of them is null, the
        // double-bang throws and no message is pushed.
        val bundle = intent!!.extras!!
        val smsObj = bundle["pdus"] as Array<Any>?
        for (objNumber in smsObj!!) {
            // Each PDU is decoded and pushed on its own, so a text delivered in several PDUs
            // reaches the watch as several messages.
            val massage = SmsMessage.createFromPdu(objNumber as ByteArray)

            //发信人号码
            var phone = massage.displayOriginatingAddress
            //内容
            val body = massage.messageBody
            //收信时间
            val date = Date(massage.timestampMillis)
            val dst = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val smsTime = dst.format(date)
            // The watch gets seconds since the epoch, e.g. 1700000000123 ms becomes 1700000000.
            val time = massage.timestampMillis / 1000

            val connector = App.getInstance().bleConnectHelper
            //短信
            if (connector.isConnected
                && UpdateFlags.flagOne
            ) {
                val appStr = WatchUtils.getAppList()
                BleLogger.log("pushMessage-->appString=",appStr)

                //推送列表中包含短信时才推送
                if (appStr.orEmpty().contains("com.velraro.watch.sms")
                ) {
                    // The contact query below matches the number string exactly, so the prefix is
                    // dropped first, e.g. +8613800000000 becomes 13800000000.
                    if (phone.startsWith("+86")) {
                        phone = phone.substring(3)
                    }

                    val name2Number =
                        arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)
                    //ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME联系人姓名
                    //ContactsContract.CommonDataKinds.Phone.NUMBER联系人号码
                    val cursor1 = context.contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, name2Number,
                        "data1 = ?",  //条件
                        arrayOf(phone),  //参数
                        null
                    )
                    var name = ""
                    // Only the first matching row is used; with no cursor or no match the name
                    // stays empty and only the number identifies the sender.
                    if (cursor1 != null && cursor1.count > 0) {
                        cursor1.moveToPosition(0) //游标移到第一行
                        //获取联系人姓名
                        name = cursor1.getString(cursor1.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    }
                    cursor1?.close()
                    LogUtils.log("pushMessage-->name=${name},phone=$phone,time=$time,content=$body")
                    val messageBean = MessageBean(name, phone, time, body)

                    // The task runs on pushHandler's thread, so the receiver returns without
                    // waiting for it.
                    connector.pushHandler.post(DispatchTask(connector, messageBean))

                }
            }
        }
    }
}
