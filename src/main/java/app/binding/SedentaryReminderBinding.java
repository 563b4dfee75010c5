/*
 * Inflates activity_sedentary_reminder and binds its switch, row layouts, arrow icons and time or
 * threshold texts, returning them as a subclass of binding.SedentaryReminderBinding so callers
 * typed to that parent class receive it. Both inflate overloads pass the new root to bind, which
 * looks up twenty-three child ids in order and throws on the first missing one. The constructor
 * gives the root, the switch and six texts to the superclass and keeps its own final reference to
 * each view except the root. Six single-letter fields are further names for those same six texts.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_sedentary_reminder.xml.
 * Extends {@link binding.SedentaryReminderBinding}, the class other callers cast
 * this screen's binding to.
 */
public final class SedentaryReminderBinding extends binding.SedentaryReminderBinding {
    /**
     * The fields declared here are this class's own references; the views also passed to the
     * superclass are stored here as well, and both references name one object.
     */
    public final TextView categoryTv;

    /**
     * Also handed to the superclass constructor, so both levels hold the same switch.
     */
    public final SwitchCompat commonSwitch;

    public final FrameLayout flBack;

    public final ImageView ivRightEndTime;

    public final ImageView ivRightInterval;

    public final ImageView ivRightNotDisturbEndTime;

    public final ImageView ivRightNotDisturbStartTime;

    public final ImageView ivRightStartTime;

    public final ImageView ivRightStepThreshold;

    public final RelativeLayout rlEndTime;

    public final RelativeLayout rlInterval;

    public final RelativeLayout rlNotDisturbEndTime;

    public final RelativeLayout rlNotDisturbStartTime;

    public final RelativeLayout rlStartTime;

    public final RelativeLayout rlStepThreshold;

    public final RelativeLayout titleView;

    public final TextView tvEndTime;

    public final TextView tvInterval;

    public final TextView tvNotDisturbEndTime;

    public final TextView tvNotDisturbStartTime;

    /**
     * Not passed to the superclass; only this subclass exposes it.
     */
    public final TextView tvOk;

    public final TextView tvStartTime;

    public final TextView tvStepThreshold;

    /** Same view as {@link #tvEndTime}, under the name other callers read. */
    public final TextView j;

    /** Same view as {@link #tvInterval}, under the name other callers read. */
    public final TextView k;

    /** Same view as {@link #tvNotDisturbEndTime}, under the name other callers read. */
    public final TextView l;

    /** Same view as {@link #tvNotDisturbStartTime}, under the name other callers read. */
    public final TextView m;

    /** Same view as {@link #tvStartTime}, under the name other callers read. */
    public final TextView o;

    /** Same view as {@link #tvStepThreshold}, under the name other callers read. */
    public final TextView p;

    /**
     * The root is not stored in a field of this class; it is only passed up to the superclass.
     * Like every constructor here, it does not check its arguments; bind is what confirms that
     * each view exists.
     */
    public SedentaryReminderBinding(LinearLayout rootView, TextView categoryTv,
            SwitchCompat commonSwitch, FrameLayout flBack, ImageView ivRightEndTime,
            ImageView ivRightInterval, ImageView ivRightNotDisturbEndTime,
            ImageView ivRightNotDisturbStartTime, ImageView ivRightStartTime,
            ImageView ivRightStepThreshold, RelativeLayout rlEndTime, RelativeLayout rlInterval,
            RelativeLayout rlNotDisturbEndTime, RelativeLayout rlNotDisturbStartTime,
            RelativeLayout rlStartTime, RelativeLayout rlStepThreshold, RelativeLayout titleView,
            TextView tvEndTime, TextView tvInterval, TextView tvNotDisturbEndTime,
            TextView tvNotDisturbStartTime, TextView tvOk, TextView tvStartTime,
            TextView tvStepThreshold) {
        // The superclass receives the texts in a different order from this constructor's
        // parameters: interval, step threshold, start, end, then do-not-disturb start and end. All
        // six are TextView, so swapping two here still compiles but puts views in the wrong
        // superclass slots.
        super(rootView, commonSwitch, tvInterval, tvStepThreshold, tvStartTime, tvEndTime,
                tvNotDisturbStartTime, tvNotDisturbEndTime);
        this.categoryTv = categoryTv;
        this.commonSwitch = commonSwitch;
        this.flBack = flBack;
        this.ivRightEndTime = ivRightEndTime;
        this.ivRightInterval = ivRightInterval;
        this.ivRightNotDisturbEndTime = ivRightNotDisturbEndTime;
        this.ivRightNotDisturbStartTime = ivRightNotDisturbStartTime;
        this.ivRightStartTime = ivRightStartTime;
        this.ivRightStepThreshold = ivRightStepThreshold;
        this.rlEndTime = rlEndTime;
        this.rlInterval = rlInterval;
        this.rlNotDisturbEndTime = rlNotDisturbEndTime;
        this.rlNotDisturbStartTime = rlNotDisturbStartTime;
        this.rlStartTime = rlStartTime;
        this.rlStepThreshold = rlStepThreshold;
        this.titleView = titleView;
        this.tvEndTime = tvEndTime;
        this.tvInterval = tvInterval;
        this.tvNotDisturbEndTime = tvNotDisturbEndTime;
        this.tvNotDisturbStartTime = tvNotDisturbStartTime;
        this.tvOk = tvOk;
        this.tvStartTime = tvStartTime;
        this.tvStepThreshold = tvStepThreshold;
        // Each of these six reuses a parameter, so each is one object with its tv counterpart and
        // stays so because all are final.
        this.j = tvEndTime;
        this.k = tvInterval;
        this.l = tvNotDisturbEndTime;
        this.m = tvNotDisturbStartTime;
        this.o = tvStartTime;
        this.p = tvStepThreshold;
    }

