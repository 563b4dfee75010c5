/*
 * Gives typed access to the views of the activity_woman_health_data layout, whose root is a
 * LinearLayout. inflate builds the layout unattached, adds it to the parent when asked, and passes
 * the root to bind. bind looks up twelve required views in a fixed order and throws on the first
 * one missing. Three of the text views are stored a second time under other field names, so those
 * paired fields always point at the same view.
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
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_woman_health_data.xml.
 */
public final class WomanHealthBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView categoryTv;

    public final FrameLayout flBack;

    public final ImageView ivDurationLast;

    public final ImageView ivEndMenstruationDate;

    public final ImageView ivMenstruationLast;

    public final RelativeLayout rlDurationLast;

    public final RelativeLayout rlEndMenstruationDate;

    public final RelativeLayout rlMenstruationLast;

    public final RelativeLayout titleView;

    public final TextView tvDurationLast;

    public final TextView tvEndMenstruationDate;

    public final TextView tvMenstruationLast;

    /** Same view as {@link #tvDurationLast}, under the name other callers read. */
    public final TextView durationLastText;

    /** Same view as {@link #tvMenstruationLast}, under the name other callers read. */
    public final TextView menstruationLastText;

    /** Same view as {@link #tvEndMenstruationDate}, under the name other callers read. */
    public final TextView beginTimeText;

    /**
     * Receives the views in the same order bind looks them up; only the root is not searched for,
     * because it is the view bind was given.
     */
    public WomanHealthBinding(LinearLayout rootView, TextView categoryTv, FrameLayout flBack,
            ImageView ivDurationLast, ImageView ivEndMenstruationDate, ImageView ivMenstruationLast,
            RelativeLayout rlDurationLast, RelativeLayout rlEndMenstruationDate,
            RelativeLayout rlMenstruationLast, RelativeLayout titleView, TextView tvDurationLast,
            TextView tvEndMenstruationDate, TextView tvMenstruationLast) {
        this.rootView = rootView;
        this.categoryTv = categoryTv;
        this.flBack = flBack;
        this.ivDurationLast = ivDurationLast;
        this.ivEndMenstruationDate = ivEndMenstruationDate;
        this.ivMenstruationLast = ivMenstruationLast;
        this.rlDurationLast = rlDurationLast;
        this.rlEndMenstruationDate = rlEndMenstruationDate;
        this.rlMenstruationLast = rlMenstruationLast;
        this.titleView = titleView;
        this.tvDurationLast = tvDurationLast;
        this.tvEndMenstruationDate = tvEndMenstruationDate;
        this.tvMenstruationLast = tvMenstruationLast;
        // durationLastText, menstruationLastText and beginTimeText are aliases. They get the same
        // references as tvDurationLast, tvMenstruationLast and tvEndMenstruationDate, so text set
        // through either name shows in one view.
        this.durationLastText = tvDurationLast;
        this.menstruationLastText = tvMenstruationLast;
        this.beginTimeText = tvEndMenstruationDate;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflated root is neither attached nor given layout params from
     * a parent.
     */
    public static WomanHealthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WomanHealthBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here; a given parent only supplies layout params, and attaching
        // happens explicitly below.
        View root = inflater.inflate(R.layout.activity_woman_health_data, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent fails here with a
            // NullPointerException.
            parent.addView(root);
        }
        // If the layout lacks any of the twelve ids, bind throws, so inflate fails rather than
        // returning a partial binding.
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static WomanHealthBinding bind(View rootView) {
        // Updated before every lookup, so the error message below names the exact id that was not
        // found.
        int id;
        // A null lookup result breaks out of this block and skips the return. The order of lookups
        // decides which id is reported when several are absent: with both fl_back and title_view
        // missing, fl_back is reported.
        missingId: {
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

            id = R.id.iv_duration_last;
            ImageView ivDurationLast = ViewBindings.findChildViewById(rootView, id);
            if (ivDurationLast == null) {
                break missingId;
            }

            id = R.id.iv_end_menstruation_date;
            ImageView ivEndMenstruationDate = ViewBindings.findChildViewById(rootView, id);
            if (ivEndMenstruationDate == null) {
                break missingId;
            }

            id = R.id.iv_menstruation_last;
            ImageView ivMenstruationLast = ViewBindings.findChildViewById(rootView, id);
            if (ivMenstruationLast == null) {
                break missingId;
            }

            id = R.id.rl_duration_last;
            RelativeLayout rlDurationLast = ViewBindings.findChildViewById(rootView, id);
            if (rlDurationLast == null) {
                break missingId;
            }

            id = R.id.rl_end_menstruation_date;
            RelativeLayout rlEndMenstruationDate = ViewBindings.findChildViewById(rootView, id);
            if (rlEndMenstruationDate == null) {
                break missingId;
            }

            id = R.id.rl_menstruation_last;
            RelativeLayout rlMenstruationLast = ViewBindings.findChildViewById(rootView, id);
            if (rlMenstruationLast == null) {
                break missingId;
            }

            // The view's class is checked only by the implicit cast to the variable's type. A view
            // of another class under title_view therefore throws ClassCastException here, instead
            // of being reported as a missing id.
            id = R.id.title_view;
            RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_duration_last;
            TextView tvDurationLast = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationLast == null) {
                break missingId;
            }

            id = R.id.tv_end_menstruation_date;
            TextView tvEndMenstruationDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndMenstruationDate == null) {
                break missingId;
            }

            id = R.id.tv_menstruation_last;
            TextView tvMenstruationLast = ViewBindings.findChildViewById(rootView, id);
            if (tvMenstruationLast == null) {
                break missingId;
            }

            // Casts the root to LinearLayout, so bind expects the layout's root to be one; the
            // twelve found views are passed in lookup order.
            return new WomanHealthBinding((LinearLayout) rootView, categoryTv, flBack,
                    ivDurationLast, ivEndMenstruationDate, ivMenstruationLast, rlDurationLast,
                    rlEndMenstruationDate, rlMenstruationLast, titleView, tvDurationLast,
                    tvEndMenstruationDate, tvMenstruationLast);
        }
        // getResourceName gives the id's full package:type/entry name, which is appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
