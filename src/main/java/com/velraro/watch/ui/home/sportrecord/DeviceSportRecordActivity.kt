/*
 * Shows one sport type's records on four pages, for day, week, month and all time. initView sets
 * the category label from sportType, adds one SportRecordFragment per period to fragments in that
 * order, then sets up the pages and opens on index 3. onCheckedChanged turns each radio id into
 * the index of the matching page, so the order of the adds and that mapping must change together.
 * Two SportRecordClickListener instances, told apart by 0 and 1, handle the two clickable views.
 */
package com.velraro.watch.ui.home.sportrecord

import android.os.Bundle
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.binding.SportRecordBinding
import app.util.StatusBarUtils
import base.BaseActivity
import com.velraro.app.hwear.R
import sportrecord.SportPageChangeListener
import sportrecord.SportPagerAdapter
import sportrecord.SportRecordClickListener
import sportrecord.SportRecordFragment

class DeviceSportRecordActivity : BaseActivity<SportRecordBinding>(), RadioGroup.OnCheckedChangeListener {
    companion object {
        const val DEFAULT_TAB = 0
    }

    val fragments: MutableList<Fragment> = mutableListOf()
    /**
     * Picks the category label and is handed to every page; 0 and any value outside 1 to 4 both
     * give the all-sports label.
     */
    var sportType: Int = 0


    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        binding.d.setOnCheckedChangeListener(this)
        binding.c.setOnClickListener(SportRecordClickListener(this, 0))
        val categoryText = when(sportType) {
            1 -> {
                getString(R.string.sport_run)
            }
            2 -> {
                getString(R.string.sport_walk)
            }
            3 -> {
                getString(R.string.sport_climb)
            }
            4 -> {
                getString(R.string.sport_ride)
            }
            0 -> {
                getString(R.string.sport_all)
            }
            else -> {
                getString(R.string.sport_all)
            }
        }
        binding.c.text = "$categoryText  "
        // Pages: 0 day, 1 week, 2 month, 3 all
        fragments.add(SportRecordFragment.newInstance(sportType, "day"))
        fragments.add(SportRecordFragment.newInstance(sportType, "week"))
        fragments.add(SportRecordFragment.newInstance(sportType, "month"))
        fragments.add(SportRecordFragment.newInstance(sportType, "all"))
        binding.f.adapter = SportPagerAdapter(this)
        binding.f.registerOnPageChangeCallback(SportPageChangeListener(this))
        binding.f.isUserInputEnabled = false
        // Opening on index 3 starts the screen on the all-time records, the same page radioAll
        // selects.
        binding.f.setCurrentItem(3, false)
        binding.b.setOnClickListener(SportRecordClickListener(this, 1))
    }

    override fun createBinding(): ViewBinding {
        return SportRecordBinding.inflate(layoutInflater)
    }

    /**
     * Any id not listed leaves the current page as it is.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (checkedId) {
            R.id.radioAll -> {
                binding.f.setCurrentItem(3, false)
            }
            R.id.radioDay -> {
                binding.f.setCurrentItem(0, false)
            }
            R.id.radioMonth -> {
                binding.f.setCurrentItem(2, false)
            }
            R.id.radioWeek -> {
                binding.f.setCurrentItem(1, false)
            }
        }
    }
}
