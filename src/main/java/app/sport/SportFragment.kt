/*
 * Shows an AMap map with a custom location icon above a tab strip and pager of four sport-type
 * pages, and loads per-type distance totals through the view model. initView builds the map, fills
 * the shared fragments list that the pager adapter reads, wires the tabs and observes the totals.
 * checkLocationPermission then loads data and requests location permission once per isInitView
 * cycle. An event-bus value of 1 reloads the totals, and the create, resume, pause, save and
 * destroy callbacks are passed on to the MapView.
 */
package app.sport

import android.Manifest
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.permissionx.guolindev.PermissionMediator as w_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentSportBinding
import app.main.IntLogUtils
import app.util.AppPrefs
import app.util.LogUtils
import base.BaseVmFragment
import com.velraro.watch.utils.viewbindingdelegate.viewBinding
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.MyLocationStyle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import pub.devrel.easypermissions.AppSettingsDialog as b_2
import pub.devrel.easypermissions.EasyPermissions as c_2
import app.stats.ViewModelProviders as ViewModelUtils

class SportFragment : BaseVmFragment<SportViewModel>(R.layout.fragment_sport), AMap.OnMyLocationChangeListener,
    c_2.PermissionCallbacks {

    /**
     * 高德地图
     */
    private lateinit var aMap: AMap

    private lateinit var myLocationStyle: MyLocationStyle

    /**
     * Set true at the end of initView and cleared after the first load-and-request, so
     * checkLocationPermission does its work at most once per view creation.
     */
    private var isInitView: Boolean = false
    private val binding: FragmentSportBinding by viewBinding { fragment -> FragmentSportBinding.bind(fragment.requireView()) }

    /**
     * Pages for the pager, read by position in SportPagerAdapter; cleared and refilled with four
     * entries on each initView so the count matches the four tab titles.
     */
    val fragments: MutableList<Fragment> = mutableListOf()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The MapView must receive onCreate with the saved state before its map is read and
        // configured below.
        binding.mapView.onCreate(savedInstanceState)
        aMap = binding.mapView.map
        setupMap()
        val data = mutableListOf(
            resources.getString(R.string.sport_run),
            resources.getString(R.string.sport_walk), resources.getString(R.string.sport_climb),
            resources.getString(R.string.sport_ride)
        )
        fragments.clear()
        // Arguments 1 to 4 follow the order of the titles in data, so tab i shows page i.
        fragments.add(SportTypeFragment.newInstance(1))
        fragments.add(SportTypeFragment.newInstance(2))
        fragments.add(SportTypeFragment.newInstance(3))
        fragments.add(SportTypeFragment.newInstance(4))
        // Scans the pager's current children and gives only the first RecyclerView found a fixed
        // id; if no child is a RecyclerView nothing changes.
        for (i in 0 until binding.viewPager.childCount) {
            val childAt = binding.viewPager.getChildAt(i)
            // 给第一个内部 RecyclerView 设置固定 id
            if (childAt is RecyclerView) {
                childAt.id = 99999999
                break
            }
        }
        binding.viewPager.adapter = SportPagerAdapter(this, childFragmentManager)
        // A limit of 4 with four pages keeps every page alive while switching tabs.
        binding.viewPager.offscreenPageLimit = 4
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Titles are set after setupWithViewPager has created the tabs; getTabAt returns null for
        // a missing index, which the safe call skips.
        for (i in 0 until data.size) {
            val tab = binding.tabLayout.getTabAt(i)
            tab?.setText(data[i])
        }
        //        将item设置默认选中
        binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0), true)
        //        添加tab选中事件
        binding.tabLayout.addOnTabSelectedListener(SportTabListener())

        ViewModelUtils.getViewModel(this, SportViewModel::class.java).typeTotalKilo.observe(this, TotalKiloObserver.INSTANCE)
        // Runs before isInitView becomes true, so while the flag is still false from construction
        // it does nothing, and the load and permission request wait for a later
        // setUserVisibleHint(true).
        checkLocationPermission()
        isInitView = true
    }

    override fun afterInitView() {
        LogUtils.log("observeLiveBus")
        // Only the value 1 triggers a reload; any other value is logged and ignored. Using this
        // fragment as owner ties the subscription to its lifecycle.
        LiveEventBus.get("action_sport", Int::class.javaObjectType).observe(this, Observer<Int> {
            IntLogUtils.logWithInt("observeLiveBus it=", it)
            when (it) {
                1 -> {
                    loadData()
                }
            }
        })
    }

    private fun loadData() {
        // A missing token is sent as an empty string; the result arrives through the observed
        // typeTotalKilo.
        val token2 = AppPrefs.token ?: ""
        ViewModelUtils.getViewModel(this, SportViewModel::class.java).getTypeTotalKilo(token2)
    }

    /**
     * 检测位置权限
     */
    private fun checkLocationPermission() {
        LogUtils.log("isCanLoadData-->isInitView=${isInitView},isVisible=${isVisible}")


        // Both a finished view and visibility are required; resetting the flag below stops
        // repeated visible hints from reloading and asking again.
        if (isInitView && isVisible) {
            loadData()
            w_2(this).permissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ).explainReasonBeforeRequest().onExplainRequestReason(LocationPermissionCallback(this, 0))
                .request(LocationPermissionCallback(this, 1))
            isInitView = false
        }
    }

    fun setupMap() {
        // Privacy consent and display flags are set for the location SDK before the location layer
        // is enabled below.
        AMapLocationClient.updatePrivacyAgree(activity, true)
        AMapLocationClient.updatePrivacyShow(activity, true, true)
        myLocationStyle = MyLocationStyle() //初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.location))
        // Alpha 0 in both colours makes the accuracy circle fully transparent, leaving only the
        // icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0)) // 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0)) // 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle) // 设置定位蓝点的Style
        aMap.uiSettings.isMyLocationButtonEnabled = true // 设置默认定位按钮是否显示
        aMap.uiSettings.isZoomControlsEnabled = false
        aMap.isMyLocationEnabled = true // 设置为true表示启动显示定位蓝点
// 缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(17f))
// 设置定位监听

        aMap.setMyLocationStyle(myLocationStyle.myLocationType(1))
        // Each location update is then delivered to onMyLocationChange.
        aMap.setOnMyLocationChangeListener(this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // The app-settings dialog appears only when a permission is permanently denied; ordinary
        // denials do nothing here.
        if (c_2.somePermissionPermanentlyDenied(this, perms)) {
            val dialogContext = context
            val title = resources.getString(R.string.str_location_info)
            val positiveButton = resources.getString(R.string.ok)
            val negativeButton = resources.getString(R.string.cancel)
            // Empty resource strings fall back to default title and button labels; the !! throws
            // if the fragment has no context. Request code 100 tags the settings-screen result.
            b_2.Builder(this).setRationale(dialogContext!!.getString(R.string.rationale_ask_again))
                .setTitle(if (TextUtils.isEmpty(title)) dialogContext.getString(R.string.title_settings_dialog) else title)
                .setPositiveButton(if (TextUtils.isEmpty(positiveButton)) dialogContext.getString(android.R.string.ok) else positiveButton)
                .setNegativeButton(if (TextUtils.isEmpty(negativeButton)) dialogContext.getString(android.R.string.cancel) else negativeButton)
                .setRequestCode(100).build().show()
        }

    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The MapView is destroyed before super so the view binding is still valid.
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    override fun onMyLocationChange(location: Location?) {
// 定位回调监听
        if (location != null) {
            val bundle = location.extras
            // The !! throws if the location carries no extras bundle.
            val errorCode: Int = bundle!!.getInt("errorCode")
            val errorInfo: String? = bundle.getString("errorInfo")
// 定位类型
            val locationType: Int = bundle.getInt("locationType")
        } else {
            LogUtils.log("定位失败")
        }
    }

    /**
     * Map pause, resume and save-state calls mirror the fragment lifecycle so the map stops and
     * restarts with it.
     */
    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtils.log("setUserVisibleHint--> isVisible=${isVisibleToUser}")
        // Only a true hint runs the check; its own flags then decide whether anything happens.
        if (isVisibleToUser) {
            checkLocationPermission()
        }
    }
}
