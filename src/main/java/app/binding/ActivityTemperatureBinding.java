/*
 * Gives typed access to the temperature screen's views under a NestedScrollView root. inflate
 * builds activity_temperature and passes its root to bind. bind looks up fifteen views by id and
 * passes them to a public constructor. The constructor also stores three of them under second
 * field names, so each such pair refers to one object. Compared with the pressure binding, the
 * layout adds a tvUnit text view, and handleTestResult has no second name. Any missing id stops
 * the lookups and is named in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.velraro.app.hwear.R;
import pl.droidsonroids.gif.GifImageView;

/**
 * Binding for res/layout/activity_temperature.xml.
 */
public final class ActivityTemperatureBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView because bind casts the root to that class.
     */
    public final NestedScrollView rootView;

    public final ImageView backIv;

    public final TextView btnStartHandleTest;

    public final TextView categoryTv;

    public final TextView countDownTime;

    /**
     * Only this field refers to this view; unlike the pressure binding, where tvValue shares it,
     * no alias is set here.
     */
    public final TextView handleTestResult;

    public final GifImageView ivAnimation;

    public final LinearLayout llHandleTest;

    public final RadioButton radioDay;

    public final RadioGroup radioGroup;

    public final RadioButton radioMonth;

    public final RadioButton radioWeek;

    public final RelativeLayout titleView;

    public final TextView tvDesc;

    public final TextView tvUnit;

    public final ViewPager2 viewPager;

    /** Same view as {@link #btnStartHandleTest}, under the name other callers read. */
    public final TextView testStateText;

    /** Same view as {@link #countDownTime}, under the name other callers read. */
    public final TextView restTimeText;

    /** Same view as {@link #ivAnimation}, under the name other callers read. */
    public final GifImageView countdownView;

    /**
     * Public, so a caller holding these views can build a binding without bind's id checks, and
     * nothing here rejects null.
     */
    public ActivityTemperatureBinding(NestedScrollView rootView, ImageView backIv,
            TextView btnStartHandleTest, TextView categoryTv, TextView countDownTime,
            TextView handleTestResult, GifImageView ivAnimation, LinearLayout llHandleTest,
            RadioButton radioDay, RadioGroup radioGroup, RadioButton radioMonth,
            RadioButton radioWeek, RelativeLayout titleView, TextView tvDesc, TextView tvUnit,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.btnStartHandleTest = btnStartHandleTest;
        this.categoryTv = categoryTv;
        this.countDownTime = countDownTime;
        this.handleTestResult = handleTestResult;
        this.ivAnimation = ivAnimation;
        this.llHandleTest = llHandleTest;
        this.radioDay = radioDay;
        this.radioGroup = radioGroup;
        this.radioMonth = radioMonth;
        this.radioWeek = radioWeek;
        this.titleView = titleView;
        this.tvDesc = tvDesc;
        this.tvUnit = tvUnit;
        this.viewPager = viewPager;
        // The aliases take the same arguments as their originals, so testStateText ==
        // btnStartHandleTest holds by identity, as do restTimeText and countdownView with theirs.
        this.testStateText = btnStartHandleTest;
        this.restTimeText = countDownTime;
        this.countdownView = ivAnimation;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static ActivityTemperatureBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static ActivityTemperatureBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate return the layout root for bind.
        // Attaching is a separate addView call that needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_temperature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ActivityTemperatureBinding bind(View rootView) {
        // Updated before each lookup, so after a break it names the view that was missing.
        int id;
        // Each null result breaks past the return to the throw; a binding is built only when all
        // fifteen lookups succeed.
        missingId: {
            id = R.id.back_iv;
            ImageView backIv = ViewBindings.findChildViewById(rootView, id);
            if (backIv == null) {
                break missingId;
            }

            id = R.id.btn_start_handle_test;
            TextView btnStartHandleTest = ViewBindings.findChildViewById(rootView, id);
            if (btnStartHandleTest == null) {
                break missingId;
            }

            id = R.id.category_tv;
            TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
            if (categoryTv == null) {
                break missingId;
            }

            id = R.id.count_down_time;
            TextView countDownTime = ViewBindings.findChildViewById(rootView, id);
            if (countDownTime == null) {
                break missingId;
            }

            id = R.id.handle_test_result;
            TextView handleTestResult = ViewBindings.findChildViewById(rootView, id);
            if (handleTestResult == null) {
                break missingId;
            }

            id = R.id.iv_animation;
            // The GifImageView cast is applied here. A view with iv_animation of another class
            // throws ClassCastException rather than breaking to the missing-id message.
            GifImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
            if (ivAnimation == null) {
                break missingId;
            }

            id = R.id.ll_handle_test;
            LinearLayout llHandleTest = ViewBindings.findChildViewById(rootView, id);
            if (llHandleTest == null) {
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

            id = R.id.title_view;
            RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // tv_unit is checked before viewPager. If both are absent, the message names tv_unit.
            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Cast to NestedScrollView, so a layout with any other root class throws
            // ClassCastException here even when every id was found.
            return new ActivityTemperatureBinding((NestedScrollView) rootView, backIv,
                    btnStartHandleTest, categoryTv, countDownTime, handleTestResult, ivAnimation,
                    llHandleTest, radioDay, radioGroup, radioMonth, radioWeek, titleView, tvDesc,
                    tvUnit, viewPager);
        }
        // getResourceName gives the full name of the id that failed, such as one ending in
        // id/viewPager, and the message carries it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
