/*
 * Binds the contact list screen: the inflate overloads pass the inflated root to bind. bind
 * requires flBack, tvOk and recycleView in that order and builds the binding from them and the
 * LinearLayout root. A missing view ends the lookups at once with a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_contact_list.xml.
 */
public final class ActivityContactListBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final FrameLayout flBack;

    public final TextView tvOk;

    public final RecyclerView recycleView;

    private ActivityContactListBinding(LinearLayout rootView, FrameLayout flBack, TextView tvOk,
            RecyclerView recycleView) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.tvOk = tvOk;
        this.recycleView = recycleView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching: the root's layout_ attributes get no parent layout params to
     * resolve against.
     */
    public static ActivityContactListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityContactListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root for bind instead of parent. The
        // addView that follows means attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_contact_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityContactListBinding bind(View rootView) {
        // id is updated before every lookup, so after a break it holds exactly the id whose view
        // was null.
        int id;
        missingId: {
            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.recycle_view;
            // The id is recycle_view, not recycler_view, and the field name follows it. A view
            // with this id but another class throws ClassCastException at this assignment.
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            // Reached only when all three views exist. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ActivityContactListBinding((LinearLayout) rootView, flBack, tvOk,
                    recycleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
