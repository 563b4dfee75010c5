/*
 * Inflates or binds the activity_firmware_update layout under a RelativeLayout root, exposing the
 * back text, a FrameLayout and a second title. bind() resolves six child ids in order and passes
 * them to the constructor, which stores them and fills the alias fields. A missing id stops the
 * search and is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velraro.app.hwear.R;

public final class RelativeFrameBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView title2;

  /** textView, title2 and frameLayout under the names other callers read. */
  @NonNull
  public final TextView btnFirmwareUpdate, secondText;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Argument order follows bind()'s search order; the textView argument is what the alias
   * btnFirmwareUpdate ends up holding, even though its type is TextView.
   */
  public RelativeFrameBinding(@NonNull RelativeLayout rootView, @NonNull TextView back,
      @NonNull TextView textView, @NonNull FrameLayout frameLayout,
      @NonNull RelativeLayout titleView, @NonNull TextView title, @NonNull TextView title2) {
    this.rootView = rootView;
    this.back = back;
    this.frameLayout = frameLayout;
    this.title2 = title2;
    this.btnFirmwareUpdate = textView;
    this.secondText = title2;
    this.frameContainer = frameLayout;
  }

  @NonNull
  public static RelativeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach step, the root is never added to a container and gets no
    // parent layout params; the caller must place it.
    View root = inflater.inflate(R.layout.activity_firmware_update, null, false);
    return bind(root);
  }

  /** Looks up each view by id; the first one missing is named in the exception. */
  @NonNull
  public static RelativeFrameBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that its value after a break is the id that failed.
    int id;
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      return new RelativeFrameBinding((RelativeLayout) rootView, back, textView, frameLayout,
          titleView, title, title2);
    }
    // Reached only after a break; getResourceName yields the package:type/name form, so a missing
    // title2, with the first five ids found, is reported as title2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
