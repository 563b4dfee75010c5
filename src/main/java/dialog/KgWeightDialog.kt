/*
 * Shows a dialog at the bottom of the screen for choosing a weight in kilograms on two wheels:
 * whole kilograms 10 to 150 and a tenths digit 0 to 9. Separate listener objects write each
 * wheel's position into leftIndex and rightIndex. OK maps those indices back through the item
 * lists and passes the resulting number as text to saveKg. onCreate fills the lists and starts the
 * wheels at 65.0, so onClick depends on it having run.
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

abstract class KgWeightDialog(activity: Activity) : Dialog(activity), View.OnClickListener {
    lateinit var tvTitle: TextView
    lateinit var leftPicker: WheelPicker
    lateinit var rightPicker: WheelPicker
    lateinit var tvCancel: TextView
    lateinit var tvOk: TextView
    /**
     * These are indices into leftItems and rightItems, not weights. Index 0 on the left means 10
     * kg.
     */
    var leftIndex: Int = 0
    var rightIndex: Int = 0
    val leftItems = ArrayList<Int>()
    val rightItems = ArrayList<Int>()

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_cancel -> {
                dismiss()
            }
            R.id.tv_ok -> {
                // For example, left index 55 is 65 and right index 3 adds 0.3, giving 65.3. No
                // rounding step follows, so the Double's own toString text is what saveKg
                // receives.
                val value = leftItems[leftIndex].toDouble() + rightItems[rightIndex].toDouble() * 0.1
                saveKg(value.toString())
                dismiss()
            }
        }
    }

    abstract fun saveKg(weight: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_weight)
        // A tap outside closes the dialog without calling saveKg.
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
        leftPicker = findViewById(R.id.left)!!
        rightPicker = findViewById(R.id.right)!!
        tvCancel = findViewById(R.id.tv_cancel)!!
        tvOk = findViewById(R.id.tv_ok)!!
        tvTitle.text = context.resources.getString(R.string.select_weight)

        tvCancel.setOnClickListener(this)
        tvOk.setOnClickListener(this)

        // whole kilograms on the left, tenths on the right
        var idx = 10
        // The bound is exclusive, so the list runs from 10 to 150, which is 141 entries.
        while (idx < 151) {
            leftItems.add(idx)
            idx += 1
        }
        idx = 0
        while (idx < 10) {
            rightItems.add(idx)
            idx += 1
        }
        leftPicker.setData(leftItems)
        leftPicker.setVisibleItemCount(5)
        leftPicker.setOnWheelChangeListener(KgLeftWheelListener(this))
        // Because the list starts at 10, indexOf(65) is 55. The index is set here because the
        // listener only updates it when the wheel changes. rightIndex stays 0, so the start value
        // is 65.0.
        leftIndex = leftItems.indexOf(65)
        leftPicker.h(leftIndex, false)

        rightPicker.setData(rightItems)
        rightPicker.setVisibleItemCount(5)
        rightPicker.setOnWheelChangeListener(KgRightWheelListener(this))
        rightPicker.h(rightIndex, false)
    }


}
