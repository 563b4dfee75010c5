/*
 * Shows the signed-in user's profile, lets the user edit each field through dialogs, and on close
 * sends body data to a connected watch. initView parses the cached user JSON into `user`, fills
 * every row through the refresh methods, routes row taps to onClick, registers the view model
 * observers and posts a BLE sync request. Each edit in onClick sends a field key, its value and
 * `token` to the view model; the dialogs do not modify `user` themselves. onDestroy reads `user`
 * again and, only when several device and profile conditions hold, posts a PowerRecord to the BLE
 * handler. createBinding builds the view binding by looking up each required child view in turn.
 */
package com.velraro.watch.ui.mine.userinfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import java.util.Locale
import com.permissionx.guolindev.PermissionMediator as w_2
import app.ble.BleDeviceConnection
import app.ble.BleSyncRunnable
import app.ble.UserInfoWriter
import app.binding.UserInfoBinding
import app.care.ActionObserver
import app.dialog.CommonDialog
import app.media.picker.PickedMedia
import app.observe.JsonUtils
import app.observe.UiEventObserver
import app.stats.ViewModelProviders as ViewModelUtils
import app.util.AppPrefs
import app.util.LogUtils
import app.util.StatusBarUtils
import base.BaseVmActivity
import base.launch
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.network.bean.DeviceConfigResp
import com.velraro.watch.network.bean.User
import com.velraro.watch.view.CircleImageView
import dialog.BirthdayDialog
import dialog.HeightDialog
import dialog.KgWeightDialog
import dialog.LbWeightDialog
import dialog.SingleItemDialog
import userinfo.PermissionCallback
import userinfo.UserInfoRequest
import userinfo.UserInfoView
import androidx.viewbinding.ViewBinding as LayoutBinding
import androidx.viewbinding.ViewBindings as ViewBindingUtils
import wearable.bean.PowerRecord

/**
 * Hosts the profile screen and is its own click listener for every editable row and the back
 * button.
 */
class UserInfoActivity : BaseVmActivity<UserInfoBinding>(), View.OnClickListener {

