/*
 * View binding for the heart-rate fragment: a NestedScrollView root holding prev and next image
 * views around the date label dateTv, text views tvTime and tvValue, a LineChart and a
 * RecyclerView. bind finds the seven views in that order, and the constructor stores them. Five
 * alias fields, nextButton, dateText, chart, selectedTimeText and selectedValueText, are copied
 * from next, dateTv, lineChart, tvTime and tvValue. Each pair is therefore one widget, so a write
 * through either name lands on the same view.
 */
package com.velraro.watch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.LineChart;
import com.velraro.app.hwear.R;

public final class FragmentHeartrateDimBinding implements ViewBinding {
    /**
     * The root is a NestedScrollView rather than a LinearLayout, so getRoot and the cast in bind
     * use that type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView prev;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final ImageView next;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final RecyclerView recyclerView;

    /** Same view as {@link #next}. */
    @NonNull
    public final ImageView nextButton;

    /** Same view as {@link #dateTv}. */
    @NonNull
    public final TextView dateText;

    /** Same view as {@link #lineChart}. */
    @NonNull
    public final LineChart chart;

    /** Same view as {@link #tvTime}. */
    @NonNull
    public final TextView selectedTimeText;

    /** Same view as {@link #tvValue}. */
    @NonNull
    public final TextView selectedValueText;

    /**
     * Seven views come in; the five aliases are filled from them and never from separate
     * arguments.
     */
    private FragmentHeartrateDimBinding(@NonNull NestedScrollView rootView, @NonNull ImageView prev,
            @NonNull TextView dateTv, @NonNull ImageView next, @NonNull TextView tvTime,
            @NonNull TextView tvValue, @NonNull LineChart lineChart,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.prev = prev;
        this.dateTv = dateTv;
        this.next = next;
        this.tvTime = tvTime;
        this.tvValue = tvValue;
        this.lineChart = lineChart;
        this.recyclerView = recyclerView;
        this.nextButton = next;
        this.dateText = dateTv;
        this.chart = lineChart;
        this.selectedTimeText = tvTime;
        this.selectedValueText = tvValue;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHeartrateDimBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHeartrateDimBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. If attachToParent is true the root is added
        // afterward, and parent must not be null.
        View root = inflater.inflate(R.layout.fragment_heartrate_dim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static FragmentHeartrateDimBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before the lookup, so breaking out leaves the id that failed.
        missingId: {
            id = R.id.prev;
            ImageView prev = ViewBindings.findChildViewById(rootView, id);
            if (prev == null) {
                break missingId;
            }

            id = R.id.dateTv;
            TextView dateTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.line_chart;
            // A view of another class under line_chart would fail with ClassCastException on this
            // assignment, not with the missing-view error.
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cast happens only after all seven lookups succeed.
            return new FragmentHeartrateDimBinding((NestedScrollView) rootView, prev, dateTv, next,
                    tvTime, tvValue, lineChart, recyclerView);
        }
        // Example: if the chart is absent, the first five lookups pass, id is R.id.line_chart, and
        // the message ends in id/line_chart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
