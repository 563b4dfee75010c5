/*
 * Confirmation dialog for deleting the clock entry at one adapter position. On confirm with the
 * device connected and UpdateFlags.flagOne set, it pushes the entry to the device as switched off.
 * It then deletes the database row, posts "clock" on action_update_clock and shows a success
 * toast. Otherwise it only asks the user to connect.
 */
package app.clock

import android.view.Gravity
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter as BaseRecyclerAdapter
import app.dialog.CommonDialog
import app.main.UpdateFlags
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import com.velraro.watch.model.db.config.BravaZoConfig
import com.velraro.watch.ui.device.clock.ClockActivity
import wearable.bean.ClockBean

class DeleteClockDialog(val clockActivity: ClockActivity, val adapter: BaseRecyclerAdapter<*, *>, val position: Int): CommonDialog(clockActivity, 0) {
    override fun getTitleText(): String = clockActivity.resources.getString(R.string.tip)
    override fun getMessageText(): String = clockActivity.resources.getString(R.string.dialog_delete_message)
    override fun getCancelText(): String = clockActivity.getString(R.string.cancel)

    override fun getGravity() = Gravity.CENTER

    override fun onCancel() {
    }

    override fun onInputConfirm(input: String?) {
    }

    override fun onConfirm() {
        //是否连接
        if (clockActivity.deviceManager.isConnected && UpdateFlags.flagOne) {
            // Assumes position is within the adapter data and that the item there is a
            // BravaZoConfig.
            val model = adapter.data[position] as BravaZoConfig
            // Clearing isChecked first makes the bean's enabled field 0, so the device is sent a
            // disabled clock.
            model.isChecked = false
            // time is split into hours and minutes; for example, 450 gives 7 and 30.
            val bean = ClockBean(
                model.clockId,
                if (model.isChecked) 1 else 0,
                model.time / 60,
                model.time % 60,
                if (model.isCheckedOnlyOnce) 1 else 0,
                if (model.isCheckedDay1) 1 else 0,
                if (model.isCheckedDay2) 1 else 0,
                if (model.isCheckedDay3) 1 else 0,
                if (model.isCheckedDay4) 1 else 0,
                if (model.isCheckedDay5) 1 else 0,
                if (model.isCheckedDay6) 1 else 0,
                if (model.isCheckedDay7) 1 else 0
            )
            clockActivity.deviceManager.pushSetting(bean)
            model.delete()
            LiveEventBus.get<String>("action_update_clock").post("clock")
            Toast.makeText(clockActivity, R.string.delete_success, Toast.LENGTH_SHORT).show()
        }else{
            Toast.makeText(clockActivity, R.string.please_connect_device_first, Toast.LENGTH_SHORT).show()
        }
    }
}
