/*
 * Holds the views of the birthday setting layout: a RelativeLayout root with three WheelPickers
 * for day, month and year, a title and a description TextView, a LinearLayout, a next Button and a
 * skip TextView. Both inflate methods build the tree and hand its root to bind. bind returns the
 * binding only when all eight lookups succeed; otherwise it throws naming the first id missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aigestudio.wheelpicker.WheelPicker;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_birthday_setting.xml.
 */
public final class ActivityBirthdaySettingBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final WheelPicker day;

    public final TextView desc;

    public final LinearLayout llMiddle;

    public final WheelPicker month;

    public final Button next;

    public final TextView skip;

    public final TextView title;

    public final WheelPicker year;

    /**
     * Public, so it can also be called directly, where it stores its arguments unchecked. Its
     * eight parameters follow the alphabetical id order, with day and month split by desc and
     * llMiddle, so same-typed arguments such as the three WheelPickers are easy to swap.
     */
    public ActivityBirthdaySettingBinding(RelativeLayout rootView, WheelPicker day, TextView desc,
            LinearLayout llMiddle, WheelPicker month, Button next, TextView skip, TextView title,
            WheelPicker year) {
        this.rootView = rootView;
        this.day = day;
        this.desc = desc;
        this.llMiddle = llMiddle;
        this.month = month;
        this.next = next;
        this.skip = skip;
        this.title = title;
        this.year = year;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityBirthdaySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; parent only lends layout parameters, and the root is added by
     * hand when attachToParent is true, so a null parent then throws at addView.
     */
    public static ActivityBirthdaySettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_birthday_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityBirthdaySettingBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups run in alphabetical id order, so with month and year both missing the run
            // stops at month after day, desc and ll_middle succeed, and only month is named.
            id = R.id.day;
            WheelPicker day = ViewBindings.findChildViewById(rootView, id);
            if (day == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.ll_middle;
            LinearLayout llMiddle = ViewBindings.findChildViewById(rootView, id);
            if (llMiddle == null) {
                break missingId;
            }

            id = R.id.month;
            WheelPicker month = ViewBindings.findChildViewById(rootView, id);
            if (month == null) {
                break missingId;
            }

            id = R.id.next;
            Button next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.skip;
            TextView skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.year;
            WheelPicker year = ViewBindings.findChildViewById(rootView, id);
            if (year == null) {
                break missingId;
            }

            // The cast expects a RelativeLayout root; another root type throws ClassCastException
            // here rather than the missing-view exception.
            return new ActivityBirthdaySettingBinding((RelativeLayout) rootView, day, desc,
                    llMiddle, month, next, skip, title, year);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
