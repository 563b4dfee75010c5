/*
 * Routes the results of many screens' network and data calls to per-screen reactions through one
 * LiveData Observer whose integer kind, fixed by the constructor used, picks a branch in
 * onChanged. Each constructor stores a screen and its view model or presenter as the untyped
 * target and host, and onChanged casts them back together with the emitted value. Most branches
 * read or rewrite the user record kept as Gson JSON in AppPrefs, show a toast through the view
 * model or presenter, and then move between activities. The onboarding branches chain birthday,
 * sex, height and weight screens into MainActivity, while the settings, cancellation and splash
 * branches clear or store login state and open LoginActivity or MainActivity.
 */
package app.care;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;

import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velraro.app.hwear.R;
import com.velraro.watch.App;
import com.velraro.watch.model.db.config.BravaZoConfig;
import com.velraro.watch.network.ApiResult;
import com.velraro.watch.network.bean.BaseResp;
import com.velraro.watch.network.bean.LoginResp;
import com.velraro.watch.network.bean.UpdateUserResp;
import com.velraro.watch.network.bean.User;
import com.velraro.watch.ui.MainActivity;
import com.velraro.watch.ui.care.CareAccountActivity;
import com.velraro.watch.ui.device.clock.edit.ClockEditActivity;
import com.velraro.watch.ui.login.BirthdaySettingActivity;
import com.velraro.watch.ui.login.HeightEnSettingActivity;
import com.velraro.watch.ui.login.HeightSettingActivity;
import com.velraro.watch.ui.login.LoginActivity;
import com.velraro.watch.ui.login.SexSettingActivity;
import com.velraro.watch.ui.login.WeightEnSettingActivity;
import com.velraro.watch.ui.login.WeightSettingActivity;
import com.velraro.watch.ui.mine.feedback.FeedBackActivity;
import com.velraro.watch.ui.mine.setting.SettingActivity;
import com.velraro.watch.ui.mine.setting.cancelaccount.CancelAccountActivity;
import com.velraro.watch.ui.mine.userinfo.UserInfoActivity;
import com.velraro.watch.ui.sport.map.StartSportActivity;
import com.velraro.watch.ui.welcome.WelcomeActivity;

import java.io.File;

import app.sport.color.StartSportViewModel;
import app.onboarding.UpdateUserViewModel;
import app.clock.ClockEditViewModel;
import app.feedback.FeedBackViewModel;
import app.util.ActivityFinisher;
import app.util.AppPrefs;
import app.ble.BleDeviceConnection;
import cancellation.CancelAccountPresenter;
import setting.SettingViewModel;
import app.splash.SplashViewModel;
import userinfo.UserInfoView;
import com.google.gson.Gson;

/**
 * Implements the raw Observer type, so onChanged receives a plain Object and each branch casts it;
 * an instance must only observe data of the type its own branch casts to, or the cast throws
 * ClassCastException.
 */
public final class ActionObserver implements Observer {
    // Selects which target/host pair onChanged handles
    public final int kind;
    /**
     * Which of target and host holds the activity depends on the constructor: kinds 0, 1, 8, 9, 10
     * and 12 put the view model or presenter in target and the activity in host, while kinds 2 to
     * 7, 11 and 13 reverse this, and onChanged casts each pair to match.
     */
    public final Object target;
    public final Object host;

    // For CareAccountViewModel + CareAccountActivity
    public ActionObserver(CareAccountViewModel target, CareAccountActivity host) {
        // Each kind value from 0 to 13 is set by exactly one constructor, so every instance maps
        // to exactly one branch of onChanged.
        this.kind = 0;
        this.target = target;
        this.host = host;
    }

    // For UpdateUserViewModel + HeightEnSettingActivity
    public ActionObserver(HeightEnSettingActivity target, UpdateUserViewModel host) {
        this.kind = 3;
        this.target = target;
        this.host = host;
    }

