/*
 * Shows an OK and cancel dialog from layout_unbind_top_dialog_view over a transparent window
 * background. onCreateView keeps the two buttons, and onViewCreated wires them once the view
 * exists.
 */
package app.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.velraro.app.hwear.R

class UnbindDialogFragment : DialogFragment() {

    var viewCache = mutableMapOf<Int, View>()

    var okView: TextView?=null
    var cancelView: TextView?=null
    /**
     * Set by the caller; the interface gives separate onOk and onCancel callbacks, and each
     * receives the clicked view.
     */
    var listener:UnbindListener?=null

    companion object{
        const val DEFAULT_TYPE=0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.setBackgroundDrawableResource(R.color.common_transparent)
        val view =  inflater.inflate(R.layout.layout_unbind_top_dialog_view, container, false)
        okView = view.findViewById(R.id.tv_ok)
        cancelView = view.findViewById(R.id.tv_cancel)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    interface UnbindListener {
        fun onOk(view: View)
        fun onCancel(view: View)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each button gets its own ButtonClickListener holding this fragment and a code, 0 for OK
        // and 1 for cancel.
        okView?.setOnClickListener(ButtonClickListener(this, 0))
        cancelView?.setOnClickListener(ButtonClickListener(this, 1))
    }
}
