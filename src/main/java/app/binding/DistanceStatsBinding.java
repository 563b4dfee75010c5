/*
 * Binds a LinearLayout-rooted distance-stats row and exposes seven text views for its figures and
 * labels. bind() resolves nine child ids one after another and constructs the binding only when
 * every one is found. The first absent id, in lookup order, is reported in a NullPointerException.
 * The arrow image and the RelativeLayout row are resolved too and passed to the constructor along
 * with the text views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velraro.app.hwear.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DistanceStatsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView calories;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distribution;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvDistanceUnit;

  @NonNull
  public final TextView type;

  public DistanceStatsBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowRight,
      @NonNull TextView calories, @NonNull TextView distance,
      @NonNull TextView distribution, @NonNull TextView duration,
      @NonNull RelativeLayout rlDistance, @NonNull TextView time,
      @NonNull TextView tvDistanceUnit, @NonNull TextView type) {
    this.rootView = rootView;
    this.calories = calories;
    this.distance = distance;
    this.distribution = distribution;
    this.duration = duration;
    this.time = time;
    this.tvDistanceUnit = tvDistanceUnit;
    this.type = type;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DistanceStatsBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup so that a break leaves the failing id in place; with
    // arrow_right present but calories absent, the exception names calories and none of the later
    // ids are searched.
    int id;
    missingId: {
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.calories;
      TextView calories = ViewBindings.findChildViewById(rootView, id);
      if (calories == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distribution;
      TextView distribution = ViewBindings.findChildViewById(rootView, id);
      if (distribution == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.rl_distance;
      RelativeLayout rlDistance = ViewBindings.findChildViewById(rootView, id);
      if (rlDistance == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Arguments follow the lookup order; the cast of the root to LinearLayout throws a
      // ClassCastException if the bound view has a different type.
      return new DistanceStatsBinding((LinearLayout) rootView, arrowRight, calories,
          distance, distribution, duration, rlDistance, time, tvDistanceUnit, type);
    }
    // getResourceName expands the id into package:type/name form for the message; this line runs
    // only after a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
