/*
 * Bottom-anchored dialog with two wheels, whole feet 1..9 and tenths of a foot 0..9, that opens at
 * 5.7 and on OK converts the pick to whole centimetres. The listener classes write wheel positions
 * into leftIndex and rightIndex, and onClick reads the values at those indexes. The title and the
 * update through the view model run only when this dialog is a UserInfoActivity.HeightEnDialog,
 * using that subclass's userInfoActivity and token.
 */
package dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.aigestudio.wheelpicker.WheelPicker
import com.velraro.app.hwear.R
import com.velraro.watch.ui.mine.userinfo.UserInfoActivity

abstract class HeightDialog(context: Activity) : Dialog(context), View.OnClickListener {

    private lateinit var tvTitle: TextView
    lateinit var leftPicker: WheelPicker
    lateinit var rightPicker: WheelPicker
    private lateinit var tvCancel: TextView
    private lateinit var tvOk: TextView

    /**
     * The left list starts at 1, so left index i means i + 1 feet, while on the right the index
     * equals the value.
     */
    val leftValues = ArrayList<Int>()
    val rightValues = ArrayList<Int>()

    /**
     * Public so HeightLeftListener and HeightRightListener can write the current positions.
     */
    var leftIndex: Int = 0
    var rightIndex: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_height_en)
        setCanceledOnTouchOutside(true)
        val lp = window!!.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.attributes = lp

        initDialog()
    }

    private fun initDialog() {
        tvTitle = findViewById(R.id.tv_title)!!
        leftPicker = findViewById(R.id.left)!!
        rightPicker = findViewById(R.id.right)!!
        tvCancel = findViewById(R.id.tv_cancel)!!
        tvOk = findViewById(R.id.tv_ok)!!

        (this as UserInfoActivity.HeightEnDialog?)?.let {
            tvTitle.text = it.userInfoActivity.getResources().getString(R.string.select_height_en)
        }
        tvCancel.setOnClickListener(this)
        tvOk.setOnClickListener(this)

        for (i in 1..9) {
            leftValues.add(i)
        }
        for (i in 0..9) {
            rightValues.add(i)
        }

        leftPicker.setData(leftValues)
        leftPicker.setVisibleItemCount(5)
        leftPicker.setOnWheelChangeListener(HeightLeftListener(this))
        // Defaults: indexOf(5) is 4 and indexOf(7) is 7, giving 5.7 feet.
        leftIndex = leftValues.indexOf(5)
        leftPicker.h(leftIndex, false)

        rightPicker.setData(rightValues)
        rightPicker.setVisibleItemCount(5)
        rightPicker.setOnWheelChangeListener(HeightRightListener(this))
        rightIndex = rightValues.indexOf(7)
        rightPicker.h(rightIndex, false)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> dismiss()
            R.id.tv_ok -> {
                val left = leftValues[leftIndex]
                val right = rightValues[rightIndex]
                // Left wheel is feet, right wheel tenths of a foot; stored in centimetres.
                val top = left.toDouble() + right.toDouble() * 0.1
                // Example: 5 and 7 give 5.7 feet, 5.7 × 30.48 = 173.736, and toInt truncates that
                // to "173".
                val cm = top * 30.48
                val result = cm.toInt().toString()
                (this as UserInfoActivity.HeightEnDialog?)?.let {
                    it.userInfoActivity.getViewModel().updateUserInfo(
                        it.userInfoActivity.token, "height", result
                    )
                }
                dismiss()
            }
        }
    }
}
