/*
 * One click listener serves two actions of a SportTypeFragment, chosen by mode. Mode 0 requests
 * coarse and fine location before the start screen opens, and any other mode opens the record
 * screen for the fragment's sport type.
 */
package app.sport;

import android.content.Intent;
import android.view.View;

import com.permissionx.guolindev.PermissionMediator;
import androidx.fragment.app.FragmentActivity;

import com.velraro.watch.ui.sport.record.SportRecordActivity;

import com.permissionx.guolindev.request.PermissionBuilder;

public final class SportClickListener implements View.OnClickListener {
    public final int mode;
    public final SportTypeFragment owner;

    public SportClickListener(SportTypeFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(mode) {
            case 0:
                SportTypeFragment fragment = owner;
                FragmentActivity activity = fragment.requireActivity();
                PermissionBuilder request = new PermissionMediator(activity)
                        .permissions("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
                // With explanation enabled before the request, instance 0 of
                // StartSportPermissionCallback shows the reason dialog and instance 1 receives the
                // result that starts the sport.
                request.explainReasonBeforeRequest = true;
                request.explainReasonCallbackWithBeforeParam = new StartSportPermissionCallback(fragment, 0);
                request.request(new StartSportPermissionCallback(fragment, 1));
                return;
            default:
                fragment = owner;
                Intent intent = new Intent(fragment.getActivity(), SportRecordActivity.class);
                // The sport type goes under KEY_SPORT_TYPE here, while the start path in
                // StartSportPermissionCallback uses the key type.
                intent.putExtra("KEY_SPORT_TYPE", fragment.sportType);
                fragment.startActivity(intent);
                return;
        }
    }
}
