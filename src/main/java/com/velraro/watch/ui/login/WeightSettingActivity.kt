/*
 * Builds two integer wheels for weight, each showing five rows, and preselects them. initView
 * fills weightValues and decimalValues through IntListAccumulator.addAndSum loops, attaches
 * WeightIntegerListener and WeightDecimalListener, and opens the first wheel on the index of 65
 * and the second on position 0. The title text and the confirm button share WeightClickListener,
 * told apart by mode 0 and 1. An ActionObserver watches the update result of UpdateUserViewModel.
 * createBinding builds the WheelPickerBinding that initView casts binding to.
 */
package com.velraro.watch.ui.login

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.binding.WheelPickerBinding
import app.care.ActionObserver
import app.period.IntListAccumulator
import app.onboarding.UpdateUserViewModel
import app.onboarding.WeightClickListener
import app.onboarding.WeightDecimalListener
import app.onboarding.WeightIntegerListener
import app.stats.ViewModelProviders
import app.util.StatusBarUtils
import base.BaseVmActivity
import com.aigestudio.wheelpicker.WheelPicker
import com.velraro.app.hwear.R
import androidx.viewbinding.ViewBindings as ViewFinder

class WeightSettingActivity : BaseVmActivity<ViewBinding>() {

    /**
     * Position on the first wheel; initView replaces DEFAULT_INDEX with the index of 65 in
     * weightValues.
     */
    var selectedWeight = DEFAULT_INDEX
    /**
     * Never reassigned in initView, so the second wheel opens at position 0.
     */
    var selectedDecimal = DEFAULT_INDEX

    /**
     * Entries for the first wheel, filled by the loop that starts at 10.
     */
    val weightValues = mutableListOf<Int>()

    /**
     * Entries for the second wheel, filled by the loop that starts at 0.
     */
    val decimalValues = mutableListOf<Int>()

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))

        // Repeats until addAndSum returns 151 or more; each call gets the running value twice,
        // weightValues and 1.
        var weightSum = 10
        while (weightSum < 151) {
            weightSum = IntListAccumulator.addAndSum(
                weightSum, weightValues, weightSum, 1
            )
        }

        // Same loop for decimalValues, stopping once addAndSum returns 10 or more.
        var decimalSum = 0
        while (decimalSum < 10) {
            decimalSum = IntListAccumulator.addAndSum(
                decimalSum, decimalValues, decimalSum, 1
            )
        }

        (binding as WheelPickerBinding).firstPicker.data = weightValues
        (binding as WheelPickerBinding).firstPicker.setVisibleItemCount(5)
        (binding as WheelPickerBinding).firstPicker.setOnWheelChangeListener(
            WeightIntegerListener(this)
        )
        // indexOf gives the first position holding 65, or -1 when none matches; the result is
        // passed to the picker unchanged.
        selectedWeight = weightValues.indexOf(65)
        (binding as WheelPickerBinding).firstPicker.setSelectedItemPosition(selectedWeight, false)

        (binding as WheelPickerBinding).secondPicker.data = decimalValues
        (binding as WheelPickerBinding).secondPicker.setVisibleItemCount(5)
        (binding as WheelPickerBinding).secondPicker.setOnWheelChangeListener(
            WeightDecimalListener(this)
        )
        (binding as WheelPickerBinding).secondPicker.setSelectedItemPosition(selectedDecimal, false)
        (binding as WheelPickerBinding).titleText.setOnClickListener(WeightClickListener(this, 0))

        // The view model is fetched with this activity as the scope, and its observer is
        // registered with this activity as lifecycle owner.
        val model =
            ViewModelProviders.get(this, UpdateUserViewModel::class.java)
        model.updateResult.observe(
            this, ActionObserver(
                this, model
            )
        )
        (binding as WheelPickerBinding).confirmButton.setOnClickListener(
            WeightClickListener(
                this,
                1
            )
        )
    }

    // Inflates the layout; throws when a required view is missing.
    override fun createBinding(): ViewBinding {
        // Inflated without a parent; the inflated root becomes the binding's root.
        val view = layoutInflater.inflate(R.layout.activity_weight_setting, null, false)
        // id tracks the current lookup, so the exception names the first of the eight views that
        // is missing.
        var id = R.id.desc
        val desc = ViewFinder.findChildViewById(view, R.id.desc) as TextView?
        if (desc != null) {
            id = R.id.left
            val left = ViewFinder.findChildViewById(view, R.id.left) as WheelPicker?
            if (left != null) {
                id = R.id.ll_middle
                val middle = ViewFinder.findChildViewById(view, R.id.ll_middle) as LinearLayout?
                if (middle != null) {
                    id = R.id.next
                    val next = ViewFinder.findChildViewById(view, R.id.next) as Button?
                    if (next != null) {
                        id = R.id.right
                        val right = ViewFinder.findChildViewById(view, R.id.right) as WheelPicker?
                        if (right != null) {
                            id = R.id.skip
                            val skip = ViewFinder.findChildViewById(view, R.id.skip) as TextView?
                            if (skip != null) {
                                id = R.id.title
                                val title = ViewFinder.findChildViewById(view, R.id.title) as TextView?
                                if (title != null) {
                                    // The root must be a RelativeLayout, or this cast throws
                                    // ClassCastException.
                                    return WheelPickerBinding(
                                        view as RelativeLayout, desc, left, middle, next, right, skip, title
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing ID into its full package:type/name form for the
        // message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
