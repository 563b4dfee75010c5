/*
 * Holds direct references to the five text views of a calories-stats layout under a LinearLayout
 * root, so callers can set text without repeated id lookups. bind() looks each child up by
 * resource id in a fixed order. It either builds the binding or throws, naming the first id that
 * was not found.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velraro.app.hwear.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class CaloriesStatsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView calories;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView tvDistanceUnit;

  public CaloriesStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView calories,
      @NonNull TextView count, @NonNull TextView distance, @NonNull TextView duration,
      @NonNull TextView tvDistanceUnit) {
    this.rootView = rootView;
    this.calories = calories;
    this.count = count;
    this.distance = distance;
    this.duration = duration;
    this.tvDistanceUnit = tvDistanceUnit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CaloriesStatsBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that, after a break, it still holds the id of the view
    // that was not found; for example, if calories, count, distance and duration resolve but
    // tv_distance_unit does not, the message names tv_distance_unit.
    int id;
    missingId: {
      id = R.id.calories;
      TextView calories = ViewBindings.findChildViewById(rootView, id);
      if (calories == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.tv_distance_unit;
      TextView tvDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceUnit == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type fails here with a
      // ClassCastException rather than the missing-view message.
      return new CaloriesStatsBinding((LinearLayout) rootView, calories, count, distance, duration,
          tvDistanceUnit);
    }
    // Reached only by a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
