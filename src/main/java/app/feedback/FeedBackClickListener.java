/*
 * Handles the clickable actions on the feedback screen, chosen by the mode set at construction.
 * Mode 0 closes the screen, mode 1 opens the feedback type screen for a result with request code
 * 1000, and any other value validates the form and submits it. Submitting reads the remark,
 * description and contact fields from the activity binding, plus the activity's selected category
 * id and picked images. It passes the customer-service switch state, category id, contact,
 * description and images to FeedBackViewModel.upload.
 */
package app.feedback;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.velraro.app.hwear.R;
import com.velraro.watch.ui.mine.feedback.FeedBackActivity;
import com.velraro.watch.ui.mine.feedback.FeedBackTypeActivity;

import app.media.picker.PickedMedia;
import app.stats.ViewModelProviders;

import java.util.List;

public final class FeedBackClickListener implements View.OnClickListener {

    public final FeedBackActivity activity;

    public FeedBackClickListener(
            FeedBackActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                FeedBackActivity this$0 = activity;
                this$0.finish();
                break;
            }
            case 1: {
                FeedBackActivity this$0 = activity;

                Intent intent = new Intent(this$0, FeedBackTypeActivity.class);
                this$0.startActivityForResult(intent, 1000);
                break;
            }
            default: {
                FeedBackActivity this$0 = activity;

                String phone = this$0.getBinding().mPhoneNumber.getText().toString();
                // Checks run in order and stop at the first failure, each showing its own short
                // toast. The order is: empty remark, empty description, empty contact, then a
                // contact that is not shaped like an email address.
                if (TextUtils.isEmpty(this$0.getBinding().mFeedBackRemark.getText().toString())) {
                    Toast.makeText(this$0, R.string.tip_21_0630_01, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(this$0.getBinding().mFeedBackDescription.getText().toString())) {
                    Toast.makeText(this$0, R.string.tip9, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this$0, R.string.tip_feedback_contact_can_not_empty, Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(phone) || !phone.matches("^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$")) {
                    Toast.makeText(this$0, R.string.email_is_error, Toast.LENGTH_SHORT).show();
                } else {
                    boolean customerServiceBot = this$0.getBinding().mCustomerServiceBot.isChecked();
                    String contact = this$0.getBinding().mPhoneNumber.getText().toString();
                    String desc = this$0.getBinding().mFeedBackDescription.getText().toString();

                    // The view model comes from the activity's ViewModelProviders scope, so the
                    // upload is tied to this activity.
                    FeedBackViewModel viewModel =
                            ViewModelProviders.get(this$0, FeedBackViewModel.class);
                    int typeId = this$0.selectedCategoryId;
                    List<PickedMedia> imgList = this$0.images;
                    viewModel.upload(customerServiceBot, typeId, contact, desc, imgList);

                    // The presenter dialog is shown after upload is called. If feedbackPresenter
                    // is null, nothing is shown and the submit still goes ahead.
                    Dialog dialog = this$0.feedbackPresenter;
                    if (dialog != null) dialog.show();
                }
                break;
            }
        }
    }

    // Selects which view this listener was attached to
    public final int mode;
}
