/*
 * Click handler for the card edit screen, dispatching on an action code: 0 closes, 1 asks to
 * delete the loaded card, 2 and 3 open the name editor and the background picker for a result, and
 * any other code starts an NFC read. Results come back through the request codes stored on
 * CardEditActivity, carrying the values that EditCardNameClickListener and CardBgShowClickListener
 * put in their result intents. The read path shares the activity's nfcUtils and its single
 * NfcReadDialog, which is created on first use and reused on later clicks.
 */
package app.nfc.click;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.view.View;

import app.dialog.NfcReadDialog;
import app.media.MathFunction;
import app.util.NfcUtils;

import com.velraro.watch.ui.device.nfc.CardBgShowActivity;
import com.velraro.watch.ui.device.nfc.CardEditActivity;
import com.velraro.watch.ui.device.nfc.EditCardNameActivity;

public final class CardEditClickListener implements View.OnClickListener {
  public final int action;

  public final CardEditActivity activity;

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0: {
        Activity activity = this.activity;
        MathFunction.requireNonNullParam(activity, "this$0");
        activity.finish();
      }
      break;
      case 1: {
        CardEditActivity activity = this.activity;
        MathFunction.requireNonNullParam(activity, "this$0");
        // With no card data the click does nothing, so no delete dialog appears before a card is
        // loaded.
        if (activity.cardData != null) {
          new CardDeleteDialog(activity).show();
        }
      }
      break;
      case 2: {
        CardEditActivity activity = this.activity;
        MathFunction.requireNonNullParam(activity, "this$0");
        Intent intent = new Intent(activity, EditCardNameActivity.class);
        // The current name goes out under "cardName"; EditCardNameClickListener returns the new
        // name under "result".
        intent.putExtra("cardName", activity.cardName);
        activity.startActivityForResult(intent, activity.EditCardNameRequestCode);
      }
      break;
      case 3: {
        CardEditActivity activity = this.activity;
        MathFunction.requireNonNullParam(activity, "this$0");
        Intent intent = new Intent(activity, CardBgShowActivity.class);
        intent.putExtra("bgID", activity.bgId);
        activity.startActivityForResult(intent, activity.bgRequestCode);
      }
      break;
      default: {
        CardEditActivity activity = this.activity;
        MathFunction.requireNonNullParam(activity, "this$0");
        NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(activity);
        MathFunction.requireNotNullWithMessage(defaultAdapter, "getDefaultAdapter(this@CardEditActivity)");
        // With NFC switched off the user is only prompted to enable it; no reading starts and no
        // dialog appears on this click.
        if (!defaultAdapter.isEnabled()) {
          NfcUtils nfcUtils = activity.nfcUtils;
          if (nfcUtils != null) {
            nfcUtils.promptEnableNfc(activity);
          } else {
            MathFunction.throwUninitialized("nfcUtils");
            throw null;
          }
        } else {
          // Only this branch sits inside the try, so an exception from startReading or from a
          // missing nfcUtils is printed and the dialog below still opens, while a missing nfcUtils
          // in the disabled branch above is not caught.
          try {
            NfcUtils nfcUtils = activity.nfcUtils;
            if (nfcUtils != null) {
              nfcUtils.startReading(activity);
            } else {
              MathFunction.throwUninitialized("nfcUtils");
              throw null;
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          // Once the activity is finishing, no dialog is created or shown.
          if (!activity.isFinishing()) {
            if (activity.dialog == null) {
              activity.dialog = new NfcReadDialog(activity);
            }
            NfcReadDialog nfcReadDialog = activity.dialog;
            if (nfcReadDialog != null) {
              // Mode 1 is set before each show because the same dialog object is kept on the
              // activity across clicks.
              nfcReadDialog.setReadMode(1);
            }
            if (nfcReadDialog != null) {
              nfcReadDialog.show();
            }
          }
        }
      }
    }
  }

  public CardEditClickListener(CardEditActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }
}
