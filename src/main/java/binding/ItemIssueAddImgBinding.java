/*
 * Binds an item layout with no looked-up children. Only the ConstraintLayout root is held, so bind
 * does just a null check and a cast.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.velraro.app.hwear.R;

/**
 * Binding for res/layout/item_issue_add_img.xml.
 */
public final class ItemIssueAddImgBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public ItemIssueAddImgBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemIssueAddImgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemIssueAddImgBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated detached, then added to parent when attachToParent is true; parent
        // must not be null then.
        View root = inflater.inflate(R.layout.item_issue_add_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemIssueAddImgBinding bind(View rootView) {
        // A null rootView is rejected with a NullPointerException naming it, before the cast runs.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a ConstraintLayout throws ClassCastException here.
        return new ItemIssueAddImgBinding((ConstraintLayout) rootView);
    }
}
