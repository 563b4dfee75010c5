/*
 * Receives each notification posted on the device and hands it, with this service, to a
 * BleTaskRunnable run on a private background thread. onCreate must start that HandlerThread and
 * build mHandler on its looper before any notification is handled. onDestroy quits the thread,
 * which drops tasks still waiting.
 */
package com.velraro.watch.service

import android.annotation.SuppressLint
import android.os.Handler
import android.os.HandlerThread
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.ble.BleTaskRunnable
import app.util.LogUtils
import com.velraro.watch.App

/**
 * 消息辅助类
 * 注：实现接收消息NotificationListenerService
 */
class NotificationService : NotificationListenerService() {
    /**
     * Read once, when the service is constructed, from the App instance.
     */
    val appStore = App.getInstance().bleConnectHelper

    /**线程*/
    lateinit var mHandlerThread: HandlerThread

    /**
     * 获取线程
     */
    fun getHandlerThread(): HandlerThread{
        return mHandlerThread
    }

    /**处理对象*/
    private lateinit var mHandler: Handler

    /**
     * 创建线程
     */
    @SuppressLint("WrongThread")
    override fun onCreate() {
        super.onCreate()
        LogUtils.log("NotificationService-->onCreate()======================================================")

        mHandlerThread = HandlerThread("send_notification")
        getHandlerThread().start()
        // The looper is read after start; getLooper blocks until the started thread has prepared
        // it.
        mHandler = Handler(getHandlerThread().looper)
    }

    /**
     * 销毁
     */
    override fun onDestroy() {
        super.onDestroy()
        getHandlerThread().quit()
    }

    /**
     * 监听系统通知
     *
     * @param sbn
     */
    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)

        LogUtils.log("onNotificationPosted--> title=$sbn")

        sbn?.run {
            // Posting keeps per-notification work off the listener callback, and the single thread
            // runs the tasks one at a time in arrival order.
            mHandler.post(
                BleTaskRunnable(
                    sbn,
                    this@NotificationService
                )
            )
        }
    }

    /**
     * 通知移除
     *
     * @param sbn
     */
    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
        LogUtils.log("onNotificationRemoved--> sbn=$sbn")
    }

    companion object{
        const val DEFAULT_ID = 0
    }
}
