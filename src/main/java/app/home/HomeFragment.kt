/*
 * Shows the home screen: a step ring with the remaining-steps text, plus a two-column grid of
 * health readings that the device config switches on. Fresh readings come from
 * DeviceLastDataCoroutine. It runs on pull-to-refresh, on resume, every 30 seconds, and on
 * Bluetooth, config or user events posted through LiveEventBus. The result reaches the screen
 * through the view model's profileData observer. When the device is disconnected or
 * UpdateFlags.flagOne is off, resetStepData draws the same layout with every reading at zero.
 * updateHomeData is the single place that writes the step views and rebuilds the grid.
 */
package app.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import com.velraro.watch.App
import com.velraro.watch.databinding.FragmentHomeBinding
import com.velraro.watch.model.HomeDataEntity
import com.velraro.watch.network.bean.User
import com.velraro.watch.utils.viewbindingdelegate.viewBinding
import app.care.ItemClickListener
import app.contacts.MultiItemAdapter
import com.velraro.watch.ui.home.step.StepActivity
import app.main.ConcatLogUtils
import app.main.UpdateFlags
import app.period.PeriodCalendarHelper
import app.observe.JsonUtils
import app.observe.UiEventObserver
import app.stats.ViewModelProviders as ViewModelHelper
import app.util.AppPrefs
import app.util.LogUtils
import app.util.WatchUtils
import base.BaseVmFragment
import base.launch
import wearable.bean.LastDataBean
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

class HomeFragment : BaseVmFragment<HomeViewModel>(R.layout.fragment_home) {

    val binding: FragmentHomeBinding by viewBinding(FragmentHomeBinding::bind)
    lateinit var adapter: MultiItemAdapter
    var stepData: LastDataBean? = null
    /**
     * Read once when the fragment is constructed, so every later connection check goes through
     * this same helper instance.
     */
    val bleManager = App.getInstance().bleConnectHelper

    // 30秒刷新间隔
    val refreshIntervalMs = 30000L
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment,
     * which is where refreshTask will run.
     */
    var handler = Handler()
    /**
     * Re-posts itself after every run, so after the first tick it fires every refreshIntervalMs
     * until onDestroy removes it.
     */
    private var refreshTask = object : Runnable {
        override fun run() {
            refreshData()
            handler.postDelayed(this, refreshIntervalMs)
        }
    }

    override fun afterInitView() {
        // 连接状态变化 → 更新标题文字
        LiveEventBus.get("ble_connect_status", Int::class.javaObjectType)
            .observeSticky(this) {
                val userInfo = AppPrefs.userInfo
                val user = if (userInfo.isNullOrEmpty()) null else JsonUtils.fromJson(userInfo, User::class.java)
                if (user != null) {
                    ConcatLogUtils.logConcat("HomeFragment-->observeLiveBus bindStatus=", user.status, ", it=", it)
                    when (it) {
                        0 -> binding.tvTitle.text = getString(R.string.connect_fail)
                        1 -> binding.tvTitle.text = getString(R.string.health)
                        2 -> binding.tvTitle.text = getString(R.string.connect_fail)
                        3 -> binding.tvTitle.text = getString(R.string.connecting)
                    }
                }
            }

        // BLE 服务发现完成 → 刷新数据
        LiveEventBus.get("action_discovered_services", String::class.java)
            .observe(this) {
                LogUtils.log("observeEvent-->ACTION_DISCOVERED_SERVICES it=$it")
                refreshData()
            }

        // 设备配置更新
        LiveEventBus.get("ACTION_UPDATE_DEVICE_CONFIG", String::class.java)
            .observeSticky(this) {
                // Uses the same condition as loadDeviceLastData, which returns silently when it
                // fails. The else branch zeroes the screen so old readings are not left showing.
                if (bleManager.isConnected && UpdateFlags.flagOne) {
                    refreshData()
                } else {
                    resetStepData()
                }
            }

        // 用户信息更新
        LiveEventBus.get("action_update_user", String::class.java)
            .observe(this) {
                LogUtils.log("observeEvent-->ACTION_UPDATE_USER it=$it")
                if (bleManager.isConnected && UpdateFlags.flagOne) {
                    refreshData()
                } else {
                    resetStepData()
                }
            }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.swipeRefresh.setOnRefreshListener {
            // 下拉刷新
            refreshData()
        }

        // 网格布局（双列）
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
        // The adapter must be created before resetStepData runs below, because updateHomeData
        // calls adapter.setList and the lateinit field would otherwise throw.
        adapter = MultiItemAdapter(1).apply {
            binding.recyclerView.adapter = this
            setOnItemClickListener(ItemClickListener(this@HomeFragment))
        }

        val viewModel = getViewModel()
        // 观察数据变化
        viewModel.profileData.observe(viewLifecycleOwner, UiEventObserver(this))
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // even though the fragment itself lives on.
        viewModel.responseData.observe(viewLifecycleOwner, UiEventObserver(viewModel))

        // 顶部区域点击
        binding.homeTopRl.setOnClickListener { startActivity(Intent(activity, StepActivity::class.java)) }

        // 初始重置
        resetStepData()

        // 启动定时刷新
        handler.postDelayed(refreshTask, refreshIntervalMs)
    }

    fun getViewModel(): HomeViewModel =
        ViewModelHelper.get(this, HomeViewModel::class.java)

    /**
     * 刷新设备数据（蓝牙读取）。
     */
    fun refreshData() {
        // Every call launches a new coroutine in the view model's scope, so overlapping triggers
        // can each start their own Bluetooth read.
        val viewModel = getViewModel()
        viewModel.launch {
            DeviceLastDataCoroutine(viewModel).loadDeviceLastData()
        }
    }

