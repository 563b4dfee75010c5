/*
 * Shows the report for one ECG measurement. It lists the stored user's profile, computes minimum,
 * maximum and average heart rate from a comma-separated string passed in the intent, plays an ECG
 * animation for a fixed time and shows the test time. initView does all the setup. A handler stops
 * the animation after 31 seconds, and onDestroy cancels that pending stop and stops the animation
 * itself.
 */
package com.velraro.watch.ui.home.ecg.ecgreport

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils

import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.velraro.app.hwear.R
import com.velraro.watch.network.bean.User

import databinding.EcgReportBinding

import app.util.AppPrefs
import app.util.StatusBarUtils

import app.observe.JsonUtils

import report.HeartRateAdapter
import report.HeartRateItem
import report.PersonAdapter
import report.PersonInfo

import app.bloodpressure.TimestampFormatter

import app.main.DateFormats

import dial.BackClickListener

import pl.droidsonroids.gif.GifDrawable

import java.util.Calendar

import base.BaseActivity

class EcgReportActivity : BaseActivity<ViewBinding>() {
    /**
     * Shared by initView, stopTask and onDestroy, which may each stop it.
     */
    private var gifDrawable: GifDrawable? = null
    private var ecgData: String? = null
    /**
     * Held in seconds and converted to milliseconds when formatted. It is 0 when the extra is
     * missing.
     */
    private var testTime: Long = 0L

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarColor(this, resources.getColor(R.color.white))
        testTime = intent.getLongExtra("KEY_TIME", DEFAULT_VALUE.toLong())
        // This must be present, since it is later passed to getReports with !!.
        ecgData = intent.getStringExtra("KEY_DATA")
        (this.binding as EcgReportBinding).backIv.setOnClickListener(BackClickListener(this))
        (this.binding as EcgReportBinding).recycleViewPerson.setLayoutManager(object : GridLayoutManager(this, 4) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })

        val personInfoList: MutableList<PersonInfo> = ArrayList<PersonInfo>()
        val genderString: String = getString(R.string.sex)
        personInfoList.add(PersonInfo(0, genderString))
        val ageString: String = getString(R.string.age)
        personInfoList.add(PersonInfo(1, ageString))
        val heightString: String = getString(R.string.height)
        personInfoList.add(PersonInfo(2, heightString))
        val weightString: String = getString(R.string.weight)
        personInfoList.add(PersonInfo(3, weightString))
        var user = AppPrefs.userInfo
        var userBean: User? = null
        // The stored JSON is parsed only when it is non-null and non-empty. Otherwise no values
        // are added and only the label row appears.
        if (!user.isNullOrEmpty()) {
            userBean = JsonUtils.fromJson<User>(user, User::class.java)
        }

        if (userBean != null) {
            Glide.with(this).load(userBean.pic).into((this.binding as EcgReportBinding).cvHead)
            val gender: String
            // Sex code 1 is male, 2 is female, and any other code shows the not-set text.
            when (userBean.sex) {
                1 -> gender = getString(R.string.male)
                2 -> gender = getString(R.string.female)
                else -> gender = getString(R.string.no_set)
            }

            val age: String
            if (userBean.birthday.isBlank()) age = getString(R.string.no_set)
            else {
                // Only the year before the first '-' is used, so the age ignores month and day and
                // counts one year too many before this year's birthday.
                val birthday = userBean.birthday.split('-')[0].toInt()
                val cal = Calendar.getInstance()
                val year = cal.get(Calendar.YEAR)
                age = (year - birthday).toString()
            }

            val height = userBean.height.toString() + "cm"
            val weight = userBean.weight.toString() + "kg"
            personInfoList.add(PersonInfo(4, gender))
            personInfoList.add(PersonInfo(5, age))
            personInfoList.add(PersonInfo(6, height))
            personInfoList.add(PersonInfo(7, weight))
        }

        val personAdapter = PersonAdapter(personInfoList)
        (this.binding as EcgReportBinding).recycleViewPerson.setAdapter(personAdapter)

        (this.binding as EcgReportBinding).recycleView.setLayoutManager(object : GridLayoutManager(this, 3) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        })

        // getReports returns average, max and min in that order, while the list below shows them
        // as min, max, average.
        val reports = getReports(ecgData!!)
        val averageStr = reports[0].toString()
        val maxStr = reports[1].toString()
        val minStr = reports[2].toString()

        val reportList: MutableList<HeartRateItem> = ArrayList<HeartRateItem>()
        reportList.add(
            HeartRateItem(
                0,
                getString(R.string.min_heartrate), minStr
            )
        )
        reportList.add(
            HeartRateItem(
                1,
                getString(R.string.max_heartrate), maxStr
            )
        )
        reportList.add(
            HeartRateItem(
                2,
                getString(R.string.average_heartrate), averageStr
            )
        )
        val heartRateAdapter = HeartRateAdapter(reportList)
        (this.binding as EcgReportBinding).recycleView.setAdapter(heartRateAdapter)

        gifDrawable = GifDrawable(resources, R.drawable.ecg)
        (this.binding as EcgReportBinding).ivEcg.setImageDrawable(gifDrawable)
        gifDrawable?.start()
        // The animation is stopped 31000 ms after it starts, unless onDestroy runs first.
        handler.postDelayed(stopTask, 31000)
        val sdf = DateFormats.newDateFormat(
            "yyyy-MM-dd HH:mm:ss",
            "format",
            "yyyy-MM-dd HH:mm:ss"
        )
        // Multiplying by 1000 turns the seconds value into epoch milliseconds.
        val timeStr =
            TimestampFormatter.formatTimestamp(testTime * 1000, sdf, "sdf.format(Date(time))")
        (this.binding as EcgReportBinding).tvChecktime.text = getString(R.string.ecg_test_time) + timeStr
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback, so stopTask cannot run after the activity
        // is destroyed.
        this.handler.removeCallbacksAndMessages(null as Any?)
        this.gifDrawable?.stop()
    }

    override fun createBinding(): ViewBinding {
        return EcgReportBinding.inflate(layoutInflater)
    }

    // Returns average, maximum and minimum of the comma-separated heart rates.
    private fun getReports(data: String): IntArray {
        // An empty string yields three zeros and skips the loop.
        if (TextUtils.isEmpty(data)) {
            return intArrayOf(0, 0, 0)
        }
        // Each part must parse with toInt, so spaces or non-numeric parts throw. For example,
        // "70,80,90" gives sum 240, average 80, max 90 and min 70.
        val values = data.split(",")
        // These starting extremes make the first value replace both max and min.
        var max = Int.MIN_VALUE
        var min = Int.MAX_VALUE
        var sum = 0
        for (value in values) {
            if (value.toInt() > max) {
                max = value.toInt()
            }
            if (value.toInt() < min) {
                min = value.toInt()
            }
            sum += value.toInt()
        }
        // A non-empty string always splits into at least one part, so the size is never zero.
        // Integer division truncates, so "70,71" averages to 70.
        return intArrayOf(sum / values.size, max, min)
    }

    /**
     * Created while the activity is being constructed, so it posts to that thread's looper.
     */
    private val handler = Handler()
    private val stopTask = Runnable { gifDrawable?.stop() }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
