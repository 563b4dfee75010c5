/*
 * Shows a static blood pressure description screen under a white status bar; its only behavior is
 * a back button handled by BackClickListener.
 */
package com.velraro.watch.ui.home.bloodpressure

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import com.velraro.app.hwear.R
import databinding.ActivityBloodPressureDescBinding
import dial.BackClickListener
import app.util.StatusBarUtils

class BloodPressureDescActivity:BaseActivity<ViewBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        val white = R.color.white
        StatusBarUtils.setStatusBarColor(this, resources.getColor(white))
        (binding as ActivityBloodPressureDescBinding).backIv.setOnClickListener(BackClickListener(this))
    }

    /**
     * Looks up the three required views in order. id tracks the current lookup so the exception
     * names the first missing one, and the root is cast to NestedScrollView.
     */
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_blood_pressure_desc, null, false)
        var id = R.id.back_iv
        val backIv = ViewBindings.findChildViewById<ImageView>(view, R.id.back_iv)
        if (backIv != null) {
            id = R.id.category_tv
            val categoryTv = ViewBindings.findChildViewById<TextView>(view, R.id.category_tv)
            if (categoryTv != null) {
                id = R.id.title_view
                val titleView = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.title_view)
                if (titleView != null) {
                    return ActivityBloodPressureDescBinding(view as NestedScrollView, backIv, categoryTv, titleView)
                }
            }
        }
        // Reached only when a lookup returned null. For example, id is still R.id.title_view if
        // only the title bar is absent.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
