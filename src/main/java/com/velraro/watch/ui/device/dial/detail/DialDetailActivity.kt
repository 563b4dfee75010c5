/*
 * Shows one watch face's details and drives its purchase, download and install to the connected
 * watch over Bluetooth. initView reads the dial id, wires click listeners and view-model
 * observers, then calls fetchDialInfo. A later refetch can come from a purchase event on the event
 * bus or from a successful payment result reaching payHandler. refreshUI draws the screen from
 * dialBean, and showDownloadProgress draws transfer progress on the same button. The downloading
 * and installing flags are shared with onBackPressed, which refuses to leave while either is set.
 */
package com.velraro.watch.ui.device.dial.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.text.format.Formatter
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.network.bean.DialBean

import app.ble.BleDeviceConnection
import app.ble.DialPusher
import app.binding.DialDetailBinding
import app.dial.DialClickListener
import app.dial.DialDetailViewModel
import app.dial.DialObserver
import dial.FetchDialInfo
import app.main.IntLogUtils
import app.main.UpdateFlags
import app.stats.ViewModelProviders as ViewModelUtils
import app.util.LogUtils
import app.util.StatusBarUtils
import base.BaseVmActivity
import base.launch
import com.tencent.mm.opensdk.openapi.WXAPIFactory.createWXAPI as createWxApi
import callback.ResultCallback
import json.CallbackObserver
import androidx.viewbinding.ViewBindings as ViewFinder
import com.tencent.mm.opensdk.openapi.IWXAPI as ApiHandle

import java.io.File
import java.util.Locale

class DialDetailActivity : BaseVmActivity<DialDetailBinding>() {

    /**
     * Dial id read from the "dial_id" intent extra; it stays DEFAULT_VALUE (0) when the extra is
     * absent.
     */
    @JvmField var dialId = DEFAULT_VALUE
    /**
     * Set to false in initView and read only by onBackPressed here; while true, the back key shows
     * a toast instead of leaving.
     */
    @JvmField var downloading = false
    /**
     * Set to true at the start of pushDialFile and cleared there only when the push is refused for
     * disconnection or low battery.
     */
    @JvmField var installing = false
    @JvmField var wxApi: ApiHandle? = null
    /**
     * Source for refreshUI; while null, refreshUI changes nothing.
     */
    @JvmField var dialBean: DialBean? = null

    /**
     * Taken from the App singleton when the activity object is constructed, before any lifecycle
     * callback runs.
     */
    var bleDeviceManager: BleDeviceConnection = App.getInstance().bleConnectHelper
    val requestCode = 0x01


    /**
     * Subscribes to the "ACTION_UPDATE_UI_AFTER_BUY_DIAL" bus event, with this activity as
     * lifecycle owner, so that each event reloads the dial info after a purchase. The loop runs
     * once for the single key in the array.
     */
    override fun afterCreate() {
        val arrayOf = arrayOf("ACTION_UPDATE_UI_AFTER_BUY_DIAL")
        val length = arrayOf.size
        for (index in 0 until length) {
            LiveEventBus.get(arrayOf[index], String::class.java)
                .observe(this, CallbackObserver<String>({
                    //接收到支付成功指令
                    LogUtils.log("接收到支付成功指令")
                    fetchDialInfo()
                }, DEFAULT_VALUE))
        }
    }

    @SuppressLint("HandlerLeak")
    val payHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            @Suppress("UNCHECKED_CAST")
            val map = msg.obj as Map<String?, String?>
            var resultInfo: String? = null
            var resultStatus: String? = null
            for (key in map.keys) {
                when (key) {
                    "resultStatus" -> {
                        resultStatus = map[key]
                    }
                    "result" -> {
                        resultInfo = map[key]
                    }
                    "memo" -> {
                        val memo = map[key]
                    }
                }
            }

