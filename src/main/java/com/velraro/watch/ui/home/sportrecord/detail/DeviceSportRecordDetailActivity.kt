/*
 * Shows one record synced from the watch. initView reads the record id and the sport type from the
 * launching intent, with -1 for either when it is missing. It sets the type's name as the title
 * and hooks up the back click. Because createBinding returns a SportRecordDetailBinding, the casts
 * below hold. Last, it observes the view model's sportData and asks it to load the record by id.
 */
package com.velraro.watch.ui.home.sportrecord.detail

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.binding.SportRecordDetailBinding
import app.stats.ViewModelProviders as ViewModelUtils
import app.util.StatusBarUtils
import app.util.WatchUtils
import app.observe.UiEventObserver
import base.BaseActivity
import com.velraro.app.hwear.R
import dial.BackClickListener
import sportrecord.detail.DeviceSportRecordDetailViewModel

class DeviceSportRecordDetailActivity: BaseActivity<ViewBinding>() {
    companion object {
        const val DEFAULT_TAB = 0
    }

    var sportId: Long = -1

    var sportType: Int = -1

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        sportId = intent.getLongExtra("id", -1)
        sportType = intent.getIntExtra("sport_type", -1)
        val categoryText = WatchUtils.getSportTypeName(this, sportType)
        (getBinding() as SportRecordDetailBinding).sportTypeText.text = categoryText
        (getBinding() as SportRecordDetailBinding).c.setOnClickListener(BackClickListener(this))
        val viewModel = ViewModelUtils.viewModel<DeviceSportRecordDetailViewModel>(this)
        // The observer is attached before getDeviceSportData runs, so the screen is already
        // listening when the record is published.
        viewModel.sportData.observe(this, UiEventObserver(this))
        viewModel.getDeviceSportData(sportId)
    }

    override fun createBinding(): ViewBinding {
        return SportRecordDetailBinding.inflate(layoutInflater)
    }
}
