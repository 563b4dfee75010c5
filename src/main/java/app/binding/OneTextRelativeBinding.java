/*
 * Holds a single TextView under a RelativeLayout root, reachable as both tvAlarmsTcl and text.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class OneTextRelativeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvAlarmsTcl;

  /** Same view as the tvAlarmsTcl argument, under the name callers read. */
  @NonNull
  public final TextView text;

  /**
   * Both fields are assigned the same argument, so setting text through either one changes the
   * same view.
   */
  public OneTextRelativeBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvAlarmsTcl) {
    this.rootView = rootView;
    this.text = tvAlarmsTcl;
    this.tvAlarmsTcl = tvAlarmsTcl;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
