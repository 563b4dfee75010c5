/*
 * Gives typed access to the views of activity_unit_setting: one FrameLayout, two ImageViews, three
 * RelativeLayouts and three TextViews under a LinearLayout root. inflate builds the layout and
 * passes its root to bind. bind looks up nine ids in order and either constructs the binding or
 * throws, naming the first absent id. Unlike some neighbouring bindings, it has no alias fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_unit_setting.xml.
 */
public final class UnitSettingBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Set from fl_back. The same id name appears in activity_user_info's binding, but each lookup
     * searches only under its own root.
     */
    public final FrameLayout flBack;

    public final ImageView ivMetricEnglishUnitArrow;

    public final ImageView ivTemperatureUnitArrow;

    /**
     * Set from rl_metric_english_unit, an id name also looked up by the unit preference binding;
     * the lookup finds the view inside this layout's root.
     */
    public final RelativeLayout rlMetricEnglishUnit;

    public final RelativeLayout rlTemperatureUnit;

    /**
     * Set from title_view; typed RelativeLayout, so a different view class under that id throws
     * ClassCastException in bind.
     */
    public final RelativeLayout titleView;

    /**
     * Set from tv_metric_english_unit; this class writes no text into it.
     */
    public final TextView tvMetricEnglishUnit;

    public final TextView tvTemperatureUnit;

    public final TextView tvTitle;

    /**
     * Public, so callers may build an instance directly. No null checks run here; those happen
     * only in bind.
     */
    public UnitSettingBinding(LinearLayout rootView, FrameLayout flBack,
            ImageView ivMetricEnglishUnitArrow, ImageView ivTemperatureUnitArrow,
            RelativeLayout rlMetricEnglishUnit, RelativeLayout rlTemperatureUnit,
            RelativeLayout titleView, TextView tvMetricEnglishUnit, TextView tvTemperatureUnit,
            TextView tvTitle) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.ivMetricEnglishUnitArrow = ivMetricEnglishUnitArrow;
        this.ivTemperatureUnitArrow = ivTemperatureUnitArrow;
        this.rlMetricEnglishUnit = rlMetricEnglishUnit;
        this.rlTemperatureUnit = rlTemperatureUnit;
        this.titleView = titleView;
        this.tvMetricEnglishUnit = tvMetricEnglishUnit;
        this.tvTemperatureUnit = tvTemperatureUnit;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static UnitSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UnitSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false defers attaching to addView below. Passing attachToParent true with a null parent
        // throws there.
        View root = inflater.inflate(R.layout.activity_unit_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static UnitSettingBinding bind(View rootView) {
        // Updated before each lookup, so after a break it names the failed one.
        int id;
        missingId: {
            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            // The two arrow ImageViews come right after fl_back; if fl_back and an arrow are both
            // missing, fl_back is reported.
            id = R.id.iv_metric_english_unit_arrow;
            ImageView ivMetricEnglishUnitArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivMetricEnglishUnitArrow == null) {
                break missingId;
            }

            id = R.id.iv_temperature_unit_arrow;
            ImageView ivTemperatureUnitArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivTemperatureUnitArrow == null) {
                break missingId;
            }

            id = R.id.rl_metric_english_unit;
            RelativeLayout rlMetricEnglishUnit = ViewBindings.findChildViewById(rootView, id);
            if (rlMetricEnglishUnit == null) {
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

            id = R.id.tv_metric_english_unit;
            TextView tvMetricEnglishUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvMetricEnglishUnit == null) {
                break missingId;
            }

            id = R.id.tv_temperature_unit;
            TextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTemperatureUnit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws even though every lookup
            // passed.
            return new UnitSettingBinding((LinearLayout) rootView, flBack, ivMetricEnglishUnitArrow,
                    ivTemperatureUnitArrow, rlMetricEnglishUnit, rlTemperatureUnit, titleView,
                    tvMetricEnglishUnit, tvTemperatureUnit, tvTitle);
        }
        // Resolves the failed id to a name such as package:id/tv_title for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
