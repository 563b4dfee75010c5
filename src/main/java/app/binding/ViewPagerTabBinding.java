/*
 * Inflates the view_pager_tab layout, whose root is a ConstraintLayout. It binds a back image, a
 * category text, four RadioButtons, a RadioGroup, a divider view, a title container and a
 * ViewPager2. inflate builds the tree, adds it to the parent only on request, and passes it to
 * bind. bind looks up ten ids in a fixed order and throws on the first one missing. The category
 * text is reachable under three field names and the image under two.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import com.velraro.app.hwear.R;
import androidx.viewbinding.ViewBindings;

public final class ViewPagerTabBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imageView;

    /** Same view as the imageView argument, under the name callers read. */
    public final ImageView backIv;

    /**
     * Bound from category_tv. sportTypeText and categoryTv refer to the same TextView, so a change
     * made through any one of the three names shows in all of them.
     */
    public final TextView titleView;

    /** Same view as the titleView argument, under the name callers read. */
    public final TextView sportTypeText;

    /** Same view as the titleView argument, under the name callers read. */
    public final TextView categoryTv;

    public final RadioGroup radioGroup;

    /**
     * Bound from the v_divider id, so it is typed as a plain View.
     */
    public final View contentView;

    public final ViewPager2 viewPager;

    /**
     * The four RadioButtons and the title_view overlay are accepted but kept in no field.
     * radioGroup comes between secondButton and thirdButton, matching the order in which bind
     * finds them.
     */
    public ViewPagerTabBinding(ConstraintLayout rootView,
            ImageView imageView, TextView titleView, RadioButton firstButton,
            RadioButton secondButton, RadioGroup radioGroup, RadioButton thirdButton,
            RadioButton fourthButton, View contentView, RelativeLayout overlay,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.sportTypeText = titleView;
        this.categoryTv = titleView;
        this.backIv = imageView;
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

    public static ViewPagerTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewPagerTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching keeps root as the layout's own ConstraintLayout, which bind
        // requires. When attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.view_pager_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ViewPagerTabBinding bind(View rootView) {
        // id is set before each lookup, so a failed lookup names that view. For example, a layout
        // that has back_iv, category_tv and radioAll but lacks radioDay reports radioDay.
        int id;
        missingId: {
            id = R.id.back_iv;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.category_tv;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // radioAll, radioDay, radioMonth and radioWeek must all exist for bind to succeed,
            // although none of them is exposed as a field.
            id = R.id.radioAll;
            RadioButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.radioDay;
            RadioButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.radioMonth;
            RadioButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.radioWeek;
            RadioButton fourthButton = ViewBindings.findChildViewById(rootView, id);
            if (fourthButton == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.title_view;
            RelativeLayout overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Casting rootView to ConstraintLayout throws ClassCastException if bind is called on
            // a view of another type.
            return new ViewPagerTabBinding((ConstraintLayout) rootView, imageView, titleView,
                    firstButton, secondButton, radioGroup, thirdButton, fourthButton, contentView,
                    overlay, viewPager);
        }
        // The integer id is converted to its full resource name, so the exception message shows
        // which view in the layout is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
