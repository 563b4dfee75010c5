package com.velraro.watch.ui.device.nfc

import android.os.Bundle
import android.os.CountDownTimer
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import app.binding.CompatImageTextBinding
import com.velraro.app.hwear.R
import dial.BackClickListener
import app.nfc.click.GenerateCardTimer
import app.util.StatusBarUtils

class GenerateCard2Activity : BaseActivity<CompatImageTextBinding>() {
    var countdownSeconds = 10

    lateinit var countDownTimer: CountDownTimer

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        countDownTimer = GenerateCardTimer(this)
        countDownTimer.start()
        binding.imageView.setOnClickListener(BackClickListener(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled only when the screen is destroyed, so a screen left hidden for a while still
        // finishes its countdown, and a destroyed one never shows the result dialog.
        countDownTimer.cancel()
    }

    override fun createBinding(): ViewBinding {
        return CompatImageTextBinding.inflate(layoutInflater)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
