/*
 * Handles the taps on the care detail screen, with one listener per action chosen by the int given
 * at construction: closing the screen, opening the data export screen for the personal view or for
 * a bound user, or unbinding that user. The unbind path starts the request through the screen's
 * view model and then attaches an observer to the view model's unbind LiveData so the outcome
 * reaches the UI.
 */
package app.care;

import android.content.Intent;
import android.view.View;

import app.observe.UiEventObserver;
import app.util.AppPrefs;

import base.BaseViewModel;

import com.velraro.watch.ui.care.CareDataExportActivity;
import com.velraro.watch.ui.care.CareDetailActivity;

public final class CareDetailClickListener implements View.OnClickListener {
    // Selects which of the detail screen's click actions this listener performs
    public final int classId;
    public final CareDetailActivity careDetail;

    public CareDetailClickListener(CareDetailActivity careDetailActivity, int i) {
        this.classId = i;
        this.careDetail = careDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                CareDetailActivity careDetailActivity = this.careDetail;
                careDetailActivity.finish();
                return;
            case 1:
                CareDetailActivity careDetailActivity2 = this.careDetail;
                Intent intent = new Intent(careDetailActivity2, CareDataExportActivity.class);
                // Only the personal flag is passed here, so the export screen gets no bound user
                // id from this branch.
                intent.putExtra("is_personal", careDetailActivity2.isPersonal);
                careDetailActivity2.startActivity(intent);
                return;
            case 2:
                CareDetailActivity careDetailActivity3 = this.careDetail;
                Intent intent2 = new Intent(careDetailActivity3, CareDataExportActivity.class);
                intent2.putExtra("is_personal", careDetailActivity3.isPersonal);
                // Unlike case 1, the bound user id goes with the intent so the export targets that
                // user.
                intent2.putExtra("bound_user_id", careDetailActivity3.boundUserId);
                careDetailActivity3.startActivity(intent2);
                return;
            default:
                CareDetailActivity careDetailActivity4 = this.careDetail;
                String token2 = AppPrefs.INSTANCE.getToken2();
                // A missing stored token becomes an empty string so the unbind call always
                // receives a non-null value.
                if (token2 == null) {
                    token2 = "";
                }
                CareDetailViewModel viewModel = careDetailActivity4.getViewModel();
                int boundUserId = careDetailActivity4.boundUserId;
                CareUnbindContinuationKt.launchCareUnbind(viewModel, token2, boundUserId);
                CareDetailViewModel viewModel2 = careDetailActivity4.getViewModel();
                viewModel2.getUnbindLiveData().observe(careDetailActivity4, new UiEventObserver(viewModel2));
                return;
        }
    }
}
