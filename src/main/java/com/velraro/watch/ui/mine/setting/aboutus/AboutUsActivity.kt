/*
 * Shows the about screen with the app's version name and hands clicks on the back button, version
 * label and image to separate AboutUsClickListener instances tagged 0, 1 and 2.
 */
package com.velraro.watch.ui.mine.setting.aboutus

import android.os.Bundle
import app.binding.ActivityAboutUsBinding
import app.settings.AboutUsClickListener
import app.util.StatusBarUtils
import base.BaseActivity
import com.velraro.app.hwear.R

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this,resources.getColor(R.color.cl_bg))
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // The label reads the localized version caption, a colon, then versionName from the
        // package manager.
        binding.tvVersion.setText(getString(R.string.version_name)+":"+packageInfo.versionName)
        binding.flBack.setOnClickListener(AboutUsClickListener(this, 0))
        binding.tvVersion.setOnClickListener(AboutUsClickListener(this, 1))
        binding.ivImage.setOnClickListener(AboutUsClickListener(this, 2))
    }
    /**
     * Exposed as plain JVM fields without getters, so other classes can read and write them
     * directly.
     */
    @JvmField var clickTimestamps = LongArray(2)
    @JvmField var clickIntervalMs = 200L

    override fun createBinding(): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
