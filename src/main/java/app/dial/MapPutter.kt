package app.dial

import app.dialog.OptionDialog
import com.velraro.watch.ui.device.dial.detail.DialDetailActivity

/**
 * The pay-method sheet of the dial detail screen: WeChat Pay or Alipay for the shown dial at its
 * price. The dial counts as bought only when the server later reports it so (is_buy).
 */
class MapPutter(private val detail: DialDetailActivity) : OptionDialog(detail, 2) {

    override fun onWxPayClick() {
        detail.dialBean?.let { detail.getViewModel().weChatPay(it.d_id, it.price.toFloat()) }
    }

    override fun onAliPayClick() {
        detail.dialBean?.let { detail.getViewModel().aliPay(it.d_id, it.price.toFloat()) }
    }

    override fun getMessageText() = ""
    override fun getMessageGravity() = 0
    override fun onOkClick() {}
    override fun onScanClick() {}
    override fun onPhotoClick() {}
}
