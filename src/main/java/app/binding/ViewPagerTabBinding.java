package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a ConstraintLayout root with an image, a title, a radio group, a content view and a
 * ViewPager2. The four radio buttons and the overlay are accepted but not kept.
 */
public final class ViewPagerTabBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imageView;

    public final TextView titleView;

    public final RadioGroup radioGroup;

    public final View contentView;

    public final ViewPager2 viewPager;

    /**
     * The argument order differs from ViewPagerHomeBinding. Here the radio group comes after the
     * second radio button, not after the first.
     */
    public ViewPagerTabBinding(ConstraintLayout rootView,
            ImageView imageView, TextView titleView, RadioButton firstButton,
            RadioButton secondButton, RadioGroup radioGroup, RadioButton thirdButton,
            RadioButton fourthButton, View contentView, RelativeLayout overlay,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.radioGroup = radioGroup;
        this.contentView = contentView;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
