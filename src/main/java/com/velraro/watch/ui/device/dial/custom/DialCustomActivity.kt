/*
 * Custom dial editor: the user picks a background picture, a text color and what appears above and
 * below the time, and ivBg is redrawn after each choice. dialConfig holds the choices as small
 * integer codes that the radio listeners write and refreshPreview reads. A picked picture is
 * scaled to the dial's pixel size and written as raw RGB565 pixels to
 * LogPaths.CUSTOM_DIAL_BG_PATH, and on success that path is kept in customBgPath. While installing
 * is true, the back key only shows a toast.
 */
package com.velraro.watch.ui.device.dial.custom

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import base.BaseActivity
import wearable.bean.CustomDialConfigBean
import com.velraro.app.hwear.R
import com.velraro.watch.App
import databinding.ActivityDialCustomBinding
import app.dialcustom.listener.DialColorChangeListener
import app.dialcustom.listener.DialCustomClickListener
import app.main.UpdateFlags
import app.media.picker.PickedMedia
import app.util.AppPrefs
import app.util.LogPaths
import app.util.LogUtils
import app.util.StatusBarUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt

class DialCustomActivity : BaseActivity<ActivityDialCustomBinding>(), RadioGroup.OnCheckedChangeListener {

    var lastTime: Long = 0
    /**
     * Null until a picture is picked; refreshPreview then draws on that file instead of a black
     * bitmap.
     */
    var imageCropFile: File? = null   //选择的图片
    /**
     * Both come from one timestamp taken in initView, so the preview keeps that time and date
     * while the screen is open.
     */
    lateinit var mDate: String
    lateinit var mTime: String
    /**
     * Dial size in pixels from AppPrefs; it sizes the black default background, the scaled picture
     * and the RGB565 file.
     */
    @JvmField var dialWidth = 0
    @JvmField var dialHeight = 0
    /**
     * Codes: upData and downData 0 to 4, position 0 or 1, plus color; the radio listeners write
     * them and refreshPreview reads them.
     */
    @JvmField var dialConfig = CustomDialConfigBean(0,0,0,0)
    @JvmField var installing = false
    /**
     * Stays empty until the RGB565 file has been written without an exception.
     */
    @JvmField var customBgPath = ""

    companion object{
        const val defaultValue:Int = 0
    }

    @JvmField var deviceInfo = App.getInstance().bleConnectHelper

    /**
     * The color button built for index i gets id i, so a checked id of n refers to colorIds[n].
     */
    @JvmField val colorIds: List<Int> = listOf(
        R.color.color_btn0,
        R.color.color_btn1,
        R.color.color_btn2,
        R.color.color_btn3,
        R.color.color_btn4,
        R.color.color_btn5,
        R.color.color_btn6,
        R.color.color_btn7,
        R.color.color_btn8,
        R.color.color_btn9,
        R.color.color_btn10,
        R.color.color_btn11,
        R.color.color_btn12
    )

    override fun createBinding(): ViewBinding {
        return ActivityDialCustomBinding.inflate(layoutInflater)
    }


