/*
 * Screen that exports health, sport and sleep data for the user or for a bound account, and can
 * share the resulting spreadsheet. initView reads the is_personal and bound_user_id extras, picks
 * the title and disables both date fields. It routes every button to CareDataExportClickListener
 * with a code from 0 to 11, each used once. Export results arrive on three LiveData streams, each
 * watched by an ExportResultObserver tagged 0, 1 or 2. shareExcelFile offers a finished file to
 * other apps, and write-storage permission is requested at the end of initView.
 */
package com.velraro.watch.ui.care

import android.Manifest
import android.content.Intent
import android.os.Bundle
import androidx.core.content.FileProvider
import app.binding.ActivityCareDataExportBinding
import app.care.CareDataExportClickListener
import app.care.CareDateExportViewModel
import app.care.ExportResultObserver
import app.dialog.ExportDataFragment
import app.stats.ViewModelProviders
import app.util.StatusBarUtils
import base.BaseVmActivity
import com.velraro.app.hwear.R
import java.io.File
import java.util.ArrayList
import java.util.Date
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

class CareDataExportActivity : BaseVmActivity<ActivityCareDataExportBinding>() {
    private var isPersonal = false
    /**
     * JvmField exposes these as plain public fields, so other classes get them with no getters or
     * setters; boundUserId stays 0 when the intent has no bound_user_id extra.
     */
    @JvmField var boundUserId = 0
    @JvmField var startPicked = false
    @JvmField var endPicked = false
    @JvmField var exportHelper: ExportDataFragment? = null

    @JvmField var selectedRange = 1
    @JvmField var rangeEnabled = true

    /**开始时间、结束时间*/
    @JvmField var startDate = Date()
    /**
     * Both dates start as the time the activity object was created.
     */
    @JvmField var endDate = Date()

    //申请权限
    private val permissions: MutableList<String> = ArrayList()

    /**
     * Request code 100 here matches the one passed to PermissionRequest below, which lets
     * EasyPermissions call this method again once the permission is granted.
     */
    @AfterPermissionGranted(100)
    private fun initPerssion() {
        if (!EasyPermissions.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            // Clearing first keeps repeated calls from building up duplicate entries.
            permissions.clear()
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            EasyPermissions.requestPermissions(
                PermissionRequest.Builder(this, 100, *permissions.toTypedArray())
                    .setRationale(R.string.rationale_write_external_storage)
                    .setPositiveButtonText(R.string.ok)
                    .setNegativeButtonText(R.string.cancel)
                    .build()
            )
        }
    }

    fun getViewModel(): CareDateExportViewModel {
        return ViewModelProviders.get(this, CareDateExportViewModel::class.java)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val statusBarUtils = StatusBarUtils
        statusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        isPersonal = intent.getBooleanExtra("is_personal", false)
        boundUserId = intent.getIntExtra("bound_user_id", 0)
        if (isPersonal) {
            mBinding?.title?.text = resources.getString(R.string.personal_data_export)
        } else {
            mBinding?.title?.text = resources.getString(R.string.association_data_export)
        }
        mBinding?.run {
            // The date fields cannot be tapped until something sets isEnabled back to true.
            this.dateTimeStart.isEnabled = false
            this.dateTimeEnd.isEnabled = false
        }

        mBinding?.back?.setOnClickListener(CareDataExportClickListener(this, 0))
        mBinding?.dateTimeStart?.setOnClickListener(
            CareDataExportClickListener(
                this, 1
            )
        )
        mBinding?.dateTimeEnd?.setOnClickListener(
            CareDataExportClickListener(
                this, 2
            )
        )
        mBinding?.range1?.setOnClickListener(CareDataExportClickListener(this, 4))
        mBinding?.range2?.setOnClickListener(CareDataExportClickListener(this, 5))
        mBinding?.range3?.setOnClickListener(CareDataExportClickListener(this, 6))
        mBinding?.range4?.setOnClickListener(CareDataExportClickListener(this, 7))
        mBinding?.selectLayout1?.setOnClickListener(CareDataExportClickListener(this, 9))
        mBinding?.selectLayout2?.setOnClickListener(CareDataExportClickListener(this, 10))
        mBinding?.selectLayout3?.setOnClickListener(CareDataExportClickListener(this, 11))

        mBinding?.export?.setOnClickListener(CareDataExportClickListener(this, 8))
        mBinding?.cancel?.setOnClickListener(CareDataExportClickListener(this, 3))
        // Tags 0, 1 and 2 tell the shared observer class which stream a result came from: health,
        // sport or sleep.
        getViewModel().run {
            this.healthLiveData.observe(
                this@CareDataExportActivity,
                ExportResultObserver(this, this@CareDataExportActivity, 0)
            )
            this.sportLiveData.observe(
                this@CareDataExportActivity,
                ExportResultObserver(this, this@CareDataExportActivity, 1)
            )
            this.sleepLiveData.observe(
                this@CareDataExportActivity,
                ExportResultObserver(this, this@CareDataExportActivity, 2)
            )
        }
        //权限
        initPerssion()
    }

    fun shareExcelFile(path: String) {
        val file = File(path)
        // A path that does not exist is ignored, with no message shown.
        if (file.exists()) {
            // The authority must match a FileProvider declared as packageName plus
            // .update.provider, and the file must lie in a directory that provider exposes, or
            // getUriForFile throws IllegalArgumentException.
            var contentUri = FileProvider.getUriForFile(this, "${packageName}.update.provider", file)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "application/vnd.ms-excel"
            intent.putExtra(Intent.EXTRA_STREAM, contentUri)
            // The grant lets the receiving app read the content URI without a storage permission
            // of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

            // The chooser makes the user pick the target app each time, even if a default is set.
            startActivity(Intent.createChooser(intent, "Share excel"))
        }
    }

    override fun createBinding(): ActivityCareDataExportBinding {
        return ActivityCareDataExportBinding.inflate(layoutInflater)
    }

}
