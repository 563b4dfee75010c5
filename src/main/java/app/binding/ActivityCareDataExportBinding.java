/*
 * Binds the care data export screen: the inflate overloads pass the inflated root to bind, which
 * requires sixteen child views and hands them to the private constructor. The constructor sends
 * the root, the two date views, the four range views and the three check views to the
 * CareDataExportBinding constructor. It keeps thirteen of the views in its own final fields. The
 * three check views are not stored here, and the two date views are also exposed under a second
 * name each.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_care_data_export.xml.
 * Extends {@link CareDataExportBinding}, the class other callers cast
 * this screen's binding to.
 */
public final class ActivityCareDataExportBinding extends CareDataExportBinding {
    public final ImageView back;

    public final TextView cancel;

    public final TextView dateTimeEnd;

    public final TextView dateTimeStart;

    public final TextView export;

    public final TextView range1;

    public final TextView range2;

    public final TextView range3;

    public final TextView range4;

    public final LinearLayout selectLayout1;

    public final LinearLayout selectLayout2;

    public final LinearLayout selectLayout3;

    public final TextView title;

    /** Same view as {@link #dateTimeStart}, under the name other callers read. */
    public final TextView startDateText;

    /** Same view as {@link #dateTimeEnd}, under the name other callers read. */
    public final TextView endDateText;

    /**
     * Parameter order matters and is easy to get wrong: dateTimeEnd comes before dateTimeStart,
     * and sleepCheckView before sportCheckView. The types repeat, so a swapped argument still
     * compiles and binds the wrong view.
     */
    private ActivityCareDataExportBinding(LinearLayout rootView, ImageView back, TextView cancel,
            TextView dateTimeEnd, TextView dateTimeStart, TextView export,
            ImageView healthCheckView, TextView range1, TextView range2, TextView range3,
            TextView range4, LinearLayout selectLayout1, LinearLayout selectLayout2,
            LinearLayout selectLayout3, ImageView sleepCheckView, ImageView sportCheckView,
            TextView title) {
        // super takes a different order from this constructor. Its parameters run start then end,
        // and health, sport, sleep, whereas this constructor has end then start and health, sleep,
        // sport. Reordering either list without the other silently mixes up the date or check
        // views.
        super(rootView, dateTimeStart, dateTimeEnd, range1, range2, range3, range4, healthCheckView,
                sportCheckView, sleepCheckView);
        this.back = back;
        this.cancel = cancel;
        this.dateTimeEnd = dateTimeEnd;
        this.dateTimeStart = dateTimeStart;
        this.export = export;
        // The range views are passed to super and also stored here, so both classes refer to the
        // same four TextViews.
        this.range1 = range1;
        this.range2 = range2;
        this.range3 = range3;
        this.range4 = range4;
        this.selectLayout1 = selectLayout1;
        this.selectLayout2 = selectLayout2;
        this.selectLayout3 = selectLayout3;
        this.title = title;
        this.startDateText = dateTimeStart;
        this.endDateText = dateTimeEnd;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no parent layout params.
     */
    public static ActivityCareDataExportBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCareDataExportBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root, which bind
        // needs. If attachToParent is true, the root is added afterwards, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.activity_care_data_export, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityCareDataExportBinding bind(View rootView) {
        // id is set before each of the sixteen lookups. When one returns null and breaks out, id
        // names that view for the exception below.
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.date_time_end;
            TextView dateTimeEnd = ViewBindings.findChildViewById(rootView, id);
            if (dateTimeEnd == null) {
                break missingId;
            }

            id = R.id.date_time_start;
            TextView dateTimeStart = ViewBindings.findChildViewById(rootView, id);
            if (dateTimeStart == null) {
                break missingId;
            }

            id = R.id.export;
            TextView export = ViewBindings.findChildViewById(rootView, id);
            if (export == null) {
                break missingId;
            }

            // health_check_view, sleep_check_view and sport_check_view are required like every
            // other view. They are passed only to the superclass and get no field here.
            id = R.id.health_check_view;
            ImageView healthCheckView = ViewBindings.findChildViewById(rootView, id);
            if (healthCheckView == null) {
                break missingId;
            }

            id = R.id.range_1;
            TextView range1 = ViewBindings.findChildViewById(rootView, id);
            if (range1 == null) {
                break missingId;
            }

            id = R.id.range_2;
            TextView range2 = ViewBindings.findChildViewById(rootView, id);
            if (range2 == null) {
                break missingId;
            }

            id = R.id.range_3;
            TextView range3 = ViewBindings.findChildViewById(rootView, id);
            if (range3 == null) {
                break missingId;
            }

            id = R.id.range_4;
            TextView range4 = ViewBindings.findChildViewById(rootView, id);
            if (range4 == null) {
                break missingId;
            }

            id = R.id.select_layout_1;
            LinearLayout selectLayout1 = ViewBindings.findChildViewById(rootView, id);
            if (selectLayout1 == null) {
                break missingId;
            }

            id = R.id.select_layout_2;
            LinearLayout selectLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (selectLayout2 == null) {
                break missingId;
            }

            id = R.id.select_layout_3;
            LinearLayout selectLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (selectLayout3 == null) {
                break missingId;
            }

            id = R.id.sleep_check_view;
            ImageView sleepCheckView = ViewBindings.findChildViewById(rootView, id);
            if (sleepCheckView == null) {
                break missingId;
            }

            id = R.id.sport_check_view;
            // A view with this id but a class other than ImageView throws ClassCastException at
            // this assignment, because findChildViewById returns a generic type.
            ImageView sportCheckView = ViewBindings.findChildViewById(rootView, id);
            if (sportCheckView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Arguments must follow the constructor's order: dateTimeEnd before dateTimeStart, and
            // sleepCheckView before sportCheckView. A root that is not a LinearLayout throws
            // ClassCastException at the cast.
            return new ActivityCareDataExportBinding((LinearLayout) rootView, back, cancel,
                    dateTimeEnd, dateTimeStart, export, healthCheckView, range1, range2, range3,
                    range4, selectLayout1, selectLayout2, selectLayout3, sleepCheckView,
                    sportCheckView, title);
        }
        // Converts the numeric id into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
