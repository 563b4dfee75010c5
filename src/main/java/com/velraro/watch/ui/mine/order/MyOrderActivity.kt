/*
 * Hosts a pager of order lists: createBinding checks the four required views, and initView tints
 * the status bar, wires the back frame, fills fragments and sets the pager's adapter. fragments is
 * public and is filled before OrderPagerAdapter is built with this activity, so the list already
 * holds one OrderDialFragment when the adapter is created.
 */
package com.velraro.watch.ui.mine.order

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding.ActivityMyOrderBinding
import app.order.OrderPagerAdapter
import app.util.StatusBarUtils
import base.BaseVmActivity
import androidx.viewbinding.ViewBindings as d_2
import com.velraro.app.hwear.R
import dial.BackClickListener
import order.dial.OrderDialFragment

class MyOrderActivity : BaseVmActivity<ActivityMyOrderBinding>() {
    /**
     * Holds the pages in insertion order; each initView call adds one entry, and nothing here
     * removes any.
     */
    val fragments: MutableList<Fragment> = mutableListOf()
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))

        binding.flBack.setOnClickListener(BackClickListener(this))
        fragments.add(OrderDialFragment())
        binding.viewPager.adapter = OrderPagerAdapter(this)
    }

    // Inflates the layout and binds every required child view, failing on the first missing one.
    override fun createBinding(): ActivityMyOrderBinding {
        val view: View = layoutInflater.inflate(R.layout.activity_my_order, null, false)
        // id tracks the lookup in progress so the throw below names the first missing view; for
        // example, R.id.view_pager if only the pager is absent.
        var id = R.id.category_tv
        val categoryTv = d_2.findChildViewById(view, R.id.category_tv) as TextView?
        if (categoryTv != null) {
            id = R.id.fl_back
            val flBack = d_2.findChildViewById(view, R.id.fl_back) as FrameLayout?
            if (flBack != null) {
                id = R.id.title_view
                val titleView = d_2.findChildViewById(view, R.id.title_view) as RelativeLayout?
                if (titleView != null) {
                    id = R.id.view_pager
                    val viewPager = d_2.findChildViewById(view, R.id.view_pager) as ViewPager2?
                    if (viewPager != null) {
                        // The root must be a LinearLayout here, unlike the RelativeLayout root of
                        // the privileges screen; any other root type raises ClassCastException.
                        return ActivityMyOrderBinding(view as LinearLayout, categoryTv, flBack, titleView, viewPager)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        const val defaultCode = 0
    }
}
