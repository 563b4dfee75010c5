/*
 * Click handler for the card name editor: action 0 closes without a result, and any other code
 * checks the text field. A non-empty name is returned as the "result" extra with RESULT_OK (-1),
 * which reaches the caller that started this screen for a result, such as CardEditClickListener's
 * action 2.
 */
package app.nfc.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.binding.ActivityEditCardNameBinding;
import app.media.MathFunction;

import com.velraro.app.hwear.R;
import com.velraro.watch.ui.device.nfc.EditCardNameActivity;

public final class EditCardNameClickListener implements View.OnClickListener {
  public final int action;

  public final EditCardNameActivity activity;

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
        EditCardNameActivity activity = this.activity;
        MathFunction.requireNonNullParam(activity, "this$0");
        // Only zero length is rejected, so a name of just spaces passes; an empty field shows a
        // toast and keeps the screen open.
        if (((ActivityEditCardNameBinding) activity.getBinding()).cardNameEditText.getText().length() == 0) {
          Toast.makeText(activity, R.string.tip9, Toast.LENGTH_SHORT).show();
        } else {
          Intent intent = new Intent();
          intent.putExtra("result", ((ActivityEditCardNameBinding) activity.getBinding()).cardNameEditText.getText().toString());
          activity.setResult(-1, intent);
          activity.finish();
        }
      }
    }
  }

  public EditCardNameClickListener(EditCardNameActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }
}
