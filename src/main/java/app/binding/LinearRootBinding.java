/*
 * Wraps a bare LinearLayout root in a ViewBinding so it can be handled like the other bindings.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import com.velraro.app.hwear.R;

/**
 * Binding for a layout with no exposed children; getRoot() returns the root.
 */
public final class LinearRootBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LinearRootBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearRootBinding bind(@NonNull View rootView) {
    // Guards the annotated parameter at runtime, throwing a NullPointerException with the message
    // rootView; a root that is not a LinearLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LinearRootBinding((LinearLayout) rootView);
  }
}
