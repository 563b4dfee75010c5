/*
 * Shows a dialog at the bottom of the screen where weight is picked in pounds and saved in
 * kilograms. The left wheel gives whole pounds 20 to 500 and the right wheel a tenths digit.
 * Listener objects copy each wheel's position into leftIndex and rightIndex. OK maps both through
 * the item lists, multiplies by 0.4535924 and hands saveKg a string with one decimal. onCreate
 * fills the lists and starts the wheels at 143.3 lb, so onClick depends on it having run.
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
import java.util.Locale

abstract class LbWeightDialog(activity: Activity) : Dialog(activity), View.OnClickListener {
    lateinit var tvTitle: TextView
    lateinit var leftPicker: WheelPicker
    lateinit var rightPicker: WheelPicker
    lateinit var tvCancel: TextView
    lateinit var tvOk: TextView
    /**
     * These are indices into the item lists, not pounds. Left index 0 means 20 lb.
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
                // the wheels show pounds, the saved value is in kilograms
                val lbWeight =
                    (leftItems[leftIndex].toDouble() + rightItems[rightIndex].toDouble() * 0.1)
                // The factor is kilograms per pound. For example, 200.0 lb gives 90.71848 kg,
                // which is saved as "90.7".
                val kgWeight = lbWeight * 0.4535924
                // One decimal rounds 64.9998 to "65.0". The US locale keeps a dot as the decimal
                // separator.
                saveKg(String.format(Locale.US, "%.1f", kgWeight))
                dismiss()
            }
        }
    }

    abstract fun saveKg(weight: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_weight_en)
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
        tvTitle.text = context.resources.getString(R.string.select_weight_en)

        tvCancel.setOnClickListener(this)
        tvOk.setOnClickListener(this)

        var idx = 20
        // The bound is exclusive, so the list runs from 20 to 500, which is 481 entries.
        while (idx < 501) {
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
        leftPicker.setOnWheelChangeListener(LbLeftWheelListener(this))
        // indexOf(143) is 123 because the list starts at 20, and indexOf(3) is 3. Both indices are
        // set here because the listeners only update them when a wheel changes.
        leftIndex = leftItems.indexOf(143)
        leftPicker.h(leftIndex, false)

        rightPicker.setData(rightItems)
        rightPicker.setVisibleItemCount(5)
        rightPicker.setOnWheelChangeListener(LbRightWheelListener(this))
        rightIndex = rightItems.indexOf(3)
        rightPicker.h(rightIndex, false)
    }


}
