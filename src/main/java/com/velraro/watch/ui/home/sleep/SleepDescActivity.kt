/*
 * Shows a static sleep description screen with a white status bar and a back button handled by
 * BackClickListener.
 */
package com.velraro.watch.ui.home.sleep

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import com.velraro.app.hwear.R
import app.binding.ScrollImageBinding2
import dial.BackClickListener
import app.util.StatusBarUtils

/**
 * 睡眠说明页面
 */
class SleepDescActivity : BaseActivity<ViewBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        (binding as ScrollImageBinding2).backIv.setOnClickListener(
            BackClickListener(
                this
            )
        )
    }

    /**
     * initView casts binding to ScrollImageBinding2, so this must return that type or the cast
     * throws ClassCastException.
     */
    override fun createBinding(): ViewBinding = ScrollImageBinding2.inflate(layoutInflater)


}
