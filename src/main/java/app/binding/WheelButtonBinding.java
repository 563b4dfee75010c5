package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aigestudio.wheelpicker.WheelPicker;

import androidx.viewbinding.ViewBinding;

public final class WheelButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /** Same view as the btnSubmit argument, under the name callers read. */
  @NonNull
  public final Button actionButton;

  @NonNull
  public final WheelPicker time;

  /** Same view as the time argument, under the name callers read. */
  @NonNull
  public final WheelPicker picker;

  @NonNull
  public final TextView title;

  /** Same view as the title argument, under the name callers read. */
  @NonNull
  public final TextView titleText;

  /**
   * back, title and tvTitle are all TextViews; the title field comes from the fourth argument, not
   * from tvTitle.
   */
  public WheelButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView back, @NonNull Button btnSubmit, @NonNull WheelPicker time,
      @NonNull TextView title, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleText = title;
    this.picker = time;
    this.actionButton = btnSubmit;
    this.btnSubmit = btnSubmit;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
