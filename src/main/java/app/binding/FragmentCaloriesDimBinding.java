/*
 * Gives typed access to the views of the fragment_calories_dim layout: a NestedScrollView root,
 * previous and next image buttons with a date text between them, a label text, a value text, a bar
 * chart and a RecyclerView. Callers either inflate the layout through this class or pass an
 * already inflated root to bind. In both cases bind checks every child id in turn, and it returns
 * a binding only when all of them are found. Otherwise it throws an exception naming the missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.BarChart;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/fragment_calories_dim.xml.
 */
public final class FragmentCaloriesDimBinding implements ViewBinding {
    public final NestedScrollView rootView;

    public final ImageView prevButton;

    public final TextView dateText;

    public final ImageView nextButton;

    public final TextView labelText;

    public final TextView valueText;

    public final BarChart chart;

    public final RecyclerView recyclerView;

    private FragmentCaloriesDimBinding(NestedScrollView rootView, ImageView prevButton, TextView dateText, ImageView nextButton, TextView labelText, TextView valueText, BarChart chart, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.prevButton = prevButton;
        this.dateText = dateText;
        this.nextButton = nextButton;
        this.labelText = labelText;
        this.valueText = valueText;
        this.chart = chart;
        this.recyclerView = recyclerView;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static FragmentCaloriesDimBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCaloriesDimBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root from parent's
        // layout parameters without adding it. The addView below then attaches it only on request;
        // parent must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_calories_dim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static FragmentCaloriesDimBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.prev_button;
            // The generic lookup is cast to the declared type at this assignment. If the layout's
            // prev_button were changed to a non-ImageView, this line would throw
            // ClassCastException instead of reporting a missing view.
            ImageView prevButton = ViewBindings.findChildViewById(rootView, id);
            if (prevButton == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.next_button;
            ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.value_text;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.chart;
            // Same id value as the chart in the blood pressure binding, but read as a BarChart.
            // Binding a root from the wrong layout fails here with a class cast error.
            BarChart chart = ViewBindings.findChildViewById(rootView, id);
            if (chart == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Arguments are positional, and several share the TextView or ImageView type. Swapping
            // dateText and labelText, for example, would still compile but wire each field to the
            // other view, so this call must follow the constructor's parameter order.
            return new FragmentCaloriesDimBinding((NestedScrollView) rootView, prevButton, dateText, nextButton, labelText, valueText, chart, recyclerView);
        }
        // Only the break paths reach here. id is the last value assigned before the failed check,
        // so the message names exactly one view, the first missing one in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
