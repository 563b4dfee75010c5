/*
 * Runs a timed ECG recording screen. A countdown of totalSeconds seconds drives a circular
 * progress view. When the countdown runs out, the collected ecgData is saved through EcgViewModel
 * and passed to EcgReportActivity with the same timestamp. The countdown is countdownTask, a
 * Runnable that reposts itself on handler every second. onDestroy clears the handler so no tick
 * runs after the activity is gone. The back key closes the screen only while remainingSeconds
 * still equals totalSeconds.
 */
package com.velraro.watch.ui.home.ecg

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.View
import app.binding.EcgBinding
import app.ecg.EcgClickListener
import app.ecg.EcgViewModel
import app.stats.ViewModelProviders as ViewModelUtils
import app.util.StatusBarUtils
import base.BaseVmActivity
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.ui.home.ecg.ecgreport.EcgReportActivity
import pl.droidsonroids.gif.GifDrawable

class EcgActivity : BaseVmActivity<EcgBinding>() {
    @JvmField var deviceConfig = App.instance.getBleConnectHelper()
    @JvmField val gradientColors = IntArray(3)
    val ringColors = IntArray(3)
    @JvmField var gifDrawable: GifDrawable? = null
    /**
     * Counts down from totalSeconds. onKeyDown treats a value equal to totalSeconds as meaning
     * that no tick has run yet.
     */
    @JvmField var remainingSeconds = 60
    @JvmField var totalSeconds = 60
    @JvmField var handler = Handler()
    /**
     * Read as text when the countdown finishes, both for the database save and for the report
     * intent.
     */
    @JvmField var ecgData = StringBuilder()
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        binding.progress.setGradientColors(gradientColors)
        binding.progress.setValue(0f)
        // Starts the label at the full duration, for example "60s".
        binding.tvTimeSec.text = totalSeconds.toString() + "s"
        binding.progress.setMaxValue(totalSeconds)

        gradientColors[0] = resources.getColor(R.color.colorcirle1);
        gradientColors[1] = resources.getColor(R.color.colorcirle2);
        gradientColors[2] = resources.getColor(R.color.colorcirle2);

        ringColors[0] = resources.getColor(R.color.colorcirle3);
        ringColors[1] = resources.getColor(R.color.colorcirle3);
        ringColors[2] = resources.getColor(R.color.colorcirle3);

        binding.backIv.setOnClickListener(EcgClickListener(this, 0))
        binding.ivRight.setOnClickListener(EcgClickListener(this, 1))
        binding.progress.setOnClickListener(EcgClickListener(this, 2))

    }

    /**
     * 开始检测倒计时
     */
    @JvmField var countdownTask: Runnable = object : Runnable {
        override fun run() {
            // Each tick decrements first. With 60 seconds, tick 60 reaches 0, shows "0s" and fills
            // the bar. Tick 61 reaches -1 and takes the finish branch.
            remainingSeconds--
            if (remainingSeconds < 0) {


                binding.progress.setHint(resources.getString(R.string.str_start_checking_ecg))

                binding.layoutEcgView.visibility = View.GONE
                binding.lineTime.visibility = View.GONE
                binding.backIv.visibility = View.VISIBLE
                binding.progress.setEnabled(true)

                val ecgViewModel: EcgViewModel
                // Seconds since the epoch. The same value goes to saveEcgToDB and to the report, so
                // both refer to one recording.
                val timestamp = System.currentTimeMillis() / 1000
                ecgViewModel = ViewModelUtils.get(this@EcgActivity, EcgViewModel::class.java)

                // The text is read into ecgValue before the launch, so the save receives the
                // content as it was at this moment.
                val ecgValue = ecgData.toString()
                ecgViewModel.launch({
                    ecgViewModel.saveEcgToDB(ecgValue, timestamp)
                })

                val intent = Intent(this@EcgActivity, EcgReportActivity::class.java)
                intent.putExtra("KEY_TIME", timestamp)
                intent.putExtra("KEY_DATA", ecgData.toString())
                startActivity(intent)
                finish()
            } else {
                // Elapsed seconds: after the first tick 60 - 59 = 1. The progress maximum is
                // totalSeconds, so the bar is full at elapsed 60. If remainingSeconds were above
                // totalSeconds, elapsed would be negative and the task would stop reposting.
                val elapsed = totalSeconds - remainingSeconds
                if (elapsed >= 0) {
                    binding.progress.setValue(elapsed.toFloat())
                    binding.tvTimeSec.text = "${remainingSeconds}s"
                    // Reposting is what keeps the countdown alive. A tick that does not reach this
                    // line ends the countdown.
                    handler.postDelayed(this, 1000)
                }
            }
        }
    }

    companion object {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes any pending countdownTask, so it cannot update the binding or open the report
        // after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // On the first back press, the screen closes only if no tick has run. Otherwise the method
        // returns false and reports the key as not handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.repeatCount == 0) {
            if (remainingSeconds == totalSeconds) {
                finish()
                return true
            } else {
                return false
            }
        }
        // Repeated back events are reported as handled; every other key gets the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event)
    }

    override fun createBinding(): EcgBinding {
        return EcgBinding.inflate(layoutInflater)
    }


}
