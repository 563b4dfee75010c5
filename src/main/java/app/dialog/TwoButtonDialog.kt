/*
 * Shows a non-cancelable dialog pinned to the bottom of the screen, with left and right buttons
 * from dialog_common_bottom_tip. onCreate sets the layout, passes the window to
 * WindowHelper.applyColor with 0, and wires both buttons. Each click dismisses the dialog, then
 * calls onLeftClick or onRightClick.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.velraro.app.hwear.R
import util.WindowHelper

abstract class TwoButtonDialog(activity: Activity) : Dialog(activity), View.OnClickListener {

    lateinit var btnLeft: TextView
    lateinit var btnRight: TextView

    /**
     * Dismissing before the callback lets the callback open another dialog; a null view or any
     * other id does nothing.
     */
    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.btn_left -> {
                dismiss()
                onLeftClick()
            }

            R.id.btn_right ->{
                dismiss()
                onRightClick()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common_bottom_tip)
        setCancelable(false)
        window?.setGravity(Gravity.BOTTOM)
       window?.let { WindowHelper.applyColor(0, it) }
        btnLeft = findViewById(R.id.btn_left)!!
        btnRight = findViewById(R.id.btn_right)!!
        btnLeft.setOnClickListener(this)
        btnRight.setOnClickListener(this)
    }


    abstract fun onLeftClick()
    abstract fun onRightClick()

}
