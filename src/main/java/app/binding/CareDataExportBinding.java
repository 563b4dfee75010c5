/*
 * Inflates the care data export layout and binds nine children: two date text views, four range
 * text views and three check images. The inflate overloads create the tree and hand it to bind,
 * which resolves each id in a fixed order and throws on the first one missing. The class is open
 * with a protected constructor, but the static methods here always return the base type.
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
 * Binding for res/layout/activity_care_data_export.xml.
 * Not final: app.binding.ActivityCareDataExportBinding, the screen's own binding, extends it.
 */
public class CareDataExportBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Bound from the id date_time_start, while endDateView comes from date_time_end.
     */
    public final TextView startDateView;

    public final TextView endDateView;

    /**
     * The four range texts come from ids range_1 to range_4 in order; the view with range_4 is the
     * one held as customRangeText.
     */
    public final TextView firstRangeText;

    public final TextView secondRangeText;

    public final TextView thirdRangeText;

    public final TextView customRangeText;

    /**
     * The three check images come from health_check_view, sport_check_view and sleep_check_view.
     */
    public final ImageView healthCheckView;

    public final ImageView sportCheckView;

    public final ImageView sleepCheckView;

    /**
     * Protected and unchecked: arguments are stored as given, so a subclass that calls it directly
     * must pass non-null views itself.
     */
    protected CareDataExportBinding(LinearLayout rootView, TextView startDateView,
            TextView endDateView, TextView firstRangeText, TextView secondRangeText,
            TextView thirdRangeText, TextView customRangeText, ImageView healthCheckView,
            ImageView sportCheckView, ImageView sleepCheckView) {
        this.rootView = rootView;
        this.startDateView = startDateView;
        this.endDateView = endDateView;
        this.firstRangeText = firstRangeText;
        this.secondRangeText = secondRangeText;
        this.thirdRangeText = thirdRangeText;
        this.customRangeText = customRangeText;
        this.healthCheckView = healthCheckView;
        this.sportCheckView = sportCheckView;
        this.sleepCheckView = sleepCheckView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static CareDataExportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent throws NullPointerException at addView after
     * inflation. With false, the parent only informs the root's layout params.
     */
    public static CareDataExportBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_care_data_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static CareDataExportBinding bind(View rootView) {
        int id;
        // Dates are checked before ranges, and ranges before check images. For example, a layout
        // lacking both range_3 and sleep_check_view reports range_3.
        missingId: {
            id = R.id.date_time_start;
            TextView startDateView = ViewBindings.findChildViewById(rootView, id);
            if (startDateView == null) {
                break missingId;
            }

            id = R.id.date_time_end;
            TextView endDateView = ViewBindings.findChildViewById(rootView, id);
            if (endDateView == null) {
                break missingId;
            }

            id = R.id.range_1;
            TextView firstRangeText = ViewBindings.findChildViewById(rootView, id);
            if (firstRangeText == null) {
                break missingId;
            }

            id = R.id.range_2;
            TextView secondRangeText = ViewBindings.findChildViewById(rootView, id);
            if (secondRangeText == null) {
                break missingId;
            }

            id = R.id.range_3;
            TextView thirdRangeText = ViewBindings.findChildViewById(rootView, id);
            if (thirdRangeText == null) {
                break missingId;
            }

            id = R.id.range_4;
            TextView customRangeText = ViewBindings.findChildViewById(rootView, id);
            if (customRangeText == null) {
                break missingId;
            }

            id = R.id.health_check_view;
            ImageView healthCheckView = ViewBindings.findChildViewById(rootView, id);
            if (healthCheckView == null) {
                break missingId;
            }

            id = R.id.sport_check_view;
            ImageView sportCheckView = ViewBindings.findChildViewById(rootView, id);
            if (sportCheckView == null) {
                break missingId;
            }

            id = R.id.sleep_check_view;
            ImageView sleepCheckView = ViewBindings.findChildViewById(rootView, id);
            if (sleepCheckView == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root, and the result is always exactly a
            // CareDataExportBinding.
            return new CareDataExportBinding((LinearLayout) rootView, startDateView, endDateView,
                    firstRangeText, secondRangeText, thirdRangeText, customRangeText,
                    healthCheckView, sportCheckView, sleepCheckView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
