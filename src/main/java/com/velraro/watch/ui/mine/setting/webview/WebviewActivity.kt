/*
 * Shows one of several web pages, picked by the integer KEY_TYPE extra. initView turns on
 * JavaScript, exposes this Activity to page scripts as the android object, then sets the title and
 * loads a fixed URL for types 1 to 10. Type 6 also adds an id query parameter when the detected
 * ROM name is on a fixed list. Page scripts can call handlerClickSetting to open this app's system
 * details screen, and onDestroy tears the WebView down.
 */
package com.velraro.watch.ui.mine.setting.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import base.BaseActivity
import com.velraro.app.hwear.R
import databinding.ActivityWebviewBinding
import dial.BackClickListener
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import util.RomDetector
import app.util.StatusBarUtils

class WebviewActivity : BaseActivity<ActivityWebviewBinding>() {
    // 静态常量定义
    companion object {
        const val DEFAULT_CODE = 0
    }

    @SuppressLint("SetTextI18n", "SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        // 从Intent中获取类型参数
        val type = intent.getIntExtra("KEY_TYPE", 0)
        // 设置WebView的各种属性和监听器
        binding.webview.settings.javaScriptEnabled = true
        // Scripts reach this object as window.android; only methods marked @JavascriptInterface,
        // here handlerClickSetting, can be called from the page.
        binding.webview.addJavascriptInterface(this, "android")
        binding.flBack.setOnClickListener(BackClickListener(this))
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // handing URLs to an external browser.
        binding.webview.webChromeClient = WebChromeClient()
        binding.webview.webViewClient = WebViewClient()
        // Each case sets the title before loading its page; types outside 1 to 10 do neither.
        when (type) {
            1 -> {
                binding.tvTitle.text = resources.getString(R.string.privacy)
                binding.webview.loadUrl("https://service.vendor.example/api/privacyProtectionPolicy")
            }

            2 -> {
                binding.tvTitle.text = resources.getString(R.string.user_service)
                binding.webview.loadUrl("https://service.vendor.example/api/userServiceProtocol")
            }

            3 -> {
                binding.tvTitle.text = resources.getString(R.string.str_my_id_card)
                binding.webview.loadUrl("https://service.vendor.example/api/card")
            }

            4 -> {
                binding.tvTitle.text = resources.getString(R.string.str_my_collection)
                binding.webview.loadUrl("https://service.vendor.example/api/collection")
            }

            5 -> {
                binding.tvTitle.text = resources.getString(R.string.common_question)
                binding.webview.loadUrl("https://service.vendor.example/api/commonProblem")
            }

            6 -> {
                binding.tvTitle.text = resources.getString(R.string.permission_setting)
                // Ten lowercase ROM names; only these get the per-ROM id parameter on the
                // keep-alive guide URL.
                val haveUrlList = mutableListOf<String>()
                haveUrlList.add("huawei")
                haveUrlList.add("honor")
                haveUrlList.add("xiaomi")
                haveUrlList.add("oppo")
                haveUrlList.add("vivo")
                haveUrlList.add("realme")
                haveUrlList.add("oneplus")
                haveUrlList.add("meizu")
                haveUrlList.add("samsung")
                haveUrlList.add("lenovo")
                val romInfo = RomDetector.getRomInfo()
                // Lowercasing makes the match case-insensitive against the lowercase list. A name
                // that lowercases to a listed entry loads the base URL plus ?id= and that entry,
                // while an unlisted name such as xyz loads the bare base URL.
                val romName = romInfo.name.lowercase()
                var finallyUrl = "https://service.vendor.example/api/backstageKeepalive"
                if (haveUrlList.contains(romName)) {
                    // contains needs an exact match, so only one of the ten list entries is ever
                    // appended.
                    finallyUrl += "?id=" + romName
                }
                binding.webview.loadUrl(finallyUrl)
            }

            7 -> {
                binding.tvTitle.text =
                    resources.getString(R.string.device_ac_card_user_agreement)
                binding.webview.loadUrl("https://service.vendor.example/api/nfcCardServiceProtocol")
            }

            8 -> {
                binding.tvTitle.text = resources.getString(R.string.nucleic_22_0908_07)
                binding.webview.loadUrl("https://service.vendor.example/api/nucleicCode")
            }

            9 -> {
                binding.tvTitle.text = resources.getString(R.string.str_user_manual)
                binding.webview.loadUrl("https://service.vendor.example/api/manual")
            }

            10 -> {
                binding.tvTitle.text = resources.getString(R.string.str_ring_manual)
                binding.webview.loadUrl("https://service.vendor.example/api/ringCommonProblem")
            }

            else -> {
            }
        }
    }

    /**
     * The str argument is ignored, so any call from the page opens the settings screen whatever it
     * passes.
     */
    @JavascriptInterface
    fun handlerClickSetting(str: String) {
        // The keep-alive guide's setting button: back on the main thread, open this app's system settings page.
        runOnUiThread { startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the WebView releases its resources, so nothing may call binding.webview after
        // this point.
        binding.webview.destroy()
    }

    override fun createBinding(): ActivityWebviewBinding {
        return ActivityWebviewBinding.inflate(layoutInflater)
    }
}
