/*
 * Binds R.layout.activity_vip_privileges, a RelativeLayout-rooted screen. The layout holds a back
 * image, a category text, a title container and three numbered sets of containers and tip texts,
 * all exposed as final fields. inflate builds the tree, then bind looks up the twelve children in
 * order. bind constructs the binding only if every lookup finds a view, and otherwise throws with
 * the first missing id. The inflated layout is activity_vip_privileges, not a layout named after
 * this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_vip_privileges.xml.
 */
public final class ActivityMemberPrivilegesBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final ImageView backIv;

    public final TextView categoryTv;

    /**
     * rl_1 and rl_privileges_1 are separate ids, as are the 2 and 3 pairs. Each is looked up and
     * stored on its own, and nothing in code ties a numbered container to its tip text.
     */
    public final RelativeLayout rl1;

    public final RelativeLayout rl2;

    public final RelativeLayout rl3;

    public final RelativeLayout rlPrivileges1;

    public final RelativeLayout rlPrivileges2;

    public final RelativeLayout rlPrivileges3;

    public final TextView tipPrivileges1;

    public final TextView tipPrivileges2;

    public final TextView tipPrivileges3;

    public final RelativeLayout titleView;

    /**
     * Public, so an instance can also be built from existing views without bind's null checks.
     */
    public ActivityMemberPrivilegesBinding(RelativeLayout rootView, ImageView backIv,
            TextView categoryTv, RelativeLayout rl1, RelativeLayout rl2, RelativeLayout rl3,
            RelativeLayout rlPrivileges1, RelativeLayout rlPrivileges2,
            RelativeLayout rlPrivileges3, TextView tipPrivileges1, TextView tipPrivileges2,
            TextView tipPrivileges3, RelativeLayout titleView) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.categoryTv = categoryTv;
        this.rl1 = rl1;
        this.rl2 = rl2;
        this.rl3 = rl3;
        this.rlPrivileges1 = rlPrivileges1;
        this.rlPrivileges2 = rlPrivileges2;
        this.rlPrivileges3 = rlPrivileges3;
        this.tipPrivileges1 = tipPrivileges1;
        this.tipPrivileges2 = tipPrivileges2;
        this.tipPrivileges3 = tipPrivileges3;
        this.titleView = titleView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityMemberPrivilegesBinding inflate(LayoutInflater inflater) {
        // With no parent, the root RelativeLayout gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ActivityMemberPrivilegesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent gives correct layout params; attaching is done separately,
        // so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_vip_privileges, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityMemberPrivilegesBinding bind(View rootView) {
        int id;
        missingId: {
            // Order matters only for the error, since the first null stops the search. For
            // example, with rl_2 absent, back_iv, category_tv and rl_1 are found, then id becomes
            // R.id.rl_2 and the exception names rl_2 whatever else is missing.
            id = R.id.back_iv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.category_tv;
            TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
            if (categoryTv == null) {
                break missingId;
            }

            id = R.id.rl_1;
            RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
            if (rl1 == null) {
                break missingId;
            }

            id = R.id.rl_2;
            RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
            if (rl2 == null) {
                break missingId;
            }

            id = R.id.rl_3;
            RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
            if (rl3 == null) {
                break missingId;
            }

            id = R.id.rl_privileges_1;
            RelativeLayout rlPrivileges1 = ViewBindings.findChildViewById(rootView, id);
            if (rlPrivileges1 == null) {
                break missingId;
            }

            id = R.id.rl_privileges_2;
            RelativeLayout rlPrivileges2 = ViewBindings.findChildViewById(rootView, id);
            if (rlPrivileges2 == null) {
                break missingId;
            }

            id = R.id.rl_privileges_3;
            RelativeLayout rlPrivileges3 = ViewBindings.findChildViewById(rootView, id);
            if (rlPrivileges3 == null) {
                break missingId;
            }

            id = R.id.tip_privileges_1;
            TextView tipPrivileges1 = ViewBindings.findChildViewById(rootView, id);
            if (tipPrivileges1 == null) {
                break missingId;
            }

            id = R.id.tip_privileges_2;
            TextView tipPrivileges2 = ViewBindings.findChildViewById(rootView, id);
            if (tipPrivileges2 == null) {
                break missingId;
            }

            id = R.id.tip_privileges_3;
            TextView tipPrivileges3 = ViewBindings.findChildViewById(rootView, id);
            if (tipPrivileges3 == null) {
                break missingId;
            }

            id = R.id.title_view;
            RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // All twelve children exist here. The root must be a RelativeLayout or the cast throws
            // ClassCastException.
            return new ActivityMemberPrivilegesBinding((RelativeLayout) rootView, backIv,
                    categoryTv, rl1, rl2, rl3, rlPrivileges1, rlPrivileges2, rlPrivileges3,
                    tipPrivileges1, tipPrivileges2, tipPrivileges3, titleView);
        }
        // The message uses the resource name of the id that failed, not its numeric value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
