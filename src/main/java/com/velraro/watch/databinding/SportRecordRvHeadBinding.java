/*
 * Binds the sport_record_rv_head layout to five TextViews: distance, tv_distance_unit, count,
 * duration and calories, held as distanceText, distanceUnitText, countText, durationText and
 * caloriesText. inflate produces the LinearLayout root and hands it to bind. bind finds the five
 * children in that fixed order and passes them to the private constructor. A missing id ends the
 * search early and is reported by its resource name.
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
 * Header row of the sport record list. Its ids (calories, count, distance, duration,
 * tv_distance_unit) are also the ones app.binding.CaloriesStatsBinding looks up.
 */
public final class SportRecordRvHeadBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as LinearLayout; the cast in bind guarantees that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView distanceText;

    @NonNull
    public final TextView distanceUnitText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView durationText;

    @NonNull
    public final TextView caloriesText;

    private SportRecordRvHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView distanceText,
            @NonNull TextView distanceUnitText, @NonNull TextView countText,
            @NonNull TextView durationText, @NonNull TextView caloriesText) {
        this.rootView = rootView;
        this.distanceText = distanceText;
        this.distanceUnitText = distanceUnitText;
        this.countText = countText;
        this.durationText = durationText;
        this.caloriesText = caloriesText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SportRecordRvHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SportRecordRvHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, so root is the header itself. When attachToParent is true, the root
        // is added to parent afterwards, which throws NullPointerException on a null parent.
        View root = inflater.inflate(R.layout.sport_record_rv_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static SportRecordRvHeadBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. With count and calories both missing, the break happens at
        // count, and the message names count, not calories.
        int id;
        missingId: {
            id = R.id.distance;
            TextView distanceText = ViewBindings.findChildViewById(rootView, id);
            if (distanceText == null) {
                break missingId;
            }

            id = R.id.tv_distance_unit;
            TextView distanceUnitText = ViewBindings.findChildViewById(rootView, id);
            if (distanceUnitText == null) {
                break missingId;
            }

            id = R.id.count;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView durationText = ViewBindings.findChildViewById(rootView, id);
            if (durationText == null) {
                break missingId;
            }

            id = R.id.calories;
            TextView caloriesText = ViewBindings.findChildViewById(rootView, id);
            if (caloriesText == null) {
                break missingId;
            }

            return new SportRecordRvHeadBinding((LinearLayout) rootView, distanceText,
                    distanceUnitText, countText, durationText, caloriesText);
        }
        // Resources.getResourceName gives the full name of the id that broke the lookup, and that
        // name goes into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
