/*
 * Binds one alarm row from a BravaZoConfig: the on/off switch, the time shown as HH:MM from a
 * minute-of-day count, the label and a repeat description. Flipping the switch is handled by a
 * ContactCheckListener, which reaches the watch through this adapter's repository.
 */
package app.clock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import base.BaseBindingAdapter
import app.binding.ClockItemBinding
import app.ble.BleDeviceConnection
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.base.VBViewHolder
import com.velraro.watch.model.db.config.BravaZoConfig
import java.util.Locale

class ClockAdapter : BaseBindingAdapter<Any, ViewBinding>() {
    /**
     * This is the shared BLE connection from the App instance. ContactCheckListener reads it to
     * check the connection and push the changed alarm.
     */
    val repository: BleDeviceConnection = App.getInstance().bleConnectHelper

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ClockItemBinding.inflate(inflater, parent, false)
    }

    override fun convert(holder: VBViewHolder<ViewBinding>, item: Any) {
        val model = item as BravaZoConfig
        val binding = holder.binding as ClockItemBinding
        binding.clockSwitch.isChecked = model.isChecked

        binding.clockSwitch.setOnCheckedChangeListener(ContactCheckListener(model, this))
        // time counts minutes since midnight. For example, 485 gives hour 8 and minute 5.
        val hour: Int = model.time / 60
        val minute: Int = model.time % 60

        // Locale.ENGLISH keeps the digits ASCII, and %02d pads them, so 8 and 5 show as "08:05".
        binding.tvTime.text = String.format(Locale.ENGLISH, "%02d:%02d", hour, minute)

        binding.tvLabel.text = model.label

        var des = StringBuilder()

        // A once-only alarm shows just the once text, and its day flags are left out of the
        // description.
        if (model.isCheckedOnlyOnce) {
            des.append(context.getString(R.string.clock_notify_only_once))
        } else {
            // Day names are appended Monday to Sunday with no separator. With days 1 and 3 set,
            // the Monday short string is followed directly by the Wednesday one.
            if (model.isCheckedDay1) {
                des.append(context.getString(R.string.monday_short))
            }
            if (model.isCheckedDay2) {
                des.append(context.getString(R.string.tuesday_short))
            }
            if (model.isCheckedDay3) {
                des.append(context.getString(R.string.wednesday_short))
            }
            if (model.isCheckedDay4) {
                des.append(context.getString(R.string.thursday_short))
            }
            if (model.isCheckedDay5) {
                des.append(context.getString(R.string.friday_short))
            }
            if (model.isCheckedDay6) {
                des.append(context.getString(R.string.saturday_short))
            }
            if (model.isCheckedDay7) {
                des.append(context.getString(R.string.sunday_short))
            }
        }

        // If the alarm is not once-only and no day is set, the description is empty.
        binding.tvDes.text = des.toString()
    }
}
