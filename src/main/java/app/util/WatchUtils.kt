/*
 * Holds stateless helpers for display and data handling. Some format durations, distances, paces
 * and temperatures, reading the unit choices from AppPrefs. Others compute average, max and min
 * over comma-separated number strings, and the map variants combine those per-entry results.
 * Further helpers map weather text, locale language and sport type to codes or strings, and read
 * the user and device config JSON from AppPrefs. getAppList depends on getUser to find the
 * per-user LitePal row, which it creates on first use.
 */
package app.util

import android.content.Context
import android.text.TextUtils
import app.observe.JsonUtils
import com.velraro.app.hwear.R
import com.velraro.watch.model.db.config.AppListConfig
import com.velraro.watch.network.bean.DeviceConfigResp
import com.velraro.watch.network.bean.User
import app.care.DecimalSeparatorUtil
import org.litepal.LitePal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

object WatchUtils {

    /**
     * Splits a total into whole sixties and remainder, e.g. 125 gives "02:05"; Locale.ENGLISH
     * keeps ASCII digits, and totals of 6000 or more give a three-digit first field.
     */
    @JvmStatic fun formatDuration(duration: Int): String {
        return String.format(
            Locale.ENGLISH, "%02d:%02d",
            duration / 60, duration % 60
        )
    }

    /**
     * 距离（米）转为公里或英里，保留两位小数
     */
    @JvmStatic fun formatDistance(distance: Int): String {
        val df = DecimalFormat("0.00")
        DecimalSeparatorUtil.setDecimalSeparator('.', df)
        // Unit 1 multiplies the metres by the miles-per-kilometre factor before dividing by 1000:
        // 5000 becomes "3.11"; any other unit gives "5.00".
        val unit = AppPrefs.metricEnglishUnit
        val formatedDistance: Number =
            if (unit == 1) (distance * 0.6213712) else distance
        return df.format(formatedDistance.toFloat() / 1000.0)
    }

    /**
     * Seconds are not zero-padded, so 365 gives 6'5".
     */
    fun formatPace(pace: Int): String {
        val min = pace / 60
        val sec = pace % 60
        return "$min'$sec\""
    }

    /**
     * 天气描述转换为设备天气代码
     */
    fun getWeatherCode(weatherStatus: String): Int {
        var weatherCode = 0
        // Only exact text matches; unlisted text keeps 0, the same code as the first entry. Each
        // range label such as "中雨-大雨" takes the code of its lighter end.
        when (weatherStatus) {
            "晴" -> weatherCode = 0
            "多云" -> weatherCode = 1
            "阴" -> weatherCode = 2
            "雨" -> weatherCode = 3
            "小雨" -> weatherCode = 3
            "中雨" -> weatherCode = 4
            "大雨" -> weatherCode = 5
            "暴雨" -> weatherCode = 6
            "大暴雨" -> weatherCode = 6
            "特大暴雨" -> weatherCode = 6
            "极端降雨" -> weatherCode = 6
            "阵雨" -> weatherCode = 7
            "强阵雨" -> weatherCode = 7
            "雷阵雨" -> weatherCode = 7
            "强雷阵雨" -> weatherCode = 7
            "雷阵雨并伴有冰雹" -> weatherCode = 7
            "雨夹雪" -> weatherCode = 10
            "阵雨夹雪" -> weatherCode = 10
            "雨雪天气" -> weatherCode = 10
            "阵雪" -> weatherCode = 11
            "小雪" -> weatherCode = 11
            "中雪" -> weatherCode = 12
            "大雪" -> weatherCode = 13
            "暴雪" -> weatherCode = 14
            "冰雹" -> weatherCode = 8
            "沙尘暴" -> weatherCode = 16
            "强沙尘暴" -> weatherCode = 16
            "雾" -> weatherCode = 15
            "大雾" -> weatherCode = 15
            "浓雾" -> weatherCode = 15
            "轻雾" -> weatherCode = 15
            "特强浓雾" -> weatherCode = 15
            "强浓雾" -> weatherCode = 15
            "冻雨" -> weatherCode = 9
            "小雨-中雨" -> weatherCode = 3
            "中雨-大雨" -> weatherCode = 4
            "大雨-暴雨" -> weatherCode = 5
            "暴雨-大暴雨" -> weatherCode = 6
            "大暴雨-特大暴雨" -> weatherCode = 6
            "小雪-中雪" -> weatherCode = 11
            "中雪-大雪" -> weatherCode = 12
            "大雪-暴雪" -> weatherCode = 13
            "霾" -> weatherCode = 17
            "中度霾" -> weatherCode = 17
            "重度霾" -> weatherCode = 17
            "严重霾" -> weatherCode = 17
            "晴间多云" -> weatherCode = 0
            "少云" -> weatherCode = 0
            "毛毛雨/细雨" -> weatherCode = 3
        }
        return weatherCode
    }

