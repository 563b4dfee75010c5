/*
 * Groups a FrameLayout and a RecyclerView from one title-bar layout so callers reach them through
 * fields instead of id lookups.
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

/**
 * Exposes frameLayout and recyclerView; getRoot() returns the LinearLayout root passed first to the
 * constructor.
 */
public final class FrameRecyclerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views arrive already inflated, in the order root, back text, frame, recycler, title container,
   * title text; the RecyclerView passed here is the same instance callers later read from
   * recyclerView.
   */
  public FrameRecyclerBinding(@NonNull LinearLayout rootView, @NonNull TextView back,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout titleView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
