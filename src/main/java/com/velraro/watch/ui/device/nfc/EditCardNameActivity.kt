/*
 * Card name edit screen: initView fills the text field from the "cardName" extra and wires back
 * and save to EditCardNameClickListener with ids 0 and 1.
 */
package com.velraro.watch.ui.device.nfc

import android.os.Bundle
import app.binding.ActivityEditCardNameBinding
import app.nfc.click.EditCardNameClickListener
import app.util.StatusBarUtils
import base.BaseActivity
import com.velraro.app.hwear.R

/**
 * 用户编辑卡片名字页面
 */
class EditCardNameActivity : BaseActivity<ActivityEditCardNameBinding>() {


    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        // The "cardName" extra is required; the non-null assertion throws if the caller omitted
        // it.
        cardName = intent.getStringExtra("cardName")!!
        binding.etName.setText(cardName)
        binding.backIv.setOnClickListener(EditCardNameClickListener(this, BACK))
        binding.tvSave.setOnClickListener(EditCardNameClickListener(this, SAVE))

    }

    override fun createBinding(): ActivityEditCardNameBinding =
        ActivityEditCardNameBinding.inflate(layoutInflater)

    /**
     * Name as received at launch; typing changes etName, not this field.
     */
    var cardName: String = ""


    private val BACK = 0
    private val SAVE = 1

}
