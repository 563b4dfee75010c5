/*
 * Binds a layout with a ConstraintLayout root and two AppCompatImageView children. Only the second
 * image passed to the constructor is kept, as imageView, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ImageHeaderBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView imageView;

    public ImageHeaderBinding(ConstraintLayout rootView,
            AppCompatImageView imageView1, AppCompatImageView imageView2) {
        this.rootView = rootView;
        this.imageView = imageView2;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
