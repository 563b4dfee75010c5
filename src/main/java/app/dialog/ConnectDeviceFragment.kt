/*
 * Shows a dialog fragment that cannot be cancelled, with content inflated from
 * dialog_connect_device and a transparent window background so only the layout's own drawing
 * shows.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velraro.app.hwear.R

class ConnectDeviceFragment : DialogFragment() {

    var viewCache = mutableMapOf<Int, View>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and outside touches do not dismiss it, so the host must close it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawableResource(R.color.common_transparent)
        return inflater.inflate(R.layout.dialog_connect_device, container, false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