    companion object {
        /**
         * Height value that refreshHeight treats as not set.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Filled from the stored user JSON in initView, which must run before the refresh methods,
     * onClick or onDestroy read it, or the lateinit access throws.
     */
    lateinit var user: User
    /**
     * Taken from the App instance when the activity is built; initView posts to its pushHandler,
     * and onDestroy checks isConnected before posting to its bleHandler.
     */
    var repository: BleDeviceConnection = App.getInstance().bleConnectHelper;
    /**
     * Empty when no token is stored; passed unchanged to every updateUserInfo and uploadPic call.
     */
    lateinit var token: String
    /**
     * Centimetre choices for the metric height picker, so index = height - 30; for example 170 cm
     * sits at index 140.
     */
    val heightOptions: MutableList<Int> = ArrayList()
    /**
     * Male at index 0 and female at index 1; the sex dialog sends position + 1, which matches the
     * codes 1 and 2 that refreshSex reads.
     */
    val sexOptions = mutableListOf<String>()
    /**
     * The option lists and `user` are filled before any row is drawn or clickable, since the
     * refresh methods and dialogs read them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.cl_bg))
        token = AppPrefs.token ?: ""
        (30..250).forEach { heightOptions += it }
        sexOptions += resources.getString(R.string.male)
        sexOptions += resources.getString(R.string.female)
        val userString: String? = AppPrefs.userInfo
        // Replaces `user` with whatever profile was last saved in AppPrefs; every row below is
        // drawn from this object.
        user = Gson().fromJson(userString, User::class.java)
        binding.tvAccountId.text = user.id.toString()
        refreshAvatar()
        refreshNickname()
        refreshSignature()
        refreshSex()
        refreshHeight()
        refreshWeight()
        refreshBirthday()
        binding.flBack.setOnClickListener(this)
        binding.rlUserImage.setOnClickListener(this)
        binding.rlNickname.setOnClickListener(this)
        binding.rlIntroduction.setOnClickListener(this)
        binding.rlSex.setOnClickListener(this)
        binding.rlHeight.setOnClickListener(this)
        binding.rlWeight.setOnClickListener(this)
        binding.rlBirthday.setOnClickListener(this)


        // The observers get this activity and the view model, so the results of updateUserInfo and
        // uploadPic are handled through them rather than here.
        val viewModel = getViewModel()
        viewModel.stateLiveData.observe(this, UiEventObserver(this))
        viewModel.updateLiveData.observe(this, ActionObserver(this, viewModel))
        // Runs on the connection's pushHandler, not on the UI thread that called initView.
        repository.pushHandler.post(BleSyncRunnable(repository, UserInfoRequest(), 3))
    }

    /**
     * Shows the stored birthday text as is; onDestroy later splits the same text on '-'.
     */
    fun refreshBirthday() {
        if (user.birthday.isBlank()) {
            binding.tvBirthday.text = getString(R.string.no_set)
        } else {
            binding.tvBirthday.text = (user.birthday)
        }
    }

    /**
     * Height is stored in centimetres; unit 0 shows it directly and unit 1 shows feet, while any
     * other unit value leaves the text unchanged.
     */
    fun refreshHeight() {
        if (user.height == DEFAULT_VALUE) {
            binding.tvHeight.text = getString(R.string.no_set)
        } else {
            when (AppPrefs.metricEnglishUnit) {
                0 -> {
//                    公制
                    binding.tvHeight.text = "${user.height}cm"
                }
                1 -> {
//                    英制
                    val height: String = String.format("%.1f", user.height * 0.0328084)
                    binding.tvHeight.text = "${height}ft"
                }
            }
        }
    }

    /**
     * A blank signature, including one with only spaces, shows the "not set" text.
     */
    fun refreshSignature() {
        if (user.personal_signature.isBlank()) {
            binding.tvIntroduction.text = getString(R.string.no_set)
        } else {
            binding.tvIntroduction.text = (user.personal_signature)
        }
    }

    /**
     * Same blank rule as the signature row, applied to the nickname.
     */
    fun refreshNickname() {
        if (user.nickname.isBlank()) {
            binding.tvNickname.text = getString(R.string.no_set)
        } else {
            binding.tvNickname.text = (user.nickname)
        }
    }

    /**
     * Codes are 1 male, 2 female and 0 unset; any other code leaves the previous text in place.
     */
    fun refreshSex() {
        when (user.sex) {
            1 -> {
                binding.tvSex.text = getString(R.string.male)
            }

            2 -> {
                binding.tvSex.text = getString(R.string.female)
            }

            0 -> {
                binding.tvSex.text = getString(R.string.no_set)
            }
        }
    }

    /**
     * A blank picture falls back to a bundled drawable; otherwise Glide loads whatever the pic
     * string points to.
     */
    fun refreshAvatar() {
        if (user.pic.isBlank()) {
            binding.ivUserImage.setImageResource(R.drawable.icon_chart_boxy)
        } else {
            Glide.with(this).load(user.pic).into(binding.ivUserImage)
        }
    }

    fun refreshWeight() {
        // Weight is kept as a kilogram string, so both a blank string and a numeric zero count as
        // unset; toFloat throws NumberFormatException on non-numeric text.
        if (user.weight.isBlank() || (user.weight.toFloat() == 0f)) {
            binding.tvWeight.text = getString(R.string.no_set)
        } else {
            when (AppPrefs.metricEnglishUnit) {
                0 -> {
//                    公制
                    binding.tvWeight.text = "${user.weight}kg"
                }

                1 -> {
//                    英制
                    val weight: String = String.format("%.1f", user.weight.toFloat() * 2.2046226)
                    binding.tvWeight.text = "${weight}lb"
                }
            }
        }
    }

    /**
     * Only request code 21 is handled; the PickedMedia extra under "picture_result" is required,
     * and the !! throws if a result arrives without it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 21) {
            if (data != null) {
                val media =
                    data.getParcelableExtra<PickedMedia>("picture_result")!!
                LogUtils.log("是否裁剪: ${media.selected}")
                LogUtils.log(
                    "原图地址: "
                            +
                            media.name
                )
                LogUtils.log(
                    "图片 Uri: "
                            +
                            media.uri
                )

                // Results with `selected` false are logged and nothing is uploaded.
                if (media.selected) {
                    // Upload the cropped picture as the new avatar
                    val viewModel = getViewModel()
                    // The token and path are read into locals before the coroutine starts, so the
                    // launched block uses the values from this moment.
                    val userToken = token
                    val path = media.name
                    viewModel.launch({ viewModel.uploadPic(userToken, path) })
                }
            }
        }

    }

    /**
     * Dispatches on the tapped view's id; a null view or an unlisted id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fl_back -> finish()
            R.id.rl_user_image -> {
                // Asks for camera and both storage permissions together through PermissionX.
                val request = w_2(this)
                    .permissions(
                        android.Manifest.permission.CAMERA,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                // With this flag set, the callback created with 0 is used for the explanation
                // step, and the one created with 1 gets the final result.
                request.explainReasonBeforeRequest = true
                request.explainReasonCallbackWithBeforeParam = PermissionCallback(this, 0)
                request.request(PermissionCallback(this, 1))
            }

            // Opens a text input prefilled with the current nickname.
            R.id.rl_nickname -> {
                object : CommonDialog(this, 1) {

                    override fun getTitleText(): String {
                        return resources.getString(R.string.input_nickname)
                    }

                    override fun getMessageText(): String {
                        return user.nickname
                    }

                    // Mode 1 (the input dialog) only calls onInputConfirm; the rest belong to mode 0.
                    override fun onConfirm() {}
                    override fun onCancel() {}
                    override fun getCancelText(): String? = null
                    override fun getGravity(): Int = 0

                    override fun onInputConfirm(input: String?) {
                        // Null input becomes empty and is rejected with the other blank input;
                        // each rejection returns before dismiss, so the dialog stays open for
                        // another try.
                        val content = input.orEmpty()
                        when {
                            content.isBlank() -> {
                                Toast.makeText(
                                    this@UserInfoActivity,
                                    resources.getString(R.string.tip_nickname_can_not_empty),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }

                            // The limit counts UTF-16 characters, so a 31-character name is
                            // refused while 30 is accepted.
                            content.length > 30 -> {
                                Toast.makeText(
                                    this@UserInfoActivity,
                                    resources.getString(R.string.tip_nickname_length_too_long),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                        }
                        // The field key sent to the view model must be "nickname"; the dialog
                        // closes only after a valid value is sent.
                        getViewModel().updateUserInfo(token, "nickname", content)
                        dismiss()
                    }
                }.show()
            }

            // Uses the same checks and 30-character limit as the nickname dialog, with its own
            // messages.
            R.id.rl_introduction -> {
                object : CommonDialog(this, 1) {

                    override fun getTitleText(): String {
                        return resources.getString(R.string.input_signature)
                    }

                    override fun getMessageText(): String {
                        return user.personal_signature
                    }

                    // Mode 1 (the input dialog) only calls onInputConfirm; the rest belong to mode 0.
                    override fun onConfirm() {}
                    override fun onCancel() {}
                    override fun getCancelText(): String? = null
                    override fun getGravity(): Int = 0

                    override fun onInputConfirm(input: String?) {
                        val content = input.orEmpty()
                        when {
                            content.isBlank() -> {
                                Toast.makeText(
                                    this@UserInfoActivity,
                                    resources.getString(R.string.tip_signature_can_not_empty),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }

                            content.length > 30 -> {
                                Toast.makeText(
                                    this@UserInfoActivity,
                                    resources.getString(R.string.tip_signature_length_too_long),
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                        }
                        // Sent under the key "personal_signature", matching the field that
                        // refreshSignature reads.
                        getViewModel().updateUserInfo(token, "personal_signature", content)
                        dismiss()
                    }
                }.show()
            }

            // Offers the two entries of sexOptions and sends the chosen code right after
            // selection.
            R.id.rl_sex -> object : SingleItemDialog<String>(this) {

                override fun getTitle(): String =
                    resources.getString(R.string.select_sex)

                override fun getItems(): List<String> = sexOptions

                override fun onItemSelected(position: Int) {
                    // Position 0 sends "1" and position 1 sends "2".
                    getViewModel().updateUserInfo(token, "sex", (position + 1).toString())
                }
            }.apply {
                // The preselection is applied after show().
                show()
                // Unset (0) and unknown codes preselect male at index 0.
                setSelectedItem(when (user.sex) {
                    1 -> 0
                    2 -> 1
                    else -> 0
                })
            }

            R.id.rl_height -> {
                // Any unit value other than 1, including unknown ones, uses the centimetre list.
                if (AppPrefs.metricEnglishUnit != 1) {
//                    公制
                    object : SingleItemDialog<Int>(this) {

                        override fun getTitle(): String =
                            resources.getString(R.string.select_height)

                        override fun getItems(): List<Int> = heightOptions

                        override fun onItemSelected(position: Int) {
                            val selectedHeight = heightOptions[position]
                            // Sends the centimetre value from the list, not the position; position
                            // 140 sends "170".
                            getViewModel().updateUserInfo(token, "height", selectedHeight.toString())
                        }
                    }.apply {
                        show()
                        // indexOf returns -1 for a height outside 30..250.
                        val indexOf = heightOptions.indexOf(user.height)
                        // An unset height of 0 preselects 170 cm (index 140); any other height
                        // uses its own index, which may be -1.
                        setSelectedItem(if (user.height == 0) heightOptions.indexOf(170) else indexOf)
                    }
                } else {
//                    英制
                    HeightEnDialog(this@UserInfoActivity).apply {
                        show()
                        //获取当前身高
                        val height = user.height.toString()
                        LogUtils.log("setHeight-->height=$height")
                        // Only a positive height moves the pickers; 0 keeps the dialog's default
                        // positions.
                        if (height.toInt() > 0) {
                            val inchHeight: String =
                                String.format(Locale.ROOT, "%.1f", height.toInt() * 0.0328084)
                            val split: List<String> =
                                inchHeight.split(".")
                            // indexOf gives -1 when the whole or decimal part is not among the
                            // picker's values.
                            leftIndex = leftValues.indexOf(split[0].toInt())
                            rightIndex = rightValues.indexOf(split[1].toInt())
                            // The two indices are passed to h on each picker together with false.
                            leftPicker.h(this.leftIndex, false)
                            rightPicker.h(this.rightIndex, false)
                        }
                    }
                }
            }

            // Picks the kilogram or pound dialog by the same unit rule as the height row.
            R.id.rl_weight -> {
                if (AppPrefs.metricEnglishUnit != 1) {
//                    公制
                    object : KgWeightDialog(this@UserInfoActivity) {
                        override fun saveKg(weight: String) {
                            // Whatever weight string the dialog hands back is sent unchanged under
                            // the key "weight".
                            getViewModel().updateUserInfo(token, "weight", weight)
                        }
                    }.apply {
                        show()
                        //获取当前体重，数据格式为kg
                        val weight = user.weight
                        LogUtils.log("setWeight-->weight=$weight")
                        //绑定当前体重
                        if (weight.isNotBlank() && weight.toFloat() > 0) {
                            val split: List<String> =
                                weight.split(".")
                            leftIndex = leftItems.indexOf(split[0].toInt())
                            // indexOf gives -1 when a part is not among the dialog's items.
                            rightIndex = rightItems.indexOf(split[1].toInt())
                            leftPicker.h(this.leftIndex, false)
                            rightPicker.h(this.rightIndex, false)
                        }
                    }
                } else {
//                    英制
                    object : LbWeightDialog(this@UserInfoActivity) {
                        override fun saveKg(weight: String) {
                            // This dialog's callback is also saveKg, and its string goes to the
                            // same "weight" key as the kilogram dialog.
                            getViewModel().updateUserInfo(token, "weight", weight)
                        }
                    }.apply {
                        show()
                        //获取当前体重，数据格式为kg
                        val weight = user.weight
                        LogUtils.log("setWeight-->weight=$weight")
                        //绑定当前体重
                        if (weight.isNotBlank() && weight.toFloat() > 0) {
                            val lbWeight: String =
                                String.format(Locale.ROOT, "%.1f", weight.toFloat() * 2.2046226)
                            val split: List<String> =
                                lbWeight.split(".")
                            leftIndex = leftItems.indexOf(split[0].toInt())
                            rightIndex = rightItems.indexOf(split[1].toInt())
                            leftPicker.h(this.leftIndex, false)
                            rightPicker.h(this.rightIndex, false)
                        }
                    }
                }
            }

            R.id.rl_birthday -> {
                // Opens a date picker prefilled from user.birthday; the chosen text goes to the
                // key "birthday".
                object : BirthdayDialog(this@UserInfoActivity) {
                    override fun getTitle(): String =
                        resources.getString(R.string.select_birthday)

                    override fun onBirthdaySelected(birthday: String) {
                        getViewModel().updateUserInfo(token, "birthday", birthday)
                    }
                }.apply {
                    show()
                    // The current birthday, which may be blank, is set after show().
                    setBirthday(user.birthday)
                }
            }
        }
    }

    /**
     * Sends the profile to the device when the screen closes, but only if the device is connected,
     * its stored config enables find_ring, and sex, birthday, height and weight are all set;
     * otherwise each check returns without sending.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!repository.isConnected) {
            return
        }
        //获取查找设备开关
        val deviceProtocolVersion: String? = AppPrefs.deviceProtocolVersion
        // A null or empty stored config means no device config, so nothing is sent.
        val deviceConfig: DeviceConfigResp? = if (deviceProtocolVersion.isNullOrEmpty()) {
            null
        } else {
            JsonUtils.fromJson(
                deviceProtocolVersion, DeviceConfigResp::class.java
            )
        }
        if (deviceConfig == null) {
            return
        }
        // Only a find_ring value of exactly 1 lets the send go ahead.
        if (deviceConfig.configs.find_ring != 1) {
            return
        }
        val userBean: PowerRecord?
        LogUtils.log("user=$user")
        // Each of these early returns leaves the device without an update.
        if (user.sex == 0) {
            return
        }
        if (user.birthday.isNullOrEmpty()) return
        if (user.height == 0) return
        if (user.weight.isNullOrEmpty()) return
        // Expects year-month-day separated by '-'; "1990-05-12" becomes 1990, 5 and 12.
        val birthdayParts = user.birthday.split('-')
        // Sex is shifted down by one (male 1 becomes 0, female 2 becomes 1), height stays in
        // centimetres, and weight is sent in tenths of a kilogram, truncated, so "60.5" becomes
        // 605.
        userBean = PowerRecord(
            user.sex - 1, user.height, (user.weight.toFloat() * 10).toInt(),
            birthdayParts[0].toInt(),
            birthdayParts[1].toInt(),
            birthdayParts[2].toInt(),
        )
        LogUtils.log("userBean=$userBean")
        // Posted to bleHandler with UserInfoWriter, not to the pushHandler used for the sync
        // request in initView.
        repository.bleHandler.post(UserInfoWriter(repository, userBean, 0))
    }
    /**
     * Looks up each required view in a fixed order; if one is missing, `?: return@run` leaves the
     * run block before the binding is built, and control falls through to the throw below.
     */
    override fun createBinding(): LayoutBinding {
        val view = layoutInflater.inflate(R.layout.activity_user_info, null, false)
        // Id of the view being looked up; reported when that view is missing
        var id = R.id.category_tv
        run {
            // A view of the wrong type makes the cast throw ClassCastException instead of reaching
            // the missing-view error.
            val categoryTv = ViewBindingUtils.findChildViewById(view, R.id.category_tv) as TextView? ?: return@run
            id = R.id.fl_back
            val flBack = ViewBindingUtils.findChildViewById(view, R.id.fl_back) as FrameLayout? ?: return@run
            id = R.id.iv_right_birthday
            val ivRightBirthday =
                ViewBindingUtils.findChildViewById(view, R.id.iv_right_birthday) as ImageView? ?: return@run
            id = R.id.iv_right_height
            val ivRightHeight =
                ViewBindingUtils.findChildViewById(view, R.id.iv_right_height) as ImageView? ?: return@run
            id = R.id.iv_right_introduction
            val ivRightIntroduction =
                ViewBindingUtils.findChildViewById(view, R.id.iv_right_introduction) as ImageView? ?: return@run
            id = R.id.iv_right_nickname
            val ivRightNickname =
                ViewBindingUtils.findChildViewById(view, R.id.iv_right_nickname) as ImageView? ?: return@run
            id = R.id.iv_right_sex
            val ivRightSex = ViewBindingUtils.findChildViewById(view, R.id.iv_right_sex) as ImageView? ?: return@run
            id = R.id.iv_right_weight
            val ivRightWeight =
                ViewBindingUtils.findChildViewById(view, R.id.iv_right_weight) as ImageView? ?: return@run
            id = R.id.iv_user_image
            val ivUserImage =
                ViewBindingUtils.findChildViewById(view, R.id.iv_user_image) as CircleImageView? ?: return@run
            id = R.id.key_introduction
            val keyIntroduction =
                ViewBindingUtils.findChildViewById(view, R.id.key_introduction) as TextView? ?: return@run
            id = R.id.key_nickname
            val keyNickname = ViewBindingUtils.findChildViewById(view, R.id.key_nickname) as TextView? ?: return@run
            id = R.id.rl_account_id
            val rlAccountId =
                ViewBindingUtils.findChildViewById(view, R.id.rl_account_id) as RelativeLayout? ?: return@run
            id = R.id.rl_birthday
            val rlBirthday =
                ViewBindingUtils.findChildViewById(view, R.id.rl_birthday) as RelativeLayout? ?: return@run
            id = R.id.rl_height
            val rlHeight = ViewBindingUtils.findChildViewById(view, R.id.rl_height) as RelativeLayout? ?: return@run
            id = R.id.rl_introduction
            val rlIntroduction =
                ViewBindingUtils.findChildViewById(view, R.id.rl_introduction) as RelativeLayout? ?: return@run
            id = R.id.rl_nickname
            val rlNickname =
                ViewBindingUtils.findChildViewById(view, R.id.rl_nickname) as RelativeLayout? ?: return@run
            id = R.id.rl_sex
            val rlSex = ViewBindingUtils.findChildViewById(view, R.id.rl_sex) as RelativeLayout? ?: return@run
            id = R.id.rl_user_image
            val rlUserImage =
                ViewBindingUtils.findChildViewById(view, R.id.rl_user_image) as RelativeLayout? ?: return@run
            id = R.id.rl_weight
            val rlWeight = ViewBindingUtils.findChildViewById(view, R.id.rl_weight) as RelativeLayout? ?: return@run
            id = R.id.title_view
            val titleView =
                ViewBindingUtils.findChildViewById(view, R.id.title_view) as RelativeLayout? ?: return@run
            id = R.id.tv_account_id
            val tvAccountId = ViewBindingUtils.findChildViewById(view, R.id.tv_account_id) as TextView? ?: return@run
            id = R.id.tv_birthday
            val tvBirthday = ViewBindingUtils.findChildViewById(view, R.id.tv_birthday) as TextView? ?: return@run
            id = R.id.tv_height
            val tvHeight = ViewBindingUtils.findChildViewById(view, R.id.tv_height) as TextView? ?: return@run
            id = R.id.tv_introduction
            val tvIntroduction =
                ViewBindingUtils.findChildViewById(view, R.id.tv_introduction) as TextView? ?: return@run
            id = R.id.tv_nickname
            val tvNickname = ViewBindingUtils.findChildViewById(view, R.id.tv_nickname) as TextView? ?: return@run
            id = R.id.tv_sex
            val tvSex = ViewBindingUtils.findChildViewById(view, R.id.tv_sex) as TextView? ?: return@run
            id = R.id.tv_weight
            val tvWeight = ViewBindingUtils.findChildViewById(view, R.id.tv_weight) as TextView? ?: return@run
            // The root must be a LinearLayout, and the arguments must keep the order of the
            // UserInfoBinding constructor, since most neighbours share a type and a swap would
            // still compile.
            return UserInfoBinding(
                view as LinearLayout, categoryTv,
                flBack, ivRightBirthday, ivRightHeight, ivRightIntroduction, ivRightNickname,
                ivRightSex, ivRightWeight, ivUserImage, keyIntroduction, keyNickname,
                rlAccountId, rlBirthday, rlHeight, rlIntroduction,
                rlNickname, rlSex, rlUserImage, rlWeight,
                titleView, tvAccountId, tvBirthday, tvHeight, tvIntroduction,
                tvNickname, tvSex, tvWeight
            )
        }
        // Reached only after a lookup fails; `id` still holds that view's id, so the message names
        // the first missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Looks the view model up through ViewModelUtils on each call instead of holding it in a
     * field.
     */
    fun getViewModel(): UserInfoView {
        return ViewModelUtils.get(this, UserInfoView::class.java)
    }

    /** The feet picker; HeightDialog reads the screen from it to title itself and save the height. */
    class HeightEnDialog(val userInfoActivity: UserInfoActivity) : HeightDialog(userInfoActivity)
}
