/*
 * Hosts a two-page screen that swaps a PrayerFragment or a CompassFragment into fragment_container
 * according to selectedTab. initView colours the status bar, shows the page for the current
 * selectedTab and attaches a PrayerClickListener carrying a tab number to each of three views.
 * showSelectedTab reads selectedTab, marks one text view selected and replaces the fragment, so
 * selectedTab must be set before it is called. createBinding builds the layout binding by hand and
 * fails as soon as a required view is absent.
 */
package com.velraro.watch.ui.device.prayer

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentContainerView
import base.BaseVmActivity
import binding.ActivityPrayerBinding
import com.velraro.app.hwear.R
import app.device.CompassFragment
import app.device.PrayerClickListener
import app.device.PrayerFragment
import app.util.StatusBarUtils
import androidx.viewbinding.ViewBinding as LayoutBinding
import androidx.viewbinding.ViewBindings as ViewFinder

class PrayerActivity : BaseVmActivity<LayoutBinding>() {
    private val defaultTab = 0
    @JvmField val secondTab = 1

    /**
     * Starts at defaultTab, so the first showSelectedTab call shows PrayerFragment. It is public
     * and mutable so it can be changed before showSelectedTab runs again.
     */
    @JvmField var selectedTab = 0

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.cl_bg))
        showSelectedTab()
        (binding as ActivityPrayerBinding).let { binding ->
            binding.frameContainer.setOnClickListener(PrayerClickListener(this, defaultTab))
            binding.secondText.setOnClickListener(PrayerClickListener(this, secondTab))
            binding.firstText.setOnClickListener(PrayerClickListener(this, 2))
        }
    }

    /**
     * Both text views are deselected first so at most one stays selected. Tab 0 selects secondText
     * and shows PrayerFragment, and tab 1 selects firstText and shows CompassFragment. Any other
     * value, such as 2, leaves both deselected and commits a transaction with no replace, so the
     * current fragment stays.
     */
    fun showSelectedTab() {
        (binding as ActivityPrayerBinding).let { binding ->
            binding.secondText.setSelected(false)
            binding.firstText.setSelected(false)
            val savedTransaction = supportFragmentManager.beginTransaction()
            if (selectedTab == defaultTab) {
                binding.secondText.setSelected(true)
                savedTransaction.replace(R.id.fragment_container, PrayerFragment())
            } else if (selectedTab == secondTab) {
                binding.firstText.setSelected(true)
                savedTransaction.replace(R.id.fragment_container, CompassFragment())
            }
            savedTransaction.commit()
        }
    }

    override fun createBinding(): LayoutBinding {
        // Inflated without a parent. The root must be a LinearLayout, or the cast when building
        // the binding throws.
        val view = layoutInflater.inflate(R.layout.activity_prayer, null, false)
        // Tracks the view being looked up so a missing one can be reported by name.
        var id = R.id.category_tv
        val categoryTv = ViewFinder.findChildViewById(view, R.id.category_tv) as TextView?
        if (categoryTv != null) {
            id = R.id.fl_back
            val flBack = ViewFinder.findChildViewById(view, R.id.fl_back) as FrameLayout?
            if (flBack != null) {
                id = R.id.fragment_container
                val fragmentContainer =
                    ViewFinder.findChildViewById(view, R.id.fragment_container) as FragmentContainerView?
                if (fragmentContainer != null) {
                    id = R.id.title_view
                    val titleView = ViewFinder.findChildViewById(view, R.id.title_view) as RelativeLayout?
                    if (titleView != null) {
                        id = R.id.tv_compass
                        val tvCompass = ViewFinder.findChildViewById(view, R.id.tv_compass) as TextView?
                        if (tvCompass != null) {
                            id = R.id.tv_prayer
                            val tvPrayer = ViewFinder.findChildViewById(view, R.id.tv_prayer) as TextView?
                            if (tvPrayer != null) {
                                return ActivityPrayerBinding(
                                    view as LinearLayout,
                                    categoryTv,
                                    flBack,
                                    fragmentContainer,
                                    titleView,
                                    tvCompass,
                                    tvPrayer
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and id then names that view. For example, if
        // tv_compass is absent, the message ends with its resource name and the later tv_prayer
        // check never runs.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
