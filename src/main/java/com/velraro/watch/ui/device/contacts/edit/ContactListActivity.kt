/*
 * Shows a list of contacts fetched through ContactListViewModel, with a loading dialog while the
 * fetch runs. initView attaches MultiItemAdapter, the back and confirm click listeners, and the
 * observer, then requests the list and shows the dialog.
 */
package com.velraro.watch.ui.device.contacts.edit

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseVmActivity
import com.velraro.app.hwear.R
import com.velraro.watch.App
import app.contacts.ContactClickListener
import app.contacts.ContactListViewModel
import app.contacts.MultiItemAdapter
import app.binding.ActivityContactListBinding
import app.dialog.WaitDialog
import app.observe.UiEventObserver
import app.util.StatusBarUtils
import app.stats.ViewModelProviders as ViewModelUtils

class ContactListActivity : BaseVmActivity<ActivityContactListBinding>() {
    var appComponent = App.instance.bleConnectHelper

    lateinit var loadingDialog: WaitDialog
    lateinit var adapter: MultiItemAdapter
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        adapter = MultiItemAdapter(0)
        binding.recycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recycleView.adapter = adapter
        binding.flBack.setOnClickListener(ContactClickListener(this, 0))
        binding.tvOk.setOnClickListener(ContactClickListener(this, 1))
        // The observer is attached before getContactList runs, so the first result is delivered to
        // UiEventObserver.
        ViewModelUtils.getViewModel(this, ContactListViewModel::class.java).contactList.observe(this, UiEventObserver(this))
        with(ViewModelUtils.getViewModel(this, ContactListViewModel::class.java)) {
            getContactList()
        }
        // This anonymous subclass supplies the loading text from resources. As a lateinit field,
        // it must not be read before initView reaches this line.
        loadingDialog = object : WaitDialog(this) {
            override fun getMessage(): String {
                return this@ContactListActivity.getString(R.string.app_list_loading)
            }
        }
        // The dialog is shown only after the list request has been started.
        loadingDialog.show()
    }

    override fun createBinding(): ActivityContactListBinding {
        return ActivityContactListBinding.inflate(layoutInflater)
    }
}
