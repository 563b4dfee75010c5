/*
 * Inflates the view_pager_home layout, whose root is a ConstraintLayout. It binds a back image, a
 * category label, three RadioButtons, a RadioGroup, a divider view, a title container, a
 * description text and a ViewPager2. inflate builds the tree, adds it to the parent only on
 * request, and hands it to bind. bind checks ten ids in a fixed order and throws a
 * NullPointerException naming the first one missing. The image and the description text are each
 * published under two field names.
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

public final class ViewPagerHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView imageView;

    /** Same view as the imageView argument, under the name callers read. */
    public final ImageView backIv;

    public final RadioGroup radioGroup;

    /**
     * Typed as a plain View because it is bound from the v_divider id.
     */
    public final View contentView;

    /**
     * Bound from tv_desc, not from title_view. The title_view RelativeLayout reaches the
     * constructor as mainContainer and is not stored.
     */
    public final TextView titleView;

    /** Same view as the titleView argument, under the name callers read. */
    public final TextView tvDesc;

    public final ViewPager2 viewPager;

    public ViewPagerHomeBinding(ConstraintLayout rootView,
            ImageView imageView, TextView labelView, RadioButton firstButton,
            RadioGroup radioGroup, RadioButton secondButton, RadioButton thirdButton,
            View contentView, RelativeLayout mainContainer,
            TextView titleView, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tvDesc = titleView;
        this.backIv = imageView;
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

    public static ViewPagerHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewPagerHomeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false keeps root as the layout's own ConstraintLayout, which bind
        // casts. The addView call attaches it when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_pager_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ViewPagerHomeBinding bind(View rootView) {
        // id tracks the lookup in progress, so a break leaves it on the failing view. For example,
        // a layout that has every earlier id but lacks radioWeek reports radioWeek.
        int id;
        missingId: {
            id = R.id.back_iv;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.category_tv;
            // category_tv must be present for bind to succeed. The constructor receives it as
            // labelView but keeps no field for it.
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.radioDay;
            // radioDay, radioMonth and radioWeek are all required here, even though the binding
            // exposes only radioGroup and not the buttons themselves.
            RadioButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.radioMonth;
            RadioButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.radioWeek;
            RadioButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.title_view;
            RelativeLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order: labelView sits between
            // imageView and firstButton, and radioGroup sits between the first and second buttons.
            return new ViewPagerHomeBinding((ConstraintLayout) rootView, imageView, labelView,
                    firstButton, radioGroup, secondButton, thirdButton, contentView, mainContainer,
                    titleView, viewPager);
        }
        // The failing integer id is turned into its resource name for the message. Every value id
        // can hold here comes from R.id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
