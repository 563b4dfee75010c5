/*
 * Wraps the views of fragment_sleep_dim in one object, so callers reach each view through a typed
 * final field instead of repeated id lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind resolves eighteen child ids in a fixed order. It then either hands
 * all of them to the private constructor or throws, naming the first id it could not find. The
 * object holds no other state, and two extra fields alias dateTv and next, so each pair of names
 * points at one widget.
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
import com.github.mikephil.charting.charts.LineChart;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/fragment_sleep_dim.xml.
 */
public final class SleepDimBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout there; getRoot returns this same reference.
     */
    public final LinearLayout rootView;

    /**
     * The binding only stores this chart reference and sets no data, axes or styling on it.
     */
    public final BarChart barChart;

    /**
     * Typed as TextView because that is the class bind assigns for btn_start_sleep. If the layout
     * held another view class under that id, the assignment in bind would throw
     * ClassCastException.
     */
    public final TextView btnStartSleep;

    public final TextView btnStopSleep;

    /**
     * Also reachable as dateText. Both fields hold one reference, so text set through either name
     * shows through the other.
     */
    public final TextView dateTv;

    public final LineChart lineChart;

    /**
     * Also reachable as nextButton. A listener set through either field lands on the same
     * ImageView.
     */
    public final ImageView next;

    public final ImageView prev;

    /**
     * Stored as found; this class assigns it no adapter.
     */
    public final RecyclerView recyclerView;

    public final LinearLayout sleepTiming;

    public final TextView tvSelectedDate;

    public final TextView tvSelectedValue;

    public final TextView tvSleepEfficiency;

    public final TextView tvSleepScore;

    public final TextView tvStartSleepTime;

    public final TextView tvTime;

    public final TextView tvValue;

    public final TextView tvWakeupTime;

    public final LinearLayout wakeupTime;

    /** Same view as {@link #dateTv}, under the name other callers read. */
    public final TextView dateText;

    /** Same view as {@link #next}, under the name other callers read. */
    public final ImageView nextButton;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view.
     * Arguments are stored in the order given, so callers of this constructor must keep the
     * positional order, because many neighbouring parameters share the TextView type.
     */
    private SleepDimBinding(LinearLayout rootView, BarChart barChart, TextView btnStartSleep,
            TextView btnStopSleep, TextView dateTv, LineChart lineChart, ImageView next,
            ImageView prev, RecyclerView recyclerView, LinearLayout sleepTiming,
            TextView tvSelectedDate, TextView tvSelectedValue, TextView tvSleepEfficiency,
            TextView tvSleepScore, TextView tvStartSleepTime, TextView tvTime, TextView tvValue,
            TextView tvWakeupTime, LinearLayout wakeupTime) {
        this.rootView = rootView;
        this.barChart = barChart;
        this.btnStartSleep = btnStartSleep;
        this.btnStopSleep = btnStopSleep;
        this.dateTv = dateTv;
        this.lineChart = lineChart;
        this.next = next;
        this.prev = prev;
        this.recyclerView = recyclerView;
        this.sleepTiming = sleepTiming;
        this.tvSelectedDate = tvSelectedDate;
        this.tvSelectedValue = tvSelectedValue;
        this.tvSleepEfficiency = tvSleepEfficiency;
        this.tvSleepScore = tvSleepScore;
        this.tvStartSleepTime = tvStartSleepTime;
        this.tvTime = tvTime;
        this.tvValue = tvValue;
        this.tvWakeupTime = tvWakeupTime;
        this.wakeupTime = wakeupTime;
        // These two alias assignments reuse the dateTv and next references; Java assigns
        // references, not copies of the views.
        this.dateText = dateTv;
        this.nextButton = next;
    }

    /**
     * Satisfies ViewBinding with a covariant LinearLayout return, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no parent-derived layout params.
     */
    public static SleepDimBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since addView is called on it directly;
     * a null parent is accepted only with false.
     */
    public static SleepDimBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so parent is used only to build layout
        // params. The explicit addView below attaches the root once.
        View root = inflater.inflate(R.layout.fragment_sleep_dim, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. If an id is missing, the exception comes after the root has
        // already been added to parent.
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static SleepDimBinding bind(View rootView) {
        // Declared outside the labeled block so its last value survives a break. At the throw it
        // holds the id whose lookup just failed.
        int id;
        // A break leaves this block, skips the return and falls through to the exception below.
        // Only the path where every lookup succeeds returns a binding.
        missingId: {
            // Lookups run in this order. When several ids are absent, the message names the
            // earliest one; for example, with both tv_time and tv_value missing it names tv_time.
            id = R.id.bar_chart;
            // findChildViewById takes its target type from the variable. A view with this id but
            // of another class fails here with ClassCastException, not with the missing-view
            // message.
            BarChart barChart = ViewBindings.findChildViewById(rootView, id);
            if (barChart == null) {
                break missingId;
            }

            id = R.id.btn_start_sleep;
            TextView btnStartSleep = ViewBindings.findChildViewById(rootView, id);
            if (btnStartSleep == null) {
                break missingId;
            }

            id = R.id.btn_stop_sleep;
            TextView btnStopSleep = ViewBindings.findChildViewById(rootView, id);
            if (btnStopSleep == null) {
                break missingId;
            }

            id = R.id.dateTv;
            TextView dateTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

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

            id = R.id.sleep_timing;
            LinearLayout sleepTiming = ViewBindings.findChildViewById(rootView, id);
            if (sleepTiming == null) {
                break missingId;
            }

            id = R.id.tv_selected_date;
            TextView tvSelectedDate = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedDate == null) {
                break missingId;
            }

            id = R.id.tv_selected_value;
            TextView tvSelectedValue = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedValue == null) {
                break missingId;
            }

            id = R.id.tv_sleep_efficiency;
            TextView tvSleepEfficiency = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepEfficiency == null) {
                break missingId;
            }

            id = R.id.tv_sleep_score;
            TextView tvSleepScore = ViewBindings.findChildViewById(rootView, id);
            if (tvSleepScore == null) {
                break missingId;
            }

            id = R.id.tv_start_sleep_time;
            TextView tvStartSleepTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartSleepTime == null) {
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

            id = R.id.tv_wakeup_time;
            TextView tvWakeupTime = ViewBindings.findChildViewById(rootView, id);
            if (tvWakeupTime == null) {
                break missingId;
            }

            id = R.id.wakeup_time;
            LinearLayout wakeupTime = ViewBindings.findChildViewById(rootView, id);
            if (wakeupTime == null) {
                break missingId;
            }

            // The cast runs only after all eighteen lookups pass. A root that is not a
            // LinearLayout then throws ClassCastException.
            return new SleepDimBinding((LinearLayout) rootView, barChart, btnStartSleep,
                    btnStopSleep, dateTv, lineChart, next, prev, recyclerView, sleepTiming,
                    tvSelectedDate, tvSelectedValue, tvSleepEfficiency, tvSleepScore,
                    tvStartSleepTime, tvTime, tvValue, tvWakeupTime, wakeupTime);
        }
        // getResourceName turns the int id into its full package:id/entry name, so the message
        // reads like ...:id/tv_time rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means no caller ever receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
