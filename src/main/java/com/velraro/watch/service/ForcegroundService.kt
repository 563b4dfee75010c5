/*
 * Keeps the app running as a foreground service and keeps retrying the watch connection. onCreate
 * posts a persistent notification that opens MainActivity when tapped, and registers a
 * BluetoothStateReceiver for adapter on and off changes. onStartCommand restarts a main-thread
 * loop that, every 10 seconds, calls BleConnector.connectBle while the adapter is enabled and
 * AppFlags.enabled is set. onDestroy stops that loop before destroying the shared connector and
 * unregistering the receiver, undoing what onCreate and onStartCommand set up.
 */
package com.velraro.watch.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import androidx.core.app.NotificationCompat
import app.flags.AppFlags
import app.util.BleConnector
import app.util.LogUtils
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.ui.MainActivity

class ForcegroundService : Service() {

    /**
     * Counts loop runs since the last onStartCommand; it is only logged.
     */
    private var connectIndex = 0
    private val intervalMillis: Long = 10 * 1000L
    /**
     * Created on the thread that constructs the service, the main thread, so connectRunnable runs
     * there.
     */
    private var handler: Handler = Handler()

    //通话状态监听
    private val callStateListener = CallStateListener()

    inner class CallStateListener : PhoneStateListener() {
        // Starts at 0, which is CALL_STATE_IDLE, so an IDLE report right after creation is not
        // taken as a hang-up.
        private var lastState = 0
        override fun onCallStateChanged(
            state: Int,
            incomingNumber: String
        ) {
            super.onCallStateChanged(state, incomingNumber)
            LogUtils.log("state=${state},incomingNumber=${incomingNumber}")
            when (state) {
                TelephonyManager.CALL_STATE_IDLE -> {
                    LogUtils.log("空闲中")
                }
                TelephonyManager.CALL_STATE_RINGING -> {
                    LogUtils.log("响铃中")
                }
                TelephonyManager.CALL_STATE_OFFHOOK -> {
                    LogUtils.log("接听中")
                }
            }
            // A hang-up is an IDLE report that follows RINGING or OFFHOOK; RINGING then IDLE (a
            // missed or rejected call) logs it too, while IDLE then IDLE does not.
            if (state == TelephonyManager.CALL_STATE_IDLE //通话结束
                && lastState != TelephonyManager.CALL_STATE_IDLE
            ) {
                //挂断
                LogUtils.log("挂断")
            }
            lastState = state
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        LogUtils.log("ForcegroundService-->onCreate()")

        val title = getString(R.string.notification_title)
        val notificationDesc = getString(R.string.notification_desc_disconnected)


        val importance = NotificationManager.IMPORTANCE_DEFAULT
        //适配安卓8，设置显示通知渠道(必要，否则会看不到通知)
        val notificationChannel =
            NotificationChannel(CHANNEL_ID, CHANNEL_NAME, importance)
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        manager.createNotificationChannel(notificationChannel)

        //设置通知点击之后的动作...此处为打开当前app主界面
        val notificationIntent = Intent(this, MainActivity::class.java)
        // Android 12 (S) and later reject a PendingIntent without a mutability flag, hence
        // FLAG_IMMUTABLE there; older versions get flags 0.
        val pendingIntent: PendingIntent? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ) {
                PendingIntent.getActivity(this, 0, notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getActivity(
                    this, 0, notificationIntent, 0)
            }


        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(notificationDesc)
            .setContentIntent(pendingIntent)
        val notification = builder.build()
        // FLAG_NO_CLEAR keeps a clear-all action from removing the notification while the service
        // runs.
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR

        // Promotes the service to the foreground with notification id 1, which makes the system
        // less likely to stop it in the background.
        startForeground(1, notification)

        //注册广播接收器
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        registerReceiver(bluetoothReceiver, filter)
    }

    /**
     * 广播接收器:监控蓝牙开关
     */
    val bluetoothReceiver: BroadcastReceiver = BluetoothStateReceiver()

    override fun onStartCommand(
        intent: Intent?,
        flags: Int,
        startId: Int
    ): Int {
        super.onStartCommand(intent, flags, startId)
        LogUtils.log("ForcegroundService-->onStartCommand()")
        connectIndex = 0
        // Clearing pending callbacks first means a repeated start command restarts the loop
        // instead of running a second copy alongside it.
        handler.removeCallbacksAndMessages(null)
        handler.post(connectRunnable)
        // If the system kills the process, it recreates the service and calls onStartCommand again
        // with a null intent, which restarts the loop.
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.log("ForcegroundService-->onDestroy()")
        // Stopping the loop before connector.onDestroy keeps connectRunnable from starting a new
        // connection on a torn-down connector.
        handler.removeCallbacksAndMessages(null)
        val connector = App.getInstance().bleConnectHelper
        connector.onDestroy()
        stopForeground(true)
        // Pairs with registerReceiver in onCreate; unregistering a receiver that is not registered
        // throws.
        unregisterReceiver(bluetoothReceiver)
    }

    private val connectRunnable = object : Runnable {
        override fun run() {
            // Code to be executed periodically
            connectIndex++

            val adapter = BluetoothAdapter.getDefaultAdapter()

            Log.i(
                "gg",
                "connectBle start index=$connectIndex,blue isEnable=${adapter.isEnabled},isForeground=${AppFlags.enabled}"
            )

            // Both conditions are checked on each run, so the loop keeps going while Bluetooth is
            // off and connects again as soon as it is back on.
            if (adapter.isEnabled && AppFlags.enabled) {
                BleConnector.connectBle()
            }

            // Schedule the runnable to run again after the specified interval
            handler.postDelayed(this, intervalMillis)
        }
    }

    companion object {
        private const val CHANNEL_ID = "CHANNEL_ID"
        private const val CHANNEL_NAME = "CHANNEL_NAME"
    }

}
