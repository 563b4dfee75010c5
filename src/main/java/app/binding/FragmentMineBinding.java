/*
 * Holds typed references to the views of the fragment_mine layout, so callers avoid repeated id
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds
 * each required child by id and passes them all to the private constructor, so every field is set
 * once and is never null. Instances come only from inflate or bind, and getRoot returns the scroll
 * view that serves as the content of the inflated tree.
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

/**
 * Binding for res/layout/fragment_mine.xml.
 */
public final class FragmentMineBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it is given to NestedScrollView, so binding
     * the root of a layout with another root type fails with ClassCastException.
     */
    public final NestedScrollView rootView;

    public final ImageView ivUserImage;

    /**
     * This class attaches no listeners to the ten RelativeLayout rows; it only holds the
     * references.
     */
    public final RelativeLayout rlCommonQuestion;

    public final RelativeLayout rlMember;

    public final RelativeLayout rlOrder;

    public final RelativeLayout rlPermissionSetting;

    public final RelativeLayout rlRingManual;

    public final RelativeLayout rlSetting;

    public final RelativeLayout rlSportTarget;

    public final RelativeLayout rlUserFeedback;

    public final RelativeLayout rlUserInfo;

    public final RelativeLayout rlUserManual;

    public final TextView tvIntroduction;

    public final TextView tvNickname;

    /**
     * Private, so instances come only from bind, which has already checked that none of the
     * arguments is null.
     */
    private FragmentMineBinding(NestedScrollView rootView, ImageView ivUserImage,
            RelativeLayout rlCommonQuestion, RelativeLayout rlMember, RelativeLayout rlOrder,
            RelativeLayout rlPermissionSetting, RelativeLayout rlRingManual,
            RelativeLayout rlSetting, RelativeLayout rlSportTarget, RelativeLayout rlUserFeedback,
            RelativeLayout rlUserInfo, RelativeLayout rlUserManual, TextView tvIntroduction,
            TextView tvNickname) {
        this.rootView = rootView;
        this.ivUserImage = ivUserImage;
        this.rlCommonQuestion = rlCommonQuestion;
        this.rlMember = rlMember;
        this.rlOrder = rlOrder;
        this.rlPermissionSetting = rlPermissionSetting;
        this.rlRingManual = rlRingManual;
        this.rlSetting = rlSetting;
        this.rlSportTarget = rlSportTarget;
        this.rlUserFeedback = rlUserFeedback;
        this.rlUserInfo = rlUserInfo;
        this.rlUserManual = rlUserManual;
        this.tvIntroduction = tvIntroduction;
        this.tvNickname = tvNickname;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the root gets no layout params from a container and is not attached
     * anywhere.
     */
    public static FragmentMineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMineBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching the root itself; a non-null parent still
        // supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            // Attachment is done here instead of by the inflater. With attachToParent true and a
            // null parent, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static FragmentMineBinding bind(View rootView) {
        // id is declared outside the labeled block, so after any break it still holds the id whose
        // lookup just failed, and the code after the block can name it.
        int id;
        // Each lookup sets id first and breaks out on null. Reaching the return means all thirteen
        // children were found.
        missingId: {
            id = R.id.iv_user_image;
            ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
            if (ivUserImage == null) {
                break missingId;
            }

            id = R.id.rl_common_question;
            RelativeLayout rlCommonQuestion = ViewBindings.findChildViewById(rootView, id);
            if (rlCommonQuestion == null) {
                break missingId;
            }

            id = R.id.rl_member;
            RelativeLayout rlMember = ViewBindings.findChildViewById(rootView, id);
            if (rlMember == null) {
                break missingId;
            }

            id = R.id.rl_order;
            RelativeLayout rlOrder = ViewBindings.findChildViewById(rootView, id);
            if (rlOrder == null) {
                break missingId;
            }

            id = R.id.rl_permission_setting;
            RelativeLayout rlPermissionSetting = ViewBindings.findChildViewById(rootView, id);
            if (rlPermissionSetting == null) {
                break missingId;
            }

            id = R.id.rl_ring_manual;
            RelativeLayout rlRingManual = ViewBindings.findChildViewById(rootView, id);
            if (rlRingManual == null) {
                break missingId;
            }

            id = R.id.rl_setting;
            RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
            if (rlSetting == null) {
                break missingId;
            }

            id = R.id.rl_sport_target;
            RelativeLayout rlSportTarget = ViewBindings.findChildViewById(rootView, id);
            if (rlSportTarget == null) {
                break missingId;
            }

            id = R.id.rl_user_feedback;
            RelativeLayout rlUserFeedback = ViewBindings.findChildViewById(rootView, id);
            if (rlUserFeedback == null) {
                break missingId;
            }

            id = R.id.rl_user_info;
            RelativeLayout rlUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlUserInfo == null) {
                break missingId;
            }

            id = R.id.rl_user_manual;
            RelativeLayout rlUserManual = ViewBindings.findChildViewById(rootView, id);
            if (rlUserManual == null) {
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

            // Only reached when every lookup above returned non-null.
            return new FragmentMineBinding((NestedScrollView) rootView, ivUserImage,
                    rlCommonQuestion, rlMember, rlOrder, rlPermissionSetting, rlRingManual,
                    rlSetting, rlSportTarget, rlUserFeedback, rlUserInfo, rlUserManual,
                    tvIntroduction, tvNickname);
        }
        // Worked case: if only tv_nickname is absent, the twelve earlier lookups succeed and id is
        // left at R.id.tv_nickname. getResourceName then gives a package-qualified name ending in
        // id/tv_nickname, which is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a partly filled binding is never returned; a layout that lacks a
        // view fails at bind time rather than at first field use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