    /**
     * 获取天气单位
     */
    fun getTemperatureUnit(): String {
        // A stored unit of 1 means Fahrenheit; every other value means Celsius.
        val unit: Int = AppPrefs.temperatureUnit
        return if (unit == 1) "℉" else "℃"
    }

    /**
     * 获取天气温度
     */
    @JvmStatic fun convertTemperature(temperature: Float): Float {
        val unit: Int = AppPrefs.temperatureUnit
        // Converting through formatFahrenheit rounds to one decimal, e.g. 21.3 becomes 70.3.
        return if (unit == 1) (formatFahrenheit(temperature).toFloat()) else temperature
    }

    /**
     * 获取 maxHeart，minHeart，avgHeart
     */
    @JvmStatic fun calcIntStats(data: String): IntArray {
        // Results are ordered average, max, min; empty text gives all zeros.
        if (TextUtils.isEmpty(data)) return intArrayOf(0, 0, 0)
        // Each token must parse as a whole number with no spaces, or toInt throws
        // NumberFormatException; float text such as "72.0" also throws.
        var heartRates = data.split(",")


        var minHeart = Int.MAX_VALUE
        var maxHeart = Int.MIN_VALUE
        var avgHeart = 0
        for (hearRate in heartRates) {
            if (hearRate.toInt() > maxHeart) maxHeart = hearRate.toInt()
            if (hearRate.toInt() < minHeart) minHeart = hearRate.toInt()
            avgHeart = avgHeart + hearRate.toInt()
        }
        // Integer division truncates, so "60,61" averages to 60.
        avgHeart = avgHeart / heartRates.size
        return intArrayOf(avgHeart, maxHeart, minHeart)
    }


    /**
     * 获取 maxHeart，minHeart，avgHeart
     */
    @JvmStatic fun calcFloatStats(data: String): FloatArray {
        // Same order and empty handling as calcIntStats, but tokens parse as floats, which matches
        // the text appendValue writes.
        if (TextUtils.isEmpty(data)) return floatArrayOf(0f, 0f, 0f)
        var datas = data.split(",")

        var max = Float.MIN_VALUE
        var min = Float.MAX_VALUE
        var avg = 0F
        for (data in datas) {
            if (data.toFloat() > max) max = data.toFloat()
            if (data.toFloat() < min) min = data.toFloat()
            avg = avg + data.toFloat()
        }
        // Float division keeps the fraction, so "1.5,2.0" averages to 1.75.
        avg = avg / datas.size
        return floatArrayOf(avg, max, min)
    }

    /**
     * 在HashMap的String, String中统计心率
     */
    @JvmStatic fun calcIntStatsFromMap(dataMap: HashMap<String, String>): IntArray {
        // Combines per-entry results as the largest max, the smallest min and the unweighted mean
        // of entry averages. {"a":"60,70","b":"90"} gives averages 65 and 90, so the result is 77,
        // 90, 60. An entry with empty text contributes 0 to all three.
        var minHeart = Int.MAX_VALUE
        var maxHeart = Int.MIN_VALUE
        var avgHeart = 0
        dataMap.let {
            for (entry in it.entries) {
                val temp = calcIntStats(entry.value)
                if (temp[1] > maxHeart) maxHeart = temp[1]
                if (temp[2] < minHeart) minHeart = temp[2]
                avgHeart = avgHeart + temp[0]
            }
            // An empty map skips the loop and divides by zero, throwing ArithmeticException.
            avgHeart = avgHeart / it.size
        }

        return intArrayOf(avgHeart, maxHeart, minHeart)
    }

