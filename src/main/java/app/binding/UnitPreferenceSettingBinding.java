/*
 * Binds activity_unit_preference_setting, a RelativeLayout root with two Spinners, their two
 * RelativeLayout containers, a Button, and TextViews including skip. bind looks up nine ids in
 * order and either builds the binding or throws, naming the first absent id. Several field names
 * differ from their ids, and skip and next are also exposed as skipButton and nextButton.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_unit_preference_setting.xml.
 */
public final class UnitPreferenceSettingBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final TextView desc1;

    public final TextView desc2;

    /**
     * Set from id next and shared with nextButton; typed as Button, so the view under that id must
     * be a Button or bind throws ClassCastException.
     */
    public final Button next;

    /**
     * Set from id rl_metric_english_unit, the container around metricSpinner.
     */
    public final RelativeLayout metricUnitLayout;

    /**
     * Set from id rl_temperature_unit.
     */
    public final RelativeLayout temperatureUnitLayout;

    public final TextView skip;

    /**
     * Set from spinner_metric_english_unit. This class gives neither spinner an adapter or
     * selection.
     */
    public final Spinner metricSpinner;

    /**
     * Set from spinner_temperature_unit.
     */
    public final Spinner temperatureSpinner;

    public final TextView title;

    /** Same view as {@link #skip}, under the name other callers read. */
    public final TextView skipButton;

    /** Same view as {@link #next}, under the name other callers read. */
    public final Button nextButton;

    /**
     * Public, unlike the private constructors of the other bindings here, so it can be called
     * without bind. No checks run in it; bind is the path that ensures every field is non-null.
     */
    public UnitPreferenceSettingBinding(RelativeLayout rootView, TextView desc1, TextView desc2,
            Button next, RelativeLayout metricUnitLayout, RelativeLayout temperatureUnitLayout,
            TextView skip, Spinner metricSpinner, Spinner temperatureSpinner, TextView title) {
        this.rootView = rootView;
        this.desc1 = desc1;
        this.desc2 = desc2;
        this.next = next;
        this.metricUnitLayout = metricUnitLayout;
        this.temperatureUnitLayout = temperatureUnitLayout;
        this.skip = skip;
        this.metricSpinner = metricSpinner;
        this.temperatureSpinner = temperatureSpinner;
        this.title = title;
        // Alias fields take the same references as skip and next, so a listener set through either
        // name reaches the same view.
        this.skipButton = skip;
        this.nextButton = next;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static UnitPreferenceSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UnitPreferenceSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from attaching; the addView below does it once, and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_unit_preference_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static UnitPreferenceSettingBinding bind(View rootView) {
        // Holds the id of the lookup in progress, so the throw after the block names the first one
        // that failed.
        int id;
        missingId: {
            id = R.id.desc1;
            TextView desc1 = ViewBindings.findChildViewById(rootView, id);
            if (desc1 == null) {
                break missingId;
            }

            id = R.id.desc2;
            TextView desc2 = ViewBindings.findChildViewById(rootView, id);
            if (desc2 == null) {
                break missingId;
            }

            id = R.id.next;
            Button next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            // The metric container is looked up before its spinner, so if both are missing the
            // message names rl_metric_english_unit.
            id = R.id.rl_metric_english_unit;
            RelativeLayout metricUnitLayout = ViewBindings.findChildViewById(rootView, id);
            if (metricUnitLayout == null) {
                break missingId;
            }

            id = R.id.rl_temperature_unit;
            RelativeLayout temperatureUnitLayout = ViewBindings.findChildViewById(rootView, id);
            if (temperatureUnitLayout == null) {
                break missingId;
            }

            id = R.id.skip;
            TextView skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }

            id = R.id.spinner_metric_english_unit;
            Spinner metricSpinner = ViewBindings.findChildViewById(rootView, id);
            if (metricSpinner == null) {
                break missingId;
            }

            id = R.id.spinner_temperature_unit;
            Spinner temperatureSpinner = ViewBindings.findChildViewById(rootView, id);
            if (temperatureSpinner == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout fails this cast with ClassCastException.
            return new UnitPreferenceSettingBinding((RelativeLayout) rootView, desc1, desc2, next,
                    metricUnitLayout, temperatureUnitLayout, skip, metricSpinner,
                    temperatureSpinner, title);
        }
        // The id becomes its full resource name, such as package:id/title, in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
