/*
 * Gives typed access to the views of the activity_weight_en_setting layout. inflate builds the
 * layout without attaching it, adds it to the parent itself when asked, and hands the root to
 * bind. bind looks up seven required views in a fixed order and throws on the first one missing.
 * The constructor stores four of those views a second time under other field names, so each pair
 * of fields refers to one view object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.aigestudio.wheelpicker.WheelPicker;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_weight_en_setting.xml.
 */
public final class WeightEnSettingBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final TextView desc;

    public final Button next;

    public final LinearLayout weightLayout;

    public final TextView skip;

    public final TextView title;

    public final WheelPicker weightLeft;

    public final WheelPicker weightRight;

    /** Same view as {@link #weightLeft}, under the name other callers read. */
    public final WheelPicker leftPicker;

    /** Same view as {@link #weightRight}, under the name other callers read. */
    public final WheelPicker rightPicker;

    /** Same view as {@link #skip}, under the name other callers read. */
    public final TextView skipButton;

    /** Same view as {@link #next}, under the name other callers read. */
    public final Button nextButton;

    /**
     * Takes the views in the order bind finds them, and stores the root itself as rootView;
     * weightLayout is the LinearLayout found under the rl_weight_en id.
     */
    public WeightEnSettingBinding(RelativeLayout rootView, TextView desc, Button next,
            LinearLayout weightLayout, TextView skip, TextView title, WheelPicker weightLeft,
            WheelPicker weightRight) {
        this.rootView = rootView;
        this.desc = desc;
        this.next = next;
        this.weightLayout = weightLayout;
        this.skip = skip;
        this.title = title;
        this.weightLeft = weightLeft;
        this.weightRight = weightRight;
        // The four alias fields get the same references as weightLeft, weightRight, skip and next,
        // so a change made through either name affects one view.
        this.leftPicker = weightLeft;
        this.rightPicker = weightRight;
        this.skipButton = skip;
        this.nextButton = next;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflated root is neither attached nor given layout params from
     * a parent.
     */
    public static WeightEnSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WeightEnSettingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here; a given parent only supplies layout params, and the addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.activity_weight_en_setting, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static WeightEnSettingBinding bind(View rootView) {
        // Set before every lookup, so after a break it still holds the id of the view that was not
        // found.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the return and reaches
        // the throw below.
        missingId: {
            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.next;
            Button next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.rl_weight_en;
            LinearLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
            if (weightLayout == null) {
                break missingId;
            }

            id = R.id.skip;
            TextView skip = ViewBindings.findChildViewById(rootView, id);
            if (skip == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.weight_left;
            WheelPicker weightLeft = ViewBindings.findChildViewById(rootView, id);
            if (weightLeft == null) {
                break missingId;
            }

            id = R.id.weight_right;
            WheelPicker weightRight = ViewBindings.findChildViewById(rootView, id);
            if (weightRight == null) {
                break missingId;
            }

            // Casts the given root to RelativeLayout, so once all seven views are found, a root of
            // any other type throws ClassCastException.
            return new WeightEnSettingBinding((RelativeLayout) rootView, desc, next, weightLayout,
                    skip, title, weightLeft, weightRight);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message,
        // so a missing weight_right view is reported by that entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
