/*
 * Wraps the inflated activity_period layout, holding its calendar, month navigation controls,
 * labels, texts and three plain views in final fields. The inflate overloads create the tree and
 * hand its root to bind, which looks up nineteen child ids in order and throws on the first
 * missing one before the constructor ever runs. One field, indicatorView, is a second name for
 * lineView, and lineView is bound from the id named view rather than an id matching its own name.
 * Every field is final, so an instance always reflects the tree it was bound from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.haibin.calendarview.CalendarView;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_period.xml.
 */
public final class PeriodBinding implements ViewBinding {
    /**
     * Root of the tree and the value getRoot returns; bind casts its argument to LinearLayout, so
     * the layout's top element has to be one.
     */
    public final LinearLayout rootView;

    public final CalendarView calendar;

    public final TextView categoryTv;

    public final FrameLayout flBack;

    public final ImageView ivNextMonth;

    public final ImageView ivPreviousMonth;

    public final TextView label1;

    public final TextView label2;

    public final TextView label3;

    public final TextView label4;

    public final RelativeLayout rlNext;

    public final RelativeLayout rlPrevious;

    public final RelativeLayout titleView;

    public final TextView tvDateDes;

    public final TextView tvDes;

    public final TextView tvEdit;

    public final TextView tvTitleDes;

    /**
     * Bound from R.id.view, so renaming the field does not change which view it gets; only the id
     * in bind decides that.
     */
    public final View lineView;

    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View view3;

    public final View view4;

    /** Same view as {@link #lineView}, under the name other callers read. */
    public final View indicatorView;

    /**
     * Takes the root plus nineteen views in the same order bind passes them; several neighbouring
     * parameters share a type, so a reordering here must be matched at the call in bind or views
     * land in the wrong fields without a compile error.
     */
    public PeriodBinding(LinearLayout rootView, CalendarView calendar, TextView categoryTv,
            FrameLayout flBack, ImageView ivNextMonth, ImageView ivPreviousMonth, TextView label1,
            TextView label2, TextView label3, TextView label4, RelativeLayout rlNext,
            RelativeLayout rlPrevious, RelativeLayout titleView, TextView tvDateDes, TextView tvDes,
            TextView tvEdit, TextView tvTitleDes, View lineView, View view3, View view4) {
        this.rootView = rootView;
        this.calendar = calendar;
        this.categoryTv = categoryTv;
        this.flBack = flBack;
        this.ivNextMonth = ivNextMonth;
        this.ivPreviousMonth = ivPreviousMonth;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.rlNext = rlNext;
        this.rlPrevious = rlPrevious;
        this.titleView = titleView;
        this.tvDateDes = tvDateDes;
        this.tvDes = tvDes;
        this.tvEdit = tvEdit;
        this.tvTitleDes = tvTitleDes;
        this.lineView = lineView;
        this.view3 = view3;
        this.view4 = view4;
        // Reuses the lineView argument, so indicatorView and lineView are the same object and
        // always stay so.
        this.indicatorView = lineView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach, so the root is returned detached for the caller to place.
     */
    public static PeriodBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PeriodBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Giving the parent with attach false yields parent-specific layout params yet returns the
        // layout's root, which is what bind needs to search.
        View root = inflater.inflate(R.layout.activity_period, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static PeriodBinding bind(View rootView) {
        // Records the id being looked up so the error path can name it after a break.
        int id;
        // Any break lands after this block, where the id is turned into the exception; a full run
        // ends in the return inside it.
        missingId: {
            id = R.id.calendar;
            CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
            if (calendar == null) {
                break missingId;
            }

            id = R.id.category_tv;
            TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
            if (categoryTv == null) {
                break missingId;
            }

            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.iv_next_month;
            ImageView ivNextMonth = ViewBindings.findChildViewById(rootView, id);
            if (ivNextMonth == null) {
                break missingId;
            }

            id = R.id.iv_previous_month;
            ImageView ivPreviousMonth = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviousMonth == null) {
                break missingId;
            }

            id = R.id.label1;
            TextView label1 = ViewBindings.findChildViewById(rootView, id);
            if (label1 == null) {
                break missingId;
            }

            id = R.id.label2;
            TextView label2 = ViewBindings.findChildViewById(rootView, id);
            if (label2 == null) {
                break missingId;
            }

            id = R.id.label3;
            TextView label3 = ViewBindings.findChildViewById(rootView, id);
            if (label3 == null) {
                break missingId;
            }

            id = R.id.label4;
            TextView label4 = ViewBindings.findChildViewById(rootView, id);
            if (label4 == null) {
                break missingId;
            }

            id = R.id.rl_next;
            RelativeLayout rlNext = ViewBindings.findChildViewById(rootView, id);
            if (rlNext == null) {
                break missingId;
            }

            id = R.id.rl_previous;
            RelativeLayout rlPrevious = ViewBindings.findChildViewById(rootView, id);
            if (rlPrevious == null) {
                break missingId;
            }

            id = R.id.title_view;
            RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_date_des;
            TextView tvDateDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDateDes == null) {
                break missingId;
            }

            id = R.id.tv_des;
            TextView tvDes = ViewBindings.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_title_des;
            TextView tvTitleDes = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDes == null) {
                break missingId;
            }

            // The id is view while the local and field are lineView; a missing view here is
            // reported under the name view.
            id = R.id.view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            // The LinearLayout cast happens only once all nineteen lookups succeed, so a wrong
            // root type surfaces as a ClassCastException, not a missing-view message.
            return new PeriodBinding((LinearLayout) rootView, calendar, categoryTv, flBack,
                    ivNextMonth, ivPreviousMonth, label1, label2, label3, label4, rlNext,
                    rlPrevious, titleView, tvDateDes, tvDes, tvEdit, tvTitleDes, lineView, view3,
                    view4);
        }
        // Turns the stored id into its full resource name; for instance, with only tv_edit absent
        // the message names id/tv_edit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
