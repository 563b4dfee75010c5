/*
 * Lets the user attach a QR code to the card passed in the intent, by scanning with the camera or
 * by decoding a picked gallery image, then pushes the decoded text to the connected device and
 * stores it. initView reads the card and mode from the intent extras, fills the description texts,
 * and redraws any stored code for the same card type from the JSON list in AppPrefs.qrCode. The
 * click listener reaches the permission-guarded pickers through the companion entry points. Their
 * results return in onActivityResult, which calls pushQrContent and then saveQrCardEntity.
 * EasyPermissions re-runs a picker once its permission is granted.
 */
package com.velraro.watch.ui.device.qrcard

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.Toast

import json.fromJsonList
import json.toJson

import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.model.QRCardEntity

import app.ble.BleDeviceConnection
import app.ble.DescriptorTask

import databinding.ActivitySyncQrCodeBinding

import app.util.AppPrefs
import app.util.LogUtils
import app.util.StatusBarUtils

import app.main.UpdateFlags

import app.observe.BleLogger

import base.BaseActivity

import java.io.IOException

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import qrcode.SyncQrClickListener

import androidx.viewbinding.ViewBinding

class SyncQRCodeActivity : BaseActivity<ViewBinding>(), EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {
    /**
     * Card being edited, or null when the intent has no KEY_ENTITY. In that case the title and
     * descriptions stay unset and no stored code is drawn. Each successful decode overwrites its
     * content.
     */
    private var mQrCodeEntity: QRCardEntity? = null
    /**
     * Display mode from KEY_TYPE. DEFAULT_TYPE and 1 choose different description texts; -1
     * (missing extra) or any other value leaves them unset.
     */
    @JvmField var mType: Int = -1
    /**
     * Shared BLE connection. Its isConnected flag gates every push, and its pushHandler carries
     * it.
     */
    private val mController: BleDeviceConnection = App.getInstance().bleConnectHelper
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this@SyncQRCodeActivity, resources.getColor(R.color.cl_bg))
        (binding as ActivitySyncQrCodeBinding).flBack.setOnClickListener(SyncQrClickListener(this, 0))
        (binding as ActivitySyncQrCodeBinding).ivAddQrCode.setOnClickListener(SyncQrClickListener(this, 1))
        (binding as ActivitySyncQrCodeBinding).btnCourse.setOnClickListener(SyncQrClickListener(this, 2))
        mType = intent.getIntExtra("KEY_TYPE", -1)
        mQrCodeEntity = intent.getSerializableExtra("KEY_ENTITY") as QRCardEntity?
        LogUtils.log("SyncQRCodeActivity-->initData mType=${mType},mQrCodeEntity=${mQrCodeEntity}")
        // txt is used as a string resource id, both for the title and as the format argument of
        // the description strings.
        if (mQrCodeEntity != null) {
            (binding as ActivitySyncQrCodeBinding).tvTitle.setText(mQrCodeEntity!!.txt)
            when (mType) {
                DEFAULT_TYPE -> {
                    //默认
                    val type = mQrCodeEntity?.type
                    // Six type values get their own description string. Any other type formats the
                    // generic string with the card's txt; for example, type 9 uses the skype text,
                    // while type 3 falls through to str_func_get_qrcode.
                    if (type != null && type == 9) {
                        (binding as ActivitySyncQrCodeBinding).tvDes.text = getString(R.string.str_func_get_qrcode_skype)
                    } else if (type != null && type == 7) {
                        (binding as ActivitySyncQrCodeBinding).tvDes.text = getString(R.string.str_func_get_qrcode_twitter)
                    } else if (type != null && type == 8) {
                        (binding as ActivitySyncQrCodeBinding).tvDes.text = getString(R.string.str_func_get_qrcode_instagram)
                    } else if (type != null && type == 6) {
                        (binding as ActivitySyncQrCodeBinding).tvDes.text = getString(R.string.str_func_get_qrcode_facebook)
                    } else if (type != null && type == 11) {
                        (binding as ActivitySyncQrCodeBinding).tvDes.text = getString(R.string.str_func_get_qrcode_whatsapp)
                    } else if (type != null && type == 10) {
                        (binding as ActivitySyncQrCodeBinding).tvDes.text = getString(R.string.str_func_get_qrcode_line)
                    } else {
                        (binding as ActivitySyncQrCodeBinding).tvDes.text = getString(
                            R.string.str_func_get_qrcode, getString(
                                mQrCodeEntity!!.txt
                            )
                        )
                    }
                    (binding as ActivitySyncQrCodeBinding).tvDes1.text = getString(
                        R.string.str_func_sync_qrcode, getString(
                            mQrCodeEntity!!.txt
                        )
                    )
                }

                // Mode 1 uses the collection strings for both lines, whatever the card's type.
                1 -> {
                    //收款码
                    (binding as ActivitySyncQrCodeBinding).tvDes.text = getString(
                        R.string.str_func_get_collection_qrcode, getString(
                            mQrCodeEntity!!.txt
                        )
                    )
                    (binding as ActivitySyncQrCodeBinding).tvDes1.text = getString(
                        R.string.str_func_sync_collection_qrcode, getString(
                            mQrCodeEntity!!.txt
                        )
                    )
                }
            }
        }
        // A missing preference is treated as an empty string, so nothing is parsed and the image
        // keeps its layout default.
        val storageQrCode = AppPrefs.qrCode ?: ""
        if (!TextUtils.isEmpty(storageQrCode)) {
            val lists = storageQrCode.fromJsonList(QRCardEntity::class.java)
            // Every stored entry whose type matches and has content is rendered. With duplicate
            // types the last match wins, because each one overwrites the image.
            for (list in lists) {
                if (mQrCodeEntity != null && list.type == mQrCodeEntity!!.type && list.content != null) {
                    val qrCodeBitmap = createQrCodeBitmap(list.content!!)
                    if (qrCodeBitmap != null) {
                        (binding as ActivitySyncQrCodeBinding).ivAddQrCode.setImageBitmap(qrCodeBitmap)
                    }
                }
            }
        }
    }

    /**
     * Renders content as a 400x400 black-on-white QR bitmap with a margin of 1. Returns null for
     * empty content or when the scan kit throws WriterException, so callers keep the current image
     * in those cases.
     */
    fun createQrCodeBitmap(content: String): Bitmap? {
        val type = HmsScanBase.QRCODE_SCAN_TYPE
        if (content.isEmpty()) {
            LogUtils.log("createQrCodeBitmap-->content is empty, return null")
            return null
        }
        var original: Bitmap? = null
        try {
            original = ScanUtil.buildBitmap(
                content, type, 400, 400, HmsBuildBitmapOption.Creator()
                    .setBitmapMargin(1).setBitmapColor(Color.BLACK).setBitmapBackgroundColor(
                        Color.WHITE
                    ).create()
            )
        } catch (e: WriterException) {
            LogUtils.log("createQrCodeBitmap-->e=${e}")
        }
        return original
    }

    /**
     * Posts content to the device only when the controller reports connected and
     * UpdateFlags.flagOne is set; otherwise it shows the disconnected toast. The DescriptorTask
     * carries the card's type and runs on pushHandler, so mQrCodeEntity and its type must be
     * non-null here.
     */
    private fun pushQrContent(content: String) {
        var flag = true;
        if (!mController.isConnected || !UpdateFlags.flagOne) {
            flag = false
            Toast.makeText(this, getString(R.string.device_has_disconnected), Toast.LENGTH_SHORT).show()
        }
        if (flag) {
            // The limit counts encoded bytes, not characters: 200 Chinese characters encode to 600
            // UTF-8 bytes and are rejected, while 511 ASCII characters pass.
            val length = content.toByteArray().size
            // Over-long content is logged and shown in a toast. The callers still save it but do
            // not show "push complete".
            if (length <= 511) mController.pushHandler.post(DescriptorTask(mController, mQrCodeEntity!!.type!!, content)) else {
                LogUtils.log("长度超过511字节，无法推送")
                Toast.makeText(this, "长度超过511字节，无法推送", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Upserts the card into the JSON list in AppPrefs.qrCode by type, then redraws the image from
     * the card's content.
     */
    private fun saveQrCardEntity(mQrCodeEntity: QRCardEntity) {
        var originalQrCodeList: List<QRCardEntity> = ArrayList()
        val qrCodeList = AppPrefs.qrCode ?: ""
        if (TextUtils.isEmpty(qrCodeList)) {
            (originalQrCodeList as ArrayList<QRCardEntity>).add(mQrCodeEntity)
        } else {
            originalQrCodeList = qrCodeList.fromJsonList(QRCardEntity::class.java)
            // 找到相同的type
            var flag = false
            // Every entry with the same type gets the new content, not just the first, and the
            // card is appended only when no entry matched.
            for (qrCodeEntity in originalQrCodeList) {
                if (qrCodeEntity.type == mQrCodeEntity.type) {
                    //更换content
                    qrCodeEntity.content = mQrCodeEntity.content
                    flag = true
                }
            }
            if (!flag) {
                (originalQrCodeList as ArrayList<QRCardEntity>)?.add(mQrCodeEntity)
            }
        }
        // The whole list is re-serialized and replaces the stored preference value.
        AppPrefs.qrCode = originalQrCodeList.toJson()
        // Content must be non-null; both callers set it just before this call.
        val content1 = mQrCodeEntity.content!!
        val qrCodeBitmap = createQrCodeBitmap(content1)
        if (qrCodeBitmap != null) {
            (binding as ActivitySyncQrCodeBinding).ivAddQrCode.setImageBitmap(qrCodeBitmap)
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String?>) {
    }

    /**
     * The settings dialog appears only when a permission is permanently denied. A plain denial
     * does nothing, and the user can tap again to be asked again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String?>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this@SyncQRCodeActivity,
                perms
            )
        ) {
            val yes: String? =
                getString(android.R.string.ok)
            val no: String? =
                getString(android.R.string.cancel)
            val rationale: String? =
                getString(R.string.rationale_ask_again)
            val title = getString(R.string.title_settings_dialog)
            AppSettingsDialog.Builder(this@SyncQRCodeActivity)
                .setRationale(rationale)
                .setTitle(title)
                .setPositiveButton(yes)
                .setNegativeButton(no)
                .setRequestCode(16061)
                .build().show()
        }
    }

    /**
     * After a grant for SCAN_QR_CODE, EasyPermissions calls this method again, so the scanner
     * opens without a second tap.
     */
    @AfterPermissionGranted(SCAN_QR_CODE)
    private fun toSelectScan() {
        val perms = Manifest.permission.CAMERA
        if (EasyPermissions.hasPermissions(this, perms)) {
            // app has permission
            startActivityForResult(
                Intent(
                    this,
                    ScanQrcodeActivity::class.java
                ), REQUEST_CODE_SCAN_ONE
            )
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(
                this, getString(R.string.rationale_camera_qrcode),
                SCAN_QR_CODE, perms
            )
        }
    }

    @AfterPermissionGranted(SYNC_QR_CODE)
    private fun toSelectImage() {
        // The gallery picker is gated on the storage permission; after a grant for SYNC_QR_CODE,
        // EasyPermissions re-runs this method.
        val perms = Manifest.permission.WRITE_EXTERNAL_STORAGE
        if (EasyPermissions.hasPermissions(this, perms)) {
            // app has permission
            val innerIntent =
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            innerIntent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*"
            )
            startActivityForResult(innerIntent, REQUEST_CODE_SELECT_IMAGE)
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.rationale_write_external_storage), SYNC_QR_CODE, perms
            )
        }
    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    /**
     * Only RESULT_OK is handled, so a cancelled scan or pick leaves the card and the stored list
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SCAN_ONE && data != null) {
                //扫码的回调
                val obj = data.getParcelableExtra<HmsScan>("scanResult")
                if (obj != null) {
                    val result = obj.originalValue
                    BleLogger.log("select qrcode=", result)
                    if (result != null && result.isNotEmpty()) {
                        // The push is attempted before saving, and the content is saved even when
                        // the push was refused.
                        pushQrContent(result)
                        mQrCodeEntity?.content = result
                        saveQrCardEntity(mQrCodeEntity!!)
                        // Repeats pushQrContent's conditions, so "push complete" appears only when
                        // the task was posted. Keep both checks in step if the 511-byte limit or
                        // the gating changes.
                        if (mController.isConnected && UpdateFlags.flagOne && result.toByteArray().size <= 511) Toast.makeText(
                            this,
                            getString(R.string.push_complete), Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    /*parse failed*/ Toast.makeText(
                    this,
                    getString(R.string.parse_qrcode_failed), Toast.LENGTH_LONG
                ).show()
                }
            } else if (requestCode == REQUEST_CODE_SELECT_IMAGE && data != null) {
                try {
                    // Photo mode tells the scan kit to analyze a still image rather than camera
                    // frames.
                    val options = HmsScanAnalyzerOptions.Creator()
                        .setPhotoMode(true)
                        .create()
                    // An unreadable or missing image logs the IOException and shows the
                    // parse-failed toast.
                    val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, data.data)
                    // Only the first decoded code is used, even if the picture contains several.
                    val hmsScans = ScanUtil.decodeWithBitmap(this, bitmap, options)
                    // A null result, an empty array, or an empty first value all count as a parse
                    // failure.
                    if (hmsScans != null && hmsScans.size > 0 && hmsScans[0] != null && !TextUtils.isEmpty(
                            hmsScans[0].originalValue
                        )
                    ) {
                        val content = hmsScans[0].originalValue
                        LogUtils.log("select image=$content")
                        pushQrContent(content)
                        mQrCodeEntity?.content = content
                        saveQrCardEntity(mQrCodeEntity!!)
                        if (mController.isConnected && UpdateFlags.flagOne && content.toByteArray().size <= 511) Toast.makeText(
                            this,
                            getString(R.string.push_complete), Toast.LENGTH_LONG
                        ).show()
                    } else {
                        /*parse failed*/ Toast.makeText(
                        this,
                        getString(R.string.parse_qrcode_failed), Toast.LENGTH_LONG
                    ).show()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    LogUtils.log("e=${e}")
                    Toast.makeText(
                        this,
                        getString(R.string.parse_qrcode_failed), Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // The superclass runs first, then EasyPermissions dispatches the result to the callbacks
        // and to @AfterPermissionGranted methods.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * The two activity request codes and the two permission codes are all distinct, so
     * onActivityResult and EasyPermissions can tell the flows apart.
     */
    companion object {
        private const val REQUEST_CODE_SELECT_IMAGE = 112
        private const val REQUEST_CODE_SCAN_ONE = 111;
        const val DEFAULT_TYPE = 0
        private const val SCAN_QR_CODE = 123
        private const val SYNC_QR_CODE = 124

        // Entry points for the click listener, which cannot reach the private permission-guarded methods
        @JvmStatic
        fun selectImage(activity: SyncQRCodeActivity) {
            activity.toSelectImage()
        }

        @JvmStatic
        fun selectScan(activity: SyncQRCodeActivity) {
            activity.toSelectScan()
        }
    }

    /**
     * BaseActivity stores this binding as a plain ViewBinding, which is why the code above casts
     * it to ActivitySyncQrCodeBinding.
     */
    override fun createBinding(): ViewBinding {
        return ActivitySyncQrCodeBinding.inflate(layoutInflater);
    }

}
