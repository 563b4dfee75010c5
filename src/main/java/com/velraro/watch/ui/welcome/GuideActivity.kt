/*
 * Runs a five-page guide: the layout is inflated and checked view by view into a binding, then a
 * pager with a dot indicator drives a title, a tip text and a button. Each page selection stores
 * its index in currentPage and swaps the strings shown. The button reads that index to either move
 * one page on or, on the last page, open the agreement screen and close this one. initView reads
 * mBinding, so it relies on the binding from inflateBinding already being in place.
 */
package com.velraro.watch.ui.welcome

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import androidx.viewbinding.ViewBindings as ViewFinder
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.velraro.app.hwear.R
import com.velraro.watch.ui.welcome.agreement.AskAgreementActivity
import id.GuidePagerAdapter
import ka.BaseBindingActivity
import kd.ComponentInjector
import la.ActivityGuideBinding

class GuideActivity : BaseBindingActivity<ActivityGuideBinding>() {

    /**
     * Index last reported by onPageSelected, starting at 0; the button's click handler reads it to
     * choose between advancing and finishing.
     */
    @JvmField
    var currentPage: Int = 0

    override fun inflateBinding(): ActivityGuideBinding {
        val view = layoutInflater.inflate(R.layout.activity_guide, null, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.button_next
        // Each lookup is nested inside the previous success, so the first absent view ends the
        // chain; for example, if dots_indicator is missing, missingId still holds that id when
        // control reaches the throw.
        val buttonNext = ViewFinder.findChildViewById(view, R.id.button_next) as TextView?
        if (buttonNext != null) {
            missingId = R.id.dots_indicator
            val dotsIndicator = ViewFinder.findChildViewById(view, R.id.dots_indicator) as DotsIndicator?
            if (dotsIndicator != null) {
                missingId = R.id.guide_content
                val guideContent = ViewFinder.findChildViewById(view, R.id.guide_content) as TextView?
                if (guideContent != null) {
                    missingId = R.id.guide_title
                    val guideTitle = ViewFinder.findChildViewById(view, R.id.guide_title) as TextView?
                    if (guideTitle != null) {
                        missingId = R.id.viewpager
                        val viewpager = ViewFinder.findChildViewById(view, R.id.viewpager) as ViewPager?
                        if (viewpager != null) {
                            // Reached only when all five children were found; the root is cast to
                            // RelativeLayout, so a layout with another root type fails here with a
                            // cast error instead of the missing-view message.
                            return ActivityGuideBinding(
                                view as RelativeLayout,
                                buttonNext,
                                dotsIndicator,
                                guideContent,
                                guideTitle,
                                viewpager
                            )
                        }
                    }
                }
            }
        }
        // Turns the last id tried into its full resource name for the exception text.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ComponentInjector.injectBy(this)
        mBinding.viewpager.adapter = GuidePagerAdapter(this)
        // The indicator is attached only after the pager has its adapter, so both share the same
        // set of pages.
        mBinding.dotsIndicator.setViewPager(mBinding.viewpager)
        mBinding.dotsIndicator.selectedDotColor =
            resources.getColor(R.color.color_indicator)
        mBinding.viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
            // Positions 0 to 4 map to title and tip pairs 1 to 5; any other position only updates
            // currentPage and the button label.
            override fun onPageSelected(position: Int) {
                currentPage = position
                when (position) {
                    0 -> {
                        mBinding.guideTitle.text = resources.getString(R.string.guide_title_1)
                        mBinding.guideContent.text = resources.getString(R.string.guide_tips_1)
                    }
                    1 -> {
                        mBinding.guideTitle.text = resources.getString(R.string.guide_title_2)
                        mBinding.guideContent.text = resources.getString(R.string.guide_tips_2)
                    }
                    2 -> {
                        mBinding.guideTitle.text = resources.getString(R.string.guide_title_3)
                        mBinding.guideContent.text = resources.getString(R.string.guide_tips_3)
                    }
                    3 -> {
                        mBinding.guideTitle.text = resources.getString(R.string.guide_title_4)
                        mBinding.guideContent.text = resources.getString(R.string.guide_tips_4)
                    }
                    4 -> {
                        mBinding.guideTitle.text = resources.getString(R.string.guide_title_5)
                        mBinding.guideContent.text = resources.getString(R.string.guide_tips_5)
                    }
                }
                // Only index 4 shows the completion label; swiping from 4 back to 3 puts the next
                // label back.
                if(position == 4) {
                    mBinding.buttonNext.text=resources.getString(R.string.guide_complete)
                }else{
                    mBinding.buttonNext.text=resources.getString(R.string.next)
                }
            }
        })
        mBinding.buttonNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Index 4 is the last page: the agreement screen is started and finish removes
                // this activity from the back stack.
                if (currentPage == 4) {
                    startActivity(Intent(this@GuideActivity, AskAgreementActivity::class.java))
                    finish()
                } else {
                    // Only the page change is requested here; the title, tip and button text then
                    // follow through onPageSelected.
                    mBinding.viewpager.setCurrentItem(currentPage + 1)
                }
            }
        })
    }
}
