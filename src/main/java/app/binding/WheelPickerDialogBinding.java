/*
 * Binds a layout with a RelativeLayout root, one WheelPicker, a confirm Button and three
 * TextViews. The constructor stores the picker, the button and titleView but not headerView or
 * extraView, and getRoot returns the RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;

import androidx.viewbinding.ViewBinding;

public final class WheelPickerDialogBinding implements ViewBinding {
    public final RelativeLayout rootView;

    public final WheelPicker picker;

    public final Button confirmButton;

    public final TextView titleView;

    public WheelPickerDialogBinding(RelativeLayout rootView,
            TextView headerView, WheelPicker picker, Button confirmButton,
            TextView titleView, TextView extraView) {
        this.rootView = rootView;
        this.picker = picker;
        this.confirmButton = confirmButton;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
