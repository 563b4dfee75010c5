/*
 * Shows a sport route on an AMap map view. Points passed in the launching intent are drawn as a
 * green gradient polyline, with a start marker on the first point, and the map also shows the
 * device's own location with a custom icon. Once the activity is created, it listens on the event
 * bus for two kinds of event. Location changes extend the shared polyline options and redraw them.
 * Sport updates refresh the time, the distance in kilometres or miles, and three GPS indicator
 * bars. The activity's create, pause, resume, save and destroy callbacks are forwarded to the map
 * view.
 */
package com.velraro.watch.ui.sport.map

import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.Observer
import base.BaseActivity
import app.binding.ActivitySportMapBinding
import app.care.DecimalSeparatorUtil
import app.sport.color.AmapColorHelper
import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptor
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import dial.BackClickListener
import id.LocationEvent
import id.SportEvent
import app.util.LogUtils
import app.util.StatusBarUtils
import app.util.AppPrefs as Utils
import java.text.DecimalFormat

class SportAmapActivity : BaseActivity<ActivitySportMapBinding>() {

    companion object {
        /**
         * Index in originList of the point that gets the start marker, which is the first recorded
         * location.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Holds the route points copied from the intent's "list" extra, and is emptied at the start of
     * initView so a repeated call does not duplicate them.
     */
    val originList = mutableListOf<LatLng>()
    /**
     * Shared by initView and the location observer, so each new point is appended here and the
     * whole set is drawn again.
     */
    lateinit var polylineOptions: PolylineOptions
    /**
     * Makes sure the start marker is added at most once, and only when the route has at least one
     * point.
     */
    var markerAdded = false
    /**
     * Kept as a field so onDestroy can recycle it, which means initView must run before onDestroy
     * or this lateinit access throws.
     */
    lateinit var bitmapDescriptor: BitmapDescriptor

    override fun initView(savedInstanceState: Bundle?) {
        // The map view must receive onCreate with the saved state before its map is used below.
        getBinding().mapView.onCreate(savedInstanceState)
        AMapLocationClient.updatePrivacyAgree(this, true)
        AMapLocationClient.updatePrivacyShow(this, true, true)
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.common_transparent))
        originList.clear()

        val mutableList = intent.getSerializableExtra("list") as List<LocationEvent>
        if (mutableList.isNotEmpty()) {
            for (item in mutableList) {
                originList.add(LatLng(item.latitude, item.longitude))
            }
        }
        polylineOptions = PolylineOptions()
            .width(20f)
            .color(Color.rgb(0, 255, 0))
            .geodesic(true)
            .useGradient(true)
            .addAll(originList)

        // Only the values 0 and 1 change the unit label, and any other value keeps the layout's
        // own text.
        when (Utils.getMetricEnglishUnit2()) {
            0 -> getBinding().tvUnit.setText(getString(R.string.unit_distance))
            1 -> getBinding().tvUnit.setText(getString(R.string.unit_distance_en))
        }

        bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_fx)

        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(3)
        myLocationStyle.interval(2000)
        myLocationStyle.myLocationIcon(bitmapDescriptor)
        myLocationStyle.strokeColor(0)
        myLocationStyle.radiusFillColor(Color.TRANSPARENT)

        val map = getBinding().mapView.map
        map.moveCamera(CameraUpdateFactory.zoomTo(21f))
        map.isTrafficEnabled = false
        map.mapType = 4
        map.myLocationStyle = myLocationStyle
        map.uiSettings.isZoomControlsEnabled = false
        map.isMyLocationEnabled = true

        getBinding().ivBack.setOnClickListener(BackClickListener(this))

        // Removes anything already on the map before the marker and route are drawn.
        getBinding().mapView.map.clear()
        if (!markerAdded && originList.isNotEmpty()) {
            markerAdded = true
            getBinding().mapView.map.addMarker(
                MarkerOptions()
                    .position(LatLng(originList[DEFAULT_INDEX].latitude, originList[DEFAULT_INDEX].longitude))
                    .icon(
                        BitmapDescriptorFactory.fromResource(R.drawable.ic_map_start)
                    )
            )
        }
        // Drawn after the marker, and with an empty originList the polyline has no points.
        getBinding().mapView.map.addPolyline(polylineOptions)
    }

    override fun onDestroy() {
        super.onDestroy()
        getBinding().mapView.onDestroy()
        bitmapDescriptor.recycle()
    }

    override fun afterCreate() {
        val locationObserver = Observer<LocationEvent> {
            LogUtils.log("SportAmapActivity observeEvent-->ACTION_LOCATION_CHANGE it=$it")
            // Because points go into the same options, each event adds a new polyline holding the
            // full route so far rather than a single segment.
            polylineOptions.add(LatLng(it.latitude, it.longitude))
            getBinding().mapView.map.addPolyline(polylineOptions)
        }
        for (tag in arrayOf("ACTION_LOCATION_CHANGE")) {
            LiveEventBus.get(tag, LocationEvent::class.java).observe(this, locationObserver)
        }

        val sportObserver = Observer<SportEvent> {
            LogUtils.log("SportAmapActivity observeEvent-->ACTION_UPDATE_SPORT_EVENT it=$it")
            getBinding().tvTime.setText(it.time)
            // The distance is truncated to a whole number before formatting, so 1234.9 becomes
            // 1234 and shows as "1.23" with the metric setting.
            val distance: Int = it.distance.toInt()
            val decimalFormat = DecimalFormat("0.00")
            // Forces '.' as the decimal separator whatever the locale.
            DecimalSeparatorUtil.setDecimalSeparator('.', decimalFormat)
            // Unit setting 1 shows imperial distance
            val unitText = when (Utils.getMetricEnglishUnit2()) {
                // The value is divided by 1000 for the kilometre label, so 5000 shows "5.00" with
                // the metric setting and 5000 × 0.6213712 / 1000 = 3.106856 shows "3.11" with
                // setting 1.
                1 -> decimalFormat.format((distance * 0.6213712).toFloat() / 1000.0)
                else -> decimalFormat.format(distance.toFloat() / 1000.0)
            }
            getBinding().tvKm.text = unitText
            // GPS signal indicators light up by threshold
            if (it.accuracy > 0f) {
                // Each bar has its own threshold: accuracy 0 leaves all three grey, 150 turns gps1
                // and gps2 black, and 250 turns all three black.
                AmapColorHelper.setBackgroundColor(this, R.color.black, getBinding().gps1)
            } else {
                AmapColorHelper.setBackgroundColor(this, R.color.color_7f7f7f, getBinding().gps1)
            }

            if (it.accuracy >= 100f) {
                AmapColorHelper.setBackgroundColor(this, R.color.black, getBinding().gps2)
            } else {
                AmapColorHelper.setBackgroundColor(this, R.color.color_7f7f7f, getBinding().gps2)
            }

            if (it.accuracy < 200f) {
                AmapColorHelper.setBackgroundColor(this, R.color.color_7f7f7f, getBinding().gps3)
            } else {
                AmapColorHelper.setBackgroundColor(this, R.color.black, getBinding().gps3)
            }
        }
        for (tag in arrayOf("ACTION_UPDATE_SPORT_EVENT")) {
            LiveEventBus.get(tag, SportEvent::class.java).observe(this, sportObserver)
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to the map view, as the map view needs each activity lifecycle
        // callback.
        getBinding().mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        getBinding().mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The map view writes its own state into the same bundle that onCreate later passes back
        // to it.
        getBinding().mapView.onSaveInstanceState(outState)
    }

    override fun createBinding(): ActivitySportMapBinding = ActivitySportMapBinding.inflate(getLayoutInflater())
}
