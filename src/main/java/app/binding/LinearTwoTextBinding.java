/*
 * Exposes two TextViews under a LinearLayout root, each under its original name and under a
 * positional alias.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class LinearTwoTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvRemaining;

  @NonNull
  public final TextView tvTitle;

  /** Same views as {@link #tvRemaining} and {@link #tvTitle}, under the names other callers read. */
  @NonNull
  public final TextView firstText, secondText;

  /**
   * Takes a nested LinearLayout as the second argument, between the root and the two texts; both
   * TextView arguments share a type, so swapping them compiles but exchanges the fields.
   */
  public LinearTwoTextBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout relative,
      @NonNull TextView tvRemaining, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvRemaining = tvRemaining;
    this.tvTitle = tvTitle;
    this.firstText = tvRemaining;
    this.secondText = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
