/*
 * Shows a static pressure description screen with a white status bar and a back button handled by
 * BackClickListener.
 */
package com.velraro.watch.ui.home.pressure

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import com.velraro.app.hwear.R
import app.binding.ScrollImageAltTwoBinding
import dial.BackClickListener
import app.util.StatusBarUtils

/**
 * 压力说明页面
 */
class PressureDescActivity : BaseActivity<ViewBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        (binding as ScrollImageAltTwoBinding).backIv.setOnClickListener(
            BackClickListener(
                this
            )
        )
    }

    /**
     * initView casts binding to ScrollImageAltTwoBinding, so this must return that type or the
     * cast throws ClassCastException.
     */
    override fun createBinding(): ViewBinding = ScrollImageAltTwoBinding.inflate(layoutInflater)


}