    /**
     * Returns a detached tree with no parent layout params; the caller adds the root wherever it
     * belongs.
     */
    public static SedentaryReminderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SedentaryReminderBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, given with attach false, lets the inflater make layout params for it while
        // the layout's own root comes back for bind.
        View root = inflater.inflate(R.layout.activity_sedentary_reminder, parent, false);
        if (attachToParent) {
            // Only valid with a non-null parent; a null parent here would fail when addView is
            // called.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static SedentaryReminderBinding bind(View rootView) {
        // Keeps the id of the current lookup, so after a break it identifies the view that was not
        // found.
        int id;
        // Leaving this labelled block by break skips the constructor and goes to the error below;
        // the block itself can only finish by returning.
        missingId: {
            id = R.id.category_tv;
            TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
            if (categoryTv == null) {
                break missingId;
            }

            id = R.id.common_switch;
            SwitchCompat commonSwitch = ViewBindings.findChildViewById(rootView, id);
            if (commonSwitch == null) {
                break missingId;
            }

            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.iv_right_end_time;
            ImageView ivRightEndTime = ViewBindings.findChildViewById(rootView, id);
            if (ivRightEndTime == null) {
                break missingId;
            }

            id = R.id.iv_right_interval;
            ImageView ivRightInterval = ViewBindings.findChildViewById(rootView, id);
            if (ivRightInterval == null) {
                break missingId;
            }

            id = R.id.iv_right_not_disturb_end_time;
            ImageView ivRightNotDisturbEndTime = ViewBindings.findChildViewById(rootView, id);
            if (ivRightNotDisturbEndTime == null) {
                break missingId;
            }

            id = R.id.iv_right_not_disturb_start_time;
            ImageView ivRightNotDisturbStartTime = ViewBindings.findChildViewById(rootView, id);
            if (ivRightNotDisturbStartTime == null) {
                break missingId;
            }

            id = R.id.iv_right_start_time;
            ImageView ivRightStartTime = ViewBindings.findChildViewById(rootView, id);
            if (ivRightStartTime == null) {
                break missingId;
            }

            id = R.id.iv_right_step_threshold;
            ImageView ivRightStepThreshold = ViewBindings.findChildViewById(rootView, id);
            if (ivRightStepThreshold == null) {
                break missingId;
            }

            id = R.id.rl_end_time;
            RelativeLayout rlEndTime = ViewBindings.findChildViewById(rootView, id);
            if (rlEndTime == null) {
                break missingId;
            }

            id = R.id.rl_interval;
            RelativeLayout rlInterval = ViewBindings.findChildViewById(rootView, id);
            if (rlInterval == null) {
                break missingId;
            }

            id = R.id.rl_not_disturb_end_time;
            RelativeLayout rlNotDisturbEndTime = ViewBindings.findChildViewById(rootView, id);
            if (rlNotDisturbEndTime == null) {
                break missingId;
            }

            id = R.id.rl_not_disturb_start_time;
            RelativeLayout rlNotDisturbStartTime = ViewBindings.findChildViewById(rootView, id);
            if (rlNotDisturbStartTime == null) {
                break missingId;
            }

            id = R.id.rl_start_time;
            RelativeLayout rlStartTime = ViewBindings.findChildViewById(rootView, id);
            if (rlStartTime == null) {
                break missingId;
            }

            id = R.id.rl_step_threshold;
            RelativeLayout rlStepThreshold = ViewBindings.findChildViewById(rootView, id);
            if (rlStepThreshold == null) {
                break missingId;
            }

            id = R.id.title_view;
            RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The text lookups come after all the row layouts, so if both a row and a text are
            // missing, the row is the one reported.
            id = R.id.tv_end_time;
            TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_interval;
            TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
            if (tvInterval == null) {
                break missingId;
            }

            id = R.id.tv_not_disturb_end_time;
            TextView tvNotDisturbEndTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNotDisturbEndTime == null) {
                break missingId;
            }

            id = R.id.tv_not_disturb_start_time;
            TextView tvNotDisturbStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNotDisturbStartTime == null) {
                break missingId;
            }

            // tvOk is looked up and required like the rest, even though the superclass never
            // receives it.
            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_step_threshold;
            TextView tvStepThreshold = ViewBindings.findChildViewById(rootView, id);
            if (tvStepThreshold == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all twenty-three lookups pass; a root of
            // another type fails here with ClassCastException rather than the missing-view
            // message.
            return new SedentaryReminderBinding((LinearLayout) rootView, categoryTv, commonSwitch,
                    flBack, ivRightEndTime, ivRightInterval, ivRightNotDisturbEndTime,
                    ivRightNotDisturbStartTime, ivRightStartTime, ivRightStepThreshold, rlEndTime,
                    rlInterval, rlNotDisturbEndTime, rlNotDisturbStartTime, rlStartTime,
                    rlStepThreshold, titleView, tvEndTime, tvInterval, tvNotDisturbEndTime,
                    tvNotDisturbStartTime, tvOk, tvStartTime, tvStepThreshold);
        }
        // Converts the id left from the failed lookup to its resource name; with only tv_interval
        // missing, the message ends in id/tv_interval.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
