/*
 * Option dialog for the QR sync screen: choosing photo starts image selection, and choosing scan
 * starts scanning, both on the same activity.
 */
package qrcode

import app.dialog.OptionDialog
import com.velraro.watch.ui.device.qrcard.SyncQRCodeActivity

class SyncQRCodeCallback(val mActivity: SyncQRCodeActivity) : OptionDialog(mActivity, 1) {
    override fun onPhotoClick() {
        SyncQRCodeActivity.selectImage(mActivity)
    }

    override fun onScanClick() {
        SyncQRCodeActivity.selectScan(mActivity)
    }
}
