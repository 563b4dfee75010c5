/*
 * Inflates the care detail screen and gathers nineteen child views into final fields: sixteen
 * TextViews, two ImageViews and one LinearLayout. Both inflate overloads delegate to bind, which
 * looks the ids up one after another, in alphabetical order of id name, and throws on the first
 * that is absent. The private constructor makes bind the only source of instances, so any binding
 * in hand has every field non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/care_detail.xml.
 */
public final class CareDetailBinding implements ViewBinding {
    /**
     * Root LinearLayout: the very view bind received, cast only after all nineteen lookups
     * succeed.
     */
    public final LinearLayout rootView;

    /**
     * avatarImage and back are the only ImageViews, and exportLayout is the only LinearLayout
     * child; all other fields are TextViews.
     */
    public final ImageView avatarImage;

    public final ImageView back;

    public final TextView bloodOxygenText;

    public final TextView bloodPressureText;

    public final TextView calorieText;

    public final TextView careExport;

    public final TextView careUnbind;

    public final TextView distanceText;

    /**
     * Comes from the id export, distinct from export_layout, which supplies the LinearLayout held
     * in exportLayout.
     */
    public final TextView export;

    public final LinearLayout exportLayout;

    public final TextView heartRateText;

    public final TextView hrvText;

    public final TextView infoText;

    public final TextView nameText;

    public final TextView pressureText;

    public final TextView sleepText;

    public final TextView stepText;

    public final TextView temperatureText;

    public final TextView title;

    /**
     * Twenty parameters in the same order as the fields. Keeping this order aligned with the call
     * in bind matters because adjacent arguments share the TextView type, so a swap would compile
     * and silently bind the wrong views.
     */
    private CareDetailBinding(LinearLayout rootView, ImageView avatarImage, ImageView back,
            TextView bloodOxygenText, TextView bloodPressureText, TextView calorieText,
            TextView careExport, TextView careUnbind, TextView distanceText, TextView export,
            LinearLayout exportLayout, TextView heartRateText, TextView hrvText, TextView infoText,
            TextView nameText, TextView pressureText, TextView sleepText, TextView stepText,
            TextView temperatureText, TextView title) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.back = back;
        this.bloodOxygenText = bloodOxygenText;
        this.bloodPressureText = bloodPressureText;
        this.calorieText = calorieText;
        this.careExport = careExport;
        this.careUnbind = careUnbind;
        this.distanceText = distanceText;
        this.export = export;
        this.exportLayout = exportLayout;
        this.heartRateText = heartRateText;
        this.hrvText = hrvText;
        this.infoText = infoText;
        this.nameText = nameText;
        this.pressureText = pressureText;
        this.sleepText = sleepText;
        this.stepText = stepText;
        this.temperatureText = temperatureText;
        this.title = title;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Detached inflation: the root has no parent and no parent-derived layout params.
     */
    public static CareDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CareDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params for
        // that parent. The optional addView then attaches the root, and it throws
        // NullPointerException if the parent is null.
        View root = inflater.inflate(R.layout.care_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static CareDetailBinding bind(View rootView) {
        int id;
        // id is reassigned before every search, so after a break it names the failing view. For
        // example, a layout with hrv_text and title both removed stops at hrv_text, the twelfth
        // lookup, and later views are never searched.
        missingId: {
            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.blood_oxygen_text;
            TextView bloodOxygenText = ViewBindings.findChildViewById(rootView, id);
            if (bloodOxygenText == null) {
                break missingId;
            }

            id = R.id.blood_pressure_text;
            TextView bloodPressureText = ViewBindings.findChildViewById(rootView, id);
            if (bloodPressureText == null) {
                break missingId;
            }

            id = R.id.calorie_text;
            TextView calorieText = ViewBindings.findChildViewById(rootView, id);
            if (calorieText == null) {
                break missingId;
            }

            id = R.id.care_export;
            TextView careExport = ViewBindings.findChildViewById(rootView, id);
            if (careExport == null) {
                break missingId;
            }

            id = R.id.care_unbind;
            TextView careUnbind = ViewBindings.findChildViewById(rootView, id);
            if (careUnbind == null) {
                break missingId;
            }

            id = R.id.distance_text;
            TextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }

            id = R.id.export;
            TextView export = ViewBindings.findChildViewById(rootView, id);
            if (export == null) {
                break missingId;
            }

            id = R.id.export_layout;
            LinearLayout exportLayout = ViewBindings.findChildViewById(rootView, id);
            if (exportLayout == null) {
                break missingId;
            }

            id = R.id.heart_rate_text;
            TextView heartRateText = ViewBindings.findChildViewById(rootView, id);
            if (heartRateText == null) {
                break missingId;
            }

            id = R.id.hrv_text;
            TextView hrvText = ViewBindings.findChildViewById(rootView, id);
            if (hrvText == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.pressure_text;
            TextView pressureText = ViewBindings.findChildViewById(rootView, id);
            if (pressureText == null) {
                break missingId;
            }

            id = R.id.sleep_text;
            TextView sleepText = ViewBindings.findChildViewById(rootView, id);
            if (sleepText == null) {
                break missingId;
            }

            id = R.id.step_text;
            TextView stepText = ViewBindings.findChildViewById(rootView, id);
            if (stepText == null) {
                break missingId;
            }

            id = R.id.temperature_text;
            TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
            if (temperatureText == null) {
                break missingId;
            }

            // title is the last lookup, so it is reported only when the eighteen views before it
            // were all found.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Argument order mirrors the constructor's parameter list. The cast needs a
            // LinearLayout root; otherwise ClassCastException follows even with every child
            // present.
            return new CareDetailBinding((LinearLayout) rootView, avatarImage, back,
                    bloodOxygenText, bloodPressureText, calorieText, careExport, careUnbind,
                    distanceText, export, exportLayout, heartRateText, hrvText, infoText, nameText,
                    pressureText, sleepText, stepText, temperatureText, title);
        }
        // getResourceName returns the package-qualified name, so the NullPointerException message
        // pinpoints the id the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
