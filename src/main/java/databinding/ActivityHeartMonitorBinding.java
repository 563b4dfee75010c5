/*
 * Binds R.layout.activity_heart_monitor and extends app.binding.HeartMonitorBinding. Its
 * constructor passes the root, the SwitchCompat and the frequency text view to the superclass.
 * bind finds eight views in a fixed order and throws a NullPointerException naming the first
 * missing one. Otherwise it calls the constructor, which also keeps each view in a field of this
 * class.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

public final class ActivityHeartMonitorBinding extends app.binding.HeartMonitorBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView categoryTv;

    @NonNull
    public final SwitchCompat commonSwitch;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final ImageView ivRightStartTime;

    @NonNull
    public final RelativeLayout rlStartTime;

    @NonNull
    public final RelativeLayout titleView;

    @NonNull
    public final TextView tvFrequency;

    @NonNull
    public final TextView tvOk;

    /** Same view as {@link #tvFrequency}. */
    @NonNull
    public final TextView tvCheckRate;

    public ActivityHeartMonitorBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryTv,
            @NonNull SwitchCompat commonSwitch, @NonNull FrameLayout flBack,
            @NonNull ImageView ivRightStartTime, @NonNull RelativeLayout rlStartTime,
            @NonNull RelativeLayout titleView, @NonNull TextView tvFrequency,
            @NonNull TextView tvOk) {
        // The super call must come first in a Java constructor. It receives the same rootView,
        // commonSwitch and tvFrequency objects that the fields below store.
        super(rootView, commonSwitch, tvFrequency);
        this.rootView = rootView;
        this.categoryTv = categoryTv;
        this.commonSwitch = commonSwitch;
        this.flBack = flBack;
        this.ivRightStartTime = ivRightStartTime;
        this.rlStartTime = rlStartTime;
        this.titleView = titleView;
        this.tvFrequency = tvFrequency;
        this.tvOk = tvOk;
        this.tvCheckRate = tvFrequency;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHeartMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHeartMonitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned view is the layout's own root, because attaching is left to addView below.
        // addView needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_heart_monitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static ActivityHeartMonitorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.category_tv;
            TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
            if (categoryTv == null) {
                break missingId;
            }

            // This is the second lookup. If both category_tv and common_switch are missing, only
            // category_tv is reported.
            id = R.id.common_switch;
            SwitchCompat commonSwitch = ViewBindings.findChildViewById(rootView, id);
            if (commonSwitch == null) {
                break missingId;
            }

            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.iv_right_start_time;
            ImageView ivRightStartTime = ViewBindings.findChildViewById(rootView, id);
            if (ivRightStartTime == null) {
                break missingId;
            }

            id = R.id.rl_start_time;
            RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
            if (rlStartTime == null) {
                break missingId;
            }

            id = R.id.title_view;
            RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The view found here is the one later passed to super as its third argument.
            id = R.id.tv_frequency;
            TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
            if (tvFrequency == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout. This
            // can happen only after all eight views were found.
            return new ActivityHeartMonitorBinding((LinearLayout) rootView, categoryTv,
                    commonSwitch, flBack, ivRightStartTime, rlStartTime, titleView, tvFrequency,
                    tvOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
