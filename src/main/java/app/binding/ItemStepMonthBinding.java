/*
 * Binds the single ImageView of an item_step_month cell under a FrameLayout root. inflate creates
 * the tree and calls bind, which either returns the binding or throws an exception naming
 * image_view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/item_step_month.xml.
 */
public final class ItemStepMonthBinding implements ViewBinding {
    public final FrameLayout rootView;

    /**
     * The only child view; the FrameLayout root is reached through rootView or getRoot.
     */
    public final ImageView imageView;

    private ItemStepMonthBinding(FrameLayout rootView, ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemStepMonthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemStepMonthBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_step_month, parent, false);
        // If attachToParent is true with a null parent, addView here throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ItemStepMonthBinding bind(View rootView) {
        int id;
        missingId: {
            // With a single lookup, the labelled block either returns below or breaks to the
            // throw, with id still set to image_view.
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a FrameLayout.
            return new ItemStepMonthBinding((FrameLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