    /**
     * Order matters here: mDate, mTime and the dial size are set before the check calls below,
     * because each check fires onCheckedChanged and so refreshPreview.
     */
    @SuppressLint("SimpleDateFormat")
    override fun initView(savedInstanceState: Bundle?) {
        installing = false
        StatusBarUtils.setColor(this, resources.getColor(R.color.cl_bg))
        val dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
        mDate = dateTime.substring(0, 10)
        mTime = dateTime.substring(11, 16)
        dialWidth = AppPrefs.deviceDialWidth
        dialHeight = AppPrefs.deviceDialHeight
        val layoutParams = binding.ivBg.layoutParams
        // The preview is half the dial's pixel size taken as dp: width 240 at density 3 gives 120
        // × 3 = 360 px; dialWidth / 2 is integer division, so 241 also gives 120.
        layoutParams.width = (resources.displayMetrics.density * (dialWidth / 2)).roundToInt()
        layoutParams.height = (resources.displayMetrics.density * (dialHeight / 2)).roundToInt()
        binding.ivBg.layoutParams = layoutParams
        binding.rgPosition.setOnCheckedChangeListener(this)
        binding.rgUpData.setOnCheckedChangeListener(this)
        binding.rgDownData.setOnCheckedChangeListener(this)
        // The listeners are already set, so each check redraws; the defaults are the up position,
        // heart above and date below.
        binding.rgPosition.check(R.id.rb_position_up)
        binding.rgUpData.check(R.id.rb_up_data_heart)
        binding.rgDownData.check(R.id.rb_down_data_date)
        showInstallButton()
        binding.btnSelectPic.setOnClickListener(DialCustomClickListener(this,0))
        binding.btnInstall.setOnClickListener(DialCustomClickListener(this,1))
        binding.categoryTv.setOnClickListener(DialCustomClickListener(this,2))

        // 20 dp in pixels, used as each color button's height.
        val widthLayItem = (resources.displayMetrics.density * 20).roundToInt()
        val layParam = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, widthLayItem)
        binding.rgpDialColor.removeAllViews()
        colorIds.forEachIndexed { i, _ ->
            val btn = RadioButton(this)
            // Ids run 0 to 12 like the colorIds indices, so check(defaultValue) at the end selects
            // the first color.
            btn.id = i
            // A disabled button is tinted gray; an enabled one takes its color from colorIds.
            val colorStates = arrayOf(
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(android.R.attr.state_enabled)
            )
            val colors = intArrayOf(
                Color.GRAY,
                resources.getColor(colorIds[i])
            )
            btn.buttonTintList = ColorStateList(colorStates, colors)
            layParam.setMargins(0, 0, 0, 0)
            binding.rgpDialColor.addView(btn, layParam)
        }
        // The listener is attached before check, so the default color also reaches it.
        binding.rgpDialColor.setOnCheckedChangeListener(DialColorChangeListener(this))
        binding.rgpDialColor.check(defaultValue)
    }


    /**
     * Puts the install button back to its idle look and hides the progress bar.
     */
    fun showInstallButton() {
        binding.btnInstall.visibility = View.VISIBLE
        binding.mProgressBar.visibility = View.GONE
        binding.btnInstall.text = resources.getString(R.string.install)
        binding.btnInstall.setTextColor(resources.getColor(R.color.white))
        binding.btnInstall.setBackgroundResource(R.drawable.shape_00bbff_r12)
    }

    /**
     * Counts as connected only when both the BLE link and UpdateFlags.flagOne are true; otherwise
     * it shows a disconnected toast and returns false.
     */
    fun isDeviceConnected(): Boolean {
        return if (deviceInfo.isConnected && UpdateFlags.flagOne) {
            true
        } else {
            Toast.makeText(this, getString(R.string.device_has_disconnected), Toast.LENGTH_SHORT).show()
            false
        }
    }


    /**
     * Rebuilds the preview from scratch: joins up to three text lines with '#', draws them on a
     * mutable copy of the background and shows that copy in ivBg.
     */
    fun refreshPreview() {
        var upData = ""
        // Code 4 shows mDate and 3 shows the step unit; 0, 1, 2 and any other code leave the line
        // empty.
        when (dialConfig.upData) {
            1 -> upData = ""
            2 -> upData = ""
            3 -> upData = "" + getString(R.string.unit_step)
            4 -> upData = mDate
        }
        var timeData = ""
        // Both positions show mTime, so position only moves the text; any other value drops the
        // time line.
        when(dialConfig.position){
            0, 1->{
                timeData = mTime
            }
            else->{
                timeData = ""
            }
        }
        var downData = ""
        when (dialConfig.downData) {
            1 -> downData = ""
            2 -> downData = ""
            3 -> downData = "" + getString(R.string.unit_step)
            4 -> downData = mDate
        }
        // For example upData 4, position 0 and downData 3 give date#time#step unit, which is split
        // into three lines below.
        val drawText = "$upData#$timeData#$downData"
        val bitmap: Bitmap
        // The picked picture is drawn at its own size; with none, a black bitmap of dialWidth ×
        // dialHeight is used.
        if (imageCropFile != null) {
            bitmap = BitmapFactory.decodeFile(imageCropFile!!.absolutePath)
        } else {
            bitmap = Bitmap.createBitmap(dialWidth, dialHeight, Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.BLACK)
        }
        val scale = resources.displayMetrics.density
        // copy with mutable true is needed because Canvas can only draw on a mutable bitmap.
        val canvasBmp = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(canvasBmp)
        val paint = Paint()
        paint.color = dialConfig.color
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = 10 * scale
        val bounds = Rect()
        paint.getTextBounds(drawText, 0, drawText.length / 4, bounds)
        // Integer division runs before the 1.5 factor: width 240 and bounds width 30 give 1.5 ×
        // 105 = 157.5, and with CENTER alignment this is each line's center.
        val x = 1.5f * ((canvasBmp.width - bounds.width()) / 2)
        // lower position pushes the first line further down; following lines are 40px apart
        val date = if (1 == dialConfig.position){2.7F}else{1F}
        // With height 280 and bounds height 20, 260 / 5 = 52, so the first line sits at y 52, or
        // 140.4 for the lower position.
        var y = 1f * ((canvasBmp.height - bounds.height()) / 5) * date
        val text = drawText.split("#")
        // Each of the three parts is drawn even when empty, so the 40 px spacing stays fixed.
        text.forEach {
            canvas.drawText(it, x, y, paint)
            y += 40f
        }
        binding.ivBg.setImageBitmap(canvasBmp)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 21 is handled; a null intent or an unselected result changes nothing.
        when (requestCode) {
            21 -> data?.let {
                // The !! throws if the result has no picture_result extra.
                val obj = it.getParcelableExtra<PickedMedia>("picture_result")
                LogUtils.log(obj!!.selected.toString() + "")
                LogUtils.log(obj.name.toString() + "")
                LogUtils.log(obj.uri.toString() + "")
                if (obj.selected) {
                    imageCropFile = File(obj.name)
                    val bitmap = BitmapFactory.decodeFile(imageCropFile!!.absoluteFile.toString())
                    val width = dialWidth
                    val height = dialHeight
                    val path: String? = LogPaths.CUSTOM_DIAL_BG_PATH
                    // Separate x and y scales stretch the image to fill the dial, so 480 × 560
                    // into 240 × 280 gives 0.5 for both; when they differ the aspect ratio is not
                    // kept.
                    val scaleWidth = width.toFloat() * 1.0f / bitmap.width.toFloat()
                    val scaleHeight = height.toFloat() * 1.0f / bitmap.height.toFloat()
                    val matrix = Matrix()
                    matrix.postScale(scaleWidth, scaleHeight, 0.0f, 0.0f)
                    val tempBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
                    val canvas = Canvas(tempBitmap)
                    canvas.drawBitmap(bitmap, matrix, Paint())

                    // raw RGB565 pixels, 2 bytes per pixel
                    var isOk = false
                    // For a 240 × 280 dial this is 134400 bytes, exactly what copyPixelsToBuffer
                    // needs for an RGB_565 bitmap.
                    val bitmapByteSize = tempBitmap.width * tempBitmap.height * 2
                    val pixelFormat = Bitmap.Config.RGB_565

                    val file = File(LogPaths.CUSTOM_DIAL_BG_PATH)
                    try {
                        // An existing file is deleted and created again so that the write starts
                        // from an empty file.
                        if (file.exists()) {
                            file.delete()
                            try {
                                file.createNewFile()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        } else {
                            try {
                                file.createNewFile()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                        // Any exception from here on leaves isOk false, so customBgPath keeps its
                        // previous value.
                        val fos = FileOutputStream(file)
                        val bf = ByteBuffer.allocate(bitmapByteSize)
                        val dealBitmap = tempBitmap.copy(pixelFormat, false)
                        dealBitmap.copyPixelsToBuffer(bf)
                        fos.write(bf.array())
                        fos.close()
                        isOk = true
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    if (isOk) {
                        customBgPath = LogPaths.CUSTOM_DIAL_BG_PATH
                    }
                    // The preview is redrawn from imageCropFile, the picked file, not from the
                    // RGB565 file.
                    refreshPreview()
                }
            }
        }
    }

    /**
     * While installing, back only shows a toast; otherwise the dispatcher handles it as usual.
     */
    override fun onBackPressed() {
        if (this.installing) {
            Toast.makeText(this, R.string.installing, Toast.LENGTH_SHORT).show()
        } else {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Maps each radio id to a dialConfig code: 0 close, 1 heart, 2 sleep, 3 step and 4 date for
     * both data rows, 0 up and 1 down for position; a null group does nothing, and any other group
     * redraws with no code changed.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (null!=group){
            LogUtils.log("onCheckedChanged id=${group}")
            when (group.id) {
                R.id.rg_down_data -> {
                    when (checkedId) {
                        R.id.rb_down_data_close -> dialConfig.downData = 0
                        R.id.rb_down_data_heart -> dialConfig.downData = 1
                        R.id.rb_down_data_sleep -> dialConfig.downData = 2
                        R.id.rb_down_data_step -> dialConfig.downData = 3
                        R.id.rb_down_data_date -> dialConfig.downData = 4
                    }
                }
                R.id.rg_up_data -> {
                    when (checkedId) {
                        R.id.rb_up_data_close -> dialConfig.upData = 0
                        R.id.rb_up_data_heart -> dialConfig.upData = 1
                        R.id.rb_up_data_sleep -> dialConfig.upData = 2
                        R.id.rb_up_data_step -> dialConfig.upData = 3
                        R.id.rb_up_data_date -> dialConfig.upData = 4
                    }
                }
                R.id.rg_position->{
                    when(checkedId){
                        R.id.rb_position_up -> dialConfig.position = 0
                        R.id.rb_position_down -> dialConfig.position = 1
                    }
                }
            }
            refreshPreview()
        }
    }
}
