/*
 * Keeps app-wide settings and device state in one private SharedPreferences file. Each entry is a
 * delegated property of a singleton object. Properties backed by StringPrefDelegate or
 * LongPrefDelegate use their own name as the key and query or write the file on every access, so
 * renaming one leaves its old value behind under the previous key. Every function ending in 2,
 * plus isPrivacy and isLowBatteryTipFeature, just forwards to one of these properties.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import app.observe.JsonUtils
import com.velraro.watch.App
import com.velraro.watch.network.bean.User

/**
 * 这里相当与一个APP层级全局变量的管理，所有存放的属性都为APP范围内有效。
 */

object AppPrefs {

    // 默认偏好设置文件（包名 + "_preferences"），属性名即为键名
    val prefs: SharedPreferences = App.context.let {
        // App.context is read here on first access to AppPrefs, so it must be available before any
        // property is touched. The name matches the file the default preference manager uses, so
        // code reading default shared preferences sees the same entries.
        it.getSharedPreferences(it.packageName + "_preferences", Context.MODE_PRIVATE)
    }

    /**
     * Stored under the key "token"; getToken2 and setToken2 read and write it too.
     */
    var token: String by StringPrefDelegate("")


    /**
     * Goes through the token property, so it reads the same entry and gets "" when nothing has
     * been stored.
     */
    fun getToken2(): String {
        return token
    }

    fun setToken2(value: String) {
        token = value
    }

    ///////首次进入标志
    var isFirst: Int by IntPreference(0)

    /**
     * Writes isFirst; there is no matching getter function, so readers use the property directly.
     */
    fun setFirst2(value: Int) {
        isFirst = value
    }


    /**
     * 存放字符串偏好设置
     */
    var userInfo: String by StringPrefDelegate("")

    /** The stored user, parsed from userInfo; null when none is stored. */
    val user: User? get() = JsonUtils.fromJson(userInfo, User::class.java)

    /**
     * 存放逻辑上的判断
     */
    var isTourist: Boolean by BooleanPreference(false)

    fun isTourist2(): Boolean {
        return isTourist
    }

    fun setTourist2(value: Boolean) {
        isTourist = value
    }

    //用于存储设备的固件版本号
    var deviceVersion: String by StringPrefDelegate("")

    //用于存储设备对应的机型
    var deviceAdapterNumber: String by StringPrefDelegate("0")

    /**
     * More device details kept beside deviceVersion, each given a default of 0 or "" when
     * declared.
     */
    var deviceSource: Int by IntPreference(0)
    var deviceProductModel: String by StringPrefDelegate("")
    var deviceArea: Int by IntPreference(0)
    var deviceDialShape: Int by IntPreference(0)
    var deviceDialWidth: Int by IntPreference(0)
    var deviceDialHeight: Int by IntPreference(0)
    var deviceProtocolVersion: String by StringPrefDelegate("")

    // 隐私声明已同意标志位
    var privacy: Boolean by BooleanPreference(false)

    fun isPrivacy(): Boolean {
        return privacy
    }

    /**
     * Backed by LongPrefDelegate, so it is read with getLong under the key "pushWeatherTime" and
     * gives 0 until first set.
     */
    var pushWeatherTime: Long by LongPrefDelegate(0)

    var isBoot: Boolean by BooleanPreference(false)

    fun isBoot2(): Boolean {
        return isBoot
    }

    fun setBoot2(value: Boolean) {
        isBoot = value
    }


    /**
     * String entries stored under their property names; a read returns "" when nothing was saved.
     */
    var bootMacAddress: String by StringPrefDelegate("")
    var bootMacAddressNormal: String by StringPrefDelegate("")
    var bootBinVersionCode: String by StringPrefDelegate("")
    var bootBinPath: String by StringPrefDelegate("")
    var qrCode: String by StringPrefDelegate("")


    ///////////广告///////////////////

    ///////闪屏页广告
    var splashAdMax: Int by IntPreference(0)

    fun setSplashAdMax2(value: Int) {
        splashAdMax = value
    }

    ///////插屏页广告
    var interstitialAdMax: Int by IntPreference(0)

    fun setInterstitialAdMax2(value: Int) {
        interstitialAdMax = value
    }


    /**********************************************************
     * 版本控制
     **********************************************************/
    var lastAppVersion: String by StringPrefDelegate("")

    // 天气温度单位
    var weatherTemperatureUnit: Int by IntPreference(0)

    // 绑定设备标志位
    var isPaired: Int by IntPreference(0)

    // 保存 audio mac
    var audioMac: String by StringPrefDelegate("")


    // 连接设备，保存播放音乐的蓝牙不再提醒  标志位
    var isFirstShowAudioBtDialog: Boolean by BooleanPreference(true)

    /**
     * The declared default is true, unlike the other flags here, so this reads true until false is
     * stored.
     */
    fun isFirstShowAudioBtDialog2(): Boolean {
        return isFirstShowAudioBtDialog
    }

    fun setFirstShowAudioBtDialog2(value: Boolean) {
        isFirstShowAudioBtDialog = value
    }

    // 忽略连接设备，配对音箱蓝牙
    var isNeglectAudioNotifyView: Boolean by BooleanPreference(false)

