/*
 * Binds R.layout.activity_feedback_type. inflate builds the tree and passes the root to bind,
 * which finds the back container and then the RecyclerView before constructing the binding. If
 * either view is absent, bind stops at that one and throws a NullPointerException carrying its
 * resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

public final class ActivityFeedbackTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final RecyclerView mRecyclerView;

    private ActivityFeedbackTypeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
            @NonNull RecyclerView mRecyclerView) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.mRecyclerView = mRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the layout root. When attachToParent is set,
        // addView below attaches it, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_feedback_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static ActivityFeedbackTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            // Reached only when fl_back was found. If both views are missing, the message names
            // fl_back, because lookups stop at the first failure.
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout, which matches the return
            // type of getRoot.
            return new ActivityFeedbackTypeBinding((LinearLayout) rootView, flBack, mRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
