/*
 * Gives typed access to the views of the activity_dial_custom layout, whose root is a
 * LinearLayout. The constructor is private, so bindings come only from inflate, which builds the
 * layout unattached, attaches it on request and passes the root on, or from bind. bind looks up
 * twenty-one IDs in a fixed order and returns a binding only when every one of them is found;
 * otherwise it throws with the first missing ID. The fields are final and set once, and pbInstall
 * is a second name for mProgressBar, so both always point at the same ProgressBar.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

public final class ActivityDialCustomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView categoryTv;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final TextView btnSelectPic;

    /**
     * The group under R.id.rg_position; its two buttons, rbPositionUp and rbPositionDown, are also
     * bound as separate fields.
     */
    @NonNull
    public final RadioGroup rgPosition;

    @NonNull
    public final RadioButton rbPositionUp;

    @NonNull
    public final RadioButton rbPositionDown;

    /**
     * The group under R.id.rg_up_data; five buttons are bound alongside it: close, heart, sleep,
     * step and date.
     */
    @NonNull
    public final RadioGroup rgUpData;

    @NonNull
    public final RadioButton rbUpDataClose;

    @NonNull
    public final RadioButton rbUpDataHeart;

    @NonNull
    public final RadioButton rbUpDataSleep;

    @NonNull
    public final RadioButton rbUpDataStep;

    @NonNull
    public final RadioButton rbUpDataDate;

    /**
     * Follows the same pattern as rgUpData, with five buttons of its own using down_data IDs.
     */
    @NonNull
    public final RadioGroup rgDownData;

    @NonNull
    public final RadioButton rbDownDataClose;

    @NonNull
    public final RadioButton rbDownDataHeart;

    @NonNull
    public final RadioButton rbDownDataSleep;

    @NonNull
    public final RadioButton rbDownDataStep;

    @NonNull
    public final RadioButton rbDownDataDate;

    /**
     * Only this group is bound under R.id.rgp_dial_color; bind looks up none of its buttons, so
     * the caller reaches them through the group.
     */
    @NonNull
    public final RadioGroup rgpDialColor;

    @NonNull
    public final TextView btnInstall;

    /**
     * The last view bind checks, bound under R.id.mProgressBar.
     */
    @NonNull
    public final ProgressBar mProgressBar;

    /** Same view as {@link #mProgressBar}. */
    @NonNull
    public final ProgressBar pbInstall;

    /**
     * Private, so every instance has passed bind's checks; it receives the progress bar once and
     * stores it in both of its fields.
     */
    private ActivityDialCustomBinding(@NonNull LinearLayout rootView, @NonNull TextView categoryTv,
            @NonNull ImageView ivBg, @NonNull TextView btnSelectPic, @NonNull RadioGroup rgPosition,
            @NonNull RadioButton rbPositionUp, @NonNull RadioButton rbPositionDown,
            @NonNull RadioGroup rgUpData, @NonNull RadioButton rbUpDataClose,
            @NonNull RadioButton rbUpDataHeart, @NonNull RadioButton rbUpDataSleep,
            @NonNull RadioButton rbUpDataStep, @NonNull RadioButton rbUpDataDate,
            @NonNull RadioGroup rgDownData, @NonNull RadioButton rbDownDataClose,
            @NonNull RadioButton rbDownDataHeart, @NonNull RadioButton rbDownDataSleep,
            @NonNull RadioButton rbDownDataStep, @NonNull RadioButton rbDownDataDate,
            @NonNull RadioGroup rgpDialColor, @NonNull TextView btnInstall,
            @NonNull ProgressBar mProgressBar) {
        this.rootView = rootView;
        this.categoryTv = categoryTv;
        this.ivBg = ivBg;
        this.btnSelectPic = btnSelectPic;
        this.rgPosition = rgPosition;
        this.rbPositionUp = rbPositionUp;
        this.rbPositionDown = rbPositionDown;
        this.rgUpData = rgUpData;
        this.rbUpDataClose = rbUpDataClose;
        this.rbUpDataHeart = rbUpDataHeart;
        this.rbUpDataSleep = rbUpDataSleep;
        this.rbUpDataStep = rbUpDataStep;
        this.rbUpDataDate = rbUpDataDate;
        this.rgDownData = rgDownData;
        this.rbDownDataClose = rbDownDataClose;
        this.rbDownDataHeart = rbDownDataHeart;
        this.rbDownDataSleep = rbDownDataSleep;
        this.rbDownDataStep = rbDownDataStep;
        this.rbDownDataDate = rbDownDataDate;
        this.rgpDialColor = rgpDialColor;
        this.btnInstall = btnInstall;
        this.mProgressBar = mProgressBar;
        // pbInstall takes the same reference rather than a new lookup, and since both fields are
        // final they can never differ.
        this.pbInstall = mProgressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDialCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDialCustomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes inflate return the layout's root, which bind casts to
        // LinearLayout.
        View root = inflater.inflate(R.layout.activity_dial_custom, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static ActivityDialCustomBinding bind(@NonNull View rootView) {
        // id is set before each of the twenty-one lookups, so after a break it names the view that
        // failed.
        int id;
        missingId: {
            // category_tv is checked first, so it is the ID reported when the root holds none of
            // these views.
            id = R.id.category_tv;
            TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
            if (categoryTv == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.btn_select_pic;
            TextView btnSelectPic = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectPic == null) {
                break missingId;
            }

            id = R.id.rg_position;
            RadioGroup rgPosition = ViewBindings.findChildViewById(rootView, id);
            if (rgPosition == null) {
                break missingId;
            }

            // Each button is looked up by its own ID under the root; bind does not check that it
            // sits inside rgPosition.
            id = R.id.rb_position_up;
            RadioButton rbPositionUp = ViewBindings.findChildViewById(rootView, id);
            if (rbPositionUp == null) {
                break missingId;
            }

            id = R.id.rb_position_down;
            RadioButton rbPositionDown = ViewBindings.findChildViewById(rootView, id);
            if (rbPositionDown == null) {
                break missingId;
            }

            id = R.id.rg_up_data;
            RadioGroup rgUpData = ViewBindings.findChildViewById(rootView, id);
            if (rgUpData == null) {
                break missingId;
            }

            // The five up_data buttons are checked in the order close, heart, sleep, step, date,
            // and the first one missing ends the lookup.
            id = R.id.rb_up_data_close;
            RadioButton rbUpDataClose = ViewBindings.findChildViewById(rootView, id);
            if (rbUpDataClose == null) {
                break missingId;
            }

            id = R.id.rb_up_data_heart;
            RadioButton rbUpDataHeart = ViewBindings.findChildViewById(rootView, id);
            if (rbUpDataHeart == null) {
                break missingId;
            }

            id = R.id.rb_up_data_sleep;
            RadioButton rbUpDataSleep = ViewBindings.findChildViewById(rootView, id);
            if (rbUpDataSleep == null) {
                break missingId;
            }

            id = R.id.rb_up_data_step;
            RadioButton rbUpDataStep = ViewBindings.findChildViewById(rootView, id);
            if (rbUpDataStep == null) {
                break missingId;
            }

            id = R.id.rb_up_data_date;
            RadioButton rbUpDataDate = ViewBindings.findChildViewById(rootView, id);
            if (rbUpDataDate == null) {
                break missingId;
            }

            id = R.id.rg_down_data;
            RadioGroup rgDownData = ViewBindings.findChildViewById(rootView, id);
            if (rgDownData == null) {
                break missingId;
            }

            // The down_data buttons follow the same order as the up_data ones.
            id = R.id.rb_down_data_close;
            RadioButton rbDownDataClose = ViewBindings.findChildViewById(rootView, id);
            if (rbDownDataClose == null) {
                break missingId;
            }

            id = R.id.rb_down_data_heart;
            RadioButton rbDownDataHeart = ViewBindings.findChildViewById(rootView, id);
            if (rbDownDataHeart == null) {
                break missingId;
            }

            id = R.id.rb_down_data_sleep;
            RadioButton rbDownDataSleep = ViewBindings.findChildViewById(rootView, id);
            if (rbDownDataSleep == null) {
                break missingId;
            }

            id = R.id.rb_down_data_step;
            RadioButton rbDownDataStep = ViewBindings.findChildViewById(rootView, id);
            if (rbDownDataStep == null) {
                break missingId;
            }

            id = R.id.rb_down_data_date;
            RadioButton rbDownDataDate = ViewBindings.findChildViewById(rootView, id);
            if (rbDownDataDate == null) {
                break missingId;
            }

            // Only the group's ID is required here; whatever children it holds are never looked
            // up.
            id = R.id.rgp_dial_color;
            RadioGroup rgpDialColor = ViewBindings.findChildViewById(rootView, id);
            if (rgpDialColor == null) {
                break missingId;
            }

            id = R.id.btn_install;
            TextView btnInstall = ViewBindings.findChildViewById(rootView, id);
            if (btnInstall == null) {
                break missingId;
            }

            // If this final lookup succeeds, all twenty-one IDs are present and the binding can be
            // built.
            id = R.id.mProgressBar;
            ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (mProgressBar == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ActivityDialCustomBinding((LinearLayout) rootView, categoryTv, ivBg,
                    btnSelectPic, rgPosition, rbPositionUp, rbPositionDown, rgUpData, rbUpDataClose,
                    rbUpDataHeart, rbUpDataSleep, rbUpDataStep, rbUpDataDate, rgDownData,
                    rbDownDataClose, rbDownDataHeart, rbDownDataSleep, rbDownDataStep,
                    rbDownDataDate, rgpDialColor, btnInstall, mProgressBar);
        }
        // The failing numeric ID is turned into its resource name so the message names the layout
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
