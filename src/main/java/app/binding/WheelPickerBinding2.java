/*
 * Binds a layout with a RelativeLayout root holding two WheelPicker wheels, a confirm Button and
 * several TextViews and a LinearLayout. Only the two pickers, the button and titleView are kept.
 * header, footer and extraView are taken by the constructor but not stored.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import androidx.viewbinding.ViewBinding;

public final class WheelPickerBinding2 implements ViewBinding {
    public final RelativeLayout rootView;

    public final WheelPicker firstPicker;

    public final WheelPicker secondPicker;

    public final Button confirmButton;

    public final TextView titleView;

    public WheelPickerBinding2(RelativeLayout rootView,
            TextView header, WheelPicker first, WheelPicker second,
            Button confirmButton, LinearLayout footer,
            TextView titleView, TextView extraView) {
        this.rootView = rootView;
        this.firstPicker = first;
        this.secondPicker = second;
        this.confirmButton = confirmButton;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
