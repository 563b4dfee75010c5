package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TwoTextRelativeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvInitialSetUp;

  @NonNull
  public final TextView title;

  /**
   * tvInitialSetUp and title are both TextViews in consecutive positions; passing them in the
   * wrong order compiles but swaps the fields.
   */
  public TwoTextRelativeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout titleView, @NonNull TextView tvInitialSetUp,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.tvInitialSetUp = tvInitialSetUp;
    this.title = title;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
