package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * The RelativeLayout root and a single TextView, both fixed at construction.
 */
public final class OneTextRelativeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvAlarmsTcl;

  public OneTextRelativeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAlarmsTcl) {
    this.rootView = rootView;
    this.tvAlarmsTcl = tvAlarmsTcl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
