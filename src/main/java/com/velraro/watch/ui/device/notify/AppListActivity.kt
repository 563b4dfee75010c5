/*
 * Shows two app lists, a top one and a bottom one, each in its own RecyclerView with its own
 * adapter, click listener and observer. Each pair is tagged 0 for the top list and 1 for the
 * bottom one. initView wires the views, starts a fetch for each list through the view model, and
 * shows a waiting dialog while they load. When a permission is permanently denied for request 101
 * or 102, the matching top entry is switched off and both lists are saved. onDestroy also saves
 * both lists, so it needs initView to have run first.
 */
package com.velraro.watch.ui.device.notify

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import applist.AppItemClickListener
import applist.AppListObserver
import applist.AppListViewModel
import applist.BottomAppListFetcher
import applist.TopAppListFetcher
import base.BaseActivity
import base.launch
import binding.ActivityAppListBinding
import app.clock.MultiTypeAlarmAdapter
import com.velraro.app.hwear.R
import com.velraro.watch.model.AppInfo
import app.dialog.WaitDialog
import dial.BackClickListener
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import app.util.StatusBarUtils
import app.stats.ViewModelProviders as ViewModelHelper

/**
 * Implements PermissionCallbacks so that EasyPermissions can report permission results to this
 * activity.
 */
class AppListActivity : BaseActivity<ActivityAppListBinding>(), EasyPermissions.PermissionCallbacks {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding as ActivityAppListBinding
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        // Both lists are set up the same way. Taps on the row view R.id.common_switch are
        // registered as child clicks, and the second AppItemClickListener argument (0 here, 1 for
        // the bottom list) is the only thing that tells the two listeners apart.
        mTopAdapter = MultiTypeAlarmAdapter(1)
        binding.topRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.topRecyclerView.adapter = mTopAdapter
        mTopAdapter.addChildClickViewIds(R.id.common_switch)
        mTopAdapter.setOnItemClickListener(AppItemClickListener(this, 0))
        mBottomAdapter = MultiTypeAlarmAdapter(1)
        binding.bottomRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.bottomRecyclerView.adapter = mBottomAdapter
        mBottomAdapter.addChildClickViewIds(R.id.common_switch)
        mBottomAdapter.setOnItemClickListener(AppItemClickListener(this, 1))
        binding.flBack.setOnClickListener(BackClickListener(this))
        val appListViewModel = viewModel
        // The observers carry the same 0/1 tags as the click listeners, one per LiveData list.
        appListViewModel.topAppList.observe(this, AppListObserver(this, 0))
        appListViewModel.bottomAppList.observe(this, AppListObserver(this, 1))
        // Each fetcher runs in its own coroutine launched from the view model. Neither waits for
        // the other, so the two lists can arrive in either order.
        viewModel.let { it.launch { TopAppListFetcher(it).fetch() } }
        viewModel.let { it.launch { BottomAppListFetcher(it).fetch() } }
        // Uses an anonymous WaitDialog subclass only to supply the app_list_loading text as its
        // message.
        val dialog = object : WaitDialog(this) {
            override fun getMessage(): String {
                return this@AppListActivity.getString(R.string.app_list_loading)
            }
        }
        // Kept in a field so the dialog can still be reached after initView returns.
        loadingDialog = dialog
        dialog.show()
    }

    /**
     * Fetched through ViewModelHelper on every access rather than cached in the activity.
     */
    val viewModel: AppListViewModel
        get() = ViewModelHelper.get(this, AppListViewModel::class.java)

    var loadingDialog: WaitDialog? = null
    /**
     * This is a lateinit field, so reading it in onPermissionsDenied before it has been assigned
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mTopAppList: MutableList<AppInfo>

    lateinit var mTopAdapter: MultiTypeAlarmAdapter
    lateinit var mBottomAdapter: MultiTypeAlarmAdapter

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    /**
     * Does nothing unless some permission is permanently denied. Requests 101 and 102 then each
     * show a settings dialog and turn off one top-list entry. The save at the end runs for any
     * request code.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            if (requestCode == 101) {
                var rationale: String? = getString(R.string.dialog_permission_call_log_message)
                var positiveButton: String? = getString(R.string.ok)
                var negativeButton: String? = getString(R.string.cancel)
                // The title starts as null, so the isEmpty check below always replaces it with
                // title_settings_dialog. The other three strings fall back to defaults only if
                // their resources are empty.
                var title: String? = null
                if (TextUtils.isEmpty(rationale)) {
                    rationale = getString(R.string.rationale_ask_again)
                }
                if (TextUtils.isEmpty(title)) {
                    title = getString(R.string.title_settings_dialog)
                }
                if (TextUtils.isEmpty(positiveButton)) {
                    positiveButton = getString(android.R.string.ok)
                }
                if (TextUtils.isEmpty(negativeButton)) {
                    negativeButton = getString(android.R.string.cancel)
                }
                AppSettingsDialog.Builder(this)
                    .setRationale(rationale)
                    .setTitle(title)
                    .setPositiveButton(positiveButton)
                    .setNegativeButton(negativeButton)
                    .setRequestCode(101)
                    .build()
                    .show()
                // Position 0 of the top list is the entry tied to request 101. setList followed by
                // notifyDataSetChanged redraws its switch as off.
                mTopAppList[0].isChecked = false
                mTopAdapter.setList(mTopAppList)
                mTopAdapter.notifyDataSetChanged()
            } else if (requestCode == 102) {
                var rationale: String? = getString(R.string.dialog_permission_sms_message)
                var positiveButton: String? = getString(R.string.ok)
                var negativeButton: String? = getString(R.string.cancel)
                var title: String? = null
                if (TextUtils.isEmpty(rationale)) {
                    rationale = getString(R.string.rationale_ask_again)
                }
                if (TextUtils.isEmpty(title)) {
                    title = getString(R.string.title_settings_dialog)
                }
                if (TextUtils.isEmpty(positiveButton)) {
                    positiveButton = getString(android.R.string.ok)
                }
                if (TextUtils.isEmpty(negativeButton)) {
                    negativeButton = getString(android.R.string.cancel)
                }
                AppSettingsDialog.Builder(this)
                    .setRationale(rationale)
                    .setTitle(title)
                    .setPositiveButton(positiveButton)
                    .setNegativeButton(negativeButton)
                    .setRequestCode(102)
                    .build()
                    .show()
                // Request 102 works the same way but switches off position 1 of the top list.
                mTopAppList[1].isChecked = false
                mTopAdapter.setList(mTopAppList)
                mTopAdapter.notifyDataSetChanged()
            }
            // Persists the unchecked state right away rather than waiting for onDestroy. The
            // adapter data is cast to List<AppInfo> without a check.
            viewModel.saveTopBottomAppList(mTopAdapter.data as List<AppInfo>, mBottomAdapter.data as List<AppInfo>)
        }
    }

    override fun onDestroy() {
        // 确保在页面close的时候,所有状态都被保存
        viewModel.saveTopBottomAppList(mTopAdapter.data as List<AppInfo>, mBottomAdapter.data as List<AppInfo>)
        // The save above runs before super.onDestroy, while both adapters still hold their data.
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied. Without this call, the settings dialog in onPermissionsDenied would
        // never appear.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun createBinding(): ViewBinding = ActivityAppListBinding.inflate(layoutInflater)
}
