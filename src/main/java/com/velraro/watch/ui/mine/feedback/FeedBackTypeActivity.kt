/*
 * Lists feedback categories vertically by launching a FeedbackCategoryCoroutine on
 * FeedBackTypeViewModel and observing its categoryData through UiEventObserver. Back and item
 * clicks go to listener objects that receive this activity.
 */
package com.velraro.watch.ui.mine.feedback

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.adapter2.WatchItemAdapter
import base.BaseVmActivity
import app.care.ItemClickListener
import com.velraro.app.hwear.R
import databinding.ActivityFeedbackTypeBinding
import dial.BackClickListener
import app.feedback.FeedbackCategoryCoroutine
import app.feedback.FeedBackTypeViewModel
import app.observe.UiEventObserver
import app.stats.ViewModelProviders
import app.util.StatusBarUtils

/**
 * The type argument is plain ViewBinding, yet every binding access casts to
 * ActivityFeedbackTypeBinding; the casts hold because createBinding returns that type.
 */
class FeedBackTypeActivity : BaseVmActivity<ViewBinding>() {
    lateinit var adapter: WatchItemAdapter

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        (binding as ActivityFeedbackTypeBinding).flBack.setOnClickListener(BackClickListener(this))
        adapter  = WatchItemAdapter(4)
        (binding as ActivityFeedbackTypeBinding).mRecyclerView.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL,false)
        (binding as ActivityFeedbackTypeBinding).mRecyclerView.adapter = adapter
        adapter.setOnItemClickListener(ItemClickListener(this))

        val viewModel = ViewModelProviders.get(this, FeedBackTypeViewModel::class.java)
        // Loading is launched before the observer below is registered, and that observer is bound
        // to this activity as its lifecycle owner.
        viewModel.launch({ FeedbackCategoryCoroutine(viewModel) })
        ViewModelProviders.get(this, FeedBackTypeViewModel::class.java).categoryData.observe(this, UiEventObserver(this))
    }

    override fun createBinding(): ViewBinding {
        return  ActivityFeedbackTypeBinding.inflate(layoutInflater, null, false)
    }


}
