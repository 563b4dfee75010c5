/*
 * Shows the settings screen, where each row click opens another screen, starts a version check or,
 * after a confirmation dialog, signs the user out. initView sends every row's clicks to the single
 * onClick handler. It shows the firmware settings row only when the cached device config turns it
 * on, and it attaches observers to the view model's version-update and sign-out LiveData. Requests
 * go out through viewModel with the stored token, and their results come back through those
 * observers rather than through onClick.
 */
package com.velraro.watch.ui.mine.setting

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import app.binding.ActivitySettingBinding
import app.care.ActionObserver
import app.dialog.CommonDialog
import app.observe.JsonUtils
import app.observe.UiEventObserver
import app.util.AppPrefs
import app.util.LogUtils
import app.util.StatusBarUtils
import setting.SettingViewModel
import base.BaseVmActivity
import com.velraro.app.hwear.R
import com.velraro.watch.network.bean.DeviceConfigResp
import com.velraro.watch.ui.mine.setting.aboutus.AboutUsActivity
import com.velraro.watch.ui.mine.setting.cancelaccount.CancelAccountActivity
import com.velraro.watch.ui.mine.setting.firmwaresystem.FirmwareSystemSettingActivity
import com.velraro.watch.ui.mine.setting.webview.WebviewActivity
import app.stats.ViewModelProviders as d_2

class SettingActivity : BaseVmActivity<ActivitySettingBinding>(), View.OnClickListener {

    /**
     * Built in initView as a horizontal bar running from 0 to 100 that neither the back key nor an
     * outside touch can dismiss.
     */
    lateinit var mProgressDialog: ProgressDialog

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        var loginToken = AppPrefs.token ?: ""
        mProgressDialog = ProgressDialog(this)
        mProgressDialog.setCancelable(false)
        mProgressDialog.setCanceledOnTouchOutside(false)
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        mProgressDialog.setMax(100)
        mProgressDialog.setProgress(0)
        mProgressDialog.setMessage(getString(R.string.downloading))

        binding.flBack.setOnClickListener(this)
        binding.rlCancleAccount.setOnClickListener(this)
        binding.rlPrivacy.setOnClickListener(this)
        binding.rlUserService.setOnClickListener(this)
        binding.rlCheckUpdate.setOnClickListener(this)
        binding.rlFirmwareSystemSetting.setOnClickListener(this)
        binding.rlAboutUs.setOnClickListener(this)
        binding.signOut.setOnClickListener(this)
        // Hidden by default; only a cached config whose firmware_system_settings equals 1 makes it
        // visible, so a missing or empty cached string keeps it hidden.
        binding.rlFirmwareSystemSetting.visibility = View.GONE
        var deviceConfigResp: DeviceConfigResp? = null
        // The cached protocol string is parsed only when it is non-empty; a null parse result
        // leaves deviceConfigResp null and skips the visibility check below.
        AppPrefs.deviceProtocolVersion?.takeIf { it.isNotEmpty() }?.run {
            JsonUtils.fromJson(this, DeviceConfigResp::class.java)
        }?.run {
            deviceConfigResp = this
        }
        deviceConfigResp?.run {
            if(configs.firmware_system_settings==1){
                binding.rlFirmwareSystemSetting.visibility = View.VISIBLE
            }
        }
        // Both observers are tied to this activity's lifecycle, so results of getVersionUpdate and
        // signOut reach the UI only while the activity is started.
        viewModel.versionUpdateLiveData.observe(this,UiEventObserver(this))
        viewModel.signOutLiveData.observe(this, ActionObserver(viewModel,this))
    }

    override fun createBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    /**
     * A custom getter, so d_2.get is called on every access rather than once.
     */
    val viewModel: SettingViewModel
        get() = d_2.get(this, SettingViewModel::class.java)

    /**
     * Dispatches by view id; a null view matches no branch and does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fl_back -> {
                finish()
            }
            R.id.rl_cancle_account -> {
                startActivity(Intent(this, CancelAccountActivity::class.java))
            }
            R.id.rl_privacy -> {
                var intent = Intent(this, WebviewActivity::class.java)
                // KEY_TYPE selects what WebviewActivity shows: 1 for this privacy row, 2 for the
                // user-service row below.
                intent.putExtra("KEY_TYPE", 1)
                startActivity(intent)
            }
            R.id.rl_user_service -> {
                var intent = Intent(this, WebviewActivity::class.java)
                intent.putExtra("KEY_TYPE", 2)
                startActivity(intent)
            }
            R.id.rl_check_update -> {
                val token = AppPrefs.token ?: ""
                // Sends the installed app's integer versionCode together with the token, and a
                // missing token is sent as an empty string.
                val versionCode = packageManager.getPackageInfo(packageName, 0).versionCode
                LogUtils.log("getVersionUpdate-->versionCode=${versionCode}")
                viewModel.getVersionUpdate(token, versionCode)
            }
            R.id.rl_firmware_system_setting -> {
                startActivity(Intent(this,FirmwareSystemSettingActivity::class.java))
            }

            R.id.rl_about_us -> {
                startActivity(Intent(this, AboutUsActivity::class.java))
            }
            R.id.sign_out -> {
                // Anonymous CommonDialog with centred title, message and cancel text; only
                // confirming starts sign-out, while cancel and input confirm do nothing.
                object : CommonDialog(this, 0) {
                    override fun getGravity(): Int {
                        return Gravity.CENTER
                    }

                    override fun getTitleText(): String {
                        return resources.getString(R.string.title_sign_out)
                    }

                    override fun getMessageText(): String {
                        return resources.getString(R.string.desc_sign_out)
                    }

                    override fun getCancelText(): String {
                        return getString(R.string.cancel)
                    }

                    /**
                     * The token is read when the user confirms, not when the dialog opens.
                     */
                    override fun onConfirm() {
                        val token = AppPrefs.token ?: ""
                        viewModel.signOut(token)
                    }


                    override fun onInputConfirm(input: String?) {}

                    override fun onCancel() {

                    }
                }.show()
            }

        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
