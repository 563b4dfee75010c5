package app.onboarding

import android.content.Intent
import androidx.lifecycle.Observer
import app.util.AppPrefs
import com.velraro.watch.network.ApiResult
import com.velraro.watch.network.bean.LoginResp
import com.velraro.watch.ui.MainActivity
import com.velraro.watch.ui.login.LoginActivity
import com.velraro.watch.ui.login.UnitPreferenceSettingActivity
import json.GSON

/**
 * Login reply on the login screen: kind 0 for phone + code, kind 1 for tourist. On 200 the token
 * and user are stored; a user with no birthday yet goes through the unit choice and the profile
 * screens, any other to MainActivity. Any other code shows the server's text.
 */
class LoginObserver(
    private val viewModel: LoginViewModel,
    private val activity: LoginActivity,
    private val kind: Int
) : Observer<ApiResult<LoginResp>> {

    override fun onChanged(value: ApiResult<LoginResp>) {
        activity.loadingDialog?.dismiss()
        if (value.code != 200) {
            viewModel.toast(value.result)
            return
        }
        val data = value.data ?: return
        AppPrefs.setToken2(data.token)
        AppPrefs.userInfo = GSON.toJson(data.user)
        AppPrefs.setTourist2(kind == 1)
        if (data.user.birthday.isEmpty()) {
            activity.startActivity(Intent(activity, UnitPreferenceSettingActivity::class.java))
        } else {
            activity.startActivity(Intent(activity, MainActivity::class.java))
        }
        activity.finish()
    }
}
