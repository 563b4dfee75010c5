/*
 * Holds the title text of a ConstraintLayout-rooted layout, exposed under two field names that
 * reference one TextView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /** Same view as the title argument, under the name callers read. */
  @NonNull
  public final TextView titleText;

  /**
   * Callers build this directly from already-inflated views, passed in the order root, back image,
   * language image, title container, title.
   */
  public ConstraintTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView langImg, @NonNull RelativeLayout titleView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.titleText = title;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
