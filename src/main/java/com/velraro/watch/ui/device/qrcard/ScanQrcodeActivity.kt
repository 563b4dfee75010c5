/*
 * Runs a camera QR scanner inside a container view and also decodes an image returned from another
 * activity. onCreate computes a centred square scan box and builds a RemoteView for it. It then
 * registers ScanResultCallbackHandler callbacks and ScanQrLightClickListener click handlers and
 * adds the view to the rim container. Each lifecycle method forwards to the RemoteView after the
 * superclass call. onActivityResult decodes a returned image, and when the first result has text,
 * returns it to the caller under scanResult and finishes.
 */
package com.velraro.watch.ui.device.qrcard

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.ImageView
import appbase.BaseScanActivity
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanBase
import com.velraro.app.hwear.R
import qrcode.ScanQrLightClickListener
import qrcode.ScanResultCallbackHandler
import app.util.StatusBarUtils
import java.io.IOException

class ScanQrcodeActivity : BaseScanActivity() {
    var rimContainer: FrameLayout? = null

    @JvmField var remoteView: RemoteView? = null

    @JvmField var flushButton: ImageView? = null

    var screenWidth = 0

    var screenHeight = 0

    /**
     * Side of the scan box in dp. onCreate multiplies it by the screen density to get pixels.
     */
    val scanSize = 240

    @JvmField val flashlightIcons = intArrayOf(R.drawable.flashlight_on, R.drawable.flashlight_off)

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Feature 1 is Window.FEATURE_NO_TITLE. It has to be requested before setContentView, or
        // the call throws.
        requestWindowFeature(1)
        setContentView(R.layout.activity_scan_qrcode)
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        this.rimContainer = findViewById<FrameLayout>(R.id.rim)
        val density = resources.displayMetrics.density
        this.screenWidth = resources.displayMetrics.widthPixels
        this.screenHeight = resources.displayMetrics.heightPixels
        val boxSize = (this.scanSize * density).toInt()
        // Centres a boxSize square on the screen. With density 2.0, boxSize is 480 and halfSize
        // 240, so a 1080 by 2160 screen gives left 300, right 780, top 840 and bottom 1320.
        val rect = Rect()
        val halfSize = boxSize / 2
        rect.left = (this.screenWidth / 2) - halfSize
        rect.right = (this.screenWidth / 2) + halfSize
        rect.top = (this.screenHeight / 2) - halfSize
        rect.bottom = (this.screenHeight / 2) + halfSize
        this.remoteView = RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(0).build()
        this.flushButton = findViewById<ImageView>(R.id.flush_btn)
        remoteView?.setOnLightVisibleCallback(ScanResultCallbackHandler(this, 0))
        remoteView?.setOnResultCallback(ScanResultCallbackHandler(this, 1))
        remoteView?.onCreate(bundle)
        // -1 is MATCH_PARENT for both width and height, so the scanner fills the rim container.
        val params = FrameLayout.LayoutParams(-1, -1)
        this.rimContainer?.addView(this.remoteView, params)
        findViewById<ImageView>(R.id.back_img)?.setOnClickListener(ScanQrLightClickListener(this, 1))
        this.flushButton?.setOnClickListener(ScanQrLightClickListener(this, 0))
    }

    override fun onStart() {
        super.onStart()
        this.remoteView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        this.remoteView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        this.remoteView?.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        this.remoteView?.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        this.remoteView?.onStop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // -1 is RESULT_OK. Cancelled results and any request code other than 4371 are ignored.
        if (resultCode == -1) {
            if (requestCode != 4371) {
                return
            }
            try {
                // An IOException from reading the image is caught and logged, and the activity
                // stays open without a result.
                val bitmap: Bitmap? = MediaStore.Images.Media.getBitmap(contentResolver,
                        intent?.data)
                val hmsScans: Array<HmsScan>? = ScanUtil.decodeWithBitmap(this@ScanQrcodeActivity, bitmap, HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create())
                // Only the first decoded code is used, and only if its original text is non-empty.
                // A null or empty array, or empty text, leaves the activity open with no result
                // set.
                if (hmsScans != null && hmsScans.size > 0 && hmsScans[0] != null
                        && !TextUtils.isEmpty(hmsScans[0].originalValue)) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("scanResult", hmsScans[0] as HmsScanBase)
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
