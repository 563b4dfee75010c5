/*
 * Watches the phone field and enables the confirm button only while the text is an 11-digit mobile
 * number. On each change, the whole text is checked against the pattern.
 */
package app.care

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.velraro.app.hwear.R
import com.velraro.watch.ui.care.CareAccountActivity
import java.util.regex.Pattern

class CareAccountPhoneWatcher(private val activity: CareAccountActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null CharSequence becomes the text "null", which is not empty and fails the pattern,
        // so the button still ends up disabled.
        var phone = s.toString()
        // Accepts a leading 1, then a digit from 3 to 9, then exactly nine more digits:
        // "13812345678" passes, but "12812345678" and "1381234567" fail.
        val regex = "^[1][3456789][0-9]{9}$";
        val p = Pattern.compile(regex);

        // the button is enabled only for a valid mobile number
        activity.binding.confirmButton.isEnabled =
            if (TextUtils.isEmpty(phone)) false else p.matcher(phone).matches()

        // The text colour is reset to white on every change, whether the button is enabled or not.
        activity.binding.confirmButton.setTextColor(
            activity.resources.getColor(R.color.white)
        )
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
