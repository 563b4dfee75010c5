/*
 * Binds the fragment_hrv_dim layout, a ScrollView root with a date text, a line chart, previous
 * and next buttons, a RecyclerView, a date row, a time text and a value text. bind looks up the
 * eight child ids in order and constructs the binding only when all exist, otherwise it throws
 * naming the first missing id. inflate creates the tree and then defers to bind. The constructor
 * can also be called directly, and then no lookups happen.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.LineChart;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/fragment_hrv_dim.xml.
 */
public final class FragmentHrvDimBinding implements ViewBinding {
    public final ScrollView rootView;

    public final TextView dateTv;

    public final LineChart lineChart;

    public final ImageView next;

    public final ImageView prev;

    public final RecyclerView recyclerView;

    /**
     * Typed as LinearLayout despite the rl prefix in its name. bind casts the rl_date view to
     * LinearLayout, so the layout must use that class or a subclass of it.
     */
    public final LinearLayout rlDate;

    public final TextView tvTime;

    public final TextView tvValue;

    /**
     * Public, unlike the other bindings' constructors, so a caller can build an instance from
     * views it already holds. That path skips bind's lookups and null checks, so the caller must
     * supply non-null views that belong together.
     */
    public FragmentHrvDimBinding(ScrollView rootView, TextView dateTv, LineChart lineChart,
            ImageView next, ImageView prev, RecyclerView recyclerView, LinearLayout rlDate,
            TextView tvTime, TextView tvValue) {
        this.rootView = rootView;
        this.dateTv = dateTv;
        this.lineChart = lineChart;
        this.next = next;
        this.prev = prev;
        this.recyclerView = recyclerView;
        this.rlDate = rlDate;
        this.tvTime = tvTime;
        this.tvValue = tvValue;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentHrvDimBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHrvDimBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates detached and attaches manually only when asked, so the returned binding's root
        // is the ScrollView rather than parent.
        View root = inflater.inflate(R.layout.fragment_hrv_dim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static FragmentHrvDimBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.dateTv;
            TextView dateTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            // The generic lookup is checked against LineChart at this assignment. A different
            // chart class under line_chart throws ClassCastException here instead of reaching the
            // missing-view error.
            id = R.id.line_chart;
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.prev;
            ImageView prev = ViewBindings.findChildViewById(rootView, id);
            if (prev == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_date;
            LinearLayout rlDate = ViewBindings.findChildViewById(rootView, id);
            if (rlDate == null) {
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

            // The root cast requires a ScrollView. A NestedScrollView, which the other chart
            // screens use, is not a subclass of ScrollView and would fail here.
            return new FragmentHrvDimBinding((ScrollView) rootView, dateTv, lineChart, next, prev,
                    recyclerView, rlDate, tvTime, tvValue);
        }
        // Only the break paths reach this line. Lookups stop at the first null, so the exception
        // names one id, and the ids after it in the order above are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
