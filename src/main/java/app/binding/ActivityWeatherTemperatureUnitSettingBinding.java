/*
 * Inflates the temperature-unit setting layout and exposes its root plus seven children. These are
 * a title bar with its back control, two LinearLayout containers and two text views, tvCelsius and
 * tvFahrenheit. The inflate overloads only create the tree and optionally attach it, while bind
 * does all checking: it looks each id up beneath the root in a fixed order and throws on the first
 * absence, so a binding returned by bind never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_weather_temperature_unit_setting.xml.
 */
public final class ActivityWeatherTemperatureUnitSettingBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView categoryTv;

    public final FrameLayout flBack;

    public final LinearLayout llTemperature;

    public final LinearLayout llToChange;

    public final RelativeLayout titleView;

    public final TextView tvCelsius;

    public final TextView tvFahrenheit;

    /**
     * Public, so code can also build a binding from views it already holds; unlike bind, it does
     * no null checks or type casts.
     */
    public ActivityWeatherTemperatureUnitSettingBinding(LinearLayout rootView, TextView categoryTv,
            FrameLayout flBack, LinearLayout llTemperature, LinearLayout llToChange,
            RelativeLayout titleView, TextView tvCelsius, TextView tvFahrenheit) {
        this.rootView = rootView;
        this.categoryTv = categoryTv;
        this.flBack = flBack;
        this.llTemperature = llTemperature;
        this.llToChange = llToChange;
        this.titleView = titleView;
        this.tvCelsius = tvCelsius;
        this.tvFahrenheit = tvFahrenheit;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityWeatherTemperatureUnitSettingBinding inflate(LayoutInflater inflater) {
        // Null parent and no attach: the root comes back detached, and the caller decides where to
        // add getRoot().
        return inflate(inflater, null, false);
    }

    public static ActivityWeatherTemperatureUnitSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when attaching, because the explicit addView below does
        // the attach; passing the parent still lets inflation use its layout params.
        View root = inflater.inflate(R.layout.activity_weather_temperature_unit_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityWeatherTemperatureUnitSettingBinding bind(View rootView) {
        int id;
        // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
        // root itself, so an id carried only by the root would be reported as missing.
        missingId: {
            id = R.id.category_tv;
            TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
            if (categoryTv == null) {
                break missingId;
            }

            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.ll_temperature;
            LinearLayout llTemperature = ViewBindings.findChildViewById(rootView, id);
            if (llTemperature == null) {
                break missingId;
            }

            id = R.id.llToChange;
            LinearLayout llToChange = ViewBindings.findChildViewById(rootView, id);
            if (llToChange == null) {
                break missingId;
            }

            id = R.id.title_view;
            RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_celsius;
            TextView tvCelsius = ViewBindings.findChildViewById(rootView, id);
            if (tvCelsius == null) {
                break missingId;
            }

            id = R.id.tv_fahrenheit;
            TextView tvFahrenheit = ViewBindings.findChildViewById(rootView, id);
            if (tvFahrenheit == null) {
                break missingId;
            }

            return new ActivityWeatherTemperatureUnitSettingBinding((LinearLayout) rootView,
                    categoryTv, flBack, llTemperature, llToChange, titleView, tvCelsius,
                    tvFahrenheit);
        }
        // The message carries the full, package-qualified resource name of the failing id, for
        // example that of tv_fahrenheit if it is the only view absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
