/*
 * Binds the sport_record_rv_item layout, a LinearLayout root, to eight TextViews found in the
 * order type, time, distance, tv_distance_unit, duration, distribution, calories, arrow_image.
 * inflate inflates the layout and delegates to bind. bind either builds the binding through the
 * private constructor or throws a NullPointerException naming the first missing id. Field names do
 * not follow the ids: time is held as dateText and distribution as paceText, with timeText and
 * distributionText as second names for those two views.
 */
package com.velraro.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Record row of the sport record list. The layout also carries the ids that
 * app.binding.DistanceStatsBinding looks up (arrow_right, rl_distance, time, type, ...).
 */
public final class SportRecordRvItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView paceText;

    @NonNull
    public final TextView caloriesText;

    @NonNull
    public final TextView arrowImage;

    /** Same view as {@link #dateText}. */
    @NonNull
    public final TextView timeText;

    /** Same view as {@link #paceText}. */
    @NonNull
    public final TextView distributionText;

    /**
     * Assigns the eight views found to eight fields, then reuses dateText and paceText for the two
     * alias fields, so ten public TextView fields reference eight views.
     */
    private SportRecordRvItemBinding(@NonNull LinearLayout rootView, @NonNull TextView typeText,
            @NonNull TextView dateText, @NonNull TextView distanceText, @NonNull TextView unitText,
            @NonNull TextView durationText, @NonNull TextView paceText,
            @NonNull TextView caloriesText, @NonNull TextView arrowImage) {
        this.rootView = rootView;
        this.typeText = typeText;
        this.dateText = dateText;
        this.distanceText = distanceText;
        this.unitText = unitText;
        this.durationText = durationText;
        this.paceText = paceText;
        this.caloriesText = caloriesText;
        this.arrowImage = arrowImage;
        // The aliases share the object, so setting text through timeText changes what dateText
        // shows; no second lookup is made.
        this.timeText = dateText;
        this.distributionText = paceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportRecordRvItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportRecordRvItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the row itself and parent only supplies
        // layout params. The addView call afterwards requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.sport_record_rv_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static SportRecordRvItemBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. For example, if distribution is missing, the five earlier
        // lookups succeed, the break skips calories and arrow_image, and the message names
        // distribution.
        int id;
        missingId: {
            id = R.id.type;
            TextView typeText = ViewBindings.findChildViewById(rootView, id);
            if (typeText == null) {
                break missingId;
            }

            id = R.id.time;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.distance;
            TextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }

            id = R.id.tv_distance_unit;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.distribution;
            TextView paceText = ViewBindings.findChildViewById(rootView, id);
            if (paceText == null) {
                break missingId;
            }

            id = R.id.calories;
            TextView caloriesText = ViewBindings.findChildViewById(rootView, id);
            if (caloriesText == null) {
                break missingId;
            }

            id = R.id.arrow_image;
            TextView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            // Reached only when all eight views exist. The cast to LinearLayout throws
            // ClassCastException for any other root type.
            return new SportRecordRvItemBinding((LinearLayout) rootView, typeText, dateText,
                    distanceText, unitText, durationText, paceText, caloriesText, arrowImage);
        }
        // Converts the failing numeric id to its resource name, so the message identifies the view
        // by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
