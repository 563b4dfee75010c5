/*
 * Inflates or binds the relative_image layout, a RelativeLayout with a back image, a language
 * image, a login row and a title. inflate() creates the tree and calls bind(), which finds the
 * four children in order. It either builds the binding or throws a NullPointerException naming the
 * first id not found. imageView and titleText are aliases of back and title.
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

import androidx.viewbinding.ViewBinding;
import com.velraro.app.hwear.R;
import androidx.viewbinding.ViewBindings;

public final class RelativeImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /** Same view as the back argument, under the name callers read. */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView title;

  /** Same view as the title argument, under the name callers read. */
  @NonNull
  public final TextView titleText;

  /**
   * Arguments follow bind()'s lookup order; back and langImg are both ImageViews, so swapping them
   * compiles but puts the language image in back and imageView.
   */
  public RelativeImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView langImg, @NonNull RelativeLayout logInView, @NonNull TextView title) {
    this.rootView = rootView;
    this.titleText = title;
    this.imageView = back;
    this.back = back;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching leaves the attach step to this method; when attachToParent is
    // true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.relative_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each view by id; the first one missing is named in the exception. */
  @NonNull
  public static RelativeImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.lang_img;
      ImageView langImg = ViewBindings.findChildViewById(rootView, id);
      if (langImg == null) {
        break missingId;
      }

      id = R.id.log_in_view;
      RelativeLayout logInView = ViewBindings.findChildViewById(rootView, id);
      if (logInView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new RelativeImageBinding((RelativeLayout) rootView, back, langImg, logInView, title);
    }
    // Runs only after a break; id then holds the id of the failed lookup, which getResourceName
    // expands for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
