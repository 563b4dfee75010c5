package app.observe

import app.onboarding.VerifyCodeSuspendAction
import com.velraro.watch.ui.login.LoginActivity
import com.velraro.watch.view.VerificationCodeButton

/**
 * Asks the server to send the SMS code to the phone number typed on the login screen.
 */
class VerificationListener(private val activity: LoginActivity) :
    VerificationCodeButton.VerificationCodeListener {

    override fun requestCode() {
        val viewModel = activity.getViewModel()
        val phone = activity.binding.etPhone.text.toString()
        viewModel.launch(VerifyCodeSuspendAction(viewModel, phone))
    }
}
