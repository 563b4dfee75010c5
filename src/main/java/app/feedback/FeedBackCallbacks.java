package app.feedback;

import android.content.Intent;
import android.view.View;

import com.velraro.app.hwear.R;
import com.velraro.watch.ui.mine.feedback.FeedBackActivity;
import com.wildma.pictureselector.PictureSelectActivity;

import java.util.List;
import com.permissionx.guolindev.request.ExplainScope;

/**
 * One object handles three callbacks for the feedback screen: the permission rationale, the
 * permission result that opens the picture selector (the app's PictureSelectActivity), and removing an image at an adapter position.
 */
public final class FeedBackCallbacks implements com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam, com.permissionx.guolindev.callback.RequestCallback, com.chad.library.adapter.base.listener.OnItemChildClickListener {

    public final FeedBackActivity activity;

    public FeedBackCallbacks(
            FeedBackActivity activity, int index) {
        this.activity = activity;
    }

    @Override
    public void onExplainReason(
            ExplainScope scope, List<String> permissions, boolean shouldRationale) {
        FeedBackActivity this$0 = activity;

        // A rationale dialog is built only when the request asks for one.
        if (shouldRationale) {
            String rationaleTip =
                    this$0.getString(R.string.str_feedback_storage_EasyPermissions);
            String okName =
                    this$0.getString(R.string.str_permission_tip_ok);
            scope.showRequestReasonDialog(permissions, rationaleTip, okName);
        }
    }

    @Override
    public void onResult(
            boolean allGranted, List<String> grantedList, List<String> deniedList) {
        FeedBackActivity this$0 = activity;

        // The selector opens only when every permission was granted. Otherwise this callback does
        // nothing.
        if (allGranted) {
            // The app's picture selector; its picture comes back to onActivityResult (request 21).
            this$0.startActivityForResult(new Intent(this$0, PictureSelectActivity.class), 21);
        }
    }

    @Override
    public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, View view, int pos) {
        FeedBackActivity this$0 = activity;

        // pos must be a valid index into images, or remove throws IndexOutOfBoundsException. The
        // view is then refreshed with the shortened list.
        this$0.images.remove(pos);
        this$0.updateImages(this$0.images);
    }
}
