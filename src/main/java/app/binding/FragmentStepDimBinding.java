/*
 * Holds the views of the fragment_step_dim layout: a BarChart, prev and next ImageViews, a date
 * TextView, time and value TextViews and a RecyclerView. bind finds the seven children by id in
 * declaration order and throws with the first missing id's resource name. The constructor also
 * stores two of the views a second time under alias fields. inflate creates the tree, optionally
 * adds it to a parent, and always ends in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.BarChart;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/fragment_step_dim.xml.
 */
public final class FragmentStepDimBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final BarChart barChart;

    public final TextView dateTv;

    /**
     * next has an alias field, nextButton; prev has none, so the previous control is reachable
     * only through prev.
     */
    public final ImageView next;

    public final ImageView prev;

    public final RecyclerView recyclerView;

    public final TextView tvTime;

    public final TextView tvValue;

    /** Same view as {@link #dateTv}, under the name other callers read. */
    public final TextView dateText;

    /** Same view as {@link #next}, under the name other callers read. */
    public final ImageView nextButton;

    /**
     * Private, so the aliases are set only here, from the same arguments as their originals; each
     * alias always refers to the same object as its original.
     */
    private FragmentStepDimBinding(LinearLayout rootView, BarChart barChart, TextView dateTv,
            ImageView next, ImageView prev, RecyclerView recyclerView, TextView tvTime,
            TextView tvValue) {
        this.rootView = rootView;
        this.barChart = barChart;
        this.dateTv = dateTv;
        this.next = next;
        this.prev = prev;
        this.recyclerView = recyclerView;
        this.tvTime = tvTime;
        this.tvValue = tvValue;
        // Assigned from the parameter rather than from a separate lookup, so the layout needs no
        // extra id for dateText or nextButton.
        this.dateText = dateTv;
        this.nextButton = next;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentStepDimBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentStepDimBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false keeps attachment out of the inflater; addView does it below when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_step_dim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static FragmentStepDimBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.bar_chart;
            BarChart barChart = ViewBindings.findChildViewById(rootView, id);
            if (barChart == null) {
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

            id = R.id.prev;
            ImageView prev = ViewBindings.findChildViewById(rootView, id);
            if (prev == null) {
                break missingId;
            }

            // The same id name appears in other layouts, but the lookup searches only under this
            // rootView, so identical names across layouts do not collide.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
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

            return new FragmentStepDimBinding((LinearLayout) rootView, barChart, dateTv, next, prev,
                    recyclerView, tvTime, tvValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
