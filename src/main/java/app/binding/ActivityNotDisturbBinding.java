/*
 * Binds the not_disturb layout: a switch, a back frame, two row containers, two time texts and a
 * confirm text. inflate builds the tree, and bind finds each of the seven children in order. bind
 * constructs the binding only when all of them exist, and otherwise throws naming the first
 * missing id. The constructor assigns each of three aliases from the same parameter as its
 * original field. So switchButton and commonSwitch, startTimeText and tvStartTime, and endTimeText
 * and tvEndTime each refer to one widget.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_not_disturb.xml.
 */
public final class ActivityNotDisturbBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final SwitchCompat commonSwitch;

    public final FrameLayout flBack;

    public final RelativeLayout rlEndTime;

    public final RelativeLayout rlStartTime;

    public final TextView tvEndTime;

    public final TextView tvOk;

    public final TextView tvStartTime;

    /** Same view as {@link #commonSwitch}, under the name other callers read. */
    public final SwitchCompat switchButton;

    /** Same view as {@link #tvStartTime}, under the name other callers read. */
    public final TextView startTimeText;

    /** Same view as {@link #tvEndTime}, under the name other callers read. */
    public final TextView endTimeText;

    /**
     * Private, so every instance comes from bind and no field is null.
     */
    private ActivityNotDisturbBinding(LinearLayout rootView, SwitchCompat commonSwitch,
            FrameLayout flBack, RelativeLayout rlEndTime, RelativeLayout rlStartTime,
            TextView tvEndTime, TextView tvOk, TextView tvStartTime) {
        this.rootView = rootView;
        this.commonSwitch = commonSwitch;
        this.flBack = flBack;
        this.rlEndTime = rlEndTime;
        this.rlStartTime = rlStartTime;
        this.tvEndTime = tvEndTime;
        this.tvOk = tvOk;
        this.tvStartTime = tvStartTime;
        // The aliases reuse the parameters rather than the earlier fields; both hold the same
        // reference, since the fields were just set from them.
        this.switchButton = commonSwitch;
        this.startTimeText = tvStartTime;
        this.endTimeText = tvEndTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityNotDisturbBinding inflate(LayoutInflater inflater) {
        // With no parent, nothing is attached and the root has no container to derive layout
        // params from.
        return inflate(inflater, null, false);
    }

    public static ActivityNotDisturbBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attaching happens below, so the returned root is the layout's LinearLayout; parent must
        // be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_not_disturb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityNotDisturbBinding bind(View rootView) {
        int id;
        missingId: {
            // If rl_start_time is missing but rl_end_time exists, the search passes common_switch,
            // fl_back and rl_end_time, then stops with id = R.id.rl_start_time. tv_end_time and
            // the lookups after it are never run.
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

            id = R.id.rl_end_time;
            RelativeLayout rlEndTime = ViewBindings.findChildViewById(rootView, id);
            if (rlEndTime == null) {
                break missingId;
            }

            id = R.id.rl_start_time;
            RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
            if (rlStartTime == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // All seven lookups succeeded. The root must be a LinearLayout or the cast throws
            // ClassCastException.
            return new ActivityNotDisturbBinding((LinearLayout) rootView, commonSwitch, flBack,
                    rlEndTime, rlStartTime, tvEndTime, tvOk, tvStartTime);
        }
        // The message names the resource of the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