    /**
     * 在HashMap的String, String中统计Float心率
     */
    @JvmStatic fun calcFloatStatsFromMap(dataMap: HashMap<String, String>): FloatArray {
        // Same combination as calcIntStatsFromMap. With an empty map, 0f / 0 gives NaN for the
        // average and max and min keep their start values.
        var minHeart = Float.MAX_VALUE
        var maxHeart = Float.MIN_VALUE
        var avgHeart = 0f
        dataMap.let {
            for (entry in it.entries) {
                val temp = calcFloatStats(entry.value)
                if (temp[1] > maxHeart) maxHeart = temp[1]
                if (temp[2] < minHeart) minHeart = temp[2]
                avgHeart = avgHeart + temp[0]
            }
            avgHeart = avgHeart / it.size
        }
        return floatArrayOf(avgHeart, maxHeart, minHeart)
    }

    /**
     * 在Int的map中统计
     */
    @JvmStatic fun calcIntStatsFromCounts(dataMap: HashMap<String, Int>): IntArray {
        // Works on the raw Int values, e.g. {a:3,b:5} gives 4, 5, 3; an empty map throws
        // ArithmeticException on the division.
        var minHeart = Int.MAX_VALUE
        var maxHeart = Int.MIN_VALUE
        var avgHeart = 0
        dataMap.let {
            for (entry in it.entries) {
                if (entry.value > maxHeart) maxHeart = entry.value
                if (entry.value < minHeart) minHeart = entry.value
                avgHeart = avgHeart + entry.value
            }
            avgHeart = avgHeart / it.size
        }
        return intArrayOf(avgHeart, maxHeart, minHeart)
    }

    /**
     * 往 "String, String" 中陆续添加数据
     */
    @JvmStatic fun appendValue(data: MutableMap<String, String>, hour: String, value: Float) {
        // Appends to the key's comma-joined text in Float.toString form, so adding 72 then 75.5
        // under "10" yields "72.0,75.5".
        if (data.containsKey(hour)) data.put(hour, data.get(hour) + "," + value)
        else data.put(hour, value.toString() + "")
    }


    /**
     * 华氏度转化
     */
    fun formatFahrenheit(temperature: Float): String {
        // Uses F = 9C/5 + 32, then rounds to tenths: 21.3 gives 70.34, then round(703.4) = 703,
        // which becomes 70.3.
        val f = 9 * temperature / 5 + 32
        val d = Math.round(f * 10) / 10.0
        return d.toString()
    }

    /**
     * 获取用户信息
     */
    fun getUser(): User? {
        // Missing or empty stored text returns null without parsing.
        val userStr = AppPrefs.userInfo
        if (userStr == null || userStr.isEmpty()) return null
        return JsonUtils.fromJson(userStr, User::class.java)
    }


    /**
     * 获取设备配置信息
     */
    fun getDeviceConfig(): DeviceConfigResp? {
        // The config JSON is read from the deviceProtocolVersion preference.
        val configStr = AppPrefs.deviceProtocolVersion
        if (configStr == null || configStr.isEmpty()) return null
        return JsonUtils.fromJson(configStr, DeviceConfigResp::class.java)
    }

    /**
     * 获取APP应用推送列表
     */
    fun getAppList(): String? {
        // Without a user this returns an empty string rather than null.
        val user = getUser() ?: return ""
        val userId = user.id.toString()
        // Only the appList column is selected, which is the only field read from the result.
        var appList = LitePal.select("appList")
            .where("userId == ?", userId)
            .findFirst(AppListConfig::class.java)
        // The first call for a user seeds and saves a default comma-separated package list, so
        // later calls find the stored row.
        if (appList == null) {
            appList = AppListConfig()
            appList.userId = userId.toInt()
            appList.appList =
                "com.tencent.mobileqq,com.tencent.mm,com.eg.android.AlipayGphone,com.ss.android.ugc.aweme,com.facebook.katana,com.twitter.android,jp.naver.line.android,com.whatsapp,com.instagram.android,com.skype.raider"
            appList.save()
        }
        return appList.appList

    }

