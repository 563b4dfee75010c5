/*
 * Renders scan results as rows that show each device's name and MAC address, and forwards taps on
 * a row's tvConnect view to the optional listener.
 */
package app.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.alarm.ScanDevice
import app.binding.BlescanListItemBinding
import base.BaseBindingAdapter
import com.velraro.watch.base.VBViewHolder

class BleScanAdapter(
    @JvmField val listener: OnConnectClickListener?
) : BaseBindingAdapter<ScanDevice, BlescanListItemBinding>() {

    override fun createBinding(layoutInflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return BlescanListItemBinding.inflate(layoutInflater, parent, false)
    }

    override fun convert(
        holder: VBViewHolder<BlescanListItemBinding>,
        item: ScanDevice
    ) {
        val binding = holder.binding
        binding.name.text = item.device.name
        binding.mac.text = item.device.address
        binding.tvConnect.setOnClickListener {
            // The item is looked up by the holder's layoutPosition when the tap happens, not
            // captured at bind time, so a reused holder reports its current row; a null listener
            // makes the tap do nothing.
            listener?.onConnectClick(getItem(holder.layoutPosition))
        }
    }

    interface OnConnectClickListener {
        fun onConnectClick(item: ScanDevice)
    }
}
