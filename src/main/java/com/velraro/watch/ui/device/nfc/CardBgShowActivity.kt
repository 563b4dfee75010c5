/*
 * Lets the user pick one of twelve card backgrounds and returns the choice to the calling screen
 * as an activity result. The starting id comes in as an intent extra and is kept in bgId. Each tap
 * updates bgId and moves the single visible mark through hideAllBgViews, then showBgView. The back
 * icon and the hardware back key both return bgId under RESULT_KEY with RESULT_OK.
 */
package com.velraro.watch.ui.device.nfc

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import base.BaseActivity
import app.binding.ActivityCardBgShowBinding
import com.velraro.app.hwear.R
import app.util.StatusBarUtils

class CardBgShowActivity : BaseActivity<ActivityCardBgShowBinding>() {
    
    //卡片背景ID
    @JvmField var bgId = 1

    override fun createBinding(): ActivityCardBgShowBinding {
        return ActivityCardBgShowBinding.inflate(layoutInflater)
    }
    

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setColor(this, resources.getColor(R.color.cl_bg))
        // Falls back to 1 when the extra is absent; an id outside 1..12 is kept and later returned
        // but shows no mark.
        bgId = intent.getIntExtra(RESULT_KEY, 1)
        hideAllBgViews()
        showBgView(bgId)
        // Builds a new result intent with the current bgId, so the caller gets whatever was tapped
        // last.
        binding.backIv.setOnClickListener {
            val intent = Intent()
            intent.putExtra(RESULT_KEY, bgId)
            setResult(RESULT_OK, intent)
            finish()
        }
        
        // Each background button selects its own background
        binding.ibCardBg1.setOnClickListener { selectBg(1) }
        binding.ibCardBg2.setOnClickListener { selectBg(2) }
        binding.ibCardBg3.setOnClickListener { selectBg(3) }
        binding.ibCardBg4.setOnClickListener { selectBg(4) }
        binding.ibCardBg5.setOnClickListener { selectBg(5) }
        binding.ibCardBg6.setOnClickListener { selectBg(6) }
        binding.ibCardBg7.setOnClickListener { selectBg(7) }
        binding.ibCardBg8.setOnClickListener { selectBg(8) }
        binding.ibCardBg9.setOnClickListener { selectBg(9) }
        binding.ibCardBg10.setOnClickListener { selectBg(10) }
        binding.ibCardBg11.setOnClickListener { selectBg(11) }
        binding.ibCardBg12.setOnClickListener { selectBg(12) }

    }
    
    /**
     * Sets every mark to INVISIBLE rather than GONE, so the layout keeps its space; callers run
     * this before showBgView so at most one mark is visible.
     */
    fun hideAllBgViews() {
        binding.ivSelect1.visibility = View.INVISIBLE
        binding.ivSelect2.visibility = View.INVISIBLE
        binding.ivSelect3.visibility = View.INVISIBLE
        binding.ivSelect4.visibility = View.INVISIBLE
        binding.ivSelect5.visibility = View.INVISIBLE
        binding.ivSelect6.visibility = View.INVISIBLE
        binding.ivSelect7.visibility = View.INVISIBLE
        binding.ivSelect8.visibility = View.INVISIBLE
        binding.ivSelect9.visibility = View.INVISIBLE
        binding.ivSelect10.visibility = View.INVISIBLE
        binding.ivSelect11.visibility = View.INVISIBLE
        binding.ivSelect12.visibility = View.INVISIBLE
    }
    
    /**
     * Selects the specified background and shows only its selection mark
     */
    fun selectBg(bgId: Int) {
        this.bgId = bgId
        // Clearing first is needed because showBgView only turns a mark on; tapping 3 after 7
        // would otherwise leave both visible.
        hideAllBgViews()
        showBgView(this.bgId)
    }
    
    fun showBgView(bgId: Int){
        // There is no else branch, so an id such as 0 or 13 matches nothing and leaves every mark
        // hidden.
        when(bgId){
            1 -> binding.ivSelect1.visibility = View.VISIBLE
            2 -> binding.ivSelect2.visibility = View.VISIBLE
            3 -> binding.ivSelect3.visibility = View.VISIBLE
            4 -> binding.ivSelect4.visibility = View.VISIBLE
            5 -> binding.ivSelect5.visibility = View.VISIBLE
            6 -> binding.ivSelect6.visibility = View.VISIBLE
            7 -> binding.ivSelect7.visibility = View.VISIBLE
            8 -> binding.ivSelect8.visibility = View.VISIBLE
            9 -> binding.ivSelect9.visibility = View.VISIBLE
            10 -> binding.ivSelect10.visibility = View.VISIBLE
            11 -> binding.ivSelect11.visibility = View.VISIBLE
            12 -> binding.ivSelect12.visibility = View.VISIBLE
        }
    }
    
    /**
     * Returns the selected bgID as the result when the back key is pressed
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            val intent = Intent()
            intent.putExtra(RESULT_KEY, bgId)
            setResult(RESULT_OK, intent)
            finish()
        }
        // Also runs for the back key after finish(), so default key handling still applies once
        // the result is set.
        return super.onKeyDown(keyCode, event)
    }
    
    companion object {
        /**
         * The same key is read from the incoming intent and written to the result.
         */
        const val RESULT_KEY = "bgID"
    }
}
