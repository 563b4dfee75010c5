/*
 * Click handler for SearchCCardActivity buttons, chosen by an action code set in the constructor.
 * Action 0 closes the screen, and any other code opens CommonProblemActivity on top of it, leaving
 * the search screen in the back stack.
 */
package app.nfc.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.media.MathFunction;

import com.velraro.watch.ui.device.nfc.CommonProblemActivity;
import com.velraro.watch.ui.device.nfc.SearchCCardActivity;

public final class SearchCCardClickListener implements View.OnClickListener {
  /**
   * Only 0 is checked, so every non-zero value opens the common problems screen.
   */
  public final int action;

  public final SearchCCardActivity activity;

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0: {
        Activity activity = this.activity;
        int i = SearchCCardActivity.DEFAULT_INDEX;
        MathFunction.requireNonNullParam(activity, "this$0");
        activity.finish();
      }
      break;
      default: {
        Activity activity = this.activity;
        int i = SearchCCardActivity.DEFAULT_INDEX;
        MathFunction.requireNonNullParam(activity, "this$0");
        activity.startActivity(new Intent(activity, CommonProblemActivity.class));
      }
    }
  }

  public SearchCCardClickListener(SearchCCardActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }
}
