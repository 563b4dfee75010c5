package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ImageTextLinearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView10;

  /** Same view as the imageView10 argument, under the name callers read. */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvTitle;

  /** Same view as the tvTitle argument, under the name callers read. */
  @NonNull
  public final TextView titleText;

  /**
   * The root and linearLayout20 are both LinearLayouts; the first argument is the one getRoot() returns.
   */
  public ImageTextLinearBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView10,
      @NonNull LinearLayout linearLayout20, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleText = tvTitle;
    this.imageView = imageView10;
    this.imageView10 = imageView10;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
