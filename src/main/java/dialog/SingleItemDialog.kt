/*
 * Shows a generic dialog at the bottom of the screen with one wheel listing the subclass's items.
 * It reports the chosen position, not the item itself, to onItemSelected. wheelListener keeps
 * selectedIndex in step with the wheel, setSelectedItem sets both the index and the wheel, and OK
 * passes selectedIndex on. setSelectedItem touches the picker, so it can only be called after
 * onCreate has found it.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.velraro.app.hwear.R
import util.WindowHelper

abstract class SingleItemDialog<T>(activity: Activity) : Dialog(activity), View.OnClickListener {
    lateinit var tvTitle: TextView
    lateinit var wheelPicker: WheelPicker
    lateinit var tvCancel: TextView
    lateinit var tvOk: TextView

    abstract fun getTitle(): String
    abstract fun onItemSelected(position: Int)
    abstract fun getItems(): List<T>

    /**
     * The index starts at 0, so OK without scrolling or calling setSelectedItem reports the first
     * item.
     */
    var selectedIndex: Int = 0
    val wheelListener = object : WheelPicker.OnWheelChangeListener {
        override fun b(position: Int) {

        }

        override fun c(position: Int) {

        }

        override fun a(position: Int) {
            selectedIndex = position
        }

    }

    /**
     * The index is not checked against the number of items, and whatever is stored is what OK
     * later reports.
     */
    fun setSelectedItem(index: Int) {
        selectedIndex = index
        wheelPicker.h(index, false)
    }

    override fun onClick(view: View?) {
        view?.let {
            when (it.id) {
                R.id.tv_cancel -> {
                    dismiss()
                }
                R.id.tv_ok -> {
                    onItemSelected(selectedIndex)
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_single_item)
        // A tap outside closes the dialog without calling onItemSelected.
        setCanceledOnTouchOutside(true)
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.gravity = Gravity.BOTTOM
        window?.let {
            WindowHelper.applyColor(Color.TRANSPARENT, it)
        }
        window?.attributes = layoutParams
        tvTitle = findViewById(R.id.tv_title)!!
        wheelPicker = findViewById(R.id.wheel_picker)!!
        tvCancel = findViewById(R.id.tv_cancel)!!
        tvOk = findViewById(R.id.tv_ok)!!
        // getTitle and getItems are called here, inside onCreate, so a subclass must be ready to
        // answer them by the time the dialog is created.
        tvTitle.text = getTitle()
        wheelPicker.setData(getItems())
        wheelPicker.setOnWheelChangeListener(wheelListener)

        tvCancel.setOnClickListener(this)
        tvOk.setOnClickListener(this)
    }


}
