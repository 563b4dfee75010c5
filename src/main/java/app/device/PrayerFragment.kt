/*
 * Finds the device location and asks for prayer times for that place on the current day. initView
 * subscribes the screen to PrayerViewModel.prayerTimes, gets the LocationManager and then checks
 * the location permissions. If the permissions are missing, EasyPermissions asks for them. Once
 * permission is held, a cached network fix or a later listener update is stored in location.
 * updatePrayerTimes turns that fix into a view-model request, and the response comes back through
 * the observer. onDestroyView unregisters the listener.
 */
package app.device

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import app.binding.PrayerBinding
import app.observe.UiEventObserver
import app.stats.ViewModelProviders
import app.util.LogUtils
import base.BaseVmFragment
import com.velraro.app.hwear.R
import androidx.core.content.ContextCompat as ColorResolver
import com.velraro.watch.utils.viewbindingdelegate.viewBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

/**
 *祈祷时间
 */
class PrayerFragment : BaseVmFragment<PrayerViewModel>(R.layout.fragment_prayer), EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {
    /**
     * Assigned in initView, so onDestroyView and the permission path throw if they run before it.
     */
    private lateinit var locationManager: LocationManager
    /**
     * Null until a cached or live fix arrives, and updatePrayerTimes does nothing while it is
     * null.
     */
    private var location: Location? = null

    val binding: PrayerBinding by viewBinding { PrayerBinding.bind(it.requireView()) }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        // Results are observed with viewLifecycleOwner, so updates stop when the view is destroyed
        // even though the view model outlives it.
        ViewModelProviders.getViewModel(this, PrayerViewModel::class.java).prayerTimes.observe(viewLifecycleOwner, UiEventObserver(this))

        // 获取定位服务
        locationManager = requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager


        // Must come after locationManager is assigned, because the granted branch reads it
        // immediately.
        requestLocationPermission();
    }

    /**
     * When permission results reach EasyPermissions and every permission for code 1000 is granted,
     * this method runs again and takes the granted branch.
     */
    @AfterPermissionGranted(1000)
    private fun requestLocationPermission() {
        LogUtils.log("requestLocationPermission")
        val perms = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // A request is made only when neither permission is held; holding only coarse or only fine
        // is enough to go on.
        if (ColorResolver.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED && ColorResolver.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //没有所需权限
            // Ask for both permissions
            EasyPermissions.requestPermissions(PermissionRequest.Builder(requireActivity(), 1000, *perms).setRationale(R.string.str_location_EasyPermissions).setPositiveButtonText(R.string.ok).setNegativeButtonText(R.string.cancel).build())
        } else {
            // A cached network fix returns at once. When there is none, updates are requested at
            // most every 10 000 ms and after 1 metre of movement.
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            if (location != null) {
                LogUtils.log("getLastKnownLocation lat=${location?.latitude},lon=${location?.longitude}")
                updatePrayerTimes()
                return
            }
            // 请求定位更新
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 10 * 1000L, 1f, locationListener)
        }
    }

    // 定位监听器
    private val locationListener = object : LocationListener {
        // Every delivered fix replaces the stored one and starts a new prayer-time request, so a
        // moving device sends a request roughly every 10 seconds.
        override fun onLocationChanged(newLocation: Location) {
            location = newLocation
            // 更新祈祷时间
            updatePrayerTimes()
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }


    /**
     * Builds the request from today's date and the stored coordinates, and passes the fixed method
     * value 3 unchanged.
     */
    private fun updatePrayerTimes() {
        location?.let {
            // Locale.US keeps the digits Western and the fields zero-padded in day-month-year
            // order, whatever the device language.
            val sdf = SimpleDateFormat("dd-MM-yyyy", Locale.US)
            val date = sdf.format(Date(System.currentTimeMillis()))
            val latitude = it.latitude
            val longitude = it.longitude
            ViewModelProviders.getViewModel(this, PrayerViewModel::class.java).getPrayerTime(date, latitude, longitude, 3)

        }
    }

    /**
     * Removing the listener here stops location callbacks from calling updatePrayerTimes after the
     * view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // 移除定位监听器
        locationManager.removeUpdates(locationListener)
    }

    override fun releaseBinding() {

    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {

    }

    /**
     * If any permission is permanently denied, the system settings screen is offered, because the
     * in-app prompt can no longer appear. Otherwise nothing happens until
     * requestLocationPermission runs again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        if (EasyPermissions.somePermissionPermanentlyDenied(requireActivity() as Activity, perms)) {
            val title: String? = requireContext().getResources().getString(R.string.str_location_EasyPermissions)
            val positiveButton: String? = requireContext().getResources().getString(R.string.ok)
            val negativeButton: String? = requireContext().getResources().getString(R.string.cancel)
            // Uses request code 100, which is separate from the 1000 used for the permission
            // request itself.
            AppSettingsDialog.Builder(requireActivity())
                .setTitle(title)
                .setPositiveButton(positiveButton)
                .setNegativeButton(negativeButton)
                .setRequestCode(100)
                .build()
                .show()
        }

    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {

    }
}
