/*
 * Static screen that shows the blood-oxygen description; its only behaviour is a back button.
 * createBinding inflates the layout and checks that the three required views exist, and initView
 * casts the binding back to ScrollImageBinding to attach the back listener.
 */
package com.velraro.watch.ui.home.oxygen

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.binding.ScrollImageBinding
import app.util.StatusBarUtils
import base.BaseActivity
import com.velraro.app.hwear.R
import dial.BackClickListener
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings as ViewLookup

/**
 * 血氧说明页。
 */
class OxygenDescActivity : BaseActivity<ViewBinding>() {
    companion object {
        const val INITIAL_INDEX: Int = 0
    }

    /**
     * The cast holds because createBinding always returns a ScrollImageBinding or throws.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        (getBinding() as ScrollImageBinding).backIv.setOnClickListener(BackClickListener(this))
    }

    override fun createBinding(): ViewBinding {
        // Inflated with a null parent, as the binding root is attached by the caller.
        val view: View = layoutInflater.inflate(R.layout.activity_oxygen_desc, null, false)
        // 记录当前查找的控件 ID，缺失时用于报错
        var missingId = R.id.back_iv
        val backIv = ViewLookup.findChildViewById(view, R.id.back_iv) as ImageView?
        if (backIv != null) {
            missingId = R.id.category_tv
            val categoryTv = ViewLookup.findChildViewById(view, R.id.category_tv) as TextView?
            if (categoryTv != null) {
                missingId = R.id.title_view
                val titleView = ViewLookup.findChildViewById(view, R.id.title_view) as RelativeLayout?
                if (titleView != null) {
                    // The root view must be a NestedScrollView, or this cast throws.
                    return ScrollImageBinding(view as NestedScrollView, backIv, categoryTv, titleView)
                }
            }
        }
        // Builds the error message from the full resource name of the view that was not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
