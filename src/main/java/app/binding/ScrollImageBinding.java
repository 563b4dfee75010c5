package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes the NestedScrollView root and imageView; getRoot() returns the scroll view itself, not its
 * child.
 */
public final class ScrollImageBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView imageView;

  /** Same view as the imageView argument, under the name callers read. */
  @NonNull
  public final ImageView backIv;

  public ScrollImageBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.backIv = imageView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
