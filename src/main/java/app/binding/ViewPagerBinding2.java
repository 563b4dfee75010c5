/*
 * Binds a layout with a ConstraintLayout root containing an image, a title, three RadioButtons, a
 * RadioGroup, a content View, an overlay and a ViewPager2. Only the root, image, radio group,
 * content view and pager are stored. The title, the three buttons and the overlay passed to the
 * constructor are kept in no field.
 */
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

public final class ViewPagerBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imageView;

    public final RadioGroup radioGroup;

    public final View contentView;

    public final ViewPager2 viewPager;

    public ViewPagerBinding2(ConstraintLayout rootView,
            ImageView imageView, TextView titleView, RadioButton firstButton,
            RadioGroup radioGroup, RadioButton secondButton, RadioButton thirdButton,
            View contentView, RelativeLayout overlay,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.radioGroup = radioGroup;
        this.contentView = contentView;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
