/*
 * Builds a height screen in feet and inches with two wheel pickers: feet from 1 to 9 and inches
 * from 0 to 9, starting at 5 ft 7 in. Each wheel gets a listener holding this activity, and the
 * selected indexes and lists are public fields. The title and confirm clicks share
 * HeightEnSettingClickListener with codes 0 and 1. The user update result is observed through
 * UpdateUserViewModel, as on the birthday and height screens.
 */
package com.velraro.watch.ui.login

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.WheelPickerBinding2
import app.care.ActionObserver
import app.onboarding.HeightEnDecimalListener
import app.onboarding.HeightEnListener
import app.onboarding.HeightEnSettingClickListener
import app.onboarding.UpdateUserViewModel
import app.stats.ViewModelProviders
import app.util.StatusBarUtils
import base.BaseVmActivity
import androidx.viewbinding.ViewBindings
import com.aigestudio.wheelpicker.WheelPicker
import com.velraro.app.hwear.R
import androidx.viewbinding.ViewBinding

class HeightEnSettingActivity : BaseVmActivity<WheelPickerBinding2>() {
    /**
     * Feet values behind the first wheel; feetIndex is the selected index into it.
     */
    @JvmField
    val feetList = mutableListOf<Int>()
    @JvmField
    var feetIndex = 0
    /**
     * Inch values behind the second wheel, 0 through 9; inchIndex indexes it.
     */
    @JvmField
    val inchList = mutableListOf<Int>()
    @JvmField
    var inchIndex = 0

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this@HeightEnSettingActivity, resources.getColor(R.color.white))//设置为状态栏为白色
        for (i in 1..9) {
            feetList.add(i)
        }
        binding.firstPicker.data = feetList
        binding.firstPicker.setOnWheelChangeListener(HeightEnListener(this@HeightEnSettingActivity))
        // Feet start at 1, so the value 5 is at index 4.
        feetIndex = feetList.indexOf(5)
        binding.firstPicker.h(feetIndex, false)

        for (i in 0..9) {
            inchList.add(i);
        }

        binding.secondPicker.data = inchList
        binding.secondPicker.setOnWheelChangeListener(HeightEnDecimalListener(this@HeightEnSettingActivity))
        // Inches start at 0, so index and value match: 7 is at index 7.
        inchIndex = inchList.indexOf(7)
        binding.secondPicker.h(inchIndex, false)
        // Code 0 goes to the title view's listener and code 1 to the confirm button's; both
        // listeners receive this activity.
        binding.titleView.setOnClickListener(HeightEnSettingClickListener(this@HeightEnSettingActivity, 0))
        //点击更新结果
        val viewModel = ViewModelProviders.get(this@HeightEnSettingActivity, UpdateUserViewModel::class.java)
        viewModel.updateResult.observe(this@HeightEnSettingActivity, ActionObserver(this@HeightEnSettingActivity, viewModel))
        binding.confirmButton.setOnClickListener(HeightEnSettingClickListener(this@HeightEnSettingActivity, 1))
    }

    // Binds the layout's views; fails with the id of the first missing one
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_height_en_setting, null, false)
        var id = R.id.desc
        val desc = ViewBindings.findChildViewById(view, R.id.desc) as TextView?
        if (desc != null) {
            id = R.id.height_left
            val heightLeft = ViewBindings.findChildViewById(view, R.id.height_left) as WheelPicker?
            if (heightLeft != null) {
                id = R.id.height_right
                val heightRight = ViewBindings.findChildViewById(view, R.id.height_right) as WheelPicker?
                if (heightRight != null) {
                    id = R.id.next
                    val next = ViewBindings.findChildViewById(view, R.id.next) as Button?
                    if (next != null) {
                        id = R.id.rl_height_en
                        val rlHeightEn = ViewBindings.findChildViewById(view, R.id.rl_height_en) as LinearLayout?
                        if (rlHeightEn != null) {
                            id = R.id.skip
                            val skip = ViewBindings.findChildViewById(view, R.id.skip) as TextView?
                            if (skip != null) {
                                id = R.id.title
                                val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                                if (title != null) {
                                    // The root is cast to RelativeLayout, so the layout's root
                                    // element must be one.
                                    return WheelPickerBinding2(view as RelativeLayout, desc, heightLeft, heightRight, next,
                                        rlHeightEn, skip, title)
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the lookup that came back null, and getResourceName gives its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
