/*
 * Binds the dial category screen: the inflate overloads pass the inflated root to bind. bind
 * requires categoryTv, flBack and recyclerView in that order and builds the binding from them and
 * the LinearLayout root. The fields are final and set only in the private constructor.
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
 * Binding for res/layout/activity_dial_category.xml.
 */
public final class ActivityDialCategoryBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView categoryTv;

    public final FrameLayout flBack;

    public final RecyclerView recyclerView;

    private ActivityDialCategoryBinding(LinearLayout rootView, TextView categoryTv,
            FrameLayout flBack, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.categoryTv = categoryTv;
        this.flBack = flBack;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching: the root's layout_ attributes are left without parent layout
     * params.
     */
    public static ActivityDialCategoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDialCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root for bind instead of parent. The
        // manual addView means attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_dial_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityDialCategoryBinding bind(View rootView) {
        // id is assigned before every lookup, so a break leaves it holding the id whose view was
        // null.
        int id;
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

            id = R.id.recycler_view;
            // findChildViewById returns a generic type, so a view with this id that is not a
            // RecyclerView throws ClassCastException at this assignment.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when all three views exist. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new ActivityDialCategoryBinding((LinearLayout) rootView, categoryTv, flBack,
                    recyclerView);
        }
        // Resolves the failing id into its package:type/entry resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
