package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class RelativeImageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView title;

  /**
   * back and langImg are both ImageViews and neighbours in the argument list, so a call that swaps
   * them still compiles.
   */
  public RelativeImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView langImg, @NonNull RelativeLayout logInView, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
