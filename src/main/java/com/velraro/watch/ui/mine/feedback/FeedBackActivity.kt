/*
 * Collects a feedback entry from a text field, a horizontal strip of picked images and a chosen
 * category, and observes upload results from FeedBackViewModel. initView passes this activity to
 * each listener and callback helper, which can then reach its public fields and updateImages.
 * Results from other screens arrive in onActivityResult: request code 21 carries a picked image,
 * and any other successful result carries a category name and id.
 */
package com.velraro.watch.ui.mine.feedback

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import base.BaseVmActivity
import app.care.ActionObserver
import app.care.ItemClickListener
import com.velraro.app.hwear.R
import databinding.ActivityFeedbackBinding
import app.dialog.WaitDialog
import app.feedback.FeedBackCallbacks
import app.feedback.FeedBackClickListener
import app.feedback.FeedbackImageAdapter
import app.feedback.FeedbackItemDecoration
import app.feedback.FeedbackSubmitDialog
import app.feedback.FeedbackTextWatcher
import app.feedback.FeedBackViewModel
import app.feedback.FeedBackItem
import app.feedback.ImagePickCallback
import app.media.picker.PickedMedia
import app.stats.ViewModelProviders
import app.util.LogUtils
import app.util.StatusBarUtils

class FeedBackActivity : BaseVmActivity<ActivityFeedbackBinding>() {
    @JvmField var images: MutableList<PickedMedia> = mutableListOf()
    /**
     * Stays 0 until a category result arrives, and a result without an "id" extra also sets it to
     * 0.
     */
    @JvmField var selectedCategoryId: Int = 0
    lateinit var adapter: FeedbackImageAdapter<FeedBackItem>
    @JvmField var feedbackPresenter: WaitDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        // The field is typed WaitDialog?, so FeedbackSubmitDialog must be a WaitDialog subtype; it
        // is created here but not shown.
        feedbackPresenter =  FeedbackSubmitDialog(this)
        (binding as ActivityFeedbackBinding).etContent.addTextChangedListener(FeedbackTextWatcher(this))
        (binding as ActivityFeedbackBinding).rvImg.layoutManager = LinearLayoutManager(this,
            LinearLayoutManager.HORIZONTAL, false)
        (binding as ActivityFeedbackBinding).rvImg.addItemDecoration(FeedbackItemDecoration(this))
        adapter =  FeedbackImageAdapter()
        (binding as ActivityFeedbackBinding).rvImg.adapter = adapter
        // updateImages calls adapter.setList, so the adapter must be assigned first or the
        // lateinit access throws.
        updateImages(images)
        (binding as ActivityFeedbackBinding).flBack.setOnClickListener(FeedBackClickListener(this,0))
        (binding as ActivityFeedbackBinding).llType.setOnClickListener(FeedBackClickListener(this,1))
        (binding as ActivityFeedbackBinding).tvSubmit.setOnClickListener(FeedBackClickListener(this,2))
        adapter.setOnItemClickListener(ItemClickListener(this))
        adapter.setOnItemChildClickListener(FeedBackCallbacks(this,0))
        val viewModel = ViewModelProviders.get(this, FeedBackViewModel::class.java)
        viewModel.uploadResult.observe(this, ActionObserver(viewModel,this))
    }

    override fun createBinding(): ViewBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater, null, false)
    }

    /**
     * Only each image's path reaches the list. For example, two images give three items, the last
     * with an empty title, while three images give exactly three.
     */
    fun updateImages(images: List<PickedMedia>) {
        val mapList: MutableList<FeedBackItem> = java.util.ArrayList()
        for (mediaItem in images) {
            mapList.add(FeedBackItem(mediaItem.name))
        }
        // an empty item is appended while fewer than three images are present
        if (images.size < 3) {
            mapList.add(FeedBackItem(""))
        }
        adapter.setList(mapList)
    }
    //处理回调结果
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.log("onActivityResult-->requestCode=$requestCode,resultCode=$resultCode,data=$data")
        // 21 is the picture selector (FeedBackCallbacks): its picture joins those already picked.
        if (requestCode == 21) {
            val media = data?.getParcelableExtra<PickedMedia>("picture_result")
            // A cancellation, or an OK result without the picture_result extra, goes to onCancel.
            // A picked image yields a new list of the current images plus that one, and the images
            // field itself is not changed here.
            if (resultCode == Activity.RESULT_OK && media != null) ImagePickCallback(this).onSelected(ArrayList(images + media))
            else ImagePickCallback(this).onCancel()
            // Returning keeps a picker result out of the category branch below, which checks only
            // the result code.
            return
        }
        // Any other request code with RESULT_OK and non-null data is taken as a category choice.
        if (resultCode == Activity.RESULT_OK && data!=null) {
            (binding as ActivityFeedbackBinding).tvType.text = data.getStringExtra("name")
            selectedCategoryId = data.getIntExtra("id",0)
        }
    }

}
