/*
 * Binds R.layout.activity_feedback. Either inflate overload builds the view tree and passes its
 * root to bind, which finds eight child views by id and hands them to the private constructor. The
 * constructor stores three of those views a second time under other field names, so each such pair
 * refers to one object. A missing view stops binding with a NullPointerException that names its
 * resource, and getRoot returns the LinearLayout at the top of the tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * FeedBackClickListener reads the form as mFeedBackRemark (chosen type), mFeedBackDescription
 * (content), mPhoneNumber (contact) and mCustomerServiceBot; FeedbackTextWatcher reads btnSubmit.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flBack;

    @NonNull
    public final LinearLayout llType;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final RecyclerView rvImg;

    @NonNull
    public final EditText mPhoneNumber;

    @NonNull
    public final CheckBox mCustomerServiceBot;

    @NonNull
    public final TextView tvSubmit;

    /** Same view as {@link #tvSubmit}. */
    @NonNull
    public final TextView btnSubmit;

    /** Same view as {@link #etContent}. */
    @NonNull
    public final EditText mFeedBackDescription;

    /** Same view as {@link #tvType}. */
    @NonNull
    public final TextView mFeedBackRemark;

    /**
     * Private, so instances come only from bind, and only after each of the eight lookups has
     * returned a view.
     */
    private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBack,
            @NonNull LinearLayout llType, @NonNull TextView tvType, @NonNull EditText etContent,
            @NonNull RecyclerView rvImg, @NonNull EditText mPhoneNumber,
            @NonNull CheckBox mCustomerServiceBot, @NonNull TextView tvSubmit) {
        this.rootView = rootView;
        this.flBack = flBack;
        this.llType = llType;
        this.tvType = tvType;
        this.etContent = etContent;
        this.rvImg = rvImg;
        this.mPhoneNumber = mPhoneNumber;
        this.mCustomerServiceBot = mCustomerServiceBot;
        this.tvSubmit = tvSubmit;
        // Because each alias holds the same object as its original field, a change made through
        // one name, such as text or enabled state, is seen through the other.
        this.btnSubmit = tvSubmit;
        this.mFeedBackDescription = etContent;
        this.mFeedBackRemark = tvType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container to build LayoutParams from, so the
        // root's layout_ attributes are not applied until something adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, which is
        // the view bind needs. Attaching is done by addView below instead.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            // This needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks the views up in order; the first one missing is named in the exception. */
    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the throw after it can read which lookup failed.
        // Each step overwrites it just before searching.
        int id;
        missingId: {
            id = R.id.fl_back;
            FrameLayout flBack = ViewBindings.findChildViewById(rootView, id);
            if (flBack == null) {
                break missingId;
            }

            id = R.id.llType;
            LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
            if (llType == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.rv_img;
            RecyclerView rvImg = ViewBindings.findChildViewById(rootView, id);
            if (rvImg == null) {
                break missingId;
            }

            // The field names differ from the ids here: et_contact becomes mPhoneNumber and
            // check_box_log becomes mCustomerServiceBot. Search by id when tracing these views in
            // the layout.
            id = R.id.et_contact;
            EditText mPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (mPhoneNumber == null) {
                break missingId;
            }

            id = R.id.check_box_log;
            CheckBox mCustomerServiceBot = ViewBindings.findChildViewById(rootView, id);
            if (mCustomerServiceBot == null) {
                break missingId;
            }

            id = R.id.tv_submit;
            TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout root is a LinearLayout. It runs
            // only after every lookup has succeeded.
            return new ActivityFeedbackBinding((LinearLayout) rootView, flBack, llType, tvType,
                    etContent, rvImg, mPhoneNumber, mCustomerServiceBot, tvSubmit);
        }
        // Reached only through a break. For example, a missing tv_submit is reported with a
        // resource name ending in id/tv_submit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
