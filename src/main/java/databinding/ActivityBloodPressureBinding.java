/*
 * Holds typed references to the views of the activity_blood_pressure layout, all found at once
 * when the binding is made. inflate builds the view tree with no attachment, attaches the root to
 * the parent only if asked, and passes the root to bind. bind looks up each required ID under that
 * root and either returns a binding with every field set or throws. The fields are final and set
 * only in the constructor, so a binding keeps the same views for its whole life, and getRoot
 * returns the NestedScrollView that bind cast from its argument.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.velraro.app.hwear.R;
import pl.droidsonroids.gif.GifImageView;

public final class ActivityBloodPressureBinding implements ViewBinding {
    /**
     * Root view given to bind; it is private and reached only through getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView backIv;

    @NonNull
    public final TextView btnStartHandleTest;

    @NonNull
    public final TextView categoryTv;

    @NonNull
    public final TextView countDownTime;

    @NonNull
    public final TextView handleTestResult;

    /**
     * An animated-GIF image view from the pl.droidsonroids.gif package, bound under
     * R.id.iv_animation.
     */
    @NonNull
    public final GifImageView ivAnimation;

    @NonNull
    public final LinearLayout llHandleTest;

    /**
     * radioDay, radioMonth and radioWeek are bound on their own next to radioGroup; bind checks
     * that they exist but not where they sit in the tree.
     */
    @NonNull
    public final RadioButton radioDay;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final RadioButton radioMonth;

    @NonNull
    public final RadioButton radioWeek;

    @NonNull
    public final RelativeLayout titleView;

    @NonNull
    public final TextView tvDesc;

    /**
     * AndroidX ViewPager2 bound under R.id.viewPager, the last ID that bind checks.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Stores the views exactly as given and checks none of them, so a direct caller has to pass
     * non-null views as the annotations require.
     */
    public ActivityBloodPressureBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView backIv, @NonNull TextView btnStartHandleTest,
            @NonNull TextView categoryTv, @NonNull TextView countDownTime,
            @NonNull TextView handleTestResult, @NonNull GifImageView ivAnimation,
            @NonNull LinearLayout llHandleTest, @NonNull RadioButton radioDay,
            @NonNull RadioGroup radioGroup, @NonNull RadioButton radioMonth,
            @NonNull RadioButton radioWeek, @NonNull RelativeLayout titleView,
            @NonNull TextView tvDesc, @NonNull ViewPager2 viewPager) {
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
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBloodPressureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached so that inflate returns the layout's own root,
        // not the parent, which is the view bind must cast.
        View root = inflater.inflate(R.layout.activity_blood_pressure, parent, false);
        // If attachToParent is true, parent has to be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static ActivityBloodPressureBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so after a break it names the view that was
        // missing.
        int id;
        // In this labeled block a failed lookup breaks out to the error path below, and only a run
        // with no failed lookup reaches the return.
        missingId: {
            id = R.id.back_iv;
            // findChildViewById searches the views under rootView and returns null when the ID is
            // absent; its result is cast to the declared type, so a view of another class with
            // this ID throws ClassCastException.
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

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // rootView itself must be a NestedScrollView, or this cast throws ClassCastException.
            return new ActivityBloodPressureBinding((NestedScrollView) rootView, backIv,
                    btnStartHandleTest, categoryTv, countDownTime, handleTestResult, ivAnimation,
                    llHandleTest, radioDay, radioGroup, radioMonth, radioWeek, titleView, tvDesc,
                    viewPager);
        }
        // getResourceName turns the numeric ID into its full name, ending in the entry name such
        // as id/title_view, so the message points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
