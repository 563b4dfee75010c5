/*
 * Wraps the views of the calories layout: a LinearLayout root, an ImageView, a RadioGroup with
 * day, week and month RadioButtons, and a ViewPager2. Both inflate methods build the tree and pass
 * its root to bind, which runs six lookups and returns the binding only when all succeed,
 * otherwise throwing with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_calories.xml.
 */
public final class ActivityCaloriesBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView imageView;

    public final RadioButton radioDay;

    public final RadioGroup radioGroup;

    public final RadioButton radioMonth;

    public final RadioButton radioWeek;

    public final ViewPager2 viewPager;

    /**
     * Private, so only bind builds it, and only from views it has found.
     */
    private ActivityCaloriesBinding(LinearLayout rootView, ImageView imageView,
            RadioButton radioDay, RadioGroup radioGroup, RadioButton radioMonth,
            RadioButton radioWeek, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.radioDay = radioDay;
        this.radioGroup = radioGroup;
        this.radioMonth = radioMonth;
        this.radioWeek = radioWeek;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCaloriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never told to attach; parent supplies layout parameters and the root is
     * added by hand, so true with a null parent throws at parent.addView.
     */
    public static ActivityCaloriesBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_calories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityCaloriesBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups follow the id names alphabetically, so radioGroup is checked between
            // radioDay and radioMonth; each button is found from rootView on its own, not through
            // the group.
            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.radioDay;
            RadioButton radioDay = ViewBindings.findChildViewById(rootView, id);
            if (radioDay == null) {
                break missingId;
            }

            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.radioMonth;
            RadioButton radioMonth = ViewBindings.findChildViewById(rootView, id);
            if (radioMonth == null) {
                break missingId;
            }

            id = R.id.radioWeek;
            RadioButton radioWeek = ViewBindings.findChildViewById(rootView, id);
            if (radioWeek == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // ViewPager2 comes from AndroidX; bind only finds it and sets no adapter or page on
            // it.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new ActivityCaloriesBinding((LinearLayout) rootView, imageView, radioDay,
                    radioGroup, radioMonth, radioWeek, viewPager);
        }
        // With image_view present and radioDay missing, id is R.id.radioDay here and the message
        // ends in id/radioDay, taken from the package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
