/*
 * Holds typed references to the views of the activity_dial_detail layout: a Button, a ProgressBar,
 * an ImageView, a FrameLayout, a RelativeLayout and seven TextViews under a LinearLayout root.
 * bind looks up these twelve children by id and then constructs the binding. The constructor also
 * stores the three tvLabel views under second names, so each of them is reachable through two
 * fields. Unlike the path through bind, the public constructor takes views directly and checks
 * none of them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/activity_dial_detail.xml.
 */
public final class DialDetailBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Button btnInstall;

    public final TextView categoryTv;

    public final FrameLayout flBack;

    public final ImageView ivImage;

    public final ProgressBar progressBar;

    public final RelativeLayout titleView;

    public final TextView tv1;

    public final TextView tv2;

    public final TextView tvDialName;

    public final TextView tvLabel1;

    public final TextView tvLabel2;

    public final TextView tvLabel3;

    /** Same view as {@link #tvLabel1}, under the name other callers read. */
    public final TextView tvSize;

    /** Same view as {@link #tvLabel2}, under the name other callers read. */
    public final TextView tvDownloadCount;

    /** Same view as {@link #tvLabel3}, under the name other callers read. */
    public final TextView tvPrice;

    /**
     * Public, so code outside bind can build a binding. Such a caller must supply non-null views
     * itself, since nothing here checks them. Each tvLabel argument fills two fields.
     */
    public DialDetailBinding(LinearLayout rootView, Button btnInstall, TextView categoryTv,
            FrameLayout flBack, ImageView ivImage, ProgressBar progressBar,
            RelativeLayout titleView, TextView tv1, TextView tv2, TextView tvDialName,
            TextView tvLabel1, TextView tvLabel2, TextView tvLabel3) {
        this.rootView = rootView;
        this.btnInstall = btnInstall;
        this.categoryTv = categoryTv;
        this.flBack = flBack;
        this.ivImage = ivImage;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvDialName = tvDialName;
        this.tvLabel1 = tvLabel1;
        this.tvLabel2 = tvLabel2;
        this.tvLabel3 = tvLabel3;
        // These three lines copy the label references under the names tvSize, tvDownloadCount and
        // tvPrice. Because the fields are final, setting text through either name changes the same
        // TextView.
        this.tvSize = tvLabel1;
        this.tvDownloadCount = tvLabel2;
        this.tvPrice = tvLabel3;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater returns only the layout root because attachToRoot is false. When
        // attachToParent is true, the root is added afterwards, so bind still receives the
        // LinearLayout root and not the parent.
        View root = inflater.inflate(R.layout.activity_dial_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static DialDetailBinding bind(View rootView) {
        int id;
        // Every failed lookup breaks out of this block with id still set to the failing id,
        // skipping the constructor call. Lookups run in the listed order, so with both tv1 and
        // tv_label3 missing, only tv1 is reported.
        missingId: {
            id = R.id.btn_install;
            Button btnInstall = ViewBindings.findChildViewById(rootView, id);
            if (btnInstall == null) {
                break missingId;
            }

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

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // The field name and the layout id differ here: the lookup uses mProgressBar, and the
            // result is stored as progressBar.
            id = R.id.mProgressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title_view;
            RelativeLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_dialName;
            TextView tvDialName = ViewBindings.findChildViewById(rootView, id);
            if (tvDialName == null) {
                break missingId;
            }

            id = R.id.tv_label1;
            TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel1 == null) {
                break missingId;
            }

            id = R.id.tv_label2;
            TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel2 == null) {
                break missingId;
            }

            id = R.id.tv_label3;
            TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel3 == null) {
                break missingId;
            }

            return new DialDetailBinding((LinearLayout) rootView, btnInstall, categoryTv, flBack,
                    ivImage, progressBar, titleView, tv1, tv2, tvDialName, tvLabel1, tvLabel2,
                    tvLabel3);
        }
        // getResourceName turns the numeric id back into its package:type/entry form. A missing
        // tv_dialName, for example, yields a message ending in ":id/tv_dialName".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
