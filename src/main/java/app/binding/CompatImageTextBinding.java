/*
 * Inflates or binds the compat_image_text layout, whose root is a LinearLayoutCompat, and exposes
 * its image and title views. inflate() creates the view tree and hands it to bind(), which
 * resolves four child ids in order and passes them to the constructor. A missing id ends in a
 * NullPointerException that names it. The image and the title are each reachable under two field
 * names that point at the same instance.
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
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import com.velraro.app.hwear.R;
import androidx.viewbinding.ViewBindings;

public final class CompatImageTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivLogo;

  /** Same view as the ivLogo argument, under the name callers read. */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvTitle;

  /** Same view as the tvTitle argument, under the name callers read. */
  @NonNull
  public final TextView titleText;

  /**
   * Arguments arrive in the same order bind() searches their ids: image, category text, title
   * container, title text.
   */
  public CompatImageTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivLogo, @NonNull TextView vTitleLine, @NonNull RelativeLayout view,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleText = tvTitle;
    this.imageView = ivLogo;
    this.ivLogo = ivLogo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompatImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompatImageTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout params while this method
    // controls the attach step; when attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.compat_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each view by id; the first one missing is named in the exception. */
  @NonNull
  public static CompatImageTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_iv;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.category_tv;
      TextView vTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLine == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CompatImageTextBinding((LinearLayoutCompat) rootView, ivLogo, vTitleLine, view,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
