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
 * Binding for a ConstraintLayout root with an image, a radio group, a content view, a title and a
 * ViewPager2. The label view, the three radio buttons and the main container are accepted but not
 * kept.
 */
public final class ViewPagerHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imageView;

    public final RadioGroup radioGroup;

    public final View contentView;

    public final TextView titleView;

    public final ViewPager2 viewPager;

    public ViewPagerHomeBinding(ConstraintLayout rootView,
            ImageView imageView, TextView labelView, RadioButton firstButton,
            RadioGroup radioGroup, RadioButton secondButton, RadioButton thirdButton,
            View contentView, RelativeLayout mainContainer,
            TextView titleView, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.radioGroup = radioGroup;
        this.contentView = contentView;
        this.titleView = titleView;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
