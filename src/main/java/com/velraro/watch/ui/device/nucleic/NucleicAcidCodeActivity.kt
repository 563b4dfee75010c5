/*
 * Shows a QR code held in a NucleicCodeConfig and replaces it with one read from a gallery image.
 * toSelectImage checks the storage permission, then opens the image picker with request 112. Its
 * @AfterPermissionGranted(200) tag makes it run again once request 200 is granted.
 * onActivityResult decodes the picked image with HMS Scan Kit. It sends the first result to the
 * BLE device through pushContent, saves it into config, and redraws ivQr with createQrBitmap. The
 * three click targets share NucleicClickListener, told apart by index, and onSelectImageClick lets
 * outside callers reach the private picker method.
 */
package com.velraro.watch.ui.device.nucleic

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import base.launch
import binding.ActivityNucleicCodeBinding
import app.ble.BleDeviceConnection
import app.ble.DescriptorTask
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.model.db.config.NucleicCodeConfig
import java.io.IOException
import app.main.UpdateFlags
import app.nucleic.NucleicAcidViewModel
import app.nucleic.NucleicClickListener
import app.observe.UiEventObserver
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import app.util.LogUtils
import app.util.StatusBarUtils
import app.stats.ViewModelProviders as ViewModelHelper

class NucleicAcidCodeActivity : BaseActivity<ActivityNucleicCodeBinding>(),
    EasyPermissions.PermissionCallbacks,
    EasyPermissions.RationaleCallbacks {

    override fun initView(savedInstanceState: Bundle?) {
        binding as ActivityNucleicCodeBinding
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.nucleic_bg))
        // Uses one listener class for three views, distinguished by index: DEFAULT_INDEX (0) for
        // back, 1 for the image area and 2 for tvClickMe.
        binding.flBack.setOnClickListener(NucleicClickListener(this, DEFAULT_INDEX))
        binding.rlImage.setOnClickListener(NucleicClickListener(this, 1))
        binding.tvClickMe.setOnClickListener(NucleicClickListener(this, 2))
        // The config load is started here and its result is delivered to UiEventObserver through
        // the observe call below. Both calls go through ViewModelHelper.get with this activity.
        val viewModel = ViewModelHelper.get(this, NucleicAcidViewModel::class.java)
        viewModel.getNucleicCodeConfig()
        ViewModelHelper.get(this, NucleicAcidViewModel::class.java).config.observe(
            this,
            UiEventObserver(this)
        )
    }

    /**
     * Stays null until something assigns it. The image-result path writes the decoded content into
     * it and saves it.
     */
    var config: NucleicCodeConfig? = null
    /**
     * Taken from the App singleton when the activity is constructed, and shared by pushContent and
     * the success check in onActivityResult.
     */
    var deviceSender: BleDeviceConnection = App.getInstance().bleConnectHelper

    /**
     * Returns null for empty content or when encoding throws WriterException, which is only
     * logged. Any other exception is passed to the caller. Otherwise the result is a 400×400 QR
     * bitmap, black on white, with a margin of 1.
     */
    fun createQrBitmap(content: String): Bitmap? {
        var bitmap: Bitmap? = null
        val codeFormat = HmsScanBase.QRCODE_SCAN_TYPE
        if (content.isEmpty()) {
            LogUtils.log("createQrCodeBitmap-->content is empty, return null")
            return null
        }
        try {
            val options = HmsBuildBitmapOption.Creator()
                .setBitmapMargin(1)
                .setBitmapColor(Color.BLACK)   // Qr color
                .setBitmapBackgroundColor(Color.WHITE)  // Qr background
                .create()
            bitmap = ScanUtil.buildBitmap(content, codeFormat, 400, 400, options)
        } catch (e: WriterException) {
            LogUtils.log("createQrCodeBitmap-->e=$e")
        }
        return bitmap
    }

    /**
     * Returns nothing, so a caller cannot tell whether anything was sent. When the device is not
     * connected, only a toast is shown.
     */
    fun pushContent(content: String) {
        // Pushing needs both an open BLE connection and UpdateFlags.flagOne.
        val connected = deviceSender.isConnected && UpdateFlags.flagOne
        if (!connected) {
            Toast.makeText(
                this,
                this.getString(R.string.device_has_disconnected),
                Toast.LENGTH_SHORT
            ).show()
        }
        if (connected) {
            // Kotlin's toByteArray uses UTF-8, so the limit below counts bytes, not characters.
            // For example, 600 ASCII characters make 600 bytes, and 200 Chinese characters at 3
            // bytes each also make 600. Both are over the limit, so they are logged and dropped.
            val bytes = content.toByteArray()
            if (bytes.size > 511) { // 目前仅支持最大511字节的二维码品类
                LogUtils.log("长度超过511字节，无法推送")
                return
            }
            // Sending is posted to pushHandler rather than run inside this call. DescriptorTask gets
            // the string itself, not the bytes checked above.
            deviceSender.pushHandler.post(
                DescriptorTask(
                    deviceSender, 12, content
                )
            )
        }
    }

    /**
     * 选择图片
     */
    @AfterPermissionGranted(200)
    private fun toSelectImage() {
        // The KDoc above is 选择图片. Once the permission is held, the gallery picker opens with
        // request 112. Otherwise EasyPermissions asks for it with request 200, and the annotation
        // calls this method again after the grant.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            intent.setDataAndType(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*"
            )
            startActivityForResult(intent, 112)
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.rationale_write_external_storage),
                200,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
    }

    /**
     * Handles every request code the same way. All four strings start as null, so each isEmpty
     * check always picks the fallback resource. The dialog uses the library's default settings
     * request code.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            var rationale: String? = null
            var title: String? = null
            var positiveButton: String? = null
            var negativeButton: String? = null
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
                .setRequestCode(AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE)
                .build()
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding as ActivityNucleicCodeBinding
        // A cancelled picker, missing data or any request code other than 112 is ignored without a
        // message.
        if (resultCode == Activity.RESULT_OK && null != data) {
            if (requestCode == 112) {
                try {
                    // 获取开发者传入的Bitmap
                    val bitmap = MediaStore.Images.Media.getBitmap(
                        this.contentResolver,
                        data.data
                    )
                    // 将传入Bitmap对象传给decodeWithBitmap接口，接口识别成功后，返回二维码/条码结果
                    val options = HmsScanAnalyzerOptions.Creator()
                        .setPhotoMode(true)
                        .create()
                    // Photo mode is switched on because the bitmap is a stored picture, not a
                    // camera frame.
                    val hmsScans = ScanUtil.decodeWithBitmap(this, bitmap, options)
                    // Only the first decoded result is used, and only when the array is non-empty
                    // and that result has a non-empty original value. Every other outcome shows
                    // parse_qrcode_failed.
                    if (hmsScans != null && hmsScans.size > 0 && hmsScans[0] != null && TextUtils.isEmpty(
                            hmsScans[0].getOriginalValue()
                        ).not()
                    ) {
                        // 展示解码结果
                        val originalValue = hmsScans[0].originalValue
                        LogUtils.log("select image=$originalValue")
                        // 推送内容到设备端
                        pushContent(originalValue)
                        // 保存配置到本地
                        config.apply {
                            this?.content = originalValue
                            this?.save()
                        }
                        // The QR is rebuilt from config's content after it was just set to the
                        // decoded value. If the bitmap comes back null, the old image stays in
                        // ivQr.
                        val qrBitmap = createQrBitmap(config!!.content)
                        if (qrBitmap != null) {
                            binding.ivQr.setImageBitmap(qrBitmap)
                        }
                          // Shown only when pushContent actually sent the content.
                          if (deviceSender.isConnected && UpdateFlags.flagOne && originalValue.toByteArray().size <= 511) {
                              Toast.makeText(this, getString(R.string.push_complete), Toast.LENGTH_LONG).show()
                          }
                    } else {
                        Toast.makeText(
                            this,
                            getString(R.string.parse_qrcode_failed),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } catch (e: IOException) {
                    // A failure reading the image is logged and reported with a toast.
                    e.printStackTrace()
                    // An IOException here comes from reading the picked image. It gets the same
                    // parse_qrcode_failed toast as a failed decode.
                    LogUtils.log("e=$e")
                    Toast.makeText(
                        this,
                        getString(R.string.parse_qrcode_failed),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Needed so that EasyPermissions can run the @AfterPermissionGranted(200) method and the
        // denial callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun createBinding(): ViewBinding = ActivityNucleicCodeBinding.inflate(layoutInflater)

    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Static entry point that passes the call on to the private toSelectImage. The view
         * argument is not used.
         */
        @JvmStatic
        fun onSelectImageClick(activity: NucleicAcidCodeActivity, view: View) = activity.toSelectImage()
    }
}
