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
 * Exposes two WheelPicker views, date and time, plus submit and title; b() returns the
 * RelativeLayout root.
 */
public final class WheelPickerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WheelPicker date;

  @NonNull
  public final Button submit;

  @NonNull
  public final WheelPicker time;

  @NonNull
  public final TextView title;

  /**
   * date comes before time and both have the same type, so swapping them at a call site still
   * compiles.
   */
  public WheelPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closePicker, @NonNull WheelPicker date, @NonNull LinearLayout layoutTime,
      @NonNull Button submit, @NonNull WheelPicker time, @NonNull TextView title,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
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
