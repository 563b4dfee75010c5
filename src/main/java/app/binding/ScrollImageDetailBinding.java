/*
 * Binds a layout with a NestedScrollView root holding an ImageView, a TextView and a
 * RelativeLayout. Only the root and the image are kept. The image is stored under both imageView
 * and backIv, so either name reaches the same view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollImageDetailBinding implements ViewBinding {
    public final NestedScrollView rootView;

    public final ImageView imageView;

    /** Same view as the imageView argument, under the name callers read. */
    public final ImageView backIv;

    public ScrollImageDetailBinding(NestedScrollView rootView,
            ImageView imageView, TextView textView, RelativeLayout overlay) {
        this.rootView = rootView;
        this.backIv = imageView;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
