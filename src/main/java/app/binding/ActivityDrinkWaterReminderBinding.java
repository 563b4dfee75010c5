/*
 * Inflates or wraps the drink-water reminder layout and exposes its switch, back frame, five row
 * containers, confirm text and five time and interval texts as final fields. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up all thirteen children in a
 * fixed order, then either constructs the binding or throws. The constructor also passes the root,
 * the switch and five of the texts to the DrinkWaterReminderBinding constructor, so the same view
 * objects reach both this class and its superclass.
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
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_drink_water_reminder.xml.
 * Extends {@link DrinkWaterReminderBinding}, the class other callers cast
 * this screen's binding to.
 */
public final class ActivityDrinkWaterReminderBinding extends DrinkWaterReminderBinding {
    /**
     * The same switch object is also passed as the superclass's second constructor argument.
     */
    public final SwitchCompat commonSwitch;

    public final FrameLayout flBack;

    public final RelativeLayout rlEndTime;

    public final RelativeLayout rlInterval;

    public final RelativeLayout rlNotDisturbEndTime;

    public final RelativeLayout rlNotDisturbStartTime;

    public final RelativeLayout rlStartTime;

    public final TextView tvOk;

    public final TextView tvEndTime;

    public final TextView tvInterval;

    public final TextView tvNotDisturbEndTime;

    public final TextView tvNotDisturbStartTime;

    public final TextView tvStartTime;

    /**
     * Private, so instances come only from bind, which has already rejected any null view.
     */
    private ActivityDrinkWaterReminderBinding(LinearLayout rootView, SwitchCompat commonSwitch,
            FrameLayout flBack, RelativeLayout rlEndTime, RelativeLayout rlInterval,
            RelativeLayout rlNotDisturbEndTime, RelativeLayout rlNotDisturbStartTime,
            RelativeLayout rlStartTime, TextView tvOk, TextView tvEndTime, TextView tvInterval,
            TextView tvNotDisturbEndTime, TextView tvNotDisturbStartTime, TextView tvStartTime) {
        // The superclass takes its views in a different order from this constructor's parameters
        // (interval, start, end, then the two not-disturb times). Any change to either parameter
        // list must keep this call matched by position. Swapping two TextViews still compiles but
        // hands the wrong view to the superclass.
        super(rootView, commonSwitch, tvInterval, tvStartTime, tvEndTime, tvNotDisturbStartTime,
                tvNotDisturbEndTime);
        this.commonSwitch = commonSwitch;
        this.flBack = flBack;
        this.rlEndTime = rlEndTime;
        this.rlInterval = rlInterval;
        this.rlNotDisturbEndTime = rlNotDisturbEndTime;
        this.rlNotDisturbStartTime = rlNotDisturbStartTime;
        this.rlStartTime = rlStartTime;
        this.tvOk = tvOk;
        this.tvEndTime = tvEndTime;
        this.tvInterval = tvInterval;
        this.tvNotDisturbEndTime = tvNotDisturbEndTime;
        this.tvNotDisturbStartTime = tvNotDisturbStartTime;
        this.tvStartTime = tvStartTime;
    }

    public static ActivityDrinkWaterReminderBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout attributes have no container to build layout params
        // from, and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ActivityDrinkWaterReminderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach: the parent only supplies layout params, and
        // attaching separately keeps root as the layout's own root rather than the parent that
        // LayoutInflater returns when it attaches. parent must be non-null whenever attachToParent
        // is true, or addView throws.
        View root = inflater.inflate(R.layout.activity_drink_water_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityDrinkWaterReminderBinding bind(View rootView) {
        int id;
        // Each step stores the id before its lookup, so a break leaves id holding exactly the id
        // that failed. For example, if common_switch is found but fl_back is not, the block exits
        // with id = R.id.fl_back and no later lookup runs.
        missingId: {
            id = R.id.common_switch;
            // ViewBindings.findChildViewById searches the root's children and their subtrees, and
            // returns null when no view has the id; every null check below relies on that.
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

            id = R.id.rl_interval;
            RelativeLayout rlInterval = ViewBindings.findChildViewById(rootView, id);
            if (rlInterval == null) {
                break missingId;
            }

            id = R.id.rl_not_disturb_end_time;
            RelativeLayout rlNotDisturbEndTime = ViewBindings.findChildViewById(rootView, id);
            if (rlNotDisturbEndTime == null) {
                break missingId;
            }

            id = R.id.rl_not_disturb_start_time;
            RelativeLayout rlNotDisturbStartTime = ViewBindings.findChildViewById(rootView, id);
            if (rlNotDisturbStartTime == null) {
                break missingId;
            }

            id = R.id.rl_start_time;
            RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
            if (rlStartTime == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_interval;
            TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
            if (tvInterval == null) {
                break missingId;
            }

            id = R.id.tv_not_disturb_end_time;
            TextView tvNotDisturbEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNotDisturbEndTime == null) {
                break missingId;
            }

            id = R.id.tv_not_disturb_start_time;
            TextView tvNotDisturbStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNotDisturbStartTime == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The layout's root must be a
            // LinearLayout, or this cast throws ClassCastException.
            return new ActivityDrinkWaterReminderBinding((LinearLayout) rootView, commonSwitch,
                    flBack, rlEndTime, rlInterval, rlNotDisturbEndTime, rlNotDisturbStartTime,
                    rlStartTime, tvOk, tvEndTime, tvInterval, tvNotDisturbEndTime,
                    tvNotDisturbStartTime, tvStartTime);
        }
        // getResourceName turns the int back into its full package:type/entry name, so the message
        // ends in something like id/fl_back rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
