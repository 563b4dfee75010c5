package com.velraro.watch.ui.device.dial.detail

import android.os.Message
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.velraro.watch.network.bean.WeChatPayCreateOrderResp

/**
 * The dial payment kinds (11 and 12) of the merged BleTaskRunnable class: the Alipay order runs
 * PayTask.payV2 (off the main thread) and hands its result to payHandler; the WeChat order is
 * sent to the WeChat app as a PayReq.
 */
class DialPayTask private constructor(val taskType: Int, val payload: Any?,
    val target: Any) : Runnable{
    constructor(activity: DialDetailActivity, orderInfo: String) : this(11, activity, orderInfo)
    constructor(orderResp: WeChatPayCreateOrderResp, activity: DialDetailActivity) : this(12, orderResp, activity)

    override fun run(){
        when(taskType){
            11 ->{
                val init = payload as DialDetailActivity
                val alipayServiceOrder = target as String
                val payTask = PayTask(init)
                // payV2 blocks until the payment flow returns. Its result goes back through
                // payHandler, tagged with the activity's requestCode.
                val result = payTask.payV2(alipayServiceOrder, true)
                val message = Message()
                message.what= init.requestCode
                message.obj = result
                init.payHandler.sendMessage(message)
            }

            12 ->{
                val init = payload as WeChatPayCreateOrderResp
                val instance = target as DialDetailActivity

                val req = PayReq()
                req.appId = init.appid
                req.partnerId = init.partnerid
                req.prepayId = init.prepayid
                req.packageValue = init.`package`
                req.nonceStr = init.noncestr
                req.timeStamp = init.timestamp.toString()
                req.sign = init.sign
                // When wxApi is null, no request is sent and nothing is reported.
                instance.wxApi?.sendReq(req)
            }
        }
    }
}
