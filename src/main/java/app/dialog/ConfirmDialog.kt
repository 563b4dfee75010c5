/*
 * Shows a modal confirmation dialog in one of two layouts chosen by mode: mode 0 uses
 * dialog_card_delete with a message plus cancel and ok buttons, and any other mode uses
 * dialog_common_tip with a title, a message and a single ok button. onCreate sets the layout,
 * makes the dialog non-cancelable, centres the window at 80% of the display width on a transparent
 * background, then binds the views and fills their text from the abstract getters. A click
 * dismisses the dialog before calling onCancelClick or onOkClick.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.velraro.app.hwear.R

/**
 * mode is fixed for the dialog's life and decides the layout, which views the three fields hold,
 * and which button ids onClick answers to.
 */
abstract class ConfirmDialog(private val activity: Activity, val mode:Int) : Dialog(activity), View.OnClickListener {
    /**
     * The three fields hold different views by mode (mode 0: message, cancel, ok; other modes:
     * title, message, ok), are set only during onCreate, and throw
     * UninitializedPropertyAccessException if read before it.
     */
    lateinit var dialogChild1: TextView
    lateinit var dialogChild2: TextView
    lateinit var dialogChild3: TextView

    /**
     * Must run after setContentView, because requireViewById throws when the id is not in the
     * current layout; onCreate calls it after initWindow for modes other than 0.
     */
    fun initView() {
        when(mode){
            0->{
                dialogChild1 = requireViewById(R.id.tv_message)
                dialogChild2 = requireViewById(R.id.tv_cancel)
                dialogChild3 = requireViewById(R.id.tv_ok)
                dialogChild1.text = getMessageText()
                dialogChild2.text = getCancelText()
                dialogChild1.gravity = getMessageGravity()
                dialogChild2.setOnClickListener(this)
                dialogChild3.setOnClickListener(this)
            }
            else->{
                dialogChild1 = requireViewById(R.id.tv_title)
                dialogChild2 = requireViewById(R.id.tv_message)
                dialogChild3 = requireViewById(R.id.tv_ok)
                dialogChild1.text = getTitleText()
                dialogChild2.text = getMessageText()
                dialogChild3.text = getOkText()
                dialogChild2.gravity = getMessageGravity()
                dialogChild3.setOnClickListener(this)
            }
        }
    }

    fun initWindow() {
        when(mode){
            0->{
                window?.setGravity(Gravity.CENTER)
                val params = window!!.attributes
                // The width is 80% of the display width, truncated: a 1080 px display gives 864,
                // and 1081 px gives 864.8, stored as 864.
                params.width = (activity.windowManager.defaultDisplay.width*0.8f).toInt();
                // params is the window's own attributes object, so the new width stays on the
                // window even though it is not yet attached.
                onWindowAttributesChanged(params)
                // Colour 0 is fully transparent, so only the layout's own background shows around
                // the content.
                window?.setBackgroundDrawable(ColorDrawable(0))
            }
            else ->{
                window?.setGravity(Gravity.CENTER)
                val params = window!!.attributes
                params.width = (activity.windowManager.defaultDisplay.width*0.8f).toInt();
                onWindowAttributesChanged(params)
                window?.setBackgroundDrawable(ColorDrawable(0))
            }
        }
    }

    /**
     * Dismissing first means the callback runs with this dialog already closing, so it can open
     * another one; a null view or any other id falls through and does nothing.
     */
    override fun onClick(p0: View?) {
        when(mode){
            0->{
                when(p0?.id){
                    R.id.tv_cancel -> {
                        dismiss()
                        onCancelClick()
                    }

                    R.id.tv_ok ->{
                        dismiss()
                        onOkClick()
                    }
                }
            }
            else->{
                when(p0?.id){
                    R.id.tv_ok -> {
                        dismiss()
                        onOkClick()
                    }
                }
            }
        }
    }

    /**
     * super.onCreate and setContentView must run before any view lookup; mode 0 performs the same
     * window and view steps inline that initWindow and initView perform for the other modes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        when(mode){
            0->{
                super.onCreate(savedInstanceState)
                setContentView(R.layout.dialog_card_delete)
                // With cancel disabled, the back key and outside touches leave the dialog open, so
                // only the buttons close it.
                setCancelable(false)
                when(mode){
                    0->{
                        window?.setGravity(Gravity.CENTER)
                        val params = window!!.attributes
                        params.width = (activity.windowManager.defaultDisplay.width*0.8f).toInt();
                        onWindowAttributesChanged(params)
                        window?.setBackgroundDrawable(ColorDrawable(0))
                    }
                    else ->{
                        window?.setGravity(Gravity.CENTER)
                        val params = window!!.attributes
                        params.width = (activity.windowManager.defaultDisplay.width*0.8f).toInt();
                        onWindowAttributesChanged(params)
                        window?.setBackgroundDrawable(ColorDrawable(0))
                    }
                }


                when(mode){
                    0->{
                        dialogChild1 = requireViewById(R.id.tv_message)
                        dialogChild2 = requireViewById(R.id.tv_cancel)
                        dialogChild3 = requireViewById(R.id.tv_ok)
                        dialogChild1.text = getMessageText()
                        dialogChild2.text = getCancelText()
                        dialogChild1.gravity = getMessageGravity()
                        dialogChild2.setOnClickListener(this)
                        dialogChild3.setOnClickListener(this)
                    }
                    else->{
                        dialogChild1 = requireViewById(R.id.tv_title)
                        dialogChild2 = requireViewById(R.id.tv_message)
                        dialogChild3 = requireViewById(R.id.tv_ok)
                        dialogChild1.text = getTitleText()
                        dialogChild2.text = getMessageText()
                        dialogChild3.text = getOkText()
                        dialogChild2.gravity = getMessageGravity()
                        dialogChild3.setOnClickListener(this)
                    }
                }
            }
            else->{
                super.onCreate(savedInstanceState)
                setContentView(R.layout.dialog_common_tip)
                setCancelable(false)
                initWindow()
                initView()
            }
        }



    }

    /**
     * Subclasses must implement every getter and callback, though mode 0 calls only
     * getMessageText, getCancelText and getMessageGravity, and other modes call getTitleText,
     * getMessageText, getOkText and getMessageGravity; onCancelClick can only fire in mode 0.
     */
    abstract fun getTitleText(): String?
    abstract fun getMessageText(): String
    abstract fun getCancelText(): String
    abstract fun getMessageGravity(): Int
    abstract fun getOkText(): String
    abstract fun onCancelClick()
    abstract fun onOkClick()

}
