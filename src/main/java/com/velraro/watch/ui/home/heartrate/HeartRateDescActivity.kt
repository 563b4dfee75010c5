/*
 * Shows a static heart-rate description screen. createBinding inflates the layout and wraps its
 * root, back icon, category text and title bar in ScrollImageDetailBinding. initView then sets a
 * white status bar and attaches a back-click listener to the icon.
 */
package com.velraro.watch.ui.home.heartrate

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.velraro.app.hwear.R
import app.binding.ScrollImageDetailBinding
import app.util.StatusBarUtils
import base.BaseActivity
import dial.BackClickListener
import androidx.viewbinding.ViewBindings as d_2

class HeartRateDescActivity : BaseActivity<androidx.viewbinding.ViewBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        (binding as ScrollImageDetailBinding).backIv.setOnClickListener(BackClickListener(this))
    }

    // Inflates the layout and binds its required views, failing on the first missing one.
    override fun createBinding(): androidx.viewbinding.ViewBinding {
        // Inflated without a parent. The root must be a NestedScrollView for the binding cast.
        val view = layoutInflater.inflate(R.layout.activity_heartrate_desc, null, false)
        // Tracks the current lookup, so the failure names the first absent view of the three.
        var id = R.id.back_iv
        val backIv = d_2.findChildViewById(view, R.id.back_iv) as ImageView?
        if (backIv != null) {
            id = R.id.category_tv
            val categoryTv = d_2.findChildViewById(view, R.id.category_tv) as TextView?
            if (categoryTv != null) {
                id = R.id.title_view
                val titleView = d_2.findChildViewById(view, R.id.title_view) as RelativeLayout?
                if (titleView != null) {
                    return ScrollImageDetailBinding(view as NestedScrollView, backIv, categoryTv, titleView)
                }
            }
        }
        // Turns the numeric id into its resource name for the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
