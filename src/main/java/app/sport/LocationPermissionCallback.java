/*
 * Handles both callbacks of a location permission request made for a SportFragment: a reason
 * dialog while the request is being explained, and map setup once the result arrives.
 */
package app.sport;

import android.content.pm.PackageManager;

import com.velraro.app.hwear.R;

import java.util.List;

import androidx.core.content.ContextCompat;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.RequestCallback;

public final class LocationPermissionCallback implements ExplainReasonCallbackWithBeforeParam, RequestCallback {
    public final SportFragment fragment;

    public LocationPermissionCallback(SportFragment sportFragment, int index) {
        fragment = sportFragment;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList,
                         List<String> deniedList) {
        SportFragment fragment = this.fragment;
        // Beyond allGranted, the map is set up only if fine or coarse location is actually held at
        // this moment, checked again through ContextCompat; either one is enough.
        if (allGranted && (ContextCompat.checkSelfPermission(fragment.requireContext(),
                "android.permission.ACCESS_FINE_LOCATION") ==
                PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(fragment.requireContext(),
                "android.permission.ACCESS_COARSE_LOCATION") ==
                PackageManager.PERMISSION_GRANTED)) {
            fragment.setupMap();
        }
    }

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedList,
                               boolean sourceRetryMode) {
        SportFragment fragment = this.fragment;
        // The dialog is shown only when this flag is true, listing the denied permissions with the
        // location permission title as its message and the OK tip string as its button; when
        // false, nothing is shown.
        if (sourceRetryMode) {
            String requireNotNullWithMessage = fragment.getString(R.string.title_location_permission);
            String requireNotNullWithMessage2 = fragment.getString(R.string.str_permission_tip_ok);
            scope.showRequestReasonDialog(deniedList, requireNotNullWithMessage, requireNotNullWithMessage2);
        }
    }
}
