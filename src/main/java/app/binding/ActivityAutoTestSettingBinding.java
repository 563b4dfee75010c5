/*
 * Typed access to the views of the automatic-test settings layout: a LinearLayout root, a back
 * FrameLayout, a RelativeLayout title bar with a title TextView, and six measures (blood oxygen,
 * blood pressure, body temperature, heart, HRV, pressure), each with an ImageView, a SwitchCompat
 * and two TextViews. Both inflate methods build the tree and pass its root to bind. bind runs 27
 * lookups in a fixed order and either returns the binding or throws naming the first id it could
 * not find.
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
 * Binding for res/layout/activity_auto_test_setting.xml.
 */
public final class ActivityAutoTestSettingBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout flBack;

    /**
     * These six ImageViews, like the switches and both TextView groups below, run in one measure
     * order: blood oxygen, blood pressure, body temperature, heart, HRV, pressure; the lookups in
     * bind keep that order too.
     */
    public final ImageView ivBloodOxygen;

    public final ImageView ivBloodPressure;

    public final ImageView ivBodyTemperature;

    public final ImageView ivHeart;

    public final ImageView ivHrv;

    public final ImageView ivPressure;

    /**
     * SwitchCompat comes from AppCompat; bind only finds these switches and sets no checked state
     * or listener on them.
     */
    public final SwitchCompat switchBloodOxygen;

    public final SwitchCompat switchBloodPressure;

    public final SwitchCompat switchBodyTemperature;

    public final SwitchCompat switchHeart;

    public final SwitchCompat switchHrv;

    public final SwitchCompat switchPressure;

    public final RelativeLayout titleView;

    /**
     * Each measure has two TextViews, a tvAuto…Test and a tv…Interval, and each set of six follows
     * the measure order above.
     */
    public final TextView tvAutoBloodOxygenTest;

    public final TextView tvAutoBloodPressureTest;

    public final TextView tvAutoBodyTemperatureTest;

    public final TextView tvAutoHeartTest;

    public final TextView tvAutoHrvTest;

    public final TextView tvAutoPressureTest;

    public final TextView tvBloodOxygenInterval;

    public final TextView tvBloodPressureInterval;

    public final TextView tvBodyTemperatureInterval;

    public final TextView tvHeartInterval;

    public final TextView tvHrvInterval;

    public final TextView tvPressureInterval;

    public final TextView tvTitle;

    /**
     * This constructor is public, unlike the about-us binding's, so it can be called directly,
     * where it stores whatever it receives, nulls included; the non-null checks live only in bind.
     * Its 28 parameters are positional and many share a type, so swapping two TextView arguments
     * still compiles but crosses the fields.
     */
    public ActivityAutoTestSettingBinding(LinearLayout rootView, FrameLayout flBack,
            ImageView ivBloodOxygen, ImageView ivBloodPressure, ImageView ivBodyTemperature,
            ImageView ivHeart, ImageView ivHrv, ImageView ivPressure,
            SwitchCompat switchBloodOxygen, SwitchCompat switchBloodPressure,
            SwitchCompat switchBodyTemperature, SwitchCompat switchHeart, SwitchCompat switchHrv,
            SwitchCompat switchPressure, RelativeLayout titleView, TextView tvAutoBloodOxygenTest,
            TextView tvAutoBloodPressureTest, TextView tvAutoBodyTemperatureTest,
            TextView tvAutoHeartTest, TextView tvAutoHrvTest, TextView tvAutoPressureTest,
            TextView tvBloodOxygenInterval, TextView tvBloodPressureInterval,
            TextView tvBodyTemperatureInterval, TextView tvHeartInterval, TextView tvHrvInterval,
            TextView tvPressureInterval, TextView tvTitle) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.ivBloodOxygen = ivBloodOxygen;
        this.ivBloodPressure = ivBloodPressure;
        this.ivBodyTemperature = ivBodyTemperature;
        this.ivHeart = ivHeart;
        this.ivHrv = ivHrv;
        this.ivPressure = ivPressure;
        this.switchBloodOxygen = switchBloodOxygen;
        this.switchBloodPressure = switchBloodPressure;
        this.switchBodyTemperature = switchBodyTemperature;
        this.switchHeart = switchHeart;
        this.switchHrv = switchHrv;
        this.switchPressure = switchPressure;
        this.titleView = titleView;
        this.tvAutoBloodOxygenTest = tvAutoBloodOxygenTest;
        this.tvAutoBloodPressureTest = tvAutoBloodPressureTest;
        this.tvAutoBodyTemperatureTest = tvAutoBodyTemperatureTest;
        this.tvAutoHeartTest = tvAutoHeartTest;
        this.tvAutoHrvTest = tvAutoHrvTest;
        this.tvAutoPressureTest = tvAutoPressureTest;
        this.tvBloodOxygenInterval = tvBloodOxygenInterval;
        this.tvBloodPressureInterval = tvBloodPressureInterval;
        this.tvBodyTemperatureInterval = tvBodyTemperatureInterval;
        this.tvHeartInterval = tvHeartInterval;
        this.tvHrvInterval = tvHrvInterval;
        this.tvPressureInterval = tvPressureInterval;
        this.tvTitle = tvTitle;
    }

    /**
     * The return type narrows ViewBinding's View to LinearLayout, so callers get the root without
     * a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A null parent means the inflater cannot apply the root's layout_ attributes, and the view
     * comes back unattached for the caller to place, for instance through
     * setContentView(getRoot()).
     */
    public static ActivityAutoTestSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAutoTestSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent never reaches the inflater; parent only supplies layout parameters and
        // the root is added by hand next, so a true flag with a null parent throws at
        // parent.addView.
        View root = inflater.inflate(R.layout.activity_auto_test_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityAutoTestSettingBinding bind(View rootView) {
        // Declared outside the labelled block so the id of the failed lookup survives a break.
        int id;
        // Each break missingId jumps past the return to the code after this block; only a run in
        // which all 27 lookups succeed reaches the constructor.
        missingId: {
            // The lookups follow the field order, which here is the alphabetical order of the id
            // names, not screen order. If switch_hrv and tv_title are both missing, the first
            // eleven lookups succeed, id becomes R.id.switch_hrv, the break fires there, and only
            // switch_hrv is named.
            id = R.id.fl_back;
            // ViewBindings.findChildViewById searches the descendants of rootView and skips
            // rootView itself, returning null when no descendant has the id.
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.iv_blood_oxygen;
            ImageView ivBloodOxygen = ViewBindings.findChildViewById(rootView, id);
            if (ivBloodOxygen == null) {
                break missingId;
            }

            id = R.id.iv_blood_pressure;
            ImageView ivBloodPressure = ViewBindings.findChildViewById(rootView, id);
            if (ivBloodPressure == null) {
                break missingId;
            }

            id = R.id.iv_body_temperature;
            ImageView ivBodyTemperature = ViewBindings.findChildViewById(rootView, id);
            if (ivBodyTemperature == null) {
                break missingId;
            }

            id = R.id.iv_heart;
            ImageView ivHeart = ViewBindings.findChildViewById(rootView, id);
            if (ivHeart == null) {
                break missingId;
            }

            id = R.id.iv_hrv;
            ImageView ivHrv = ViewBindings.findChildViewById(rootView, id);
            if (ivHrv == null) {
                break missingId;
            }

            id = R.id.iv_pressure;
            ImageView ivPressure = ViewBindings.findChildViewById(rootView, id);
            if (ivPressure == null) {
                break missingId;
            }

            id = R.id.switch_blood_oxygen;
            SwitchCompat switchBloodOxygen = ViewBindings.findChildViewById(rootView, id);
            if (switchBloodOxygen == null) {
                break missingId;
            }

            id = R.id.switch_blood_pressure;
            SwitchCompat switchBloodPressure = ViewBindings.findChildViewById(rootView, id);
            if (switchBloodPressure == null) {
                break missingId;
            }

            id = R.id.switch_body_temperature;
            SwitchCompat switchBodyTemperature = ViewBindings.findChildViewById(rootView, id);
            if (switchBodyTemperature == null) {
                break missingId;
            }

            id = R.id.switch_heart;
            SwitchCompat switchHeart = ViewBindings.findChildViewById(rootView, id);
            if (switchHeart == null) {
                break missingId;
            }

            id = R.id.switch_hrv;
            SwitchCompat switchHrv = ViewBindings.findChildViewById(rootView, id);
            if (switchHrv == null) {
                break missingId;
            }

            id = R.id.switch_pressure;
            SwitchCompat switchPressure = ViewBindings.findChildViewById(rootView, id);
            if (switchPressure == null) {
                break missingId;
            }

            // The result type is inferred from the variable, so if the view under title_view is
            // not a RelativeLayout, this assignment throws ClassCastException instead of taking
            // the break.
            id = R.id.title_view;
            RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_auto_blood_oxygen_test;
            TextView tvAutoBloodOxygenTest = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoBloodOxygenTest == null) {
                break missingId;
            }

            id = R.id.tv_auto_blood_pressure_test;
            TextView tvAutoBloodPressureTest = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoBloodPressureTest == null) {
                break missingId;
            }

            id = R.id.tv_auto_body_temperature_test;
            TextView tvAutoBodyTemperatureTest = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoBodyTemperatureTest == null) {
                break missingId;
            }

            id = R.id.tv_auto_heart_test;
            TextView tvAutoHeartTest = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoHeartTest == null) {
                break missingId;
            }

            id = R.id.tv_auto_hrv_test;
            TextView tvAutoHrvTest = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoHrvTest == null) {
                break missingId;
            }

            id = R.id.tv_auto_pressure_test;
            TextView tvAutoPressureTest = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoPressureTest == null) {
                break missingId;
            }

            id = R.id.tv_blood_oxygen_interval;
            TextView tvBloodOxygenInterval = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodOxygenInterval == null) {
                break missingId;
            }

            id = R.id.tv_blood_pressure_interval;
            TextView tvBloodPressureInterval = ViewBindings.findChildViewById(rootView, id);
            if (tvBloodPressureInterval == null) {
                break missingId;
            }

            id = R.id.tv_body_temperature_interval;
            TextView tvBodyTemperatureInterval = ViewBindings.findChildViewById(rootView, id);
            if (tvBodyTemperatureInterval == null) {
                break missingId;
            }

            id = R.id.tv_heart_interval;
            TextView tvHeartInterval = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartInterval == null) {
                break missingId;
            }

            id = R.id.tv_hrv_interval;
            TextView tvHrvInterval = ViewBindings.findChildViewById(rootView, id);
            if (tvHrvInterval == null) {
                break missingId;
            }

            id = R.id.tv_pressure_interval;
            TextView tvPressureInterval = ViewBindings.findChildViewById(rootView, id);
            if (tvPressureInterval == null) {
                break missingId;
            }

            // This is the last lookup; once it passes, every local below is known to be non-null.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here, not the missing-view exception.
            return new ActivityAutoTestSettingBinding((LinearLayout) rootView, flBack,
                    ivBloodOxygen, ivBloodPressure, ivBodyTemperature, ivHeart, ivHrv, ivPressure,
                    switchBloodOxygen, switchBloodPressure, switchBodyTemperature, switchHeart,
                    switchHrv, switchPressure, titleView, tvAutoBloodOxygenTest,
                    tvAutoBloodPressureTest, tvAutoBodyTemperatureTest, tvAutoHeartTest,
                    tvAutoHrvTest, tvAutoPressureTest, tvBloodOxygenInterval,
                    tvBloodPressureInterval, tvBodyTemperatureInterval, tvHeartInterval,
                    tvHrvInterval, tvPressureInterval, tvTitle);
        }
        // getResourceName returns the package:type/entry form, so a missing switch_hrv yields a
        // message ending in id/switch_hrv; the local may share the label's name because Java keeps
        // labels in their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException carrying the id, so code that catches by
        // type must catch that class.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
