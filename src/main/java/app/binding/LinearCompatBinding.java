package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class LinearCompatBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * back, tvDesc, tvVideo and tvTitle are all TextViews; the last one becomes the tvTitle field,
   * so argument order decides which view it refers to.
   */
  public LinearCompatBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView back,
      @NonNull FrameLayout frameLayout, @NonNull RelativeLayout titleView, @NonNull TextView tvDesc,
      @NonNull TextView tvVideo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
