/*
 * Builds the access-card screen: initView colours the status bar, renders a tip ending in a
 * clickable orange agreement phrase, and swaps three texts when launched with from = 1. The check
 * layout and generate button both go to ControlCardClickListener, told apart by ids 0 and 1.
 */
package com.velraro.watch.ui.device.nfc

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import app.binding.ActivityControlCardBinding
import app.nfc.click.CardHelpLinkSpan
import app.nfc.click.ControlCardClickListener
import app.util.StatusBarUtils
import base.BaseActivity
import com.velraro.app.hwear.R

class ControlCardActivity : BaseActivity<ActivityControlCardBinding>() {

    /**
     * Launch mode from the "from" extra, 0 when absent; only the value 1 changes the texts.
     */
    @JvmField var from = 0

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        from = intent.getIntExtra("from", DEFAULT_VALUE)
        val clauseTv = SpannableStringBuilder()
        val str_1 = getString(R.string.login_protocol_tip)
        val userAgreement = getString(R.string.device_ac_card_user_left) + getString(R.string.device_ac_card_user_agreement) + getString(R.string.device_ac_card_user_right)

        val wholeStr = str_1 + userAgreement
        clauseTv.append(wholeStr)
        val helpLinkSpan = CardHelpLinkSpan(this)

        // Both spans cover the agreement text found by indexOf in the full string; since it is
        // appended last it starts at str_1.length, unless str_1 already contains the same text, in
        // which case the earlier match is styled.
        clauseTv.setSpan(helpLinkSpan, wholeStr.indexOf(userAgreement), wholeStr.indexOf(userAgreement)+userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        clauseTv.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_F96623)), wholeStr.indexOf(userAgreement), wholeStr.indexOf(userAgreement)+userAgreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvTip.text = clauseTv
        // LinkMovementMethod lets CardHelpLinkSpan receive taps, and the transparent highlight
        // hides the press highlight on the linked text.
        binding.tvTip.movementMethod = LinkMovementMethod.getInstance()
        binding.tvTip.highlightColor = resources.getColor(R.color.transparent)

        if(from == 1) {
            binding.tvNote.text = getString(R.string.device_tip_1020)
            binding.btnGenerate.text = getString(R.string.device_tip_1021)
            binding.categoryTv.text = getString(R.string.device_enter_blank_access_card)
        }

        binding.layoutCheck.setOnClickListener(ControlCardClickListener(this, CHECK))
        binding.btnGenerate.setOnClickListener(ControlCardClickListener(this, CREATE))
    }

    override fun createBinding(): ActivityControlCardBinding =
        ActivityControlCardBinding.inflate(layoutInflater)

    /**
     * Ids passed to ControlCardClickListener to tell the check layout from the generate button.
     */
    private val CHECK = 0
    private val CREATE = 1

    private val DEFAULT_VALUE = 0

}
