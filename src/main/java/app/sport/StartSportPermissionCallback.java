/*
 * Handles a location permission request started from a SportTypeFragment: it shows a reason dialog
 * when asked, and when every requested permission is granted it opens StartSportActivity with the
 * fragment's sport type.
 */
package app.sport;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.velraro.app.hwear.R;
import com.velraro.watch.ui.sport.map.StartSportActivity;

import java.util.List;

import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.RequestCallback;

public final class StartSportPermissionCallback implements ExplainReasonCallbackWithBeforeParam, RequestCallback {
    public final SportTypeFragment fragment;

    public StartSportPermissionCallback(SportTypeFragment sportTypeFragment, int index) {
        this.fragment = sportTypeFragment;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList,
                         List<String> deniedList) {
        SportTypeFragment fragment = this.fragment;
        // Unlike the map callback, only allGranted is checked, so denying either coarse or fine
        // location keeps the start screen closed.
        if (allGranted) {
            Intent intent = new Intent(fragment.getActivity(), StartSportActivity.class);
            intent.putExtra("type", fragment.sportType);
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onExplainReason(ExplainScope scope, List<String> deniedList,
                               boolean sourceRetryMode) {
        Fragment fragment = this.fragment;
        // Nothing is shown when the flag is false; the dialog lists the denied permissions with
        // the same strings as the map screen's callback.
        if (sourceRetryMode) {
            String requireNotNullWithMessage = fragment.getString(R.string.title_location_permission);
            String requireNotNullWithMessage2 = fragment.getString(R.string.str_permission_tip_ok);
            scope.showRequestReasonDialog(deniedList, requireNotNullWithMessage, requireNotNullWithMessage2);
        }
    }
}
