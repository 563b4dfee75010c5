/*
 * Click handler for CardBagActivity buttons, with one instance built per button and an action code
 * fixed at construction. Action 0 closes the screen, and any other code opens
 * CardBagNoCardActivity on top of it.
 */
package app.nfc.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.media.MathFunction;

import com.velraro.watch.ui.device.nfc.CardBagActivity;
import com.velraro.watch.ui.device.nfc.CardBagNoCardActivity;

public final class CardBagClickListener implements View.OnClickListener {
  /**
   * Only 0 is checked, so any other value, whether 1, 2 or -1, takes the default branch and opens
   * CardBagNoCardActivity.
   */
  public final int action;

  public final CardBagActivity activity;

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0: {
        Activity activity = this.activity;
        int i = CardBagActivity.DEFAULT_VALUE;
        MathFunction.requireNonNullParam(activity, "this$0");
        activity.finish();
      }
      break;
      default: {
        Activity activity = this.activity;
        int i = CardBagActivity.DEFAULT_VALUE;
        MathFunction.requireNonNullParam(activity, "this$0");
        activity.startActivity(new Intent(activity, CardBagNoCardActivity.class));
      }
    }
  }

  public CardBagClickListener(CardBagActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }
}
