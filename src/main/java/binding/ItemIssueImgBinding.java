/*
 * Binds an image list item: the picture and its delete icon inside a ConstraintLayout. The
 * imageView alias is set to the same instance as ivImg, so both names reach one view. bind looks
 * up the two ids in order and fails on the first one absent.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/item_issue_img.xml.
 */
public final class ItemIssueImgBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final AppCompatImageView ivDelete;

    public final AppCompatImageView ivImg;

    /** Same view as {@link #ivImg}, under the name other callers read. */
    public final AppCompatImageView imageView;

    /**
     * The constructor is public, so views passed in are not checked against the layout. imageView
     * simply mirrors the ivImg argument.
     */
    public ItemIssueImgBinding(ConstraintLayout rootView, AppCompatImageView ivDelete,
            AppCompatImageView ivImg) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivImg = ivImg;
        this.imageView = ivImg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemIssueImgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemIssueImgBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached and added to parent only when attachToParent is true; a
        // true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.item_issue_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view by id; the first one missing is named in the exception. */
    public static ItemIssueImgBinding bind(View rootView) {
        int id;
        // The delete icon is checked before the image, so when both are absent the error names
        // iv_delete.
        missingId: {
            id = R.id.iv_delete;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_img;
            AppCompatImageView ivImg = ViewBindings.findChildViewById(rootView, id);
            if (ivImg == null) {
                break missingId;
            }

            // The cast expects a ConstraintLayout root; another root type throws
            // ClassCastException.
            return new ItemIssueImgBinding((ConstraintLayout) rootView, ivDelete, ivImg);
        }
        // The full resource name of the id that found nothing goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
