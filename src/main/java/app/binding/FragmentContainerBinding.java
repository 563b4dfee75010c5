/*
 * Holds the LinearLayout root, a FrameLayout and two title TextViews of a layout that also
 * contains a fragment container.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Callers pass views that are already inflated; the back text, the FragmentContainerView and the
   * title container take their positions in the argument order alongside the stored views.
   */
  public FragmentContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView back, @NonNull FrameLayout frameLayout,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull RelativeLayout titleView,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
