/*
 * Handles the login screen's taps, with one action per construction id. Ids 0 and 1 open the web
 * view with KEY_TYPE 2 or 1, id 2 logs in by phone and verification code, and any other id logs in
 * as a tourist. Both login paths refuse to proceed until the privacy checkbox is ticked, and both
 * start their work through the activity's LoginViewModel. The tourist path builds a device
 * identifier from Build property lengths and a per-install UUID kept in a file, and it caches that
 * UUID in a static field shared across calls.
 */
package app.onboarding;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.binding.ActivityLoginBinding;
import app.util.InstallationId;
import app.util.LogUtils;

import base.BaseViewModel;

import com.velraro.app.hwear.R;
import com.velraro.watch.ui.login.LoginActivity;
import com.velraro.watch.ui.mine.setting.webview.WebviewActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public final class LoginClickListener implements View.OnClickListener {

    public final int classId;
    public final LoginActivity loginActivity;

    public LoginClickListener(LoginActivity loginActivity2, int i) {
        this.classId = i;
        this.loginActivity = loginActivity2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.classId;
        LoginActivity loginActivity2 = this.loginActivity;
        switch (i) {
            case 0:
                Intent intent = new Intent(loginActivity2, WebviewActivity.class);
                intent.putExtra("KEY_TYPE", 2);
                loginActivity2.startActivity(intent);
                return;
            case 1:
                Intent intent2 = new Intent(loginActivity2, WebviewActivity.class);
                intent2.putExtra("KEY_TYPE", 1);
                loginActivity2.startActivity(intent2);
                return;
            case 2:
                // The checks run in order: phone, code, then privacy. The first failure shows its
                // short toast (duration 0) and stops, so at most one message appears per tap.
                if (TextUtils.isEmpty(((ActivityLoginBinding) loginActivity2.getBinding()).phoneEdit.getText())) {
                    Toast.makeText(loginActivity2, (int) R.string.login_phone_tip, 0).show();
                    return;
                } else if (TextUtils.isEmpty(((ActivityLoginBinding) loginActivity2.getBinding()).codeEdit.getText())) {
                    Toast.makeText(loginActivity2, (int) R.string.login_code_tip, 0).show();
                    return;
                } else if (!((ActivityLoginBinding) loginActivity2.getBinding()).privacyCheck.isChecked()) {
                    Toast.makeText(loginActivity2, (int) R.string.login_privacy_tip, 0).show();
                    return;
                } else {
                    LoginViewModel viewModel = loginActivity2.getViewModel();
                    String phone = ((ActivityLoginBinding) loginActivity2.getBinding()).phoneEdit.getText().toString();
                    String code = ((ActivityLoginBinding) loginActivity2.getBinding()).codeEdit.getText().toString();
                    // Phone and code go to LoginSuspendAction exactly as typed, with no trimming.
                    viewModel.launch(new LoginSuspendAction(viewModel, phone, code), null, null, true);
                    // The loading dialog is shown after the launch call, and only when the
                    // activity has created one.
                    Dialog dialog = loginActivity2.loadingDialog;
                    if (dialog != null) {
                        dialog.show();
                        return;
                    }
                    return;
                }
            default:
                // Tourist login needs only the privacy consent, not a phone number or code.
                if (!((ActivityLoginBinding) loginActivity2.getBinding()).privacyCheck.isChecked()) {
                    Toast.makeText(loginActivity2, (int) R.string.login_privacy_tip, 0).show();
                    return;
                }
                // Tourist id: "035" plus build property length digits, followed by the installation UUID
                StringBuilder sb = new StringBuilder();
                sb.append("035");
                // Each Build string adds one digit, its length modulo 10. A 12-character value
                // adds "2", so these thirteen appends give thirteen digits.
                sb.append(Build.BOARD.length() % 10);
                sb.append(Build.BRAND.length() % 10);
                sb.append(Build.CPU_ABI.length() % 10);
                sb.append(Build.DEVICE.length() % 10);
                sb.append(Build.DISPLAY.length() % 10);
                sb.append(Build.HOST.length() % 10);
                sb.append(Build.ID.length() % 10);
                sb.append(Build.MANUFACTURER.length() % 10);
                sb.append(Build.MODEL.length() % 10);
                sb.append(Build.PRODUCT.length() % 10);
                sb.append(Build.TAGS.length() % 10);
                sb.append(Build.TYPE.length() % 10);
                sb.append(Build.USER.length() % 10);
                String id;
                synchronized (InstallationId.class) {
                    synchronized (InstallationId.class) {
                        // The id is read from disk at most once per process, and later taps reuse
                        // the cached static value.
                        if (InstallationId.id == null) {
                            File file = new File(loginActivity2.getFilesDir(), "INSTALLATION");
                            try {
                                // The INSTALLATION file is written only when it is absent, so the
                                // same random UUID is reused on later launches.
                                if (!file.exists()) {
                                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                                    fileOutputStream.write(UUID.randomUUID().toString().getBytes());
                                    fileOutputStream.close();
                                }
                                InstallationId.id = InstallationId.readId(file);
                            } catch (IOException e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        id = InstallationId.id;
                    }
                }
                // Removing the hyphens turns a 36-character UUID into 32 characters. Added to the
                // 16-character prefix, that gives a 48-character id when the file holds a UUID
                // written here.
                id = id.replace("-", "");
                String uuid = sb.append(id).toString();
                LogUtils.log("uuid=" + uuid);
                LoginViewModel viewModel2 = loginActivity2.getViewModel();
                // Unlike the phone path, this one supplies a TouristLoginErrorAction for failures
                // and shows no loading dialog.
                viewModel2.launch(new TouristLoginSuspendAction(viewModel2, uuid), new TouristLoginErrorAction(viewModel2), null, true);
                return;
        }
    }
}
