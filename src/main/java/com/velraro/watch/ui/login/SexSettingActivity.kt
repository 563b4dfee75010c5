/*
 * Offers a choice between the male and female strings on a wheel picker and then opens a height
 * screen. initView fills options, gives it to the picker along with a SexListener, and wires the
 * title text to SexClickListener with mode 0 and the action button with mode 1. It also observes
 * the update result of UpdateUserViewModel through an ActionObserver. navigateToHeightSetting
 * picks the next screen from the stored unit preference and closes this one. initView casts
 * binding to the WheelButtonBinding that createBinding builds.
 */
package com.velraro.watch.ui.login

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.binding.WheelButtonBinding
import app.care.ActionObserver
import app.onboarding.SexClickListener
import app.onboarding.SexListener
import app.onboarding.UpdateUserViewModel
import app.stats.ViewModelProviders
import app.util.AppPrefs
import app.util.StatusBarUtils
import base.BaseVmActivity
import com.aigestudio.wheelpicker.WheelPicker
import com.velraro.app.hwear.R
import androidx.viewbinding.ViewBindings as ViewFinder

class SexSettingActivity : BaseVmActivity<ViewBinding>() {

    /**
     * Picker position of the current choice, which indexes into options: 0 is the male entry and 1
     * the female one, following the order options is filled in.
     */
    var selectedPosition = DEFAULT_INDEX
    /**
     * Entries shown on the wheel, in order, so each picker position maps to one label.
     */
    val options = mutableListOf<String>()

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        options.add(resources.getString(R.string.male))
        options.add(resources.getString(R.string.female))

        (binding as WheelButtonBinding).picker.data = options
        (binding as WheelButtonBinding).picker.setOnWheelChangeListener(SexListener(this))
        // Set back to DEFAULT_INDEX before it reaches the picker, so the wheel opens on the male
        // entry.
        selectedPosition = DEFAULT_INDEX
        (binding as WheelButtonBinding).picker.setSelectedItemPosition(selectedPosition, false)
        (binding as WheelButtonBinding).titleText.setOnClickListener(SexClickListener(this, 0))

        // The view model is fetched with this activity as the scope.
        val model =
            ViewModelProviders.get(this, UpdateUserViewModel::class.java)
        // The observer is registered with this activity as lifecycle owner and is handed the view
        // model too.
        model.updateResult.observe(
            this, ActionObserver(
                this, model,
            ),
        )

        (binding as WheelButtonBinding).actionButton.setOnClickListener(
            SexClickListener(
                this,
                1,
            ),
        )
    }

    /**
     * A stored unit of 1 opens HeightEnSettingActivity; any other value, including the 0 that
     * UnitPreferenceSettingActivity writes, opens HeightSettingActivity.
     */
    fun navigateToHeightSetting() {
        if (AppPrefs.getMetricEnglishUnit2() == 1)
            startActivity(Intent(this, HeightEnSettingActivity::class.java))
        else
            startActivity(Intent(this, HeightSettingActivity::class.java))
        // Finishing removes this screen from the back stack, so Back from the height screen does
        // not land here.
        finish()
    }

    // Inflates the layout; throws when a required view is missing.
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_sex_setting, null, false)
        // id always names the view being looked up, so when a lookup returns null the message
        // reports that first missing view; the checks run in a fixed order and stop at the first
        // miss.
        var id = R.id.desc
        val desc = ViewFinder.findChildViewById(view, R.id.desc) as TextView?
        if (desc != null) {
            id = R.id.next
            val next = ViewFinder.findChildViewById(view, R.id.next) as Button?
            if (next != null) {
                id = R.id.sex
                val sex = ViewFinder.findChildViewById(view, R.id.sex) as WheelPicker?
                if (sex != null) {
                    id = R.id.skip
                    val skip = ViewFinder.findChildViewById(view, R.id.skip) as TextView?
                    if (skip != null) {
                        id = R.id.title
                        val title = ViewFinder.findChildViewById(view, R.id.title) as TextView?
                        if (title != null) {
                            // The root is cast to RelativeLayout, so the layout's top element must
                            // be one or this throws ClassCastException.
                            return WheelButtonBinding(view as RelativeLayout, desc, next, sex, skip, title)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
