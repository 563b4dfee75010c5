package app.care

import android.view.View
import android.widget.EditText
import app.util.AppPrefs
import com.velraro.app.hwear.R
import com.velraro.watch.ui.care.CareAccountActivity

/**
 * Clicks on CareAccountActivity: index 0 (back) closes it; index 1 links the account typed in
 * (phone, SMS code, relation chosen in the spinner) through careBinding, whose reply goes to
 * apiResultLiveData.
 */
class CareAccountClickListener(private val activity: CareAccountActivity, private val index: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> activity.finish()
            else -> {
                val viewModel = activity.createViewModel()
                val token = AppPrefs.token ?: ""
                val phone = activity.binding.etPhone.text.toString()
                // The SMS code field (et_code).
                val code = activity.findViewById<EditText>(R.id.et_code)?.text?.toString() ?: ""
                viewModel.launch({ viewModel.careBinding(token, phone, activity.mode, code) })
            }
        }
    }
}
