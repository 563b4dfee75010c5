package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aigestudio.wheelpicker.WheelPicker;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes two WheelPicker views, date and time, plus submit and title; getRoot() returns the
 * RelativeLayout root.
 */
public final class WheelPickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WheelPicker date;

  /** Same view as the date argument, under the name callers read. */
  @NonNull
  public final WheelPicker firstPicker;

  @NonNull
  public final Button submit;

  /** Same view as the submit argument, under the name callers read. */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final WheelPicker time;

  /** Same view as the time argument, under the name callers read. */
  @NonNull
  public final WheelPicker secondPicker;

  @NonNull
  public final TextView title;

  /** Same view as the title argument, under the name callers read. */
  @NonNull
  public final TextView titleText;

  /**
   * date comes before time and both have the same type, so swapping them at a call site still
   * compiles.
   */
  public WheelPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closePicker, @NonNull WheelPicker date, @NonNull LinearLayout layoutTime,
      @NonNull Button submit, @NonNull WheelPicker time, @NonNull TextView title,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.titleText = title;
    this.secondPicker = time;
    this.confirmButton = submit;
    this.firstPicker = date;
    this.date = date;
    this.submit = submit;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