    // For UpdateUserViewModel + HeightSettingActivity
    public ActionObserver(HeightSettingActivity target, UpdateUserViewModel host) {
        this.kind = 4;
        this.target = target;
        this.host = host;
    }

    // For UserInfoView + UserInfoActivity
    public ActionObserver(UserInfoActivity target, UserInfoView host) {
        this.kind = 11;
        this.target = target;
        this.host = host;
    }

    // For ClockEditViewModel + ClockEditActivity
    public ActionObserver(ClockEditViewModel target, ClockEditActivity host) {
        this.kind = 1;
        this.target = target;
        this.host = host;
    }

    // For FeedbackViewModel + FeedBackActivity
    public ActionObserver(FeedBackViewModel target, FeedBackActivity host) {
        this.kind = 8;
        this.target = target;
        this.host = host;
    }

    // For UpdateUserViewModel + BirthdaySettingActivity
    public ActionObserver(BirthdaySettingActivity target, UpdateUserViewModel host) {
        this.kind = 2;
        this.target = target;
        this.host = host;
    }

    // For UpdateUserViewModel + SexSettingActivity
    public ActionObserver(SexSettingActivity target, UpdateUserViewModel host) {
        this.kind = 5;
        this.target = target;
        this.host = host;
    }

    // For UpdateUserViewModel + WeightEnSettingActivity
    public ActionObserver(WeightEnSettingActivity target, UpdateUserViewModel host) {
        this.kind = 6;
        this.target = target;
        this.host = host;
    }

    // For UpdateUserViewModel + WeightSettingActivity
    public ActionObserver(WeightSettingActivity target, UpdateUserViewModel host) {
        this.kind = 7;
        this.target = target;
        this.host = host;
    }

    // For SettingViewModel + SettingActivity
    public ActionObserver(SettingViewModel target, SettingActivity host) {
        this.kind = 9;
        this.target = target;
        this.host = host;
    }

    // For CancelAccountPresenter + CancelAccountActivity
    public ActionObserver(CancelAccountPresenter target, CancelAccountActivity host) {
        this.kind = 10;
        this.target = target;
        this.host = host;
    }

    // For StartSportViewModel + StartSportActivity
    public ActionObserver(StartSportViewModel target, StartSportActivity host) {
        this.kind = 12;
        this.target = target;
        this.host = host;
    }

    // For SplashViewModel + WelcomeActivity
    public ActionObserver(WelcomeActivity target, SplashViewModel host) {
        // Kind 13 is the only value with no explicit case, so the default branch in onChanged
        // serves this pairing alone.
        this.kind = 13;
        this.target = target;
        this.host = host;
    }

