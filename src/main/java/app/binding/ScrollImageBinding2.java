/*
 * Inflates the scroll_image2 layout, whose root is a NestedScrollView, and binds its back image,
 * category text and title overlay. inflate builds the tree, adds it to the parent only on request,
 * and hands it to bind. bind finds the three children in a fixed order and throws on the first one
 * missing. Only the image is kept, under two field names.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import com.velraro.app.hwear.R;
import androidx.viewbinding.ViewBindings;

public final class ScrollImageBinding2 implements ViewBinding {
    public final NestedScrollView rootView;

    public final ImageView imageView;

    /** Same view as the imageView argument, under the name callers read. */
    public final ImageView backIv;

    public ScrollImageBinding2(NestedScrollView rootView, ImageView imageView,
            TextView textView, RelativeLayout overlay) {
        this.rootView = rootView;
        this.backIv = imageView;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ScrollImageBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollImageBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps root as the inflated view
        // rather than the parent. bind needs that, because it casts root to NestedScrollView.
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.scroll_image2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ScrollImageBinding2 bind(View rootView) {
        // id always holds the view being looked up, so after a break it still names the failing
        // one. For example, if back_iv and category_tv are found but title_view is not, the
        // message names title_view.
        int id;
        missingId: {
            id = R.id.back_iv;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.category_tv;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.title_view;
            RelativeLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a NestedScrollView, for
            // instance when bind is given a view inflated from another layout.
            return new ScrollImageBinding2((NestedScrollView) rootView, imageView, textView,
                    overlay);
        }
        // getResourceName turns the integer id into its full resource name, so the message shows a
        // readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
