/*
 * Shows a static temperature description screen whose only behaviour is a white status bar and a
 * back button. createBinding inflates the layout and must find all three views before initView can
 * use the binding.
 */
package com.velraro.watch.ui.home.temperature

import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.binding.ActivityTemperatureDescBinding
import app.util.StatusBarUtils
import base.BaseActivity
import com.velraro.app.hwear.R
import dial.BackClickListener

/**
 * Extends BaseActivity, unlike the two screens above, which extend BaseVmActivity.
 */
class TemperatureDescActivity : BaseActivity<ActivityTemperatureDescBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this,resources.getColor(R.color.white))
        binding.backIv.setOnClickListener(BackClickListener(this))
    }

    // 加载布局并绑定必需的控件，缺少时抛出异常
    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_temperature_desc, null, false)
        // id follows each lookup, so if category_tv is missing, for example, the exception names
        // R.id.category_tv.
        var id = R.id.back_iv
        val backIv = ViewBindings.findChildViewById<ImageView>(view, R.id.back_iv)
        if (backIv != null) {
            id = R.id.category_tv
            val categoryTv = ViewBindings.findChildViewById<TextView>(view, R.id.category_tv)
            if (categoryTv != null) {
                id = R.id.title_view
                val titleView = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.title_view)
                if (titleView != null) {
                    // The layout root is cast to NestedScrollView; any other root type throws
                    // ClassCastException.
                    return ActivityTemperatureDescBinding(view as NestedScrollView, backIv, categoryTv, titleView)
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object{
        const val DEFAULT_TAB = 0
    }
}
