/*
 * Wraps the activity_env_temperature layout, whose root is a NestedScrollView rather than a
 * LinearLayout. bind resolves eight children by id, including a GifImageView. The constructor
 * stores them and gives four of them second names, so testButton, restTimeText, countdownView and
 * tvValue share objects with the id-named fields. The public constructor lets callers build the
 * binding directly, without any of bind's checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;
import pl.droidsonroids.gif.GifImageView;

/**
 * Binding for res/layout/activity_env_temperature.xml.
 */
public final class EnvTemperatureBinding implements ViewBinding {
    public final NestedScrollView rootView;

    public final ImageView backIv;

    /**
     * Declared as a TextView although its id reads like a button. The generic lookup in bind needs
     * the layout element to be a TextView or a subclass, which Button is.
     */
    public final TextView btnStartHandleTest;

    public final TextView categoryTv;

    public final TextView countDownTime;

    public final TextView handleTestResult;

    public final GifImageView ivAnimation;

    public final RelativeLayout titleView;

    public final TextView tvUnit;

    /** Same view as {@link #btnStartHandleTest}, under the name other callers read. */
    public final TextView testButton;

    /** Same view as {@link #countDownTime}, under the name other callers read. */
    public final TextView restTimeText;

    /** Same view as {@link #ivAnimation}, under the name other callers read. */
    public final GifImageView countdownView;

    /** Same view as {@link #handleTestResult}, under the name other callers read. */
    public final TextView tvValue;

    /**
     * Takes views without checking them, so a caller outside bind must pass non-null views itself.
     * Four of the arguments are each stored under two field names.
     */
    public EnvTemperatureBinding(NestedScrollView rootView, ImageView backIv, TextView btnStartHandleTest,
            TextView categoryTv, TextView countDownTime, TextView handleTestResult,
            GifImageView ivAnimation, RelativeLayout titleView, TextView tvUnit) {
        this.rootView = rootView;
        this.backIv = backIv;
        this.btnStartHandleTest = btnStartHandleTest;
        this.categoryTv = categoryTv;
        this.countDownTime = countDownTime;
        this.handleTestResult = handleTestResult;
        this.ivAnimation = ivAnimation;
        this.titleView = titleView;
        this.tvUnit = tvUnit;
        this.testButton = btnStartHandleTest;
        this.restTimeText = countDownTime;
        this.countdownView = ivAnimation;
        this.tvValue = handleTestResult;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static EnvTemperatureBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EnvTemperatureBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent only for LayoutParams. The view is attached after inflation
        // when requested, so bind receives the scroll view and not the parent.
        View root = inflater.inflate(R.layout.activity_env_temperature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static EnvTemperatureBinding bind(View rootView) {
        int id;
        // Lookups run in alphabetical id order, from back_iv to tv_unit. The first null result
        // breaks out with id still holding its value, skipping the constructor.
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
            GifImageView ivAnimation = ViewBindings.findChildViewById(rootView, id);
            if (ivAnimation == null) {
                break missingId;
            }

            id = R.id.title_view;
            RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }

            // The NestedScrollView cast runs only once all eight views are found. A root of
            // another type therefore fails with a ClassCastException instead of the missing-view
            // message.
            return new EnvTemperatureBinding((NestedScrollView) rootView, backIv, btnStartHandleTest,
                    categoryTv, countDownTime, handleTestResult, ivAnimation, titleView, tvUnit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
