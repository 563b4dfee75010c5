/*
 * Binds R.layout.activity_firmware_system_setting, which holds a back FrameLayout and five
 * RelativeLayout rows. Either inflate overload builds the tree and calls bind. bind finds the six
 * views in the order they are declared, throws a NullPointerException naming the first absent one,
 * and otherwise builds the binding around the LinearLayout root. Every field is final and set once
 * in the constructor, so a binding keeps referring to the views it was built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

public final class ActivityFirmwareSystemSettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final RelativeLayout rlSystemReboot;

    @NonNull
    public final RelativeLayout rlSystemClose;

    @NonNull
    public final RelativeLayout rlSystemFormat;

    @NonNull
    public final RelativeLayout rlDeletePersonInfo;

    @NonNull
    public final RelativeLayout rlDeletePairInfo;

    /**
     * Private, so bind is the only caller, and it passes only views it has found.
     */
    private ActivityFirmwareSystemSettingBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout flBack, @NonNull RelativeLayout rlSystemReboot,
            @NonNull RelativeLayout rlSystemClose, @NonNull RelativeLayout rlSystemFormat,
            @NonNull RelativeLayout rlDeletePersonInfo, @NonNull RelativeLayout rlDeletePairInfo) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.rlSystemReboot = rlSystemReboot;
        this.rlSystemClose = rlSystemClose;
        this.rlSystemFormat = rlSystemFormat;
        this.rlDeletePersonInfo = rlDeletePersonInfo;
        this.rlDeletePairInfo = rlDeletePairInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFirmwareSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false). The result is not attached to anything,
        // and its root has no LayoutParams taken from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFirmwareSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_firmware_system_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static ActivityFirmwareSystemSettingBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it still holds the failed id,
        // which the throw reports.
        int id;
        missingId: {
            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            // Five row lookups follow. A layout that lacks, for example, rl_system_format fails at
            // that step even though the reboot and close rows were found.
            id = R.id.rl_system_reboot;
            RelativeLayout rlSystemReboot = ViewBindings.findChildViewById(rootView, id);
            if (rlSystemReboot == null) {
                break missingId;
            }

            id = R.id.rl_system_close;
            RelativeLayout rlSystemClose = ViewBindings.findChildViewById(rootView, id);
            if (rlSystemClose == null) {
                break missingId;
            }

            id = R.id.rl_system_format;
            RelativeLayout rlSystemFormat = ViewBindings.findChildViewById(rootView, id);
            if (rlSystemFormat == null) {
                break missingId;
            }

            id = R.id.rl_delete_person_info;
            RelativeLayout rlDeletePersonInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlDeletePersonInfo == null) {
                break missingId;
            }

            id = R.id.rl_delete_pair_info;
            RelativeLayout rlDeletePairInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlDeletePairInfo == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. All five rows share the
            // RelativeLayout type, so swapping two of them would still compile.
            return new ActivityFirmwareSystemSettingBinding((LinearLayout) rootView, flBack,
                    rlSystemReboot, rlSystemClose, rlSystemFormat, rlDeletePersonInfo,
                    rlDeletePairInfo);
        }
        // Reachable only through a break. The exception message is the resource name of the first
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
