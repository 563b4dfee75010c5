package app.clock

import android.widget.CompoundButton
import app.binding.ContactItemBinding
import app.main.UpdateFlags
import app.util.LogUtils
import com.velraro.watch.model.db.config.BravaZoConfig
import com.velraro.watch.model.db.config.ContactData
import wearable.bean.ClockBean

/**
 * One row-switch listener for two lists; each constructor fixes kind with the target types that
 * kind casts to: 0 a contact row's check box, 1 an alarm row's on/off switch.
 */
class ContactCheckListener private constructor(val kind: Int, val target: Any, val owner: Any) :
    CompoundButton.OnCheckedChangeListener {

    constructor(binding: ContactItemBinding, data: ContactData) : this(0, data, binding)
    constructor(model: BravaZoConfig, adapter: ClockAdapter) : this(1, model, adapter)

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (kind == 0) {
            // Only the contact entry changes; the list screen reads the flags when it saves.
            (target as ContactData).isChecked = isChecked
            return
        }
        val model = target as BravaZoConfig
        val repository = (owner as ClockAdapter).repository
        LogUtils.log("onCheckedChanged-->clockId=${model.clockId},isChecked=$isChecked")
        // Saved and sent only while the watch is connected and ready; otherwise the change is
        // dropped and the switch is not reverted.
        if (repository.isConnected && UpdateFlags.flagOne) {
            model.isChecked = isChecked
            model.save()
            // Same field encoding as the adapter and DeleteClockDialog: minutes split into hour
            // and minute, flags as 1 or 0.
            repository.pushSetting(
                ClockBean(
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
            )
        }
    }
}
