/*
 * Holds typed references to the twenty-seven views of activity_user_info under a LinearLayout
 * root. Rows come in matched sets. Birthday, height, introduction, nickname, sex and weight each
 * have a RelativeLayout, a TextView and an ImageView. The account id row has a RelativeLayout and
 * a TextView but no ImageView, and the user image row pairs a RelativeLayout with a
 * CircleImageView. inflate builds the layout and passes its root to bind. bind looks up every id
 * in order and either builds the binding or throws, naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;
import com.velraro.watch.view.CircleImageView;

/**
 * Binding for res/layout/activity_user_info.xml.
 */
public final class UserInfoBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Set from category_tv, an id name also used by the sport record detail binding. Each bind
     * searches only under its own root, so the two never mix.
     */
    public final TextView categoryTv;

    /**
     * Set from fl_back, the second lookup in bind.
     */
    public final FrameLayout flBack;

    /**
     * One of six ImageViews set from ids of the form iv_right_<row>; account id has no matching
     * ImageView.
     */
    public final ImageView ivRightBirthday;

    public final ImageView ivRightHeight;

    public final ImageView ivRightIntroduction;

    public final ImageView ivRightNickname;

    public final ImageView ivRightSex;

    public final ImageView ivRightWeight;

    /**
     * Looked up as a CircleImageView. A plain ImageView under iv_user_image would make the
     * assignment in bind throw ClassCastException.
     */
    public final CircleImageView ivUserImage;

    /**
     * key_introduction and key_nickname are TextViews separate from tv_introduction and
     * tv_nickname; both sets are required by bind.
     */
    public final TextView keyIntroduction;

    public final TextView keyNickname;

    /**
     * The only row container whose row has no iv_right_ arrow field.
     */
    public final RelativeLayout rlAccountId;

    public final RelativeLayout rlBirthday;

    public final RelativeLayout rlHeight;

    public final RelativeLayout rlIntroduction;

    public final RelativeLayout rlNickname;

    public final RelativeLayout rlSex;

    /**
     * Container for ivUserImage rather than for a text value.
     */
    public final RelativeLayout rlUserImage;

    public final RelativeLayout rlWeight;

    /**
     * Set from title_view, looked up after the eight row containers.
     */
    public final RelativeLayout titleView;

    public final TextView tvAccountId;

    public final TextView tvBirthday;

    public final TextView tvHeight;

    public final TextView tvIntroduction;

    public final TextView tvNickname;

    public final TextView tvSex;

    public final TextView tvWeight;

    /**
     * Public constructor with twenty-eight positional parameters and no checks. Many neighbouring
     * parameters share a type, so swapping two TextViews or two RelativeLayouts compiles without
     * error and binds the wrong views; bind passes them in declaration order.
     */
    public UserInfoBinding(LinearLayout rootView, TextView categoryTv, FrameLayout flBack,
            ImageView ivRightBirthday, ImageView ivRightHeight, ImageView ivRightIntroduction,
            ImageView ivRightNickname, ImageView ivRightSex, ImageView ivRightWeight,
            CircleImageView ivUserImage, TextView keyIntroduction, TextView keyNickname,
            RelativeLayout rlAccountId, RelativeLayout rlBirthday, RelativeLayout rlHeight,
            RelativeLayout rlIntroduction, RelativeLayout rlNickname, RelativeLayout rlSex,
            RelativeLayout rlUserImage, RelativeLayout rlWeight, RelativeLayout titleView,
            TextView tvAccountId, TextView tvBirthday, TextView tvHeight, TextView tvIntroduction,
            TextView tvNickname, TextView tvSex, TextView tvWeight) {
        this.rootView = rootView;
        this.categoryTv = categoryTv;
        this.flBack = flBack;
        this.ivRightBirthday = ivRightBirthday;
        this.ivRightHeight = ivRightHeight;
        this.ivRightIntroduction = ivRightIntroduction;
        this.ivRightNickname = ivRightNickname;
        this.ivRightSex = ivRightSex;
        this.ivRightWeight = ivRightWeight;
        this.ivUserImage = ivUserImage;
        this.keyIntroduction = keyIntroduction;
        this.keyNickname = keyNickname;
        this.rlAccountId = rlAccountId;
        this.rlBirthday = rlBirthday;
        this.rlHeight = rlHeight;
        this.rlIntroduction = rlIntroduction;
        this.rlNickname = rlNickname;
        this.rlSex = rlSex;
        this.rlUserImage = rlUserImage;
        this.rlWeight = rlWeight;
        this.titleView = titleView;
        this.tvAccountId = tvAccountId;
        this.tvBirthday = tvBirthday;
        this.tvHeight = tvHeight;
        this.tvIntroduction = tvIntroduction;
        this.tvNickname = tvNickname;
        this.tvSex = tvSex;
        this.tvWeight = tvWeight;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent, so the root is neither attached nor given parent layout params.
     */
    public static UserInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UserInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // false is passed even when attaching, so the explicit addView attaches once. A null
        // parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.activity_user_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static UserInfoBinding bind(View rootView) {
        // Keeps the id of the lookup in progress so the code after the block can name the view
        // that failed.
        int id;
        missingId: {
            // Lookups follow field order. For example, if both category_tv and tv_weight are
            // absent, the message names category_tv, and none of the later lookups run.
            id = R.id.category_tv;
            TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
            if (categoryTv == null) {
                break missingId;
            }

            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.iv_right_birthday;
            ImageView ivRightBirthday = ViewBindings.findChildViewById(rootView, id);
            if (ivRightBirthday == null) {
                break missingId;
            }

            id = R.id.iv_right_height;
            ImageView ivRightHeight = ViewBindings.findChildViewById(rootView, id);
            if (ivRightHeight == null) {
                break missingId;
            }

            id = R.id.iv_right_introduction;
            ImageView ivRightIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (ivRightIntroduction == null) {
                break missingId;
            }

            id = R.id.iv_right_nickname;
            ImageView ivRightNickname = ViewBindings.findChildViewById(rootView, id);
            if (ivRightNickname == null) {
                break missingId;
            }

            id = R.id.iv_right_sex;
            ImageView ivRightSex = ViewBindings.findChildViewById(rootView, id);
            if (ivRightSex == null) {
                break missingId;
            }

            id = R.id.iv_right_weight;
            ImageView ivRightWeight = ViewBindings.findChildViewById(rootView, id);
            if (ivRightWeight == null) {
                break missingId;
            }

            // Placed between the arrow ImageViews and the key TextViews. If the user image is
            // missing, only the views before it have been checked.
            id = R.id.iv_user_image;
            CircleImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
            if (ivUserImage == null) {
                break missingId;
            }

            id = R.id.key_introduction;
            TextView keyIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (keyIntroduction == null) {
                break missingId;
            }

            id = R.id.key_nickname;
            TextView keyNickname = ViewBindings.findChildViewById(rootView, id);
            if (keyNickname == null) {
                break missingId;
            }

            id = R.id.rl_account_id;
            RelativeLayout rlAccountId = ViewBindings.findChildViewById(rootView, id);
            if (rlAccountId == null) {
                break missingId;
            }

            id = R.id.rl_birthday;
            RelativeLayout rlBirthday = ViewBindings.findChildViewById(rootView, id);
            if (rlBirthday == null) {
                break missingId;
            }

            id = R.id.rl_height;
            RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
            if (rlHeight == null) {
                break missingId;
            }

            id = R.id.rl_introduction;
            RelativeLayout rlIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (rlIntroduction == null) {
                break missingId;
            }

            id = R.id.rl_nickname;
            RelativeLayout rlNickname = ViewBindings.findChildViewById(rootView, id);
            if (rlNickname == null) {
                break missingId;
            }

            id = R.id.rl_sex;
            RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
            if (rlSex == null) {
                break missingId;
            }

            id = R.id.rl_user_image;
            RelativeLayout rlUserImage = ViewBindings.findChildViewById(rootView, id);
            if (rlUserImage == null) {
                break missingId;
            }

            id = R.id.rl_weight;
            RelativeLayout rlWeight = ViewBindings.findChildViewById(rootView, id);
            if (rlWeight == null) {
                break missingId;
            }

            id = R.id.title_view;
            RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_account_id;
            TextView tvAccountId = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountId == null) {
                break missingId;
            }

            id = R.id.tv_birthday;
            TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
            if (tvBirthday == null) {
                break missingId;
            }

            id = R.id.tv_height;
            TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
            if (tvHeight == null) {
                break missingId;
            }

            id = R.id.tv_introduction;
            TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroduction == null) {
                break missingId;
            }

            id = R.id.tv_nickname;
            TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.tv_sex;
            TextView tvSex = ViewBindings.findChildViewById(rootView, id);
            if (tvSex == null) {
                break missingId;
            }

            id = R.id.tv_weight;
            TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
            if (tvWeight == null) {
                break missingId;
            }

            // Reached only after all twenty-seven lookups return non-null. The root is then cast
            // to LinearLayout, which throws ClassCastException for any other root type.
            return new UserInfoBinding((LinearLayout) rootView, categoryTv, flBack, ivRightBirthday,
                    ivRightHeight, ivRightIntroduction, ivRightNickname, ivRightSex, ivRightWeight,
                    ivUserImage, keyIntroduction, keyNickname, rlAccountId, rlBirthday, rlHeight,
                    rlIntroduction, rlNickname, rlSex, rlUserImage, rlWeight, titleView,
                    tvAccountId, tvBirthday, tvHeight, tvIntroduction, tvNickname, tvSex, tvWeight);
        }
        // getResourceName gives the full package:id/entry name of the failed id, for example
        // ...:id/tv_sex.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so no caller receives a binding with a missing field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
