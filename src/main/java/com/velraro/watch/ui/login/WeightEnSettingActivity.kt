/*
 * Builds two integer wheels for weight, one handled by WeightEnIntegerListener and one by
 * WeightEnDecimalListener, and preselects them from fixed values. initView fills leftWeights and
 * rightDecimals through IntListAccumulator.addAndSum loops, gives each list to its wheel, and sets
 * the starting positions to the indices of 143 and 3. The skip and next buttons share
 * WeightEnClickListener, told apart by mode 0 and 1. An ActionObserver watches the update result
 * of UpdateUserViewModel. createBinding builds the WeightEnSettingBinding that initView casts
 * binding to.
 */
package com.velraro.watch.ui.login

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.binding.WeightEnSettingBinding
import app.care.ActionObserver
import app.period.IntListAccumulator
import app.onboarding.WeightEnClickListener
import app.onboarding.WeightEnDecimalListener
import app.onboarding.WeightEnIntegerListener
import app.onboarding.UpdateUserViewModel
import app.stats.ViewModelProviders
import app.util.StatusBarUtils
import base.BaseVmActivity
import com.aigestudio.wheelpicker.WheelPicker
import com.velraro.app.hwear.R
import androidx.viewbinding.ViewBindings as ViewFinder

class WeightEnSettingActivity : BaseVmActivity<ViewBinding>() {

    /**
     * Position on the left wheel; initView replaces DEFAULT_INDEX with the index of 143 in
     * leftWeights.
     */
    var leftSelection = DEFAULT_INDEX
    /**
     * Position on the right wheel; initView replaces it with the index of 3 in rightDecimals.
     */
    var rightSelection = DEFAULT_INDEX

    /**
     * Entries for the left wheel, filled only by the loop in initView.
     */
    val leftWeights = mutableListOf<Int>()
    val rightDecimals = mutableListOf<Int>()

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))

        // Starts at 20 and repeats until the value returned by addAndSum reaches 501 or more; each
        // call gets the running value twice, the target list and 1.
        var leftWeightSum = 20
        while (leftWeightSum < 501) {
            leftWeightSum =
                IntListAccumulator.addAndSum(
                    leftWeightSum, leftWeights, leftWeightSum, 1
                )
        }
        (binding as WeightEnSettingBinding).leftPicker.data = leftWeights
        (binding as WeightEnSettingBinding).leftPicker.setOnWheelChangeListener(WeightEnIntegerListener(this))
        // indexOf gives the first position holding 143, or -1 when no entry equals it, and that
        // result goes straight to the picker.
        leftSelection = leftWeights.indexOf(143)
        (binding as WeightEnSettingBinding).leftPicker.setSelectedItemPosition(leftSelection, false)

        // Same loop shape for the right wheel, starting at 0 and running until addAndSum returns
        // 10 or more.
        var rightDecimalSum = 0
        while (rightDecimalSum < 10) {
            rightDecimalSum =
                IntListAccumulator.addAndSum(
                    rightDecimalSum, rightDecimals, rightDecimalSum, 1
                )
        }
        (binding as WeightEnSettingBinding).rightPicker.data = rightDecimals
        (binding as WeightEnSettingBinding).rightPicker.setOnWheelChangeListener(WeightEnDecimalListener(this))
        // Looked up by value rather than set directly, so the start position follows wherever 3
        // landed in rightDecimals.
        rightSelection = rightDecimals.indexOf(3)
        (binding as WeightEnSettingBinding).rightPicker.setSelectedItemPosition(rightSelection, false)

        (binding as WeightEnSettingBinding).skipButton.setOnClickListener(
            WeightEnClickListener(
                this,
                0
            )
        )

        // The view model is fetched with this activity as the scope, and its observer is
        // registered with this activity as lifecycle owner.
        val model =
            ViewModelProviders.get(this, UpdateUserViewModel::class.java)
        model.updateResult.observe(
            this, ActionObserver(
                this, model
            )
        )
        (binding as WeightEnSettingBinding).nextButton.setOnClickListener(
            WeightEnClickListener(
                this,
                1
            )
        )
    }

    // Inflates the layout; throws when a required view is missing.
    override fun createBinding(): ViewBinding {
        // Inflated without a parent; the inflated root becomes the binding's root.
        val view = layoutInflater.inflate(R.layout.activity_weight_en_setting, null, false)
        // id follows each lookup, so the exception names the first of the seven views that is
        // missing.
        var id = R.id.desc
        val desc = ViewFinder.findChildViewById(view, R.id.desc) as TextView?
        if (desc != null) {
            id = R.id.next
            val next = ViewFinder.findChildViewById(view, R.id.next) as Button?
            if (next != null) {
                id = R.id.rl_weight_en
                val weightLayout = ViewFinder.findChildViewById(view, R.id.rl_weight_en) as LinearLayout?
                if (weightLayout != null) {
                    id = R.id.skip
                    val skip = ViewFinder.findChildViewById(view, R.id.skip) as TextView?
                    if (skip != null) {
                        id = R.id.title
                        val title = ViewFinder.findChildViewById(view, R.id.title) as TextView?
                        if (title != null) {
                            id = R.id.weight_left
                            val weightLeft = ViewFinder.findChildViewById(view, R.id.weight_left) as WheelPicker?
                            if (weightLeft != null) {
                                id = R.id.weight_right
                                val weightRight = ViewFinder.findChildViewById(view, R.id.weight_right) as WheelPicker?
                                if (weightRight != null) {
                                    // The root is cast to RelativeLayout, so any other root type
                                    // throws ClassCastException.
                                    return WeightEnSettingBinding(
                                        view as RelativeLayout, desc, next, weightLayout, skip, title,
                                        weightLeft, weightRight
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name of the ID that failed.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
