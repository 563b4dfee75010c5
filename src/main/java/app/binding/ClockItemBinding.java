/*
 * Binds the four views of a clock row: a switch and three text views under a LinearLayout root.
 * inflate creates the row and passes it to bind. bind finds each child by id in a fixed order and
 * constructs the binding only once all four are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/clock_item.xml.
 */
public final class ClockItemBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final SwitchCompat clockSwitch;

    public final TextView tvDes;

    public final TextView tvLabel;

    public final TextView tvTime;

    private ClockItemBinding(LinearLayout rootView, SwitchCompat clockSwitch, TextView tvDes,
            TextView tvLabel, TextView tvTime) {
        this.rootView = rootView;
        this.clockSwitch = clockSwitch;
        this.tvDes = tvDes;
        this.tvLabel = tvLabel;
        this.tvTime = tvTime;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ClockItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ClockItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false and adding afterwards keeps root pointing at the row
        // itself; passing true here would return the parent instead.
        View root = inflater.inflate(R.layout.clock_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ClockItemBinding bind(View rootView) {
        int id;
        // Lookups run in the order clock_switch, tv_des, tv_label, tv_time. When several views are
        // missing, only the earliest in this order is reported.
        missingId: {
            id = R.id.clock_switch;
            SwitchCompat clockSwitch = ViewBindings.findChildViewById(rootView, id);
            if (clockSwitch == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after every lookup has succeeded. A wrong root
            // type therefore surfaces as a ClassCastException rather than as the missing-view
            // message.
            return new ClockItemBinding((LinearLayout) rootView, clockSwitch, tvDes, tvLabel,
                    tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
