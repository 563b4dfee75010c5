/*
 * Draws a recorded route on an AMap map. createBinding inflates the layout and builds MapBinding
 * by hand. It checks each required view in turn and throws, naming the first one missing. initView
 * restores the map view from saved state and parses the KEY_POINTS extra as a JSON list of LatLng.
 * It then sets up the camera and location style, clears the map, adds a start marker at the first
 * point when there is one, and draws all points as one polyline. onResume, onPause,
 * onSaveInstanceState and onDestroy forward to the MapView its own lifecycle calls.
 */
package com.velraro.watch.ui.sport.record.detail

import android.graphics.Color
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velraro.app.hwear.R
import app.binding.MapBinding
import app.util.LogUtils
import app.util.StatusBarUtils
import base.BaseActivity
import dial.BackClickListener
import androidx.viewbinding.ViewBinding

//运动记录详细（地图）
class SportRecordDetailActivity : BaseActivity<ViewBinding>() {

    private lateinit var polylineOptions: PolylineOptions

    /**
     * Keeps the start marker to at most one; it is set only when there is a first point to mark.
     */
    private var startMarkerAdded = false

    private var points: MutableList<LatLng> = ArrayList()

    override fun createBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_sport_record_detail, null, false)
        // Holds the id being looked up, so whichever nested check finds null leaves it set for the
        // exception below. For example, with no mapView in the layout it is R.id.mapView when the
        // checks fall through.
        var missingId = R.id.fl_back
        val flBack = view.findViewById<FrameLayout>(R.id.fl_back)
        if (flBack != null) {
            missingId = R.id.mapView
            val mapView = view.findViewById<MapView>(R.id.mapView)
            if (mapView != null) {
                missingId = R.id.title_view
                val titleView = view.findViewById<RelativeLayout>(R.id.title_view)
                if (titleView != null) {
                    missingId = R.id.tv_title
                    val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                    if (tvTitle != null) {
                        // The root view is cast to RelativeLayout, so the layout's root must be
                        // one.
                        return MapBinding(
                            view as RelativeLayout,
                            flBack,
                            mapView,
                            titleView,
                            tvTitle,
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }



    override fun initView(savedInstanceState: Bundle?) {
        val binding = getBinding() as MapBinding
        // Runs first, so the map view is created from any saved state before its map is
        // configured.
        binding.mapView.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarColor(
            this,
            resources.getColor(R.color.common_transparent)
        )
        points.clear()
        val stringExtra = intent.getStringExtra("KEY_POINTS")
        val type = object : TypeToken<List<LatLng>>() {}.type
        // Replaces the list cleared above with the parsed one; the polyline and the start marker
        // both read from it.
        points = Gson().fromJson(stringExtra, type)
        LogUtils.log("originList=$points")
        polylineOptions = PolylineOptions().width(20.0f)
            .color(Color.rgb(0, 255, 0)).geodesic(true).useGradient(true).addAll(points)

        // 定位小蓝点的展示
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationType(3) // 定位蓝点的模式
        myLocationStyle.interval(2000) // 设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.strokeColor(0) // 设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(0) // 设置定位蓝点精度圆圈的填充颜色的方法。
        val aMap = binding.mapView.map

        //设置缩放等级
        aMap.moveCamera(CameraUpdateFactory.zoomTo(21f))
        // 设置实时路况的图层
        aMap.setTrafficEnabled(false)
        // 设置地图类型
        aMap.mapType = 4
        //设置定位蓝点的样式
        aMap.myLocationStyle = myLocationStyle
        //缩放控件设置
        aMap.uiSettings.isZoomControlsEnabled = false
        // 是否允许显示当前位置
        aMap.isMyLocationEnabled = true

        binding.mapContainer.setOnClickListener(BackClickListener(this))

        // Clearing first leaves only this route's marker and line on the map.
        binding.mapView.map.clear()
        if (!startMarkerAdded && points.isNotEmpty()) {
            startMarkerAdded = true
            val start = LatLng(points[0].latitude, points[0].longitude)
            binding.mapView.map.addMarker(
                MarkerOptions().position(start)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_map_start))
            )
        }
        // Also runs when points is empty, in which case the options hold no points to draw.
        binding.mapView.map.addPolyline(polylineOptions)
    }

    override fun onDestroy() {
        super.onDestroy()
        (getBinding() as MapBinding).mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        (getBinding() as MapBinding).mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        (getBinding() as MapBinding).mapView.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (getBinding() as MapBinding).mapView.onSaveInstanceState(outState)
    }
}
