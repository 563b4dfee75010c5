/*
 * Inflates or binds the scroll_image_alt_two layout, whose root is a NestedScrollView containing
 * an image, a category text and a title container. inflate() builds the tree and calls bind(),
 * which needs all three ids to resolve before it constructs the binding. The image is kept as both
 * ivImage and backIv.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import com.velraro.app.hwear.R;
import androidx.viewbinding.ViewBindings;

public final class ScrollImageAltTwoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView ivImage;

  /** Same view as the ivImage argument, under the name callers read. */
  @NonNull
  public final ImageView backIv;

  /**
   * Identical in shape to ScrollImageAltBinding; getRoot() returns the NestedScrollView root, never
   * ivImage.
   */
  public ScrollImageAltTwoBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivImage,
      @NonNull TextView textView, @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    // backIv and ivImage reference one ImageView, so a listener or drawable set through either
    // applies to the same view.
    this.backIv = ivImage;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollImageAltTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollImageAltTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true requires a non-null parent, since addView is called on it after
    // inflating without attachment.
    View root = inflater.inflate(R.layout.scroll_image_alt_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each view by id; the first one missing is named in the exception. */
  @NonNull
  public static ScrollImageAltTwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_iv;
      // The view found under back_iv is the one that ivImage and backIv both hold.
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.category_tv;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ScrollImageAltTwoBinding((NestedScrollView) rootView, ivImage, textView, titleView);
    }
    // Reached only after a break; with back_iv found but category_tv absent, id is category_tv and
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
