/*
 * Gives typed access to the views of sport_record_detail: one ImageView and eight TextViews under
 * a LinearLayout root. Both inflate overloads inflate that layout and pass the root to bind. bind
 * resolves nine ids in order and either builds the binding or throws, naming the first absent one.
 * The only alias is sportTypeText, which refers to the same TextView as b.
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
 * Binding for res/layout/sport_record_detail.xml.
 */
public final class SportRecordDetailBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Set from the view with id category_tv, not from an id matching its alias name sportTypeText.
     */
    public final TextView b;

    /**
     * Set from back_iv, the second lookup in bind.
     */
    public final ImageView c;

    /**
     * This and the remaining text fields each match an id of the same words in snake case, for
     * example calorieText from calorie_text.
     */
    public final TextView calorieText;

    public final TextView dateText;

    public final TextView distanceText;

    public final TextView durationText;

    public final TextView paceText;

    public final TextView speedText;

    public final TextView stepText;

    /** Same view as {@link #b}, under the name other callers read. */
    public final TextView sportTypeText;

    /**
     * Private, so every instance comes from bind with nine non-null views. The final assignment
     * makes sportTypeText the same reference as b.
     */
    private SportRecordDetailBinding(LinearLayout rootView, TextView b, ImageView c,
            TextView calorieText, TextView dateText, TextView distanceText, TextView durationText,
            TextView paceText, TextView speedText, TextView stepText) {
        this.rootView = rootView;
        this.b = b;
        this.c = c;
        this.calorieText = calorieText;
        this.dateText = dateText;
        this.distanceText = distanceText;
        this.durationText = durationText;
        this.paceText = paceText;
        this.speedText = speedText;
        this.stepText = stepText;
        this.sportTypeText = b;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is neither attached nor given parent layout params.
     */
    public static SportRecordDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SportRecordDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching, so addView below attaches exactly once. A null
        // parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.sport_record_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static SportRecordDetailBinding bind(View rootView) {
        // Updated before each lookup, so after a break it names the view that was not found.
        int id;
        missingId: {
            // First in the order: if both category_tv and step_text are absent, the message names
            // category_tv.
            id = R.id.category_tv;
            TextView b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }

            id = R.id.back_iv;
            ImageView c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }

            id = R.id.calorie_text;
            TextView calorieText = ViewBindings.findChildViewById(rootView, id);
            if (calorieText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.distance_text;
            TextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }

            id = R.id.duration_text;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.pace_text;
            TextView paceText = ViewBindings.findChildViewById(rootView, id);
            if (paceText == null) {
                break missingId;
            }

            id = R.id.speed_text;
            TextView speedText = ViewBindings.findChildViewById(rootView, id);
            if (speedText == null) {
                break missingId;
            }

            id = R.id.step_text;
            TextView stepText = ViewBindings.findChildViewById(rootView, id);
            if (stepText == null) {
                break missingId;
            }

            // Cast to LinearLayout; another root type throws ClassCastException here.
            return new SportRecordDetailBinding((LinearLayout) rootView, b, c, calorieText, dateText,
                    distanceText, durationText, paceText, speedText, stepText);
        }
        // Builds the message from the full resource name of the failed id rather than its integer
        // value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
