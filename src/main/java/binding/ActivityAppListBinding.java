/*
 * Holds typed references to the app list screen's views: a LinearLayout root, a back FrameLayout,
 * and top and bottom RecyclerViews. inflate builds the view tree and passes it to bind, which
 * finds each child by id once. Callers then read fields instead of searching the tree again.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_app_list.xml.
 */
public final class ActivityAppListBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final RecyclerView bottomRecyclerView;

    public final FrameLayout flBack;

    public final RecyclerView topRecyclerView;

    private ActivityAppListBinding(LinearLayout rootView, RecyclerView bottomRecyclerView,
            FrameLayout flBack, RecyclerView topRecyclerView) {
        this.rootView = rootView;
        this.bottomRecyclerView = bottomRecyclerView;
        this.flBack = flBack;
        this.topRecyclerView = topRecyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAppListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAppListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater is called with attachToParent false, so it returns the layout's own root
        // and not the parent. The root is added by hand afterwards. When attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.activity_app_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityAppListBinding bind(View rootView) {
        int id;
        // Each lookup sets id first. A null view breaks out of the labelled block, so the code
        // after it reports the id that failed. The order bottom, back, top decides which id is
        // named when several are absent.
        missingId: {
            id = R.id.bottom_recycler_view;
            RecyclerView bottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bottomRecyclerView == null) {
                break missingId;
            }

            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.top_recycler_view;
            RecyclerView topRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (topRecyclerView == null) {
                break missingId;
            }

            // The cast expects the root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new ActivityAppListBinding((LinearLayout) rootView, bottomRecyclerView, flBack,
                    topRecyclerView);
        }
        // getResourceName gives the full resource name, such as package:id/fl_back, for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
