/*
 * Binds a RelativeLayout holding two TextViews, each also exposed as firstText or secondText.
 * bind() finds tv_initial_set_up, then title, and reuses the root itself as titleView.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraro.app.hwear.R;

public final class TwoTextRelativeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvInitialSetUp;

  @NonNull
  public final TextView title;

  /** Same view as {@link #tvInitialSetUp}, under the name other callers read. */
  @NonNull
  public final TextView firstText;

  /** Same view as {@link #title}, under the name other callers read. */
  @NonNull
  public final TextView secondText;

  /**
   * titleView is taken separately from rootView, but bind() passes the same root for both.
   */
  public TwoTextRelativeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout titleView, @NonNull TextView tvInitialSetUp,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.tvInitialSetUp = tvInitialSetUp;
    this.title = title;
    this.firstText = tvInitialSetUp;
    this.secondText = title;
  }

  @NonNull
  public static TwoTextRelativeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.tv_initial_set_up;
      TextView tvInitialSetUp = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialSetUp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both casts apply to one object, so a root that is not a RelativeLayout fails here with a
      // ClassCastException.
      return new TwoTextRelativeBinding((RelativeLayout) rootView, (RelativeLayout) rootView,
          tvInitialSetUp, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
