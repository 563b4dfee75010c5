/*
 * Asks the user to accept the service terms and the privacy policy before going on. createBinding
 * checks btn_agree, btn_refuse and tv_content in that order and names the first one missing.
 * initView then paints the status bar white and builds the prompt text with two tappable titles.
 * It gives both buttons an AgreementClickListener, with index 0 for refuse and 1 for agree.
 */
package com.velraro.watch.ui.welcome.agreement

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.agreement.AgreementClickListener
import app.agreement.AgreementSpanClickListener
import app.binding.AskAgreementBinding
import app.util.AgreementTextBuilder
import app.util.StatusBarUtils
import base.BaseActivity
import com.amap.api.location.AMapLocationClient
import com.velraro.app.hwear.R

class AskAgreementActivity : BaseActivity<ViewBinding>() {

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_ask_agreement, null, false)
        var missingId = R.id.btn_agree
        val btnAgree = view.findViewById<Button>(R.id.btn_agree)
        if (btnAgree != null) {
            missingId = R.id.btn_refuse
            val btnRefuse = view.findViewById<Button>(R.id.btn_refuse)
            if (btnRefuse != null) {
                missingId = R.id.tv_content
                val tvContent = view.findViewById<TextView>(R.id.tv_content)
                if (tvContent != null) {
                    return AskAgreementBinding(
                        view as LinearLayout,
                        btnAgree,
                        btnRefuse,
                        tvContent
                    )
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = getBinding() as AskAgreementBinding
        StatusBarUtils.setStatusBarColor(
            this@AskAgreementActivity,
            resources.getColor(R.color.white)
        )
        // Tells the AMap location SDK that the privacy notice is shown and that it covers the SDK.
        // The SDK expects this privacy call before a location client is used.
        AMapLocationClient.updatePrivacyShow(this, true, true)
        val tv1 = binding.tvContent
        // The builder is used through run, so this inside the block is the builder, and the
        // listeners need this@AskAgreementActivity to get the activity. Each appendText is
        // followed by appendColor. Each title also gets appendClickable on tvContent, with
        // AgreementSpanClickListener index 0 for the service terms and 1 for the privacy policy.
        val sbContent1 = AgreementTextBuilder().run {
            appendText(resources.getString(R.string.agreement_content))
            appendColor(resources.getColor(R.color.color_303030))
            appendText("《" + resources.getString(R.string.user_service) + "》、")
            appendColor(resources.getColor(R.color.color_3699ff))
            appendClickable(binding.tvContent, AgreementSpanClickListener(this@AskAgreementActivity, 0))
            appendText("《" + resources.getString(R.string.privacy) + "》")
            appendColor(resources.getColor(R.color.color_3699ff))
            appendClickable(binding.tvContent, AgreementSpanClickListener(this@AskAgreementActivity, 1))
            build()
        }
        tv1.text = sbContent1
        binding.btnRefuse.setOnClickListener(AgreementClickListener(this, 0))
        binding.btnAgree.setOnClickListener(AgreementClickListener(this, 1))
    }
}
