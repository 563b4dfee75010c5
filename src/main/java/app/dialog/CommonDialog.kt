/*
 * Shows a two-button dialog whose form depends on mode: 0 gives a centered message dialog, any
 * other value a bottom dialog with an editable text field. Subclasses supply the title, the
 * message and an optional cancel label, and override the callbacks they need. onCreate sets the
 * layout first, then sizes the window and binds the views, so the text getters are read once,
 * during onCreate. onClick routes each click by mode and view id to dismiss and the matching
 * callback.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.velraro.app.hwear.R

/**
 * 操作对话框
 */
abstract class CommonDialog : Dialog, View.OnClickListener {
    private val activity: Activity
    /**
     * Fixed at construction; onCreate, setupWindow, bindViews and onClick all use 0 for the
     * message form and any other value for the input form.
     */
    val mode: Int
    private lateinit var titleView: TextView
    private lateinit var messageView: TextView
    private lateinit var cancelView: TextView
    /**
     * Holds the OK button in mode 0 and the EditText in the input form, where onClick casts it
     * back to EditText.
     */
    private lateinit var contentView: View


    constructor(activity: Activity, mode: Int) : super(activity) {
        this.activity = activity
        this.mode = mode
    }

    open fun onConfirm() {}

    open fun onInputConfirm(input: String?) {}

    open fun onCancel() {}

    abstract fun getTitleText(): String?

    abstract fun getMessageText(): String?

    open fun getCancelText(): String? = null

    open fun getGravity(): Int = Gravity.CENTER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (mode) {
            0 -> setContentView(R.layout.dialog_common)
            else -> {
                setContentView(R.layout.dialog_edit)
            }
        }
        // Back and outside touches do not close the dialog; only the buttons do.
        setCancelable(false)
        setupWindow()
        bindViews()
    }

    fun bindViews() {
        when (mode) {
            0 -> {
                titleView = findViewById(R.id.tv_title)!!
                messageView = findViewById(R.id.tv_message)!!
                cancelView = findViewById(R.id.tv_cancel)!!
                contentView = findViewById(R.id.tv_ok)!!
                titleView.text = getTitleText()
                messageView.text = getMessageText()
                // A null cancel label keeps the text set in the layout.
                getCancelText()?.let { cancelView.text = it }
                messageView.gravity = getGravity()
                cancelView.setOnClickListener(this)
                contentView.setOnClickListener(this)
            }
            else -> {
                titleView = findViewById(R.id.tv_title)!!
                contentView = findViewById(R.id.et_message)!!
                // In the input form the cancel and OK buttons are kept in messageView and
                // cancelView; all they need is the click listener.
                messageView = findViewById(R.id.tv_cancel)!!
                cancelView = findViewById(R.id.tv_ok)!!
                titleView.text = getTitleText()
                val etMessageContent = contentView as EditText
                etMessageContent.setText(getMessageText())
                // Puts the cursor after the preset text, at 3 for "abc"; a null message leaves the
                // field empty with the cursor at 0.
                etMessageContent.setSelection(etMessageContent.text.length)
                messageView.setOnClickListener(this)
                cancelView.setOnClickListener(this)
            }
        }
    }

    fun setupWindow() {
        when (mode) {
            0 -> {
                window?.setGravity(Gravity.CENTER)
                val lp = window!!.attributes
                // Uses 80% of the display width, for example 864 px on a display 1080 px wide.
                lp.width = (activity.windowManager.defaultDisplay.width * 0.8f).toInt()
                onWindowAttributesChanged(lp)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            else -> {
                val params = window!!.attributes
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.BOTTOM
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window?.setAttributes(params)
            }
        }
    }

    override fun onClick(view: View?) {
        when (mode) {
            0 -> when (view?.id) {
                R.id.tv_cancel -> {
                    // Dismisses before the callback runs, so the callback sees the dialog already
                    // closed.
                    dismiss()
                    onCancel()
                }
                R.id.tv_ok -> {
                    dismiss()
                    onConfirm()
                }
            }
            else -> when (view?.id) {
                R.id.tv_cancel -> {
                    // Cancel in the input form only dismisses the dialog and does not call
                    // onCancel.
                    dismiss()
                }
                R.id.tv_ok -> {
                    // Does not dismiss; the subclass's onInputConfirm decides whether to close the
                    // dialog.
                    onInputConfirm((contentView as EditText).text.toString())
                }
            }
        }
    }
}
