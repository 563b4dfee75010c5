package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class RelativeFrameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView title2;

  /**
   * back, textView, title and title2 are all TextViews; back and title2 become fields, so their
   * positions in the call must follow this order.
   */
  public RelativeFrameBinding(@NonNull RelativeLayout rootView, @NonNull TextView back,
      @NonNull TextView textView, @NonNull FrameLayout frameLayout,
      @NonNull RelativeLayout titleView, @NonNull TextView title, @NonNull TextView title2) {
    this.rootView = rootView;
    this.back = back;
    this.frameLayout = frameLayout;
    this.title2 = title2;
  }

  @Override
  @NonNull
  public View b() {
    return rootView;
  }
}
