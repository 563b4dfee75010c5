/*
 * Holds two FrameLayouts and a RecyclerView under a LinearLayout root for a screen with a title
 * bar.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class FrameRecyclerPairBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * frameLayout and frameLayout2 share a type, so swapping those two arguments compiles without
   * error and silently exchanges the fields; keep the order root, back, frame, frame2, recycler,
   * title container.
   */
  public FrameRecyclerPairBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull FrameLayout frameLayout, @NonNull FrameLayout frameLayout2,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout titleView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.frameLayout2 = frameLayout2;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
