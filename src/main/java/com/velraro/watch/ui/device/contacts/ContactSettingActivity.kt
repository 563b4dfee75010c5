/*
 * Shows the watch's contacts in a list the user can reorder by dragging and remove by swiping, and
 * opens ContactListActivity once READ_CONTACTS is held. initView wires the adapter's drag and
 * swipe callbacks, the back and add buttons, and an observer on the view model's contacts, then
 * loads them. loadContacts runs again whenever an "action_update_contact" event arrives.
 * jumpToContactListActivity, tied to request code 101, either opens the editor or asks for the
 * permission. EasyPermissions calls it again after a grant, and onPermissionsDenied offers the app
 * settings screen when a denial is permanent.
 */
package com.velraro.watch.ui.device.contacts

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseVmActivity
import base.launch
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.ui.device.contacts.edit.ContactListActivity
import app.contact.ContactDragCallback
import app.contact.ContactListAdapter
import app.contact.ContactListLoader
import app.contact.ContactSettingClickListener
import app.contact.ContactSettingViewModel
import app.contact.ContactSwipeCallback
import databinding.ActivityContactSettingBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import app.observe.UiEventObserver
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest
import app.util.LogUtils
import app.util.StatusBarUtils
import app.stats.ViewModelProviders as ViewModelUtils

class ContactSettingActivity :
    BaseVmActivity<ActivityContactSettingBinding>(),
    EasyPermissions.PermissionCallbacks {
    var appComponent = App.instance.bleConnectHelper

    override fun afterCreate() {
        // The observer is bound to this activity's lifecycle, so reloads follow its lifetime. The
        // posted string is only logged, and every event triggers a full reload whatever its value.
        LiveEventBus.get("action_update_contact", String::class.java).observe(this) {
            LogUtils.log("observeEvent-->ACTION_UPDATE_CONTACT it=$it")
            loadContacts()
        }
    }

    lateinit var adapter: ContactListAdapter
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        adapter = ContactListAdapter()
        binding.recycleView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        val mItemDragAndSwipeCallback = ContactDragCallback(this)
        val mItemTouchHelperCallback = ContactSwipeCallback(this)
        // Both flags must be on for the listeners below to receive anything. ContactDragCallback
        // gets drag events and ContactSwipeCallback gets swipe events, and each is given this
        // activity.
        adapter.draggableModule.isDragEnabled = true
        adapter.draggableModule.isSwipeEnabled = true
        adapter.draggableModule.setOnItemDragListener(mItemDragAndSwipeCallback)
        adapter.draggableModule.setOnItemSwipeListener(mItemTouchHelperCallback)
        // Items can be swiped out towards either side
        adapter.draggableModule.itemTouchHelperCallback.setSwipeMoveFlags(ItemTouchHelper.START or ItemTouchHelper.END)
        binding.recycleView.adapter = adapter
        binding.flBack.setOnClickListener(ContactSettingClickListener(this, 0))
        binding.flAddContact.setOnClickListener(ContactSettingClickListener(this, 1))
        // The observer is registered before the first loadContacts call, so the initial result
        // reaches UiEventObserver.
        ViewModelUtils.getViewModel(this, ContactSettingViewModel::class.java).contacts.observe(this, UiEventObserver(this))
        loadContacts()
    }

    /**
     * Called once from initView and again for each update event. Each call starts a fresh
     * ContactListLoader on the view model.
     */
    fun loadContacts() {
        with(ViewModelUtils.getViewModel(this, ContactSettingViewModel::class.java)) {
            launch { ContactListLoader(this@with).load() }
        }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        LogUtils.log("ContactSettingActivity-->onPermissionsDenied")
        // The settings dialog appears only when at least one permission was denied with "don't ask
        // again". A plain denial is just logged, so the user can tap again and get the rationale
        // prompt.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .setTitle(R.string.str_read_contacts_EasyPermissions)
                .setPositiveButton(R.string.ok)
                .setNegativeButton(R.string.cancel)
                .setRequestCode(101)
                .build()
                .show()
        }
    }

    /**
     * Because of this annotation, EasyPermissions re-invokes the method once request 101 is fully
     * granted, so the editor opens without a second tap. The code must match the one passed to
     * PermissionRequest.
     */
    @AfterPermissionGranted(101)
    fun jumpToContactListActivity() {
        LogUtils.log("jumpToContactListActivity")
        if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            startActivity(Intent(this, ContactListActivity::class.java))
        } else {
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 101, Manifest.permission.READ_CONTACTS)
                    .setRationale(R.string.str_read_contacts_EasyPermissions)
                    .setPositiveButtonText(R.string.ok)
                    .setNegativeButtonText(R.string.cancel)
                    .build()
            )
        }
    }

    /**
     * Navigation after a grant is handled by the annotated method, so nothing else happens here.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        LogUtils.log("ContactSettingActivity-->onPermissionsGranted")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result is what drives the grant and deny callbacks and the
        // @AfterPermissionGranted re-invocation.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun createBinding(): ActivityContactSettingBinding {
        return ActivityContactSettingBinding.inflate(layoutInflater)
    }
}