    /**
     * 获取手机当前语言
     */
    fun getLanguageCode(context: Context): Int {
        // Unlisted languages get 0, the same as "en". "iw" and "in" are the legacy codes
        // java.util.Locale reports for Hebrew and Indonesian.
        val language = context.resources.configuration.locale.language
        var code = 0
        when (language) {
            "en" -> code = 0
            "zh" -> code = 1
            "ja" -> code = 2
            "ru" -> code = 3
            "fr" -> code = 4
            "it" -> code = 5
            "de" -> code = 6
            "pt" -> code = 7
            "es" -> code = 8
            "th" -> code = 9
            "tr" -> code = 10
            "ar" -> code = 11
            "iw" -> code = 12
            "in" -> code = 13
            "fa" -> code = 14
            "pl" -> code = 15
            "cs" -> code = 16
            "el" -> code = 17
            "la" -> code = 18
            "ro" -> code = 19
            "nl" -> code = 20
            "vi" -> code = 21
            "da" -> code = 22
            "fil" -> code = 23
            "ms" -> code = 24
            "az" -> code = 25
            "hy" -> code = 26
            "ka" -> code = 27
        }
        LogUtils.log("language=${language},ret=${code}")
        return code
    }

    /**
     * 获取运动类型
     */
    @JvmStatic fun getSportTypeName(context: Context, type: Int): String {
        // Types 0 to 12 map to matching resources; any other value, including negatives, falls
        // back to type 12's string.
        when (type) {
            0 -> return context.getString(R.string.device_sport_type_0)
            1 -> return context.getString(R.string.device_sport_type_1)
            2 -> return context.getString(R.string.device_sport_type_2)
            3 -> return context.getString(R.string.device_sport_type_3)
            4 -> return context.getString(R.string.device_sport_type_4)
            5 -> return context.getString(R.string.device_sport_type_5)
            6 -> return context.getString(R.string.device_sport_type_6)
            7 -> return context.getString(R.string.device_sport_type_7)
            8 -> return context.getString(R.string.device_sport_type_8)
            9 -> return context.getString(R.string.device_sport_type_9)
            10 -> return context.getString(R.string.device_sport_type_10)
            11 -> return context.getString(R.string.device_sport_type_11)
            12 -> return context.getString(R.string.device_sport_type_12)
            else -> return context.getString(R.string.device_sport_type_12)
        }
    }

    /**
     * 获取运动名称
     */
    fun getSportName(context: Context, level: Int): String {
        // Levels outside 0 to 4 fall back to the same string as level 0.
        when (level) {
            0 -> return context.getString(R.string.sport_all)
            1 -> return context.getString(R.string.sport_run)
            2 -> return context.getString(R.string.sport_walk)
            3 -> return context.getString(R.string.sport_climb)
            4 -> return context.getString(R.string.sport_ride)
        }
        return context.getString(R.string.sport_all)
    }


    /**
     * 按指定格式格式化时间戳（毫秒）
     */
    @JvmStatic fun formatTime(time: Long, pattern: String): String {
        // Time is in milliseconds and is formatted in the default locale and time zone; an invalid
        // pattern makes SimpleDateFormat throw IllegalArgumentException.
        val date = Date(time)
        var sdf = SimpleDateFormat(pattern)
        return sdf.format(date)
    }

    /**
     * 将时间戳（秒）转化为当天的分钟数
     * 例如：10:15 得到 10*60 + 15
     */
    fun getMinutesOfDay(timeStamp: Long): Int {
        val pattern = "yyyy.MM.dd HH:mm:ss"
        val sdf = SimpleDateFormat(pattern)
        // The input is in seconds, hence ×1000. "yyyy.MM.dd " is 11 characters, so substring(11,
        // 16) is "HH:mm" in the default time zone. 10:15 gives 600 + 15 = 615.
        val timeStr = sdf.format(Date(timeStamp * 1000)).substring(11, 16)
        val split = timeStr.split(":")
        val hour = split[0].toInt() * 60
        val minute = split[1].toInt()
        return hour + minute
    }

}