            // resultStatus 为 "9000" 时表示支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                Toast.makeText(this@DialDetailActivity, getString(R.string.pay_success), Toast.LENGTH_SHORT).show()
                fetchDialInfo()
            } else {
                Toast.makeText(this@DialDetailActivity, getString(R.string.pay_failed), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Flags are reset on every creation so a recreated activity never starts with
        // back-navigation blocked.
        dialId = intent.getIntExtra("dial_id", DEFAULT_VALUE)
        downloading = false
        installing = false
        wxApi = createWxApi(this, "WECHAT_APP_ID", true)

        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))

        // The second argument picks which action each shared listener runs: 0 for the install
        // button and 1 for the category text.
        binding.btnInstall.setOnClickListener(DialClickListener(this,0))
        binding.categoryTv.setOnClickListener(DialClickListener(this,1))

        val dialViewModel = getViewModel()
        // One observer class handles five LiveData streams, told apart by index 0 to 4. All are
        // attached before the first fetch below.
        dialViewModel.dialInfo.observe(this, DialObserver(this,0))
        dialViewModel.buyResult.observe(this, DialObserver(this,1))
        dialViewModel.downloadProgress.observe(this, DialObserver(this,2))
        dialViewModel.installState.observe(this, DialObserver(this,3))
        dialViewModel.connectState.observe(this, DialObserver(this,4))

        fetchDialInfo()
    }

    fun getViewModel(): DialDetailViewModel = ViewModelUtils.get(this, DialDetailViewModel::class.java)

    override fun createBinding(): DialDetailBinding {
        // Inflated with no parent, so the root's own layout params are not applied until it is set
        // as content.
        val view = layoutInflater.inflate(R.layout.activity_dial_detail, null, false)

        // 查找必需的子视图，缺失时以该视图的资源名抛出异常
        fun <T : View> requireChild(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return ViewFinder.findChildViewById(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        }

        val btnInstall = requireChild<Button>(R.id.btn_install)
        val categoryTv = requireChild<TextView>(R.id.category_tv)
        val flBack = requireChild<FrameLayout>(R.id.fl_back)
        val ivImage = requireChild<ImageView>(R.id.iv_image)
        val progressBar = requireChild<ProgressBar>(R.id.mProgressBar)
        val titleView = requireChild<RelativeLayout>(R.id.title_view)
        val tv1 = requireChild<TextView>(R.id.tv1)
        val tv2 = requireChild<TextView>(R.id.tv2)
        val tvDialName = requireChild<TextView>(R.id.tv_dialName)
        val tvLabel1 = requireChild<TextView>(R.id.tv_label1)
        val tvLabel2 = requireChild<TextView>(R.id.tv_label2)
        val tvLabel3 = requireChild<TextView>(R.id.tv_label3)
        // The root view must be a LinearLayout, or this cast throws ClassCastException.
        return DialDetailBinding(
            view as LinearLayout, btnInstall, categoryTv, flBack, ivImage, progressBar, titleView,
            tv1, tv2, tvDialName, tvLabel1, tvLabel2, tvLabel3
        )
    }

    /**
     * Reloads using the current dialId; it is called from initView, the purchase event and a
     * successful payment.
     */
    fun fetchDialInfo() {
        val dialViewModel = getViewModel()
        dialViewModel.launch(FetchDialInfo(dialViewModel, dialId))
    }

    // 推送表盘到手表
    fun pushDialFile(path: String) {
        // Set before any checks so that onBackPressed is blocked at once; each refusal path below
        // clears it again.
        installing = true
        // Both the Bluetooth link and UpdateFlags.flagOne must be true for the push to proceed.
        val connectState = bleDeviceManager.isConnected && UpdateFlags.flagOne
        if (!connectState) {
            Toast.makeText(this, getString(R.string.device_has_disconnected), Toast.LENGTH_SHORT).show()
        }
        if (connectState) {
            // Asynchronous battery query; the push starts only inside its callback.
            bleDeviceManager.requestBattery(object : ResultCallback<Any> {
                override fun result(result: Any) {
                    // The result must be a Number, or this cast throws. A value of 24 aborts with
                    // a toast, while 25 or more posts a DialPusher to the connection's
                    // pushHandler.
                    val batVoltage = (result as Number).toInt()
                    IntLogUtils.logWithInt("getBatteryLevel level=", batVoltage)
                    if (batVoltage < 25) {
                        installing = false
                        Toast.makeText(this@DialDetailActivity, R.string.dial_push_error_low_battery, Toast.LENGTH_SHORT).show()
                    } else {
                            bleDeviceManager.pushHandler.post(DialPusher(bleDeviceManager, path, DialPushCallback(this@DialDetailActivity), 1))
                    }
                }
            })
        } else {
            installing = false
        }
    }

    // 刷新 UI
    fun refreshUI() {
        // Guards against callbacks that arrive after the activity is destroyed, since Glide.with
        // would fail on a destroyed activity.
        if (isDestroyed) return
        dialBean?.let { dial ->
            Glide.with(this).load(dial.dial_url).into(binding.ivImage)
            binding.tvSize.text = Formatter.formatFileSize(this, dial.bin_size.toLong())
            binding.tvDialName.text = dial.dial_name
            binding.tvDownloadCount.text = "${dial.down_num} ${resources.getString(R.string.download_people)}"
            // Only charge == 2 is labelled as paid; every other value shows as free.
            if (dial.charge == 2) {
                binding.tvPrice.text = resources.getString(R.string.charge)
            } else {
                binding.tvPrice.text = resources.getString(R.string.free)
            }
            LogUtils.log("refreshUI path=${dial.getFilePath()}")
            // Button precedence: installed, then local file present, then paid but not bought
            // (price), then download. For example, is_install 0, no file, charge 2, is_buy 0 shows
            // the price.
            if (dial.is_install == 1) {
                binding.progressBar.visibility = View.GONE
                binding.btnInstall.text = resources.getString(R.string.installed)
                binding.btnInstall.setTextColor(resources.getColor(R.color.color_cccccc))
                binding.btnInstall.setBackgroundResource(R.drawable.shape_gray_r12)
            } else {
                // Any exception, including one from getFilePath, is treated as "file absent".
                val exists = try {
                    File(dial.getFilePath()).exists()
                } catch (e: Exception) {
                    false
                }
                if (exists) {
                    // 本地已有表盘文件，显示安装
                    binding.progressBar.visibility = View.GONE
                    binding.btnInstall.text = resources.getString(R.string.install)
                    binding.btnInstall.setTextColor(resources.getColor(R.color.white))
                    binding.btnInstall.setBackgroundResource(R.drawable.shape_00bbff_r12)
                } else {
                    if (dial.charge == 2) {
                        if (dial.is_buy == 1) {
                            binding.progressBar.visibility = View.GONE
                            binding.btnInstall.text = resources.getString(R.string.download)
                            binding.btnInstall.setTextColor(resources.getColor(R.color.white))
                            binding.btnInstall.setBackgroundResource(R.drawable.shape_00bbff_r12)
                        } else {
                            binding.progressBar.visibility = View.GONE
                            // Locale.ENGLISH keeps a dot as the decimal separator, so a price of
                            // 12.5 shows as "￥ 12.50".
                            binding.btnInstall.text = String.format(Locale.ENGLISH, "￥ %.2f", dial.price.toFloat())
                            binding.btnInstall.setTextColor(resources.getColor(R.color.white))
                            binding.btnInstall.setBackgroundResource(R.drawable.shape_00bbff_r12)
                        }
                    } else {
                        binding.progressBar.visibility = View.GONE
                        binding.btnInstall.text = resources.getString(R.string.download)
                        binding.btnInstall.setTextColor(resources.getColor(R.color.white))
                        binding.btnInstall.setBackgroundResource(R.drawable.shape_00bbff_r12)
                    }
                }
            }
        }
    }

    /**
     * For example, title "Downloading" and progress 42 give the button text "Downloading...42%".
     * The bar stays visible until refreshUI hides it.
     */
    fun showDownloadProgress(title: String, progress: Int) {
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBar.progress = progress
        binding.btnInstall.text = "$title...$progress%"
        binding.btnInstall.setBackgroundResource(R.drawable.shape_bg_ffffff_line_00bbff_r12)
        binding.btnInstall.setTextColor(resources.getColor(R.color.color_00aaff))
    }

    // 下载或安装过程中拦截返回键
    override fun onBackPressed() {
        // downloading is checked first, so its toast wins when both flags are set; only when both
        // are false is the back press passed to the dispatcher.
        when {
            downloading -> Toast.makeText(this, R.string.downloading, Toast.LENGTH_SHORT).show()
            installing -> Toast.makeText(this, R.string.installing, Toast.LENGTH_SHORT).show()
            else -> onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        /**
         * Zero serves as the fallback dial id and as the extra argument given to CallbackObserver.
         */
        const val DEFAULT_VALUE = 0x00
    }
}
