package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollImageAltBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Same argument shape as ScrollImageBinding, but the image field is named ivImage; getRoot() returns
   * the NestedScrollView root.
   */
  public ScrollImageAltBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivImage,
      @NonNull TextView textView, @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
