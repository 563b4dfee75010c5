/*
 * Builds a dialog whose theme, layout, window placement and clickable views all follow mode: modes
 * 1 and 2 get the BottomDialog style, while other modes pass theme 0 so the context's default
 * dialog theme applies. Mode 0 is a non-cancelable tip, centred at 80% of the display width, with
 * one ok button. Mode 1 is full width at the bottom of the screen with scan and photo choices, and
 * any other mode shows two pay rows; both can be cancelled by touching outside. Each click runs
 * the matching open callback and closes the dialog.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.velraro.app.hwear.R

// mode 0: firmware tip, mode 1: QR code options, otherwise: pay options
abstract class OptionDialog(private val activity: Activity, val mode:Int) : Dialog(activity,if(mode==1||mode==2)R.style.BottomDialog else 0), View.OnClickListener {

    /**
     * Typed as View because modes 0 and 1 bind TextViews while other modes bind RelativeLayouts;
     * the casts in onCreate rely on each layout using those types.
     */
    lateinit var dialogChild1: View
    lateinit var dialogChild2: View

    /**
     * Only modes 0 and 1 change the window here; any other mode keeps whatever its theme sets.
     */
    fun initWindow() {
        when (mode) {
            0 -> {
                window?.setGravity(Gravity.CENTER)
                val params = window!!.attributes
                params.width = (activity.windowManager.defaultDisplay.width * 0.8f).toInt()
                onWindowAttributesChanged(params)
                window?.setBackgroundDrawable(ColorDrawable(0))
            }
            1->{
                val dm = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(dm)
                val params = window!!.attributes
                params.x = 0
                // Offsets the window down by the full display height in pixels, for example 2340
                // on a 2340 px tall display, to place it at the bottom edge.
                params.y = dm.heightPixels
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height= ViewGroup.LayoutParams.WRAP_CONTENT
                onWindowAttributesChanged(params)
            }
        }
    }

    /**
     * Mode 0 dismisses before calling onOkClick, while the other modes call their callback first
     * and then cancel(), which also notifies any cancel listener before dismissing.
     */
    override fun onClick(p0: View?) {
        when(mode){
            0->{
                if(p0?.id == R.id.tv_ok){
                    dismiss()
                    onOkClick()
                }
            }
            1->{
                when(p0?.id){
                    R.id.tv_scan -> {
                        onScanClick()
                        cancel()
                    }

                    R.id.tv_photo ->{
                        onPhotoClick()
                        cancel()
                    }
                }
            }
            else->{
                when(p0?.id){
                    R.id.rl_wx_pay -> {
                        onWxPayClick()
                        cancel()
                    }

                    R.id.rl_ali_pay ->{
                        onAliPayClick()
                        cancel()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        when(mode){
            0->{
                super.onCreate(savedInstanceState)
                setContentView(R.layout.dialog_boot_firmware_update_tip)
                // Only mode 0 blocks the back key and outside touches; the other modes allow them.
                setCancelable(false)
                when (mode) {
                    0 -> {
                        window?.setGravity(Gravity.CENTER)
                        val params = window!!.attributes
                        params.width = (activity.windowManager.defaultDisplay.width * 0.8f).toInt()
                        onWindowAttributesChanged(params)
                        window?.setBackgroundDrawable(ColorDrawable(0))
                    }
                    1->{
                        val dm = DisplayMetrics()
                        activity.windowManager.defaultDisplay.getMetrics(dm)
                        val params = window!!.attributes
                        params.x = 0
                        params.y = dm.heightPixels
                        params.width = ViewGroup.LayoutParams.MATCH_PARENT
                        params.height= ViewGroup.LayoutParams.WRAP_CONTENT
                        onWindowAttributesChanged(params)
                    }
                }
                // The !! throws if the layout lacks the id, and the later casts throw
                // ClassCastException if the view is of another type.
                dialogChild1 = findViewById(R.id.tv_message)!!
                dialogChild2 = findViewById(R.id.tv_ok)!!
                (dialogChild1 as TextView).text = getMessageText()
                (dialogChild1 as TextView).gravity = getMessageGravity()
                (dialogChild2 as TextView).setOnClickListener(this)
            }
            1->{
                super.onCreate(savedInstanceState)
                setContentView(R.layout.dialog_qrcode_type_layout)
                initWindow()

                // Touching outside the window cancels the dialog without calling any option
                // callback.
                setCanceledOnTouchOutside(true)
                dialogChild1 = findViewById(R.id.tv_scan)!!
                dialogChild2 = findViewById(R.id.tv_photo)!!
                (dialogChild1 as TextView).setOnClickListener(this)
                (dialogChild2 as TextView).setOnClickListener(this)
            }
            else->{
                super.onCreate(savedInstanceState)
                setContentView(R.layout.dialog_pay_type_layout)
                initWindow()

                setCanceledOnTouchOutside(true)
                dialogChild1 = findViewById(R.id.rl_wx_pay)!!
                dialogChild2 = findViewById(R.id.rl_ali_pay)!!
                (dialogChild1 as RelativeLayout).setOnClickListener(this)
                (dialogChild2 as RelativeLayout).setOnClickListener(this)
            }
        }


    }


    /**
     * This class calls each callback only in its own mode, so a subclass overrides only those of
     * its mode.
     */
    open fun getMessageText(): String? = null
    /**
     * Used only in mode 0, for the message text.
     */
    open fun getMessageGravity(): Int = Gravity.CENTER
    open fun onOkClick() {}

    open fun onScanClick() {}

    open fun onPhotoClick() {}

    open fun onWxPayClick() {}

    open fun onAliPayClick() {}

}