    /**
     * 重置首页数据为零。
     */
    fun resetStepData() {
        // Body temperature is the only float field, so the temperature cells show "0.0" while the
        // other cells show "0".
        updateHomeData(
            LastDataBean(
                0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0f, 0, 0
            )
        )
    }

    /**
     * 更新健康数据展示（步数、血氧、血压等）。
     */
    fun updateHomeData(data: LastDataBean) {
        // Stored before the user check, so stepData is updated even when the method returns early
        // below.
        stepData = data
        val step = data.step
        val bloodOxygen = data.bloodOxygen
        val bloodPressure = "${data.bloodHighPressure}/${data.bloodLowPressure}"
        val sleepTime = data.sleepTime
        val distance = data.distance
        val kcal = data.totalCalorie
        val heartRate = data.heartRate
        val hrv = data.hrv
        val ecg = data.ecg
        val bodyTemperature = data.bodyTemperature
        val pressure = data.pressure

        // Without a saved user, the method returns here and leaves the step views and the grid
        // unchanged.
        val user = WatchUtils.getUser() ?: return
        val targetSteps = user.target_steps

        binding.step.text = "$step"
        // A target of 0 always lands here for a non-negative step count, which keeps the division
        // below from ever seeing a zero target.
        if (step >= targetSteps) {
            binding.restStep.text = getString(R.string.already_complete_target_step)
            binding.circleProgressView.setProgress(100)
        } else {
            binding.restStep.text = "${getString(R.string.rest_target_step)} ${targetSteps - step} ${getString(R.string.unit_step)}"
            // Truncates toward zero. For example, 4500 of 6000 steps gives 75, and 5999 of 6000
            // gives 99, not 100.
            val progress = (step.toDouble() / targetSteps.toDouble() * 100).toInt()
            binding.circleProgressView.setProgress(progress)
        }

        // 构建健康数据列表
        val list = ArrayList<HomeDataEntity>()
        // A null config skips every block below, so setList receives an empty list and clears the
        // grid.
        val deviceConfig = WatchUtils.getDeviceConfig()

        if (deviceConfig != null) {
            // 卡路里
            if (deviceConfig.configs.calories == 1) {
                // Grid order is the order of these checks. The first argument of HomeDataEntity is
                // the item type code, and the second is the display text.
                list.add(HomeDataEntity(0, "$kcal"))
            }
            // 睡眠
            if (deviceConfig.configs.sleep == 1) {
                list.add(HomeDataEntity(6, "$sleepTime"))
            }
            // 心率
            if (deviceConfig.configs.heart_rate == 1 || deviceConfig.configs.heart_rate2 == 1) {
                list.add(HomeDataEntity(5, "$heartRate"))
            }
            // HRV
            if (deviceConfig.configs.hrv == 1) {
                list.add(HomeDataEntity(10, "$hrv"))
            }
            // 血氧
            if (deviceConfig.configs.blood_oxygen == 1 || deviceConfig.configs.blood_oxygen2 == 1) {
                list.add(HomeDataEntity(2, "$bloodOxygen"))
            }
            // 血压
            if (deviceConfig.configs.blood_pressure == 1 || deviceConfig.configs.blood_pressure2 == 1) {
                list.add(HomeDataEntity(4, bloodPressure))
            }
            // 压力
            if (deviceConfig.configs.pressure == 1) {
                list.add(HomeDataEntity(11, "$pressure"))
            }
            // 体温
            if (deviceConfig.configs.body_temperature2 == 1) {
                val df = DecimalFormat("0.0")
                // Forcing '.' as the separator keeps locales that use a comma from printing
                // "36,5". DecimalFormat rounds half-even, so 36.57 becomes "36.6".
                df.decimalFormatSymbols = DecimalFormatSymbols().apply { decimalSeparator = '.' }
                list.add(HomeDataEntity(12, df.format(bodyTemperature)))
            }
            // 经期
            if (deviceConfig.configs.female_menstrual_period == 1 && user.sex == 2) {
                // Added only when the user's sex field equals 2, and then it shows the helper's
                // durationLat text.
                val periodHealth = PeriodCalendarHelper.loadWomanHealthData()
                list.add(HomeDataEntity(9, periodHealth.durationLat))
            }
            // 环境温度
            if (deviceConfig.configs.ambient_temperature == 1) {
                val envTemperature = AppPrefs.getHandleEnvTemperature2()
                val df = DecimalFormat("0.0")
                df.decimalFormatSymbols = DecimalFormatSymbols().apply { decimalSeparator = '.' }
                // The stored value is divided by 10 before formatting, so a stored 253 is shown as
                // "25.3".
                list.add(HomeDataEntity(8, df.format(envTemperature.toFloat() / 10)))
            }
            // 体温
            if (deviceConfig.configs.body_temperature == 1) {
                val df = DecimalFormat("0.0")
                df.decimalFormatSymbols = DecimalFormatSymbols().apply { decimalSeparator = '.' }
                list.add(HomeDataEntity(1, df.format(bodyTemperature)))
            }
            // ECG
            if (deviceConfig.configs.ecg == 1 || deviceConfig.configs.ecg2 == 1) {
                list.add(HomeDataEntity(3, "$ecg"))
            }
            // 运动距离
            if (deviceConfig.configs.sport == 1) {
                val distanceStr = WatchUtils.formatDistance(distance)
                list.add(HomeDataEntity(7, distanceStr))
            }
        }

        // Replaces the whole grid contents on each call rather than merging with the old list.
        adapter.setList(list)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every return to the foreground, independent of the 30-second timer.
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is removed only here, so it keeps firing while the fragment is paused or
        // stopped.
        handler.removeCallbacks(refreshTask)
    }
}
