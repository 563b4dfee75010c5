/*
 * Shows one sport type's total distance and wires its start and jump controls. initView copies the
 * type index from the fragment arguments into sportType and sets the unit label. afterInitView
 * then uses sportType to choose which sticky bus event feeds the distance text. The same unit
 * preference decides both the label and whether the distance is converted to miles. If a
 * permission is denied and can no longer be requested, a settings dialog is shown.
 */
package app.sport

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.binding.FragmentSportTypeBinding
import app.care.DecimalSeparatorUtil
import app.util.AppPrefs
import base.BaseFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.velraro.app.hwear.R
import com.velraro.watch.utils.viewbindingdelegate.viewBinding
import java.text.DecimalFormat
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class SportTypeFragment : BaseFragment(R.layout.fragment_sport_type),
    EasyPermissions.PermissionCallbacks {

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    /**
     * Nothing is shown when every denied permission can still be requested again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {// 拒绝了 并且勾选了不再提醒
            // Request code 100 is attached to the settings dialog so its result can be told apart
            // from other results.
            AppSettingsDialog.Builder(this)
                .setTitle(getString(R.string.str_location_info))
                .setPositiveButton(getString(R.string.ok))
                .setNegativeButton(getString(R.string.cancel))
                .setRequestCode(100).build().show()
        }
    }


    /**
     * BindingFactory builds the binding from the fragment's current view, so it must not be read
     * before that view exists.
     */
    val binding by viewBinding(BindingFactory())

    companion object {
        // The type is stored under "type", the key initView reads back; a fragment created without
        // these arguments fails in requireArguments.
        fun newInstance(type: Int): Fragment {
            return SportTypeFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }
    }

    /**
     * Values 1 to 4 select the run, walk, climb and ride totals; 0 or any other value selects
     * none.
     */
    @JvmField var sportType = 0

    /**
     * This method relies on initView having already set sportType; while sportType is still 0, no
     * branch matches and the distance text is never set.
     */
    override fun afterInitView() {

        // Total distance in km, or in miles when English units are selected
        when (sportType) {
            // observeSticky delivers the last total posted before this observer registered. With
            // unit preference 1, the value is multiplied by 0.6213712; every case then divides by
            // 1000 and formats with two decimals, after passing '.' to DecimalSeparatorUtil. For
            // example, 5000 gives 3.11 with preference 1 and 5.00 otherwise.
            1 -> LiveEventBus.get("type_total_kilo_run", Int::class.javaObjectType).observeSticky(this, Observer<Int> {
                binding.tvDistance.setText(
                    if (AppPrefs.getMetricEnglishUnit2() == 1)
                        DecimalFormat("0.00").also { decimalFormat ->
                            DecimalSeparatorUtil.setDecimalSeparator('.', decimalFormat)
                        }.format((it * 0.6213712).toFloat().div(1000.0)) else DecimalFormat("0.00").also { decimalFormat ->
                        DecimalSeparatorUtil.setDecimalSeparator(
                            '.',
                            decimalFormat
                        )
                    }.format(it.toFloat().div(1000.0))
                )
            })

            // Same conversion as the run branch, fed by the walk total.
            2 -> LiveEventBus.get("type_total_kilo_walk", Int::class.javaObjectType).observeSticky(this, Observer<Int> {
                binding.tvDistance.setText(
                    if (AppPrefs.getMetricEnglishUnit2() == 1)
                        DecimalFormat("0.00").also { decimalFormat ->
                            DecimalSeparatorUtil.setDecimalSeparator('.', decimalFormat)
                        }.format((it * 0.6213712).toFloat().div(1000.0)) else DecimalFormat("0.00").also { decimalFormat ->
                        DecimalSeparatorUtil.setDecimalSeparator(
                            '.',
                            decimalFormat
                        )
                    }.format(it.toFloat().div(1000.0))
                )
            })

            // Same conversion, fed by the climb total.
            3 -> LiveEventBus.get("type_total_kilo_climb", Int::class.javaObjectType).observeSticky(this, Observer<Int> {
                binding.tvDistance.setText(
                    if (AppPrefs.getMetricEnglishUnit2() == 1)
                        DecimalFormat("0.00").also { decimalFormat ->
                            DecimalSeparatorUtil.setDecimalSeparator('.', decimalFormat)
                        }.format((it * 0.6213712).toFloat().div(1000.0)) else DecimalFormat("0.00").also { decimalFormat ->
                        DecimalSeparatorUtil.setDecimalSeparator(
                            '.',
                            decimalFormat
                        )
                    }.format(it.toFloat().div(1000.0))
                )
            })

            // Same conversion, fed by the ride total.
            4 -> LiveEventBus.get("type_total_kilo_ride", Int::class.javaObjectType).observeSticky(this, Observer<Int> {
                binding.tvDistance.setText(
                    if (AppPrefs.getMetricEnglishUnit2() == 1)
                        DecimalFormat("0.00").also { decimalFormat ->
                            DecimalSeparatorUtil.setDecimalSeparator('.', decimalFormat)
                        }.format((it * 0.6213712).toFloat().div(1000.0)) else DecimalFormat("0.00").also { decimalFormat ->
                        DecimalSeparatorUtil.setDecimalSeparator(
                            '.',
                            decimalFormat
                        )
                    }.format(it.toFloat().div(1000.0))
                )
            })
        }

    }

    /**
     * The type is read first because afterInitView depends on it; only preferences 0 and 1 set the
     * unit label, and any other value leaves it unchanged.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        sportType = requireArguments().getInt("type")
        when (AppPrefs.getMetricEnglishUnit2()) {
            0 -> binding.tvDistanceUnit.setText(getString(R.string.unit_distance))
            1 -> binding.tvDistanceUnit.setText(getString(R.string.unit_distance_en))
        }
        // Both controls use SportClickListener and are told apart by the second argument, 0 or 1.
        binding.ivStart.setOnClickListener(SportClickListener(this, 0))
        binding.tvJump.setOnClickListener(SportClickListener(this, 1))
    }

    /**
     * requireView throws IllegalStateException when the fragment has no view, so the binding can
     * only be used while the view exists.
     */
    class BindingFactory : (Fragment) -> FragmentSportTypeBinding {
        override fun invoke(fragment: Fragment): FragmentSportTypeBinding {
            return FragmentSportTypeBinding.bind(fragment.requireView())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
