/*
 * Inflates or binds the linear_compat layout, a LinearLayoutCompat root with a title bar and a
 * FrameLayout container. inflate() builds the view tree and delegates to bind(), which must find
 * six child ids in turn before the constructor runs. Otherwise a NullPointerException names the
 * first missing id. frameContainer and titleText are aliases of frameLayout and tvTitle.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import com.velraro.app.hwear.R;
import androidx.viewbinding.ViewBindings;

public final class LinearCompatBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /** Same view as the frameLayout argument, under the name callers read. */
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextView tvTitle;

  /** Same view as the tvTitle argument, under the name callers read. */
  @NonNull
  public final TextView titleText;

  /**
   * Arguments follow the same order in which bind() searches their ids.
   */
  public LinearCompatBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView back,
      @NonNull FrameLayout frameLayout, @NonNull RelativeLayout titleView, @NonNull TextView tvDesc,
      @NonNull TextView tvVideo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleText = tvTitle;
    this.frameContainer = frameLayout;
    this.frameLayout = frameLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearCompatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is inflated without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearCompatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does that, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.linear_compat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each view by id; the first one missing is named in the exception. */
  @NonNull
  public static LinearCompatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.fl_back;
      // The FrameLayout is found through the fl_back id and becomes both frameLayout and
      // frameContainer.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LinearCompatBinding((LinearLayoutCompat) rootView, back, frameLayout, titleView,
          tvDesc, tvVideo, tvTitle);
    }
    // Reached only after a break; the resource name in package:type/name form identifies which of
    // the six lookups failed, in search order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
