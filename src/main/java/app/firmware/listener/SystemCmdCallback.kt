/*
 * Turns a numeric system-command result into a short toast on the firmware settings screen,
 * logging the id first. Each known id maps to one message string.
 */
package app.firmware.listener

import com.blankj.utilcode.util.ToastUtils
import com.velraro.app.hwear.R
import com.velraro.watch.ui.mine.setting.firmwaresystem.FirmwareSystemSettingActivity
import app.main.IntLogUtils
import callback.ResultCallback

class SystemCmdCallback(private val activity: FirmwareSystemSettingActivity) : ResultCallback<Any?> {

    override fun result(data: Any?) {
        // The cast throws if data is null or not a Number; a fractional value is truncated by
        // toInt.
        val id = (data as Number).toInt()
        IntLogUtils.logWithInt("listenSystemCmd-->data=", id)

        // Only ids 0x00 through 0x04 show a toast; any other id is logged and otherwise ignored.
        when (id) {
            0x00 -> {
                ToastUtils.showShort(activity.resources.getString(R.string.str_system_reboot))
            }

            0x01 -> {
                ToastUtils.showShort(activity.resources.getString(R.string.str_system_close))
            }

            0x02 -> {
                ToastUtils.showShort(activity.resources.getString(R.string.str_system_format))
            }

            0x03 -> {
                ToastUtils.showShort(activity.resources.getString(R.string.str_delete_person_info))
            }

            0x04 -> {
                ToastUtils.showShort(activity.resources.getString(R.string.str_delete_pair_info))
            }
        }
    }
}
