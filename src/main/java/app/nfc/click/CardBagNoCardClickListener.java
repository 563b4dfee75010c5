/*
 * Click handler for CardBagNoCardActivity buttons, chosen by an action code set in the
 * constructor. Action 0 closes the screen. Action 1 and every other code open ControlCardActivity
 * with a "from" extra of 0 or 1 respectively, but only when the device reports NFC hardware;
 * otherwise a short toast is shown instead. ControlCardClickListener later branches on that from
 * value.
 */
package app.nfc.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.media.MathFunction;

import com.velraro.app.hwear.R;
import com.velraro.watch.ui.device.nfc.CardBagNoCardActivity;
import com.velraro.watch.ui.device.nfc.ControlCardActivity;

public final class CardBagNoCardClickListener implements View.OnClickListener {
  /**
   * Three outcomes: 0 closes, 1 sends from=0, and any other value, negatives included, sends
   * from=1.
   */
  public final int action;

  public final CardBagNoCardActivity activity;

  @Override
  public final void onClick(View view) {
    switch (action) {
      /* 關閉此頁返回上一頁 */
      case 0: {
        Activity activity = this.activity;
        int i = CardBagNoCardActivity.DEFAULT_VALUE;
        MathFunction.requireNonNullParam(activity, "this$0");
        activity.finish();
      }
      break;

      /* 跳轉 ControlCardActivity，from = 0 */
      case 1: {
        Activity activity = this.activity;
        int i = CardBagNoCardActivity.DEFAULT_VALUE;
        MathFunction.requireNonNullParam(activity, "this$0");
        // The feature check runs on every click, so a device without NFC never reaches
        // ControlCardActivity from here and only sees the toast.
        if (!activity.getPackageManager().hasSystemFeature("android.hardware.nfc")) {
          Toast.makeText(activity, R.string.device_tip_1005, Toast.LENGTH_SHORT).show();
        } else {
          Intent intent = new Intent(activity, ControlCardActivity.class);
          intent.putExtra("from", 0);
          activity.startActivity(intent);
        }
      }
      break;

      /* 跳轉 ControlCardActivity，from = 1 */
      default: {
        Activity activity = this.activity;
        int i = CardBagNoCardActivity.DEFAULT_VALUE;
        MathFunction.requireNonNullParam(activity, "this$0");
        if (!activity.getPackageManager().hasSystemFeature("android.hardware.nfc")) {
          Toast.makeText(activity, R.string.device_tip_1005, Toast.LENGTH_SHORT).show();
        } else {
          Intent intent = new Intent(activity, ControlCardActivity.class);
          // The same path as action 1, differing only in this extra, which
          // ControlCardClickListener uses to open GenerateCard2Activity instead of the card
          // search.
          intent.putExtra("from", 1);
          activity.startActivity(intent);
        }
      }
    }
  }

  public CardBagNoCardClickListener(CardBagNoCardActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }
}
