/*
 * Attaches a CardBgShowClickListener with the given action code to an image button and returns the
 * activity's view binding, so a caller can wire a button and keep using the binding in one
 * expression.
 */
package app.nfc.click;

import android.widget.ImageButton;

import androidx.viewbinding.ViewBinding;

import com.velraro.watch.ui.device.nfc.CardBgShowActivity;

public final class CardBgShowBinder {
  public static ViewBinding bindBackgroundButton(
      CardBgShowActivity activity, int action,
      ImageButton ib) {
    ib.setOnClickListener(
        new CardBgShowClickListener(activity, action));
    return activity.getBinding();
  }
}