    @Override
    public void onChanged(Object value) {
        // The value type differs by kind: ApiResult for 0 and 13, UpdateUserResp for 2 to 7 and
        // 11, BravaZoConfig for 1, and BaseResp for 8, 9, 10 and 12.
        switch (kind) {
            case 0: { // CareAccountViewModel
                CareAccountViewModel this_ = (CareAccountViewModel) target;
                CareAccountActivity this$0 = (CareAccountActivity) host;
                ApiResult it = (ApiResult) value;
                // Only code 200 finishes the screen; every other code shows a message and leaves
                // the activity open.
                switch (it.getCode()) {
                    case 200:
                        this_.showToastRes(R.string.care_bind_success);
                        this$0.finish();
                        break;
                    // Codes 1004, 1005, 1034 and 1035 map to string resources named after the
                    // code; any other code shows the server's result text as it arrives.
                    case 1004:
                        this_.showToastRes(R.string.msg_code_1004);
                        break;
                    case 1005:
                        this_.showToastRes(R.string.msg_code_1005);
                        break;
                    case 1034:
                        this_.showToastRes(R.string.msg_code_1034);
                        break;
                    case 1035:
                        this_.showToastRes(R.string.msg_code_1035);
                        break;
                    default:
                        this_.showToast(it.getResult());
                        break;
                }
                return;
            }
            case 3: { // HeightEnSettingActivity
                HeightEnSettingActivity this$0 = (HeightEnSettingActivity) target;
                UpdateUserViewModel this_ = (UpdateUserViewModel) host;
                UpdateUserResp it = (UpdateUserResp) value;
                int i = HeightEnSettingActivity.DEFAULT_VALUE;
                AppPrefs appPrefs7 = AppPrefs.INSTANCE;
                User user = null;
                // Null or empty stored JSON leaves user null, so the branch then does nothing at
                // all: no save, no navigation and no toast.
                String string = appPrefs7.getUserInfo();
                if (string != null && string.length() != 0) {
                    user = new Gson().fromJson(string, User.class);
                }
                if (user != null) {
                    User user2 = user;
                    // The height arrives as a string and is parsed to an int, e.g. "170" becomes
                    // 170; a non-numeric value throws NumberFormatException before anything is
                    // saved.
                    user2.setHeight(Integer.parseInt(it.getValue()));
                    String userJson8 = new Gson().toJson(user2);
                    // The whole user object is re-serialized and written back, so every other
                    // stored attribute is kept and only the height changes.
                    appPrefs7.setUserInfo(userJson8);
                    // This En height screen leads to WeightEnSettingActivity, while case 4 leads
                    // to WeightSettingActivity, keeping the two onboarding chains apart; finish
                    // drops the height screen from the back stack.
                    this$0.startActivity(new Intent(this$0, WeightEnSettingActivity.class));
                    this$0.finish();
                    this_.showToastRes(R.string.set_success);
                }
                return;
            }
            case 4: { // HeightSettingActivity
                HeightSettingActivity this$0 = (HeightSettingActivity) target;
                UpdateUserViewModel this_ = (UpdateUserViewModel) host;
                UpdateUserResp it = (UpdateUserResp) value;
                int i = HeightSettingActivity.DEFAULT_VALUE;
                AppPrefs appPrefs8 = AppPrefs.INSTANCE;
                User user = null;
                String string = appPrefs8.getUserInfo();
                if (string != null && string.length() != 0) {
                    user = new Gson().fromJson(string, User.class);
                }
                if (user != null) {
                    User user3 = user;
                    // Same read, merge and write cycle as case 3, parsing the height string to an
                    // int before storing it.
                    user3.setHeight(Integer.parseInt(it.getValue()));
                    String userJson9 = new Gson().toJson(user3);
                    appPrefs8.setUserInfo(userJson9);
                    this$0.startActivity(new Intent(this$0, WeightSettingActivity.class));
                    this$0.finish();
                    this_.showToastRes(R.string.set_success);
                }
                return;
            }
            case 11: { // UserInfoView
                UserInfoActivity this$0 = (UserInfoActivity) target;
                UserInfoView this_ = (UserInfoView) host;
                UpdateUserResp it = (UpdateUserResp) value;
                int i = UserInfoActivity.DEFAULT_VALUE;
                // The field string names the single attribute that changed; only that attribute is
                // updated on the activity's in-memory user, and only its row is refreshed.
                String field = it.getField();
                switch (field) {
                    case "weight":
                        // Weight and nickname, birthday and signature are stored as the raw
                        // string, while sex and height are parsed to int.
                        this$0.getUser().setWeight(it.getValue());
                        this$0.refreshWeight();
                        break;
                    case "sex":
                        this$0.getUser().setSex(Integer.parseInt(it.getValue()));
                        this$0.refreshSex();
                        break;
                    case "height":
                        this$0.getUser().setHeight(Integer.parseInt(it.getValue()));
                        this$0.refreshHeight();
                        break;
                    case "nickname":
                        this$0.getUser().setNickname(it.getValue());
                        this$0.refreshNickname();
                        break;
                    case "birthday":
                        this$0.getUser().setBirthday(it.getValue());
                        this$0.refreshBirthday();
                        break;
                    case "personal_signature":
                        this$0.getUser().setPersonal_signature(it.getValue());
                        this$0.refreshSignature();
                        break;
                }
                // Runs for every field, including one that matches no case, so the saved JSON
                // always mirrors the activity's user object; observers of action_update_user then
                // receive the payload "info".
                String userJson10 = new Gson().toJson(this$0.getUser());
                AppPrefs appPrefs9 = AppPrefs.INSTANCE;
                appPrefs9.setUserInfo(userJson10);
                LiveEventBus.get("action_update_user").post("info");
                this_.showToastRes(R.string.set_success);
                return;
            }
            case 1: { // ClockEditViewModel
                ClockEditViewModel this_ = (ClockEditViewModel) target;
                ClockEditActivity this$0 = (ClockEditActivity) host;
                BravaZoConfig config = (BravaZoConfig) value;
                int i = ClockEditActivity.DEFAULT_FLAG;
                // A null config takes the limit path and only shows the clock_num_is_max toast,
                // leaving the activity's current config and views unchanged.
                if (config == null) {
                    this_.showToastRes(R.string.clock_num_is_max);
                    return;
                } else {
                    // The new config is stored on the activity first, and the views are redrawn
                    // from it afterwards.
                    this$0.config = config;
                    this$0.refreshViews();
                    return;
                }
            }
            case 8: { // FeedbackViewModel
                FeedBackViewModel this_ = (FeedBackViewModel) target;
                FeedBackActivity this$0 = (FeedBackActivity) host;
                BaseResp it = (BaseResp) value;
                if (it.getCode() == 200) {
                    // Builds the directory path <external files dir>/log/ with platform
                    // separators; appending "crash.log" gives the file removed below.
                    String str = App.appContext.getExternalFilesDir(null).getAbsoluteFile() + File.separator + "log" + File.separator;
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(str);
                    sb2.append("crash.log");
                    File file = new File(sb2.toString());
                    // The crash log is deleted only after a 200 response; for any other code the
                    // file is left in place.
                    if (file.exists()) {
                        file.delete();
                    }
                    this_.showToastRes(R.string.feedback_success);
                } else if (it.getCode() == 1002) {
                    this_.showToastRes(R.string.msg_code_1002);
                } else if (it.getCode() == 1020) {
                    this_.showToastRes(R.string.feedback_fail);
                }
                // For every response code the dialog held in feedbackPresenter is dismissed when
                // present, and the screen finishes either way.
                Dialog dialog = this$0.feedbackPresenter;
                if (dialog != null) {
                    dialog.dismiss();
                }
                this$0.finish();
                return;
            }
            case 2: { // UpdateUserViewModel + BirthdaySettingActivity
                BirthdaySettingActivity context = (BirthdaySettingActivity) target;
                UpdateUserViewModel viewModel = (UpdateUserViewModel) host;
                UpdateUserResp it = (UpdateUserResp) value;
                int i = BirthdaySettingActivity.DEFAULT_VALUE;
                AppPrefs appPrefs5 = AppPrefs.INSTANCE;
                User user = null;
                String string = appPrefs5.getUserInfo();
                if (string != null && string.length() != 0) {
                    user = new Gson().fromJson(string, User.class);
                }
                if (user != null) {
                    User user4 = user;
                    // The birthday is stored as the raw string value before SexSettingActivity
                    // opens; as in the other onboarding branches, a missing stored user skips
                    // everything.
                    user4.setBirthday(it.getValue());
                    String userJson5 = new Gson().toJson(user4);
                    appPrefs5.setUserInfo(userJson5);
                    context.startActivity(new Intent(context, SexSettingActivity.class));
                    context.finish();
                    viewModel.showToastRes(R.string.set_success);
                }
                return;
            }
            case 5: { // UpdateUserViewModel + SexSettingActivity
                SexSettingActivity context = (SexSettingActivity) target;
                UpdateUserViewModel viewModel = (UpdateUserViewModel) host;
                UpdateUserResp it = (UpdateUserResp) value;
                int i = SexSettingActivity.DEFAULT_INDEX;
                AppPrefs appPrefs6 = AppPrefs.INSTANCE;
                User user = null;
                String string = appPrefs6.getUserInfo();
                if (string != null && string.length() != 0) {
                    user = new Gson().fromJson(string, User.class);
                }
                if (user != null) {
                    User user5 = user;
                    // The sex value is parsed to an int, e.g. "1" becomes 1, and the next step
                    // goes through the activity's own navigateToHeightSetting instead of an Intent
                    // built here.
                    user5.setSex(Integer.parseInt(it.getValue()));
                    String userJson6 = new Gson().toJson(user5);
                    appPrefs6.setUserInfo(userJson6);
                    context.navigateToHeightSetting();
                    viewModel.showToastRes(R.string.set_success);
                }
                return;
            }
            case 6: { // UpdateUserViewModel + WeightEnSettingActivity
                WeightEnSettingActivity context = (WeightEnSettingActivity) target;
                UpdateUserViewModel viewModel = (UpdateUserViewModel) host;
                UpdateUserResp it = (UpdateUserResp) value;
                int i = WeightEnSettingActivity.DEFAULT_INDEX;
                AppPrefs appPrefs9 = AppPrefs.INSTANCE;
                User user = null;
                String string = appPrefs9.getUserInfo();
                if (string != null && string.length() != 0) {
                    user = new Gson().fromJson(string, User.class);
                }
                if (user != null) {
                    User user6 = user;
                    // Weight is kept as the string it arrived in, and this step ends the En chain
                    // by opening MainActivity.
                    user6.setWeight(it.getValue());
                    String userJson9 = new Gson().toJson(user6);
                    appPrefs9.setUserInfo(userJson9);
                    context.startActivity(new Intent(context, MainActivity.class));
                    context.finish();
                    viewModel.showToastRes(R.string.set_success);
                }
                return;
            }
            case 7: { // UpdateUserViewModel + WeightSettingActivity
                WeightSettingActivity context = (WeightSettingActivity) target;
                UpdateUserViewModel viewModel = (UpdateUserViewModel) host;
                UpdateUserResp it = (UpdateUserResp) value;
                int i = WeightSettingActivity.DEFAULT_INDEX;
                AppPrefs appPrefs10 = AppPrefs.INSTANCE;
                User user = null;
                String string = appPrefs10.getUserInfo();
                if (string != null && string.length() != 0) {
                    user = new Gson().fromJson(string, User.class);
                }
                if (user != null) {
                    User user7 = user;
                    user7.setWeight(it.getValue());
                    String userJson10 = new Gson().toJson(user7);
                    appPrefs10.setUserInfo(userJson10);
                    // The same as case 6 for the other weight screen: the chain ends at
                    // MainActivity and the weight screen is finished.
                    context.startActivity(new Intent(context, MainActivity.class));
                    context.finish();
                    viewModel.showToastRes(R.string.set_success);
                }
                return;
            }
            case 9: { // SettingViewModel
                SettingViewModel this_ = (SettingViewModel) target;
                SettingActivity this$0 = (SettingActivity) host;
                BaseResp resp = (BaseResp) value;
                int i = SettingActivity.DEFAULT_VALUE;
                // Three outcomes: 200 signs out locally, 1004 or 1005 returns to login without
                // clearing stored data, and any other code only shows the server text.
                if (resp.getCode() == 200) {
                    AppPrefs appPrefs = AppPrefs.INSTANCE;
                    // An empty token, first set to 0 and empty user info mark a signed-out state;
                    // the onboarding branches read an empty user-info string as no stored user.
                    appPrefs.setToken("");
                    appPrefs.setFirst(0);
                    appPrefs.setUserInfo("");
                    BleDeviceConnection bleConnectHelper = App.getInstance().getBleConnectHelper();
                    // The BLE helper is only torn down when isConnected is true, so a disconnected
                    // helper is left as it is.
                    if (bleConnectHelper.isConnected) {
                        bleConnectHelper.onDestroy();
                    }
                    this_.showToastRes(R.string.exit_login);
                    // finishAll runs before LoginActivity is started, so the newly opened login
                    // screen is not among the activities it closes.
                    ActivityFinisher.INSTANCE.finishAll();
                    this$0.startActivity(new Intent(this$0, LoginActivity.class));
                } else if (resp.getCode() == 1004 || resp.getCode() == 1005) {
                    this_.showToast(resp.getResult());
                    ActivityFinisher.INSTANCE.finishAll();
                    this$0.startActivity(new Intent(this$0, LoginActivity.class));
                } else {
                    this_.showToast(resp.getResult());
                }
                return;
            }
            case 10: { // CancelAccountPresenter
                CancelAccountPresenter this_ = (CancelAccountPresenter) target;
                CancelAccountActivity this$0 = (CancelAccountActivity) host;
                BaseResp resp = (BaseResp) value;
                int i = CancelAccountActivity.DEFAULT_CODE;
                // Success clears the same three AppPrefs values as sign-out in case 9, but no BLE
                // teardown happens here.
                if (resp.getCode() == 200) {
                    AppPrefs appPrefs2 = AppPrefs.INSTANCE;
                    appPrefs2.setToken("");
                    appPrefs2.setFirst(0);
                    appPrefs2.setUserInfo("");
                    this_.showToastRes(R.string.tip_account_has_zhuxiao);
                    ActivityFinisher.INSTANCE.finishAll();
                    this$0.startActivity(new Intent(this$0, LoginActivity.class));
                } else {
                    // On failure the cancellation screen stays open and shows the server's result
                    // text.
                    this_.showToast(resp.getResult());
                }
                return;
            }
            case 12: { // StartSportViewModel
                StartSportViewModel this_ = (StartSportViewModel) target;
                StartSportActivity context = (StartSportActivity) host;
                BaseResp it = (BaseResp) value;
                if (it.getCode() == 200) {
                    // A 200 response posts the integer 1 on the action_sport channel; the screen
                    // itself does nothing else with the result.
                    LiveEventBus.get("action_sport").post(1);
                } else {
                    this_.showToast(it.getResult());
                }
                // progressDialog is dismissed without a null check, so it must exist whenever this
                // result arrives; the dismiss and finish run on success and failure alike.
                ProgressDialog progressDialog3 = context.progressDialog;
                progressDialog3.dismiss();
                context.finish();
                return;
            }
            default: { // SplashViewModel
                WelcomeActivity this$0 = (WelcomeActivity) target;
                SplashViewModel this_ = (SplashViewModel) host;
                ApiResult it = (ApiResult) value;
                int i = WelcomeActivity.DEFAULT_VALUE;
                if (it.getCode() == 200) {
                    // On 200 the data payload must be a LoginResp; only its user is stored, as
                    // JSON that replaces any earlier record.
                    LoginResp data = (LoginResp) it.getData();
                    User user = data.getUser();
                    String userJson15 = new Gson().toJson(user);
                    AppPrefs appPrefs = AppPrefs.INSTANCE;
                    appPrefs.setUserInfo(userJson15);
                    // Observers of action_update_user get the payload "user" here, which lets them
                    // tell this full load apart from the "info" edit posted by case 11.
                    LiveEventBus.get("action_update_user").post("user");
                    this$0.startActivity(new Intent(this$0, MainActivity.class));
                    this$0.finish();
                    return;
                }
                // Any non-200 result shows the server's text and hands control to the activity's
                // goLogin instead of opening MainActivity.
                this_.showToast(it.getResult());
                this$0.goLogin();
                return;
            }
        }
    }

}
