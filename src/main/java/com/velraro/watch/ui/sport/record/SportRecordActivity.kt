/*
 * Sport records screen. It reads the sport type from the intent extra KEY_SPORT_TYPE, which is 0
 * when missing, and shows its name on categoryTv. It fills mFragments with day, week, month and
 * all-time SportRecordFragment pages, in that order, before the pager adapter is attached. The
 * pager starts on index 3, the all-time page, and ignores user swipes. Pages therefore change only
 * through the radio group, where onCheckedChanged maps each radio id to the index of its page.
 * categoryTv and backIv each get a SportRecordClickListener, told apart by index 0 and 1.
 */
package com.velraro.watch.ui.sport.record

import android.os.Bundle
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import base.BaseVmActivity
import app.binding.ViewPagerTabBinding
import com.velraro.app.hwear.R
import app.dialog.SportTypeFragment
import app.sport.ui.SportPageChangeCallback
import app.sport.ui.SportPagerAdapter
import app.sport.ui.SportRecordClickListener
import app.sport.ui.SportRecordFragment
import app.util.LogUtils
import app.util.StatusBarUtils

class SportRecordActivity : BaseVmActivity<ViewPagerTabBinding>(),
    RadioGroup.OnCheckedChangeListener {
    companion object {
        const val DEFAULT_INDEX = 0
        @JvmStatic fun getBinding(a: SportRecordActivity) = a.binding
    }

    var sportType = 0
    var sportTypeDialog: SportTypeFragment? = null
    val mFragments = mutableListOf<Fragment>()
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.cl_bg))
        sportType = intent.getIntExtra("KEY_SPORT_TYPE", 0)
        LogUtils.log("sportType=$sportType")

        getBinding().radioGroup.setOnCheckedChangeListener(this)
        getBinding().categoryTv.setOnClickListener(SportRecordClickListener(this, DEFAULT_INDEX))
        // Any value outside 0 to 4 falls back to the all-sports label, the same as 0.
        val sportContent = when (sportType) {
            0 -> getString(R.string.sport_all)
            1 -> getString(R.string.sport_run)
            2 -> getString(R.string.sport_walk)
            3 -> getString(R.string.sport_climb)
            4 -> getString(R.string.sport_ride)
            else -> getString(R.string.sport_all)
        }
        getBinding().categoryTv.text = "$sportContent  "

        mFragments.add(SportRecordFragment.newInstance(sportType, "day"))
        mFragments.add(SportRecordFragment.newInstance(sportType, "week"))
        mFragments.add(SportRecordFragment.newInstance(sportType, "month"))
        mFragments.add(SportRecordFragment.newInstance(sportType, "all"))
        getBinding().viewPager.adapter = SportPagerAdapter(this)
        getBinding().viewPager.registerOnPageChangeCallback(SportPageChangeCallback(this))
        // With swipes off, the radio group is the only way to change page.
        getBinding().viewPager.isUserInputEnabled = false
        getBinding().viewPager.setCurrentItem(3, false)
        getBinding().backIv.setOnClickListener(SportRecordClickListener(this, 1))
    }

    /**
     * Each radio id maps to the index where its period was added above; any other id changes
     * nothing.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.radioDay -> {
                getBinding().viewPager.setCurrentItem(0, false)
            }

            R.id.radioWeek -> {
                getBinding().viewPager.setCurrentItem(1, false)
            }

            R.id.radioMonth -> {
                getBinding().viewPager.setCurrentItem(2, false)
            }

            R.id.radioAll -> {
                getBinding().viewPager.setCurrentItem(3, false)
            }
        }
    }

    override fun createBinding(): ViewPagerTabBinding = ViewPagerTabBinding.inflate(layoutInflater)
}
