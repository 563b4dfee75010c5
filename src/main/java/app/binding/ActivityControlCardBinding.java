/*
 * Binds the control card screen: the inflate overloads pass the inflated root to bind. bind
 * requires six child views and hands them, with the LinearLayout root, to the private constructor.
 * The fields are final and set once in that constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_control_card.xml.
 */
public final class ActivityControlCardBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final CheckBox agreementCheckBox;

    public final TextView btnGenerate;

    public final TextView categoryTv;

    public final LinearLayout layoutCheck;

    public final TextView tvNote;

    public final TextView tvTip;

    /**
     * Parameters follow bind's lookup order. Three of them are TextViews, so swapping btnGenerate,
     * categoryTv, tvNote or tvTip still compiles and binds the wrong view.
     */
    private ActivityControlCardBinding(LinearLayout rootView, CheckBox agreementCheckBox,
            TextView btnGenerate, TextView categoryTv, LinearLayout layoutCheck, TextView tvNote,
            TextView tvTip) {
        this.rootView = rootView;
        this.agreementCheckBox = agreementCheckBox;
        this.btnGenerate = btnGenerate;
        this.categoryTv = categoryTv;
        this.layoutCheck = layoutCheck;
        this.tvNote = tvNote;
        this.tvTip = tvTip;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attaching, so the root's layout_ attributes get no parent
     * layout params.
     */
    public static ActivityControlCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityControlCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root, which bind needs, rather than
        // parent. The root is then added by hand, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_control_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityControlCardBinding bind(View rootView) {
        // id is set before each lookup; after a break it names the first view that was not found.
        int id;
        missingId: {
            id = R.id.agreement_check_box;
            // The view must be a CheckBox; a view with this id of another class throws
            // ClassCastException, since findChildViewById returns a generic type.
            CheckBox agreementCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckBox == null) {
                break missingId;
            }

            // Unlike the other ids here, this one is camelCase (btnGenerate), and the view it
            // names is bound as a TextView, not a Button.
            id = R.id.btnGenerate;
            TextView btnGenerate = ViewBindings.findChildViewById(rootView, id);
            if (btnGenerate == null) {
                break missingId;
            }

            id = R.id.category_tv;
            TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
            if (categoryTv == null) {
                break missingId;
            }

            id = R.id.layout_check;
            LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
            if (layoutCheck == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Reached only when all six views exist. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ActivityControlCardBinding((LinearLayout) rootView, agreementCheckBox,
                    btnGenerate, categoryTv, layoutCheck, tvNote, tvTip);
        }
        // The message carries the resource name resolved from the failing id, not the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