    // 1、支持心率
    var handleHeart: Int by IntPreference(0)

    var handleHRV: Int by IntPreference(0)

    // 2、支持血氧
    var handleBloodOxygen: Int by IntPreference(0)

    // 3、支持血压
    var handleHighBloodPressure: Int by IntPreference(0)//高压

    var handleLowBloodPressure: Int by IntPreference(0)//低压

    // 4、支持体温
    var handleBodyTemperature: Int by IntPreference(0)

    // 5、支持环境温度
    var handleTorroTix: Int by IntPreference(0)

    //测量开关
    var autoTestHeartFeature: Boolean by BooleanPreference(false)
    var autoTestBloodOxygenFeature: Boolean by BooleanPreference(false)
    var autoTestBloodPressureFeature: Boolean by BooleanPreference(false)
    var autoTestBodyTemperatureFeature: Boolean by BooleanPreference(false)
    var autoTestHrvFeature: Boolean by BooleanPreference(false)
    var autoTestPressureFeature: Boolean by BooleanPreference(false)

    //间隔时间
    var autoTestHeartInterval: Int by IntPreference(60)
    /**
     * Each interval starts at 60 and is a separate entry from its on/off flag above, so switching
     * a feature off leaves its stored interval untouched.
     */
    var autoTestBloodOxygenInterval: Int by IntPreference(60)
    var autoTestBloodPressureInterval: Int by IntPreference(60)
    var autoTestBodyTemperatureInterval: Int by IntPreference(60)
    var autoTestHrvInterval: Int by IntPreference(60)
    var autoTestPressureInterval: Int by IntPreference(60)


    var metricEnglishUnit: Int by IntPreference(0)

    var temperatureUnit: Int by IntPreference(0)

    //低电量提醒
    var lowBatteryTipFeature: Boolean by BooleanPreference(false)


    /**
     * From here on, each get...2 function returns one property unchanged, with no conversion or
     * defaulting of its own.
     */
    fun getAutoTestBloodOxygenFeature2(): Boolean {
        return autoTestBloodOxygenFeature
    }

    fun getAutoTestBloodOxygenInterval2(): Int {
        return autoTestBloodOxygenInterval
    }

    fun getAutoTestBloodPressureFeature2(): Boolean {
        return autoTestBloodPressureFeature
    }

    fun getAutoTestBloodPressureInterval2(): Int {
        return autoTestBloodPressureInterval
    }

    fun getAutoTestBodyTemperatureFeature2(): Boolean {
        return autoTestBodyTemperatureFeature
    }

    fun getAutoTestBodyTemperatureInterval2(): Int {
        return autoTestBodyTemperatureInterval
    }

    fun getAutoTestHeartFeature2(): Boolean {
        return autoTestHeartFeature
    }

    fun getAutoTestHeartInterval2(): Int {
        return autoTestHeartInterval
    }

    fun getAutoTestHrvFeature2(): Boolean {
        return autoTestHrvFeature
    }

    fun getAutoTestHrvInterval2(): Int {
        return autoTestHrvInterval
    }

    fun getAutoTestPressureFeature2(): Boolean {
        return autoTestPressureFeature
    }

    fun getAutoTestPressureInterval2(): Int {
        return autoTestPressureInterval
    }

    fun getDeviceAdapterNumber2(): String {
        return deviceAdapterNumber
    }

    fun getDeviceProductModel2(): String {
        return deviceProductModel
    }

    fun getDeviceSource2(): Int {
        return deviceSource
    }

    fun getDeviceVersion2(): String {
        return deviceVersion
    }

    /**
     * Returns handleTorroTix; the function and property names differ, so search for both when
     * changing either.
     */
    fun getHandleEnvTemperature2(): Int {
        return handleTorroTix
    }

    fun getHandleHRV2(): Int {
        return handleHRV
    }

    /**
     * Reads any int entry by raw key through getInt, bypassing the delegates. defaultValue comes
     * back when the key is absent, and a key stored with another type makes getInt throw
     * ClassCastException.
     */
    fun readInt(key: String, defaultValue: Int): Int {
        return prefs.getInt(key, defaultValue)
    }


    /**
     * 记录低电量提醒
     */
    fun isLowBatteryTipFeature(): Boolean {
        return lowBatteryTipFeature
    }

    fun getMetricEnglishUnit2(): Int {
        return metricEnglishUnit
    }

    fun setMetricEnglishUnit2(value: Int) {
        metricEnglishUnit = value
    }

    fun getTemperatureUnit2(): Int {
        return temperatureUnit
    }

    fun setTemperatureUnit2(value: Int) {
        temperatureUnit = value
    }

    fun getWeatherTemperatureUnit2(): Int {
        return weatherTemperatureUnit
    }


    /**
     * Paired with backToFrontAdMode below; both start at 0 and can be written through their
     * set...2 functions or directly.
     */
    var backToFrontAdIntervals: Int by IntPreference(0)

    fun setBackToFrontAdIntervals2(value: Int) {
        backToFrontAdIntervals = value
    }

    var backToFrontAdMode: Int by IntPreference(0)

    fun setBackToFrontAdMode2(value: Int) {
        backToFrontAdMode = value
    }

}
