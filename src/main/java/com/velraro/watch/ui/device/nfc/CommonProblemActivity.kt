/*
 * Shows a static screen whose only wiring is a back button: initView colours the status bar and
 * attaches a BackClickListener to flBack.
 */
package com.velraro.watch.ui.device.nfc

import android.os.Bundle
import app.binding.LinearFrameBinding
import app.util.StatusBarUtils
import base.BaseActivity
import com.velraro.app.hwear.R
import dial.BackClickListener

class CommonProblemActivity : BaseActivity<LinearFrameBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        binding.flBack.setOnClickListener(BackClickListener(this))
    }
    override fun createBinding(): LinearFrameBinding =
        LinearFrameBinding.inflate(layoutInflater)
}
