/*
 * Binds a LinearLayout-rooted item with an image, a tip text and a title, each also reachable
 * under a second alias field. bind() resolves the image, tip and title by id. It reuses the root
 * itself as the linear argument rather than searching for it.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velraro.app.hwear.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ImageTipTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /** Same view as {@link #tvTitle}, under the name other callers read. */
  @NonNull
  public final TextView titleText;

  /** Same view as {@link #ivImage}, under the name other callers read. */
  @NonNull
  public final ImageView imageView;

  /** Same view as {@link #tvTip}, under the name other callers read. */
  @NonNull
  public final TextView tipText;

  public ImageTipTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout linear, @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
    // The alias assignments copy references, so titleText, imageView and tipText are the very
    // views held by tvTitle, ivImage and tvTip.
    this.titleText = tvTitle;
    this.imageView = ivImage;
    this.tipText = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTipTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // linear is the root cast, not a child lookup, so no id is assigned here; a failure at this
      // point is a ClassCastException, never the missing-view message.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ImageTipTitleBinding((LinearLayout) rootView, ivImage, linear, tvTip, tvTitle);
    }
    // id still holds the last id tried, which is the one that came back null; for example, a
    // missing tv_tip reports tv_tip even though iv_image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
