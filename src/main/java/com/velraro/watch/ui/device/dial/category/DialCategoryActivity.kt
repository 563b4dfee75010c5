/*
 * Shows the watch dials of one category, named in the launching intent, in a three-column grid
 * that pages through the adapter's load-more module. initView reads the extras, builds the list,
 * attaches three view model streams, then requests the first page. A bus event carrying a dial id
 * as text makes the view model fetch that dial's details.
 */
package com.velraro.watch.ui.device.dial.category

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseVmActivity
import app.binding.ActivityDialCategoryBinding
import app.dial.category.DialCategoryObserver
import dial.BackClickListener
import app.dial.category.DialCategoryViewModel
import app.dial.category.DialListAdapter
import app.dial.category.LoadMoreListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import json.CallbackObserver
import app.stats.ViewModelProviders
import app.util.LogUtils
import app.util.StatusBarUtils

class DialCategoryActivity : BaseVmActivity<ActivityDialCategoryBinding>() {

    companion object{
        const val defaultIndex = 0
    }

    // Sentinel used when the intent carries no category id
    val defaultCategoryId = -10000
    /**
     * Holds the sentinel until initView reads the extra.
     */
    var categoryId = defaultCategoryId
    lateinit var categoryName : String
    lateinit var adapter : DialListAdapter

    override fun createBinding() = ActivityDialCategoryBinding.inflate(layoutInflater)

    override fun afterCreate() {
        // Bound to this activity's lifecycle, so the bus observer is dropped when the activity is
        // destroyed.
        LiveEventBus.get("ACTION_DIAL_STATUS_CHANGE", String::class.java).observe(this, CallbackObserver<String>({
            LogUtils.log("DialCategory receive ACTION_DIAL_STATUS_CHANGE it=$it")
            // The payload must be a decimal integer string, because toInt throws on anything else.
            val dialId = (it as String).toInt()
            viewModel.getDialDetail(dialId)
        }, 0))
    }

    override fun initView(savedInstanceState: Bundle?) {
        categoryId = intent.getIntExtra("category_id", defaultCategoryId)
        // A missing name becomes empty text so the lateinit field is always set.
        categoryName = intent.getStringExtra("category_name") ?: ""
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        binding.flBack.setOnClickListener(BackClickListener(this))
        binding.categoryTv.text = categoryName
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        adapter = DialListAdapter()
        binding.recyclerView.adapter = adapter
        adapter.loadMoreModule.setOnLoadMoreListener(LoadMoreListener(this))
        adapter.loadMoreModule.isAutoLoadMore = true
        // The next page is not requested while the first page is too short to fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        val vm = viewModel
        // The same observer class handles all three streams, told apart by the index passed with
        // the activity.
        vm.dialLiveData.observe(this, DialCategoryObserver(this, 0))
        vm.loadStateLiveData.observe(this, DialCategoryObserver(this, 1))
        vm.dialDetailLiveData.observe(this, DialCategoryObserver(this, 2))
        loadDials()
    }

    /**
     * The provider is queried on every access, so initView reads it once into a local.
     */
    val viewModel: DialCategoryViewModel get() = ViewModelProviders.of(this, DialCategoryViewModel::class.java)

    fun loadDials(){
        viewModel.initData(categoryId)
    }
}
