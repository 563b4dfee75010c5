/*
 * Click handler for the background picker screen, where each button gets its own action code.
 * Action 0 confirms: it returns the activity's current bgId as the "bgID" result extra and closes.
 * Codes 1 to 11 and the default each call selectBg with a fixed background number. The value sent
 * back is what CardEditClickListener's action 3 waits for through startActivityForResult, under
 * the same "bgID" key it sent.
 */
package app.nfc.click;

import android.content.Intent;
import android.view.View;

import app.media.MathFunction;

import com.velraro.watch.ui.device.nfc.CardBgShowActivity;

/**
 * CardBgShowActivity 中各按钮的点击处理
 */
public final class CardBgShowClickListener implements View.OnClickListener {
  /**
   * Codes do not map to backgrounds in order: 1 to 3 give 10 to 12, 4 to 11 give 1 to 8, and any
   * other value gives 9.
   */
  public final int action;

  public final CardBgShowActivity activity;

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0: {
        CardBgShowActivity activity = this.activity;
        MathFunction.requireNonNullParam(activity, "this$0");
        Intent intent = new Intent();
        intent.putExtra("bgID", activity.bgId);
        // -1 is Activity.RESULT_OK, and the extra is set before finish so the caller receives it
        // with the result.
        activity.setResult(-1, intent);
        activity.finish();
      }
      break;
      case 1: {
        CardBgShowActivity activity = this.activity;
        MathFunction.requireNonNullParam(activity, "this$0");
        activity.selectBg(10);
      }
      break;
      case 2: {
        CardBgShowActivity activity = this.activity;
        MathFunction.requireNonNullParam(activity, "this$0");
        activity.selectBg(11);
      }
      break;
      case 3: {
        CardBgShowActivity activity = this.activity;
        MathFunction.requireNonNullParam(activity, "this$0");
        activity.selectBg(12);
      }
      break;
      case 4: {
        CardBgShowActivity activity = this.activity;
        MathFunction.requireNonNullParam(activity, "this$0");
        // From here on the background number is the action minus 3, so action 7 selects background
        // 4 and action 11 selects 8.
        activity.selectBg(1);
      }
      break;
      case 5: {
        CardBgShowActivity activity = this.activity;
        MathFunction.requireNonNullParam(activity, "this$0");
        activity.selectBg(2);
      }
      break;
      case 6: {
        CardBgShowActivity activity = this.activity;
        MathFunction.requireNonNullParam(activity, "this$0");
        activity.selectBg(3);
      }
      break;
      case 7: {
        CardBgShowActivity activity = this.activity;
        MathFunction.requireNonNullParam(activity, "this$0");
        activity.selectBg(4);
      }
      break;
      case 8: {
        CardBgShowActivity activity = this.activity;
        MathFunction.requireNonNullParam(activity, "this$0");
        activity.selectBg(5);
      }
      break;
      case 9: {
        CardBgShowActivity activity = this.activity;
        MathFunction.requireNonNullParam(activity, "this$0");
        activity.selectBg(6);
      }
      break;
      case 10: {
        CardBgShowActivity activity = this.activity;
        MathFunction.requireNonNullParam(activity, "this$0");
        activity.selectBg(7);
      }
      break;
      case 11: {
        CardBgShowActivity activity = this.activity;
        MathFunction.requireNonNullParam(activity, "this$0");
        activity.selectBg(8);
      }
      break;
      default: {
        CardBgShowActivity activity = this.activity;
        MathFunction.requireNonNullParam(activity, "this$0");
        // Every unlisted code ends here, negatives included, and selects background 9.
        activity.selectBg(9);
      }
    }
  }

  public CardBgShowClickListener(CardBgShowActivity activity, int action) {
    this.action = action;
    // The switch has only a default branch, so the activity is stored whatever the action value.
    switch (action) {
      default: {
        this.activity = activity;
        return;
      }
    }
  }
}
