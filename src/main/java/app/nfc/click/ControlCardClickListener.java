/*
 * Click handler for ControlCardActivity: action 0 closes, and any other code tries to move on to
 * adding a card. Moving on needs the agreement checkbox ticked, a stored user whose JSON from
 * AppPrefs parses, and at most 7 NfcCardData rows for that user in the LitePal database. It then
 * opens card search when activity.from is 0 and GenerateCard2Activity otherwise, the value
 * CardBagNoCardClickListener sends as 0 or 1.
 */
package app.nfc.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.binding.ActivityControlCardBinding;
import app.media.MathFunction;
import app.util.AppPrefs;

import com.google.gson.Gson;
import com.velraro.app.hwear.R;
import com.velraro.watch.model.db.config.NfcCardData;
import com.velraro.watch.network.bean.User;
import com.velraro.watch.ui.device.nfc.ControlCardActivity;
import com.velraro.watch.ui.device.nfc.GenerateCard2Activity;
import com.velraro.watch.ui.device.nfc.SearchCCardActivity;

import org.litepal.LitePal;


public final class ControlCardClickListener implements View.OnClickListener {
  public final int action;

  public final ControlCardActivity activity;

  @Override
  public final void onClick(View view) {
    switch (action) {
      case 0: {
        Activity activity = this.activity;
        MathFunction.requireNonNullParam(activity, "this$0");
        activity.finish();
      }
      break;
      default: {
        ControlCardActivity activity = this.activity;
        MathFunction.requireNonNullParam(activity, "this$0");
        if (!((ActivityControlCardBinding) activity.getBinding()).agreementCheckBox.isChecked()) {
          String string = activity.getString(R.string.device_please_read_user_agreement);
          MathFunction.requireNotNullWithMessage(string, "getString(R.string.devic…ease_read_user_agreement)");
          Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
        } else {
          String str = AppPrefs.INSTANCE.getUserInfo();

          User user = null;
          String strJson = str;
          // A null or empty stored string leaves user null, and then the click has no effect and
          // shows no message.
          if (strJson != null && strJson.length() != 0) {
            user = new Gson().fromJson(strJson, User.class);
          }

          if (user != null) {
            // Counts saved cards for this user id and blocks above 7, so a user with 7 cards may
            // add an eighth, but one with 8 sees the limit toast.
            if (LitePal.where("user_id == ?", String.valueOf(user.getId())).find(NfcCardData.class).size() > 7) {
              String string = activity.getString(R.string.device_ac_card_enter_limt);
              MathFunction.requireNotNullWithMessage(string, "getString(R.string.device_ac_card_enter_limt)");
              Toast.makeText(activity, string, Toast.LENGTH_SHORT).show();
            } else if (activity.from == 0) {
              activity.startActivity(new Intent(activity, SearchCCardActivity.class));
            } else {
              activity.startActivity(new Intent(activity, GenerateCard2Activity.class));
            }
          }
        }
      }
    }
  }

  public ControlCardClickListener(ControlCardActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }
}
