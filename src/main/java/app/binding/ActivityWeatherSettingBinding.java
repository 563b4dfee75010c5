/*
 * Inflates the weather settings layout and exposes its root and seven child views as final fields,
 * with the switch reachable under two names. Either inflate overload hands the new tree to bind.
 * bind checks the views one by one in a fixed order and, rather than return a partial binding,
 * throws and names the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_weather_setting.xml.
 */
public final class ActivityWeatherSettingBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView categoryTv;

    /**
     * Looked up under the id common_switch, the only SwitchCompat bind searches for.
     */
    public final SwitchCompat commonSwitch;

    public final FrameLayout flBack;

    public final ImageView ivArrowRight;

    public final RelativeLayout rlTemperatureUnit;

    public final RelativeLayout titleView;

    public final TextView tvTemperatureUnit;

    /** Same view as {@link #commonSwitch}, under the name other callers read. */
    public final SwitchCompat switchButton;

    /**
     * Takes one argument per looked-up view. The switch argument fills both commonSwitch and
     * switchButton, so a caller of this constructor cannot give those two fields different views.
     */
    public ActivityWeatherSettingBinding(LinearLayout rootView, TextView categoryTv,
            SwitchCompat commonSwitch, FrameLayout flBack, ImageView ivArrowRight,
            RelativeLayout rlTemperatureUnit, RelativeLayout titleView,
            TextView tvTemperatureUnit) {
        this.rootView = rootView;
        this.categoryTv = categoryTv;
        this.commonSwitch = commonSwitch;
        this.flBack = flBack;
        this.ivArrowRight = ivArrowRight;
        this.rlTemperatureUnit = rlTemperatureUnit;
        this.titleView = titleView;
        this.tvTemperatureUnit = tvTemperatureUnit;
        this.switchButton = commonSwitch;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWeatherSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityWeatherSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_weather_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityWeatherSettingBinding bind(View rootView) {
        int id;
        // Each lookup assigns id before searching, so when a search returns null the throw below
        // reports that view. For example, with fl_back and tvTemperatureUnit both absent, the
        // block exits at fl_back and only that name appears in the message.
        missingId: {
            id = R.id.category_tv;
            TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
            if (categoryTv == null) {
                break missingId;
            }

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

            id = R.id.ivArrowRight;
            ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
            if (ivArrowRight == null) {
                break missingId;
            }

            id = R.id.rl_temperature_unit;
            RelativeLayout rlTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
            if (rlTemperatureUnit == null) {
                break missingId;
            }

            id = R.id.title_view;
            RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tvTemperatureUnit;
            TextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureUnit == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException even after all seven children were found.
            return new ActivityWeatherSettingBinding((LinearLayout) rootView, categoryTv,
                    commonSwitch, flBack, ivArrowRight, rlTemperatureUnit, titleView,
                    tvTemperatureUnit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
