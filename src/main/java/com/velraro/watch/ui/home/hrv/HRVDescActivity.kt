/*
 * Shows a static HRV description screen from the activity_hrv_desc layout with a white status bar.
 * initView attaches a BackClickListener bound to this activity to the binding's imageView.
 * createBinding builds the binding only if all three required views are found.
 */
package com.velraro.watch.ui.home.hrv

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

import androidx.core.widget.NestedScrollView

import com.velraro.app.hwear.R

import app.binding.ScrollImageInfoBinding

import app.util.StatusBarUtils

import dial.BackClickListener

import androidx.viewbinding.ViewBindings as ViewFinder

import base.BaseActivity

class HRVDescActivity : BaseActivity<ScrollImageInfoBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        binding.imageView.setOnClickListener(BackClickListener(this))
    }

    /**
     * Checks back_iv, category_tv and title_view in that order. i tracks the ID being checked, so
     * the exception names the first one missing, e.g. title_view when only it is absent.
     */
    override fun createBinding(): ViewBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_hrv_desc, null, false)
        var i = R.id.back_iv
        val backIv = ViewFinder.findChildViewById(view, R.id.back_iv) as ImageView?
        if (backIv != null) {
            i = R.id.category_tv
            val categoryTv = ViewFinder.findChildViewById(view, R.id.category_tv) as TextView?
            if (categoryTv != null) {
                i = R.id.title_view
                val titleView = ViewFinder.findChildViewById(view, R.id.title_view) as RelativeLayout?
                if (titleView != null) {
                    // The root view must be a NestedScrollView; otherwise this cast throws before
                    // any binding is returned.
                    return ScrollImageInfoBinding(view as NestedScrollView, backIv, categoryTv, titleView)
                }
            }
        }
        // Reached only after a failed lookup, with i already set to that view's ID.
        val resourceName = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
