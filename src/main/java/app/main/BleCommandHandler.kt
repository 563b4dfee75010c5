/*
 * Acts on text commands from the watch. Take-picture either signals a camera screen through
 * LiveEventBus or opens CameraActivity, depending on UpdateFlags.isTakePicture. Find-phone raises
 * the music volume to maximum and starts or stops an alarm tone on the shared AlarmPlayer.current.
 * Sync-time posts a BLE task through the activity's bleManager and its pushHandler. The
 * AlarmPlayer.current instance persists between commands, so a second find-phone command can stop
 * the tone the first one started.
 */
package app.main

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Vibrator
import app.alarm.AlarmPlayer
import app.alarm.PreparedListener
import app.ble.BleTaskPoster
import callback.ResultCallback
import app.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.watch.ui.MainActivity
import com.velraro.watch.ui.device.camera.CameraActivity

class BleCommandHandler(private val activity: MainActivity) : ResultCallback<Any> {
    /**
     * 蓝牙指令：1、拍照；2、找手机；3、请求同步时间
     */
    override fun result(data: Any) {
        // Data that is not a String throws ClassCastException, and a string matching none of the
        // three commands does nothing.
        val bleCmd = data as String
        if (bleCmd == "CMD_TAKE_PICTURE") {
            //拍照指令
            LogUtils.log("收到蓝牙拍照指令isTakePicture=" + UpdateFlags.isTakePicture)
            // When the flag is true, the take-picture event goes to a camera screen that is
            // already listening; otherwise CameraActivity is launched.
            if (UpdateFlags.isTakePicture) {
                LiveEventBus.get<String>("ACTION_TAKE_PICTURE").post("take_picture")
            } else {
                val go = Intent(activity, CameraActivity::class.java)
                activity.startActivity(go)
            }
        } else if (bleCmd == "CMD_FIND_PHONE") {
            //找手机指令
            if (AlarmPlayer.current == null) {
                // The player is created once and then reused, so a later command sees the
                // MediaPlayer that an earlier command started.
                AlarmPlayer.current = AlarmPlayer()
            }
            val p = AlarmPlayer.current!!
            p.audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
            p.vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            val streamMaxVolume = p.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            // The music stream is set to its maximum before the tone plays, with the volume UI
            // shown and the feedback sound played.
            p.audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC,
                    streamMaxVolume,
                    AudioManager.FLAG_SHOW_UI or AudioManager.FLAG_PLAY_SOUND
            )
            // 获取闹钟铃声
            var alert = RingtoneManager.getDefaultUri(
                    RingtoneManager.TYPE_ALARM
            )
            if (alert == null) {
                // 未找到闹钟铃声，使用通知铃声
                alert = RingtoneManager.getDefaultUri(
                        RingtoneManager.TYPE_NOTIFICATION
                )
            }
            try {
                // Each find-phone command toggles playback: a playing tone is stopped, otherwise a
                // new one starts. A stopped player is not released here; it is released in the
                // else branch on the next command, because isPlaying is then false.
                if (p.mediaPlayer != null && p.mediaPlayer.isPlaying) {
                    p.mediaPlayer.stop()
                } else {
                    p.mediaPlayer?.release()
                    p.mediaPlayer =
                            MediaPlayer.create(activity, alert)
                    val listener = PreparedListener(
                            p
                    )
                    p.mediaPlayer.setOnPreparedListener(listener)
                    // An IllegalStateException from these player calls is caught below and only
                    // printed.
                    // The player from create() is already prepared, so the listener is run directly.
                    listener.onPrepared(p.mediaPlayer)
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        } else if (bleCmd == "CMD_REQUEST_SYNC_TIME") {
            //时间同步数据指令
            BleTaskPoster.postTask(activity.bleManager, 14, activity.bleManager.pushHandler)
        }
    }
}
