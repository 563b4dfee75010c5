/*
 * Binds item_layout_step_week, a FrameLayout root holding a ProgressBar and an ImageView. inflate
 * and bind follow the same flow as the other bindings: two lookups in order, then either a binding
 * or an exception naming the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/item_layout_step_week.xml.
 */
public final class StepWeekItemBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * Typed as a plain ProgressBar; this class sets no progress value on it.
     */
    public final ProgressBar circleProgressView;

    public final ImageView imageView;

    /**
     * Private, so only bind creates instances, after both lookups succeed.
     */
    private StepWeekItemBinding(FrameLayout rootView, ProgressBar circleProgressView,
            ImageView imageView) {
        this.rootView = rootView;
        this.circleProgressView = circleProgressView;
        this.imageView = imageView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static StepWeekItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static StepWeekItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false defers attaching to the addView below. attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_layout_step_week, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static StepWeekItemBinding bind(View rootView) {
        // Keeps the id of the lookup in progress so the throw after the block can name it.
        int id;
        missingId: {
            id = R.id.circle_progress_view;
            ProgressBar circleProgressView = ViewBindings.findChildViewById(rootView, id);
            if (circleProgressView == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new StepWeekItemBinding((FrameLayout) rootView, circleProgressView, imageView);
        }
        // If both ids are missing, circle_progress_view is reported, since it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
