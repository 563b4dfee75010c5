/*
 * Gives typed access to a switch and five text views of the drink water reminder layout, all under
 * a LinearLayout root. inflate produces the view tree, and bind resolves the six children by id
 * before calling the protected constructor. Instances returned by these factories are therefore
 * always of this exact class, never a subclass.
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
 * Binding for res/layout/activity_drink_water_reminder.xml.
 * Not final: app.binding.ActivityDrinkWaterReminderBinding, the screen's own binding, extends it.
 */
public class DrinkWaterReminderBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final SwitchCompat switchButton;

    public final TextView intervalText;

    public final TextView startTimeText;

    public final TextView endTimeText;

    public final TextView notDisturbStartText;

    public final TextView notDisturbEndText;

    /**
     * Protected, so subclasses can call it. The static factories here always construct
     * DrinkWaterReminderBinding itself, so a subclass has to gather its views and call this
     * constructor on its own.
     */
    protected DrinkWaterReminderBinding(LinearLayout rootView, SwitchCompat switchButton,
            TextView intervalText, TextView startTimeText, TextView endTimeText,
            TextView notDisturbStartText, TextView notDisturbEndText) {
        this.rootView = rootView;
        this.switchButton = switchButton;
        this.intervalText = intervalText;
        this.startTimeText = startTimeText;
        this.endTimeText = endTimeText;
        this.notDisturbStartText = notDisturbStartText;
        this.notDisturbEndText = notDisturbEndText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and without attaching, so the root gets no LayoutParams from a
     * container.
     */
    public static DrinkWaterReminderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DrinkWaterReminderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_drink_water_reminder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static DrinkWaterReminderBinding bind(View rootView) {
        int id;
        // The lookup order here is not alphabetical: common_switch comes first and the two
        // do-not-disturb times come last. That order decides which id is reported when several are
        // missing.
        missingId: {
            // Field names differ from layout ids here; for example, switchButton comes from
            // common_switch and intervalText from tv_interval. The lookup goes by the id.
            id = R.id.common_switch;
            SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.tv_interval;
            TextView intervalText = ViewBindings.findChildViewById(rootView, id);
            if (intervalText == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView startTimeText = ViewBindings.findChildViewById(rootView, id);
            if (startTimeText == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView endTimeText = ViewBindings.findChildViewById(rootView, id);
            if (endTimeText == null) {
                break missingId;
            }

            id = R.id.tv_not_disturb_start_time;
            TextView notDisturbStartText = ViewBindings.findChildViewById(rootView, id);
            if (notDisturbStartText == null) {
                break missingId;
            }

            id = R.id.tv_not_disturb_end_time;
            TextView notDisturbEndText = ViewBindings.findChildViewById(rootView, id);
            if (notDisturbEndText == null) {
                break missingId;
            }

            return new DrinkWaterReminderBinding((LinearLayout) rootView, switchButton,
                    intervalText, startTimeText, endTimeText, notDisturbStartText,
                    notDisturbEndText);
        }
        // If tv_end_time is absent, id equals R.id.tv_end_time at the break, and the exception
        // message ends in ":id/tv_end_time".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
