/*
 * Builds a single-wheel height picker offering whole values from 30 to 250, starting at 170. The
 * wheel's change listener and the title and confirm click listeners (codes 0 and 1) all receive
 * this activity, with its public heightList and heightIndex. The user update result is observed
 * through UpdateUserViewModel.
 */
package com.velraro.watch.ui.login

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import app.binding.WheelPickerDialogBinding
import app.care.ActionObserver
import app.onboarding.HeightListener
import app.onboarding.HeightSettingClickListener
import app.onboarding.UpdateUserViewModel
import app.stats.ViewModelProviders
import app.util.StatusBarUtils
import base.BaseVmActivity
import androidx.viewbinding.ViewBindings
import com.aigestudio.wheelpicker.WheelPicker
import com.velraro.app.hwear.R
import androidx.viewbinding.ViewBinding

class HeightSettingActivity : BaseVmActivity<WheelPickerDialogBinding>() {
    /**
     * Values behind the wheel; heightIndex is the selected index into it.
     */
    @JvmField
    val heightList = mutableListOf<Int>()
    @JvmField
    var heightIndex = 0

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this@HeightSettingActivity, resources.getColor(R.color.white))//设置为状态栏为白色
        // 30..250 inclusive is 221 entries, and 170 lands at index 140.
        for (i in 30..250) {
            heightList.add(i)
        }
        binding.picker.data = heightList
        binding.picker.setOnWheelChangeListener(HeightListener(this@HeightSettingActivity))
        heightIndex = heightList.indexOf(170)
        binding.picker.h(heightIndex, false)
        // Code 0 is the title view's action and code 1 the confirm button's, both handled by
        // HeightSettingClickListener.
        binding.titleView.setOnClickListener(HeightSettingClickListener(this@HeightSettingActivity, 0))
        //点击更新结果
        val viewModel = ViewModelProviders.get(this@HeightSettingActivity, UpdateUserViewModel::class.java)
        viewModel.updateResult.observe(this@HeightSettingActivity, ActionObserver(this@HeightSettingActivity, viewModel))
        binding.confirmButton.setOnClickListener(HeightSettingClickListener(this@HeightSettingActivity, 1))
    }

    // Binds the layout's views; fails with the id of the first missing one
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_height_setting, null, false)
        var id = R.id.desc
        val desc = ViewBindings.findChildViewById(view, R.id.desc) as TextView?
        if (desc != null) {
            id = R.id.height
            val height = ViewBindings.findChildViewById(view, R.id.height) as WheelPicker?
            if (height != null) {
                id = R.id.next
                val next = ViewBindings.findChildViewById(view, R.id.next) as Button?
                if (next != null) {
                    id = R.id.skip
                    val skip = ViewBindings.findChildViewById(view, R.id.skip) as TextView?
                    if (skip != null) {
                        id = R.id.title
                        val title = ViewBindings.findChildViewById(view, R.id.title) as TextView?
                        if (title != null) {
                            // The root is cast to RelativeLayout, so the layout's root element
                            // must be one.
                            return WheelPickerDialogBinding(view as RelativeLayout, desc, height, next, skip, title)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

}
