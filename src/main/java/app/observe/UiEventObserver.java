/*
 * Routes LiveData emissions to the screen, fragment or view model that created the observer,
 * applying each value to views, list adapters, stored config or saved preferences. Each
 * constructor pairs one owner type with a fixed kind number. onChanged switches on that number and
 * casts target back to the same type before acting on the emitted value, so kind and target are
 * always set together. Several branches first store the emitted object on the owner and then read
 * it back from the owner's field to fill bindings, so the owner's state and its views stay in
 * step. A few branches reach shared state beyond their owner: the user JSON in AppPrefs, the
 * action_update_user event on LiveEventBus, and an upload started through the home view model.
 */
package app.observe;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velraro.app.hwear.R;
import com.velraro.watch.model.db.SportData;
import com.velraro.watch.model.db.config.BravaZoConfig;
import com.velraro.watch.model.db.config.DrinkWaterReminderConfig;
import com.velraro.watch.model.db.config.CaltaRoConfig;
import com.velraro.watch.model.db.config.NotDisturbConfig;
import com.velraro.watch.model.db.config.NucleicCodeConfig;
import com.velraro.watch.model.db.config.SedentaryReminderConfig;
import com.velraro.watch.model.db.config.WeatherConfig;
import com.velraro.watch.network.ApiResult;
import com.velraro.watch.network.bean.BaseResp;
import com.velraro.watch.network.bean.CallData;
import com.velraro.watch.network.bean.PrayerResp;
import com.velraro.watch.network.bean.UpdateUserResp;
import com.velraro.watch.network.bean.UploadPicResp;
import com.velraro.watch.network.bean.User;
import com.velraro.watch.ui.care.CareAccountActivity;
import com.velraro.watch.ui.care.CareDetailActivity;
import com.velraro.watch.ui.device.clock.ClockActivity;
import com.velraro.watch.ui.device.contacts.ContactSettingActivity;
import com.velraro.watch.ui.device.contacts.edit.ContactListActivity;
import com.velraro.watch.ui.device.drinkwater.DrinkWaterReminderActivity;
import com.velraro.watch.ui.device.heartmonitor.HeartMonitorActivity;
import com.velraro.watch.ui.device.notdisturb.NotDisturbActivity;
import com.velraro.watch.ui.device.nucleic.NucleicAcidCodeActivity;
import com.velraro.watch.ui.device.sedentary.SedentaryReminderActivity;
import com.velraro.watch.ui.device.weather.WeatherSettingActivity;
import com.velraro.watch.ui.home.sportrecord.detail.DeviceSportRecordDetailActivity;
import com.velraro.watch.ui.login.LoginActivity;
import com.velraro.watch.ui.mine.feedback.FeedBackTypeActivity;
import com.velraro.watch.ui.mine.member.MemberCenterActivity;
import com.velraro.watch.ui.mine.setting.SettingActivity;
import com.velraro.watch.ui.mine.userinfo.UserInfoActivity;
import com.velraro.watch.ui.welcome.WelcomeActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import base.BaseViewModel;
import base.BaseViewModelKt;
import app.binding.ActivityNotDisturbBinding;
import app.binding.ActivityWeatherSettingBinding;
import app.binding.CareAccountBinding;
import app.binding.DrinkWaterReminderBinding;
import app.binding.HeartMonitorBinding;
import binding.NucleicAcidCodeBinding;
import binding.PrayerBinding;
import binding.SedentaryReminderBinding;
import app.binding.SportRecordDetailBinding;
import app.care.CareAccountSpinnerListener;
import app.care.CareAccountViewModel;
import app.care.CareDetailViewModel;
import app.care.CareFragment;
import app.device.PrayerFragment;
import dial.mine.DialMineFragment;
import app.dialhot.DialHotFragment;
import app.home.HomeFragment;
import app.home.HomeViewModel;
import app.home.IndicatorUpdateCoroutine;
import com.google.gson.Gson;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;
import ui.mine.MineViewModel;
import app.onboarding.LoginViewModel;
import setting.NewVersionDialog;
import android.text.TextUtils;
import app.util.AgreementTextBuilder;
import app.util.AppPrefs;
import app.util.LogUtils;
import app.util.WatchUtils;
import wearable.bean.LastDataBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * A single Observer class serves every owner. It carries a kind tag and the owner object, and
 * onChanged picks the branch from the tag. Each branch casts target to a concrete type, so the
 * typed constructors below are the way to build one: they keep kind and target consistent with
 * each other.
 */
public final class UiEventObserver implements Observer {

    /**
     * Branch selector read by onChanged. It is set once by a constructor and is final afterward.
     * Values 0 to 26 each have their own case. Value 27, set only by the WelcomeActivity
     * constructor, reaches the default branch.
     */
    public final int kind;

    /**
     * Owner that the emitted value is applied to: an activity, fragment, view model or
     * MutableLiveData, matching kind. It is typed as Object so one field can hold all of them, and
     * the branch for the current kind casts it back.
     */
    public final Object target;

    @Override
    public final void onChanged(Object object) {
        // kind selects the owner this observer was created for
        switch (kind) {
            case 0: {
                ((MutableLiveData) target).setValue(object);
                return;
            }
            case 1: {
                BaseViewModel viewModel = (CareAccountViewModel) target;
                BaseResp baseResp = (BaseResp) object;
                // checkNotNullParameter throws at once if the view model is null. The string is
                // only the name reported in that exception.
                Intrinsics.checkNotNullParameter(viewModel, "$this_run");
                int code = baseResp.getCode();
                // Known result codes map to fixed string resources, and any other code shows the
                // server's result text as is. Example: code 1017 shows msg_code_1017, while code
                // 500 shows getResult(). Unlike kind 20, this branch also maps 1037.
                if (code == 200) viewModel.showToastRes(R.string.send_success); 
                else if (code == 1016) viewModel.showToastRes(R.string.msg_code_1016); 
                else if (code == 1017) viewModel.showToastRes(R.string.msg_code_1017); 
                else if (code == 1037) viewModel.showToastRes(R.string.msg_code_1037);
                else viewModel.showToast(baseResp.getResult());
                return;
            }
            case 2: {
                CareAccountActivity activity = (CareAccountActivity) target;
                List it = (List) object;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The emitted list is stored on the activity before it is read back. This way the
                // spinner listener installed below sees the same list whose names the spinner
                // shows, and positions in both line up one to one.
                activity.setCallDataList(it);
                ArrayList nickNames = new ArrayList();
                List<CallData> callList = activity.getCallDataList();
                // throwUninitializedPropertyAccessException always throws, so the throw null after
                // it is never reached. The check turns a missing list into an exception that names
                // the property.
                if (callList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("callList");
                    throw null;
                }
                
                // Names are added in list order, so spinner position i shows the nick name of call
                // entry i.
                for (CallData callData : callList)
                    nickNames.add(callData.getNick_name());
                
                // Every emission creates a fresh adapter and a fresh listener, replacing the
                // previous ones instead of updating them. The spinner therefore reflects only the
                // latest list.
                ArrayAdapter spinnerAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, nickNames);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ((CareAccountBinding) activity.getBinding()).spinner.setAdapter(spinnerAdapter);
                ((CareAccountBinding) activity.getBinding()).spinner.setOnItemSelectedListener(new CareAccountSpinnerListener(activity));
                return;
            }
            case 3: {
                BaseViewModel viewModel = (CareDetailViewModel) target;
                ApiResult apiResult = (ApiResult) object;
                int noUserId = CareDetailActivity.NO_USER_ID;
                Intrinsics.checkNotNullParameter(viewModel, "$this_run");
                // Only 200 counts as success and shows care_unbind_success. Any other code shows
                // the raw result text from the response.
                if (apiResult.getCode() == 200)
                    viewModel.showToastRes(R.string.care_unbind_success);
                else
                    viewModel.showToast(apiResult.getResult());
                return;
            }
            case 4: {
                CareFragment fragment = (CareFragment) target;
                List list = (List) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null or empty list shows the empty view (visibility 0 is View.VISIBLE) and
                // hides the list (8 is View.GONE). In that case careList keeps whatever it held
                // before.
                if (list == null || list.size() <= 0) {
                    fragment.getBinding().emptyView.setVisibility(0);
                    fragment.getBinding().recyclerView.setVisibility(8);
                } else {
                    fragment.getBinding().emptyView.setVisibility(8);
                    fragment.getBinding().recyclerView.setVisibility(0);
                    BaseQuickAdapter baseRecyclerAdapter = fragment.adapter;
                    if (baseRecyclerAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // The adapter receives the emitted list. careList gets its own ArrayList copy,
                    // so adding to or removing from careList does not change the list object
                    // passed to the adapter.
                    baseRecyclerAdapter.setList(list);
                    fragment.setCareList(new ArrayList<>(list));
                }
                return;
            }
            case 5: {
                ClockActivity activity = (ClockActivity) target;
                List it = (List) object;
                int defaultPosition = ClockActivity.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The reminders are stored on the activity before the adapter is touched. The
                // non-empty path below reads them back from this field.
                activity.reminderConfigs = it;
                // An empty list turns the adapter's empty mode on with layout_no_clock. A
                // non-empty list turns it off and then loads the items. Setting the flag on both
                // paths keeps it matching the current list when results switch between empty and
                // non-empty.
                if (it.isEmpty()) {
                    BaseQuickAdapter dataAdapter = activity.adapter;
                    if (dataAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Null is passed here, not the empty list, to drop the previous items before
                    // the empty layout is configured.
                    dataAdapter.setList(null);
                    BaseQuickAdapter emptyLayoutAdapter = activity.adapter;
                    if (emptyLayoutAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    emptyLayoutAdapter.setEmptyView(R.layout.layout_no_clock);
                    BaseQuickAdapter emptyModeAdapter = activity.adapter;
                    // The adapter field is read and null-checked again before each call. All three
                    // reads see the same object.
                    if (emptyModeAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    emptyModeAdapter.setUseEmpty(true);
                } else {
                    BaseQuickAdapter listAdapter = activity.adapter;
                    if (listAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // Empty mode is switched off before the items are set.
                    listAdapter.setUseEmpty(false);
                    List<BravaZoConfig> clockList = activity.reminderConfigs;
                    if (clockList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mClockList");
                        throw null;
                    }
                    listAdapter.setList(clockList);
                }
                return;
            }
            case 6: {
                ContactSettingActivity activity = (ContactSettingActivity) target;
                List it = (List) object;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BaseQuickAdapter emptyLayoutAdapter = activity.adapter;
                if (emptyLayoutAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The empty layout is installed on every emission, before the choice between
                // clearing and loading, so it is in place whichever path runs.
                emptyLayoutAdapter.setEmptyView(R.layout.layout_no_contact);
                // The value must be a non-null list, because isEmpty is called on it directly.
                if (it.isEmpty()) {
                    BaseQuickAdapter clearAdapter = activity.adapter;
                    if (clearAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    clearAdapter.setList(null);
                } else {
                    BaseQuickAdapter dataAdapter = activity.adapter;
                    if (dataAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // A non-empty list replaces the adapter's items wholesale.
                    dataAdapter.setList(it);
                }
                return;
            }
            case 7: {
                ContactListActivity activity = (ContactListActivity) target;
                List it = (List) object;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BaseQuickAdapter baseRecyclerAdapter = activity.adapter;
                if (baseRecyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The list goes to the adapter before the loading dialog closes.
                baseRecyclerAdapter.setList(it);
                Dialog dialog = activity.loadingDialog;
                // The dialog field may be null if no dialog was created, and then the dismiss step
                // is skipped. Both returns end the branch the same way.
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                }
                return;
            }
            case 8: {
                DialHotFragment fragment = (DialHotFragment) target;
                List it = (List) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Logs the whole list through its string form before showing it.
                LogUtils.log("it=" + it);
                BaseQuickAdapter baseRecyclerAdapter = fragment.adapter;
                if (baseRecyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                baseRecyclerAdapter.setList(it);
                return;
            }
            case 9: {
                DialMineFragment fragment = (DialMineFragment) target;
                List it = (List) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same flow as kind 8, for the other dial tab's fragment: log, then replace the
                // adapter's items.
                LogUtils.log("it=" + it);
                BaseQuickAdapter baseRecyclerAdapter = fragment.adapter;
                if (baseRecyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                baseRecyclerAdapter.setList(it);
                return;
            }
            case 10: {
                DrinkWaterReminderActivity activity = (DrinkWaterReminderActivity) target;
                DrinkWaterReminderConfig it = (DrinkWaterReminderConfig) object;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The config is stored on the activity first. Each field below rereads
                // activity.config and repeats the null check, and every read sees the value just
                // stored.
                activity.config = it;
                DrinkWaterReminderConfig config;
                SwitchCompat switchButton = ((DrinkWaterReminderBinding) activity.getBinding()).switchButton;
                config = activity.config;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                switchButton.setChecked(config.isChecked());
                TextView intervalText = ((DrinkWaterReminderBinding) activity.getBinding()).intervalText;
                config = activity.config;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                // The interval is shown as a plain number, with no unit added here.
                intervalText.setText(String.valueOf(config.getInterval()));
                TextView startTimeText = ((DrinkWaterReminderBinding) activity.getBinding()).startTimeText;
                config = activity.config;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                // Start, end and both do-not-disturb bounds all go through
                // WatchUtils.formatDuration, so the four time labels share one format. The raw
                // config values are passed unchanged.
                startTimeText.setText(WatchUtils.formatDuration(config.getStartTime()));
                TextView endTimeText = ((DrinkWaterReminderBinding) activity.getBinding()).endTimeText;
                config = activity.config;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                endTimeText.setText(WatchUtils.formatDuration(config.getEndTime()));
                TextView notDisturbStartText = ((DrinkWaterReminderBinding) activity.getBinding()).notDisturbStartText;
                config = activity.config;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                notDisturbStartText.setText(WatchUtils.formatDuration(config.getNotDisturbStartTime()));
                TextView notDisturbEndText = ((DrinkWaterReminderBinding) activity.getBinding()).notDisturbEndText;
                config = activity.config;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                notDisturbEndText.setText(WatchUtils.formatDuration(config.getNotDisturbEndTime()));
                return;
            }
            case 11: {
                HeartMonitorActivity activity = (HeartMonitorActivity) target;
                CaltaRoConfig it = (CaltaRoConfig) object;
                int defaultValue = HeartMonitorActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Stored first, then read back for the switch and the frequency label.
                activity.config = it;
                CaltaRoConfig config;
                SwitchCompat switchButton = ((HeartMonitorBinding) activity.getBinding()).switchButton;
                config = activity.config;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                switchButton.setChecked(config.isChecked());
                TextView frequencyText = ((HeartMonitorBinding) activity.getBinding()).frequencyText;
                config = activity.config;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                // The frequency is shown as a plain number.
                frequencyText.setText(String.valueOf(config.getFrequency()));
                return;
            }
            case 12: {
                NotDisturbActivity activity = (NotDisturbActivity) target;
                NotDisturbConfig it = (NotDisturbConfig) object;
                int defaultIndex = NotDisturbActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Stored on the activity, then read back for each of the three views.
                activity.notDisturbConfig = it;
                SwitchCompat switchButton = ((ActivityNotDisturbBinding) activity.getBinding()).switchButton;
                NotDisturbConfig switchConfig = activity.notDisturbConfig;
                if (switchConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                switchButton.setChecked(switchConfig.isChecked());
                TextView startTimeText = ((ActivityNotDisturbBinding) activity.getBinding()).startTimeText;
                NotDisturbConfig notDisturbConfig = activity.notDisturbConfig;
                if (notDisturbConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                // The stored value is split into hours and minutes. For example, startTime 545
                // gives 545 / 60 = 9 and 545 % 60 = 5, shown as 09:05. Locale.ENGLISH keeps the
                // digits ASCII whatever the device locale is.
                int startTime = notDisturbConfig.getStartTime();
                Locale locale = Locale.ENGLISH;
                Object[] startArgs = new Object[2];
                startArgs[0] = Integer.valueOf(startTime / 60);
                startArgs[1] = Integer.valueOf(startTime % 60);
                String startText = String.format(locale, "%02d:%02d", Arrays.copyOf(startArgs, 2));
                Intrinsics.checkNotNullExpressionValue(startText, "format(locale, format, *args)");
                startTimeText.setText(startText);
                TextView endTimeText = ((ActivityNotDisturbBinding) activity.getBinding()).endTimeText;
                NotDisturbConfig endConfig = activity.notDisturbConfig;
                if (endConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                // Same split for the end time: 1350 gives 22 and 30, shown as 22:30.
                int endTime = endConfig.getEndTime();
                Object[] endArgs = new Object[2];
                endArgs[0] = Integer.valueOf(endTime / 60);
                endArgs[1] = Integer.valueOf(endTime % 60);
                String endText = String.format(locale, "%02d:%02d", Arrays.copyOf(endArgs, 2));
                Intrinsics.checkNotNullExpressionValue(endText, "format(locale, format, *args)");
                endTimeText.setText(endText);
                return;
            }
            case 13: {
                NucleicAcidCodeActivity activity = (NucleicAcidCodeActivity) target;
                NucleicCodeConfig it = (NucleicCodeConfig) object;
                int defaultIndex = NucleicAcidCodeActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The config is stored even when it is null or has empty content, so the
                // activity's field always holds the latest emission.
                activity.setConfig(it);
                // A QR image is drawn only for non-empty content. For null or empty content, or
                // when createQrBitmap returns null, the image view keeps whatever it showed
                // before.
                if (it != null && !TextUtils.isEmpty(it.getContent())) {
                    NucleicCodeConfig nucleicCodeConfig = activity.getConfig();
                    // The config is read back from the activity. checkNotNull throws if getConfig
                    // does not return a value here.
                    Intrinsics.checkNotNull(nucleicCodeConfig);
                    Bitmap bitmap = activity.createQrBitmap(nucleicCodeConfig.getContent());
                    if (bitmap != null) {
                        ((NucleicAcidCodeBinding) activity.getBinding()).qrCodeImage.setImageBitmap(bitmap);
                        return;
                    }
                    return;
                }
                return;
            }
            case 14: {
                PrayerFragment fragment = (PrayerFragment) target;
                PrayerResp prayer = (PrayerResp) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                PrayerBinding prayerBinding = fragment.getBinding();
                // Each of the six rows takes its time string straight from data.timings, with no
                // reformatting. The response must carry both data and timings, since every row
                // reads them without a check.
                prayerBinding.fajrRow.setRightContent(prayer.getData().getTimings().getFajr());
                prayerBinding.sunriseRow.setRightContent(prayer.getData().getTimings().getSunrise());
                prayerBinding.dhuhrRow.setRightContent(prayer.getData().getTimings().getDhuhr());
                prayerBinding.asrRow.setRightContent(prayer.getData().getTimings().getAsr());
                prayerBinding.maghribRow.setRightContent(prayer.getData().getTimings().getMaghrib());
                prayerBinding.ishaRow.setRightContent(prayer.getData().getTimings().getIsha());
                return;
            }
            case 15: {
                SedentaryReminderActivity activity = (SedentaryReminderActivity) target;
                SedentaryReminderConfig it = (SedentaryReminderConfig) object;
                int defaultValue = SedentaryReminderActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Stored first. Every view below reads it back from reminderConfig.
                activity.reminderConfig = it;
                SedentaryReminderConfig config;
                SwitchCompat switchButton = ((SedentaryReminderBinding) activity.getBinding()).switchButton;
                config = activity.reminderConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                switchButton.setChecked(config.isChecked());
                TextView intervalText = ((SedentaryReminderBinding) activity.getBinding()).intervalText;
                config = activity.reminderConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                // The interval and the step threshold are shown as plain numbers. The four time
                // fields below use the same formatDuration as the drink-water branch.
                intervalText.setText(String.valueOf(config.getInterval()));
                TextView stepThresholdText = ((SedentaryReminderBinding) activity.getBinding()).stepThresholdText;
                config = activity.reminderConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                stepThresholdText.setText(String.valueOf(config.getStepThreshold()));
                TextView startTimeText = ((SedentaryReminderBinding) activity.getBinding()).startTimeText;
                config = activity.reminderConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                startTimeText.setText(WatchUtils.formatDuration(config.getStartTime()));
                TextView endTimeText = ((SedentaryReminderBinding) activity.getBinding()).endTimeText;
                config = activity.reminderConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                endTimeText.setText(WatchUtils.formatDuration(config.getEndTime()));
                TextView notDisturbStartText = ((SedentaryReminderBinding) activity.getBinding()).notDisturbStartText;
                config = activity.reminderConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                notDisturbStartText.setText(WatchUtils.formatDuration(config.getNotDisturbStartTime()));
                TextView notDisturbEndText = ((SedentaryReminderBinding) activity.getBinding()).notDisturbEndText;
                config = activity.reminderConfig;
                if (config == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                notDisturbEndText.setText(WatchUtils.formatDuration(config.getNotDisturbEndTime()));
                return;
            }
            case 16: {
                WeatherSettingActivity activity = (WeatherSettingActivity) target;
                WeatherConfig it = (WeatherConfig) object;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // Only the on/off state is applied to the view. The rest of the WeatherConfig is
                // kept on the activity without being shown by this branch.
                activity.weatherConfig = it;
                SwitchCompat switchButton = ((ActivityWeatherSettingBinding) activity.getBinding()).switchButton;
                WeatherConfig weatherConfig = activity.weatherConfig;
                if (weatherConfig == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("config");
                    throw null;
                }
                switchButton.setChecked(weatherConfig.isChecked());
                return;
            }
            case 17: {
                HomeFragment fragment = (HomeFragment) target;
                LastDataBean it = (LastDataBean) object;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // getStepData returns the previous snapshot. checkNotNull makes a missing snapshot
                // throw instead of skipping the comparison, so the fragment must hold one before
                // this LiveData emits.
                LastDataBean lastData = fragment.getStepData();
                Intrinsics.checkNotNull(lastData);
                // upload only when the values differ from the last shown ones
                boolean changed = true;
                // Nine readings are compared with ==. sleepTime is uploaded below but is not
                // compared, so a change in sleep time alone does not start an upload. Identical
                // readings, such as the same step count and heart rate as before, leave changed
                // false.
                if (it.hrv == lastData.hrv && it.heartRate == lastData.heartRate && it.pressure == lastData.pressure
                        && it.bloodHighPressure == lastData.bloodHighPressure && it.bloodLowPressure == lastData.bloodLowPressure
                        && it.bodyTemperature == lastData.bodyTemperature && it.bloodOxygen == lastData.bloodOxygen
                        && it.totalCalorie == lastData.totalCalorie && it.step == lastData.step) {
                    changed = false;
                }
                if (changed) {
                    String token = AppPrefs.INSTANCE.getToken();
                    // A missing token becomes the empty string, so the upload object can still be
                    // built.
                    if (token == null) token = "";
                    HomeViewModel viewModel = fragment.getViewModel();
                    // The arguments go in this order: step, totalCalorie, sleepTime, heartRate,
                    // hrv, bloodOxygen, high and low blood pressure, bodyTemperature, pressure.
                    // Arguments of the same type would still compile if swapped, so the order must
                    // be kept by hand.
                    IndicatorUpdateCoroutine update = new IndicatorUpdateCoroutine(viewModel, token, it.step, it.totalCalorie,
                            it.sleepTime, it.heartRate, it.hrv, it.bloodOxygen, it.bloodHighPressure, it.bloodLowPressure,
                            it.bodyTemperature, it.pressure);
                    // The upload runs in a coroutine launched on the view model, so onChanged does
                    // not wait for it. The UI update below proceeds right away.
                    BaseViewModelKt.launch(viewModel, (scope, cont) -> update.update(cont));
                }
                // The home data is redrawn and the swipe-refresh indicator stopped on every
                // emission, whether or not anything was uploaded.
                fragment.updateHomeData(it);
                fragment.getBinding().swipeRefresh.setRefreshing(false);
                return;
            }
            case 18: {
                BaseViewModel viewModel = (HomeViewModel) target;
                ApiResult it = (ApiResult) object;
                Intrinsics.checkNotNullParameter(viewModel, "$this_run");
                // Shows the result text for every response, whatever its code.
                viewModel.showToast(it.getResult());
                return;
            }
            case 19: {
                DeviceSportRecordDetailActivity activity = (DeviceSportRecordDetailActivity) target;
                SportData sportData = (SportData) object;
                int defaultTab = DeviceSportRecordDetailActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                LogUtils.log("it= " + sportData);
                SportRecordDetailBinding detailBinding = (SportRecordDetailBinding) activity.getBinding();
                // The sport type is turned into a display name through WatchUtils using the
                // activity as context. The distance label goes through WatchUtils.formatDistance.
                detailBinding.sportTypeText.setText(WatchUtils.getSportTypeName(activity, sportData.getType()));
                detailBinding.distanceText.setText(WatchUtils.formatDistance(sportData.getDistance()));
                TextView dateText = detailBinding.dateText;
                // Multiplying by 1000 turns create_time from seconds into the milliseconds Date
                // expects. Formatting uses the device's default locale and time zone, since none
                // is passed.
                long time = sportData.getCreate_time() * 1000;
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                String format = sdf.format(new Date(time));
                Intrinsics.checkNotNullExpressionValue(format, "sdf.format(Date(time))");
                dateText.setText(format);
                TextView durationText = detailBinding.durationText;
                // The duration in seconds is split into h:m:s. For example, 3725 gives seconds
                // 3725 % 60 = 5 and minutes 62, then minute 62 % 60 = 2 and hour 1, shown as
                // 01:02:05. Hours are not capped, so 100 hours show as 100.
                int duration = sportData.getDuration();
                int durationSecond = duration % 60;
                int durationMinutes = duration / 60;
                int durationMinute = durationMinutes % 60;
                int durationHour = durationMinutes / 60;
                Locale locale = Locale.ENGLISH;
                Object[] durationArgs = new Object[3];
                durationArgs[0] = Integer.valueOf(durationHour);
                durationArgs[1] = Integer.valueOf(durationMinute);
                durationArgs[2] = Integer.valueOf(durationSecond);
                String durationString = String.format(locale, "%02d:%02d:%02d", Arrays.copyOf(durationArgs, 3));
                Intrinsics.checkNotNullExpressionValue(durationString, "format(locale, format, *args)");
                durationText.setText(durationString);
                // Calories are divided by 1000 and rounded to two decimals. For example, 123456
                // gives 123.456; times 100 that is 12345.6, which rounds to 12346, then 123.46.
                float calorie = ((float) Math.round(((sportData.getCalorie() / ((float) 1000)) * 100))) / 100;
                TextView calorieText = detailBinding.calorieText;
                // Each label is built the same way: the value is appended and given color and size
                // 1.1F, then the unit is appended and given color and size 0.7F. The step, speed
                // and pace labels below follow this same pattern.
                AgreementTextBuilder calorieBuilder = new AgreementTextBuilder();
                calorieBuilder.append(String.valueOf(calorie));
                calorieBuilder.color(activity.getResources().getColor(R.color.color_303030));
                calorieBuilder.size(1.1F);
                calorieBuilder.append(activity.getResources().getString(R.string.unit_kilocalorie));
                calorieBuilder.color(activity.getResources().getColor(R.color.color_303030));
                calorieBuilder.size(0.7F);
                calorieText.setText(calorieBuilder.build());
                TextView stepText = detailBinding.stepText;
                AgreementTextBuilder stepBuilder = new AgreementTextBuilder();
                stepBuilder.append(String.valueOf(sportData.getStep()));
                stepBuilder.color(activity.getResources().getColor(R.color.color_303030));
                stepBuilder.size(1.1F);
                stepBuilder.append(activity.getResources().getString(R.string.unit_step));
                stepBuilder.color(activity.getResources().getColor(R.color.color_303030));
                stepBuilder.size(0.7F);
                stepText.setText(stepBuilder.build());
                // Distance divided by 1000 is treated as kilometres and duration divided by 3600
                // as hours, giving km/h rounded to two decimals. For example, 5000 over 1800 gives
                // 5 / 0.5 = 10, shown as 10.0.
                float speed = ((float) Math.round((sportData.getDistance() / ((float) 1000) / (((float) sportData.getDuration()) / 3600) * 100))) / 100;
                TextView speedText = detailBinding.speedText;
                AgreementTextBuilder speedBuilder = new AgreementTextBuilder();
                speedBuilder.append(String.valueOf(speed));
                speedBuilder.color(activity.getResources().getColor(R.color.color_303030));
                speedBuilder.size(1.1F);
                speedBuilder.append(activity.getResources().getString(R.string.unit_speed));
                speedBuilder.color(activity.getResources().getColor(R.color.color_303030));
                speedBuilder.size(0.7F);
                speedText.setText(speedBuilder.build());
                // seconds needed per kilometre
                int paceSeconds = sportData.getDistance() == 0 ? 0 : (int) (((float) sportData.getDuration()) / (sportData.getDistance() / ((float) 1000)));
                // The pace is shown as minutes, an apostrophe, seconds and a double quote, with no
                // zero padding. For example, 1800 s over 5000 m gives 1800 / 5 = 360, shown as
                // 6'0". A zero distance gives 0'0".
                String pace = String.valueOf((paceSeconds / 60) + "'" + (paceSeconds % 60) + '\"');
                TextView paceText = detailBinding.paceText;
                AgreementTextBuilder paceBuilder = new AgreementTextBuilder();
                paceBuilder.append(pace);
                paceBuilder.color(activity.getResources().getColor(R.color.color_303030));
                paceBuilder.size(1.1F);
                paceBuilder.append(activity.getResources().getString(R.string.unit_distribute));
                paceBuilder.color(activity.getResources().getColor(R.color.color_303030));
                paceBuilder.size(0.7F);
                paceText.setText(paceBuilder.build());
                return;
            }
            case 20: {
                BaseViewModel viewModel = (LoginViewModel) target;
                BaseResp baseResp = (BaseResp) object;
                int defaultValue = LoginActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(viewModel, "$this_run");
                int code = baseResp.getCode();
                // Same mapping as kind 1, except that 1037 has no resource here and falls through
                // to the raw result text.
                if (code == 200) viewModel.showToastRes(R.string.send_success); 
                else if (code == 1016) viewModel.showToastRes(R.string.msg_code_1016); 
                else if (code == 1017) viewModel.showToastRes(R.string.msg_code_1017);
                else viewModel.showToast(baseResp.getResult());
                return;
            }
            case 21: {
                LoginActivity activity = (LoginActivity) target;
                Integer status = (Integer) object;
                int defaultValue = LoginActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Status 1 shows the loading dialog, and 2 or 3 dismiss it. Null or any other
                // value leaves the dialog as it is. A null dialog field skips either step.
                if (status != null && status.intValue() == 1) {
                    Dialog dialog = activity.loadingDialog;
                    if (dialog != null) {
                        dialog.show();
                        return;
                    }
                    return;
                }
                boolean finished = (status != null && status.intValue() == 2) || (status != null && status.intValue() == 3);
                if (finished) {
                    Dialog dialog = activity.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                return;
            }
            case 22: {
                BaseViewModel viewModel = (MineViewModel) target;
                UpdateUserResp updateUserResp = (UpdateUserResp) object;
                Intrinsics.checkNotNullParameter(viewModel, "$this_run");
                AppPrefs appPrefs = AppPrefs.INSTANCE;
                // requireNonNull throws only if the singleton were null. Otherwise it changes
                // nothing.
                Objects.requireNonNull(appPrefs);
                String json = appPrefs.getUserInfo();
                // Null or empty stored JSON means there is no user to update. The branch then ends
                // without a toast or an event.
                boolean jsonEmpty = json == null || json.length() == 0;
                User user = jsonEmpty ? null : new Gson().fromJson(json, User.class);
                if (user != null) {
                    // The new step target is the response value parsed as an int. A non-numeric
                    // value throws NumberFormatException before anything is saved.
                    user.setTarget_steps(Integer.parseInt(updateUserResp.getValue()));
                    // The whole user object is serialized again and written back. Prefs hold the
                    // updated target before the toast and before listeners of action_update_user
                    // receive the sport_target tag.
                    String userJson = new Gson().toJson(user);
                    appPrefs.setUserInfo(userJson);
                    viewModel.showToastRes(R.string.set_success);
                    LiveEventBus.get("action_update_user").post("sport_target");
                    return;
                }
                return;
            }
            case 23: {
                FeedBackTypeActivity activity = (FeedBackTypeActivity) target;
                List it = (List) object;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BaseQuickAdapter baseRecyclerAdapter = activity.adapter;
                if (baseRecyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                baseRecyclerAdapter.setList(it);
                return;
            }
            case 24: {
                MemberCenterActivity activity = (MemberCenterActivity) target;
                List it = (List) object;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                BaseQuickAdapter baseRecyclerAdapter = activity.adapter;
                if (baseRecyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                baseRecyclerAdapter.setList(it);
                return;
            }
            case 25: {
                SettingActivity activity = (SettingActivity) target;
                ApiResult apiResult = (ApiResult) object;
                int defaultValue = SettingActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int code = apiResult.getCode();
                // Code 1014 shows the cur_version_is_latest toast, 1015 opens NewVersionDialog
                // with the full result, and any other code does nothing.
                if (code != 1014) {
                    if (code == 1015) {
                        new NewVersionDialog(activity, apiResult).show();
                        return;
                    }
                    return;
                }
                Toast.makeText(activity, R.string.cur_version_is_latest, Toast.LENGTH_SHORT).show();
                return;
            }
            case 26: {
                UserInfoActivity activity = (UserInfoActivity) target;
                UploadPicResp it = (UploadPicResp) object;
                int defaultValue = UserInfoActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // getUser is called twice and must return the same object, so the picture URL set
                // here is included in the user serialized next.
                activity.getUser().setPic(it.getUrl());
                User user = activity.getUser();
                String userJson = new Gson().toJson(user);
                AppPrefs appPrefs = AppPrefs.INSTANCE;
                Objects.requireNonNull(appPrefs);
                // Prefs are written before refreshAvatar and before the pic event is posted, so
                // anything reacting to either sees the new URL in the stored user info.
                appPrefs.setUserInfo(userJson);
                activity.refreshAvatar();
                LiveEventBus.get("action_update_user").post("pic");
                return;
            }
            default: {
                // Reached for kind 27. Any other kind without a case would also land here and fail
                // this cast unless its target is a WelcomeActivity.
                WelcomeActivity activity = (WelcomeActivity) target;
                Integer it = (Integer) object;
                int defaultValue = WelcomeActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Only status 3 moves on to login. Null and any other status are ignored.
                if (it != null && it.intValue() == 3) {
                    LogUtils.log("autoLoginRequestsStatus-->it=" + it);
                    activity.goLogin();
                    return;
                }
                return;
            }
        }
    }

    /**
     * Each constructor fixes one kind for one owner type. The numbers match the case labels in
     * onChanged and must change together with them.
     */
    public UiEventObserver(CareAccountActivity activity) {
        kind = 2;
        target = activity;
    }

    /**
     * Kind 5 fills the clock list and switches the empty layout on or off.
     */
    public UiEventObserver(ClockActivity activity) {
        kind = 5;
        target = activity;
    }

    public UiEventObserver(ContactSettingActivity activity) {
        kind = 6;
        target = activity;
    }

    public UiEventObserver(ContactListActivity activity) {
        kind = 7;
        target = activity;
    }

    /**
     * Kind 10 expects DrinkWaterReminderConfig values.
     */
    public UiEventObserver(DrinkWaterReminderActivity activity) {
        kind = 10;
        target = activity;
    }

    public UiEventObserver(HeartMonitorActivity activity) {
        kind = 11;
        target = activity;
    }

    public UiEventObserver(NotDisturbActivity activity) {
        kind = 12;
        target = activity;
    }

    public UiEventObserver(NucleicAcidCodeActivity activity) {
        kind = 13;
        target = activity;
    }

    public UiEventObserver(SedentaryReminderActivity activity) {
        kind = 15;
        target = activity;
    }

    public UiEventObserver(WeatherSettingActivity activity) {
        kind = 16;
        target = activity;
    }

    /**
     * Kind 19 expects SportData values and fills the detail labels.
     */
    public UiEventObserver(DeviceSportRecordDetailActivity activity) {
        kind = 19;
        target = activity;
    }

    /**
     * Kind 21 observes an Integer status and only shows or dismisses the loading dialog.
     */
    public UiEventObserver(LoginActivity activity) {
        kind = 21;
        target = activity;
    }

    public UiEventObserver(FeedBackTypeActivity activity) {
        kind = 23;
        target = activity;
    }

    public UiEventObserver(MemberCenterActivity activity) {
        kind = 24;
        target = activity;
    }

    public UiEventObserver(SettingActivity activity) {
        kind = 25;
        target = activity;
    }

    /**
     * Kind 26 expects UploadPicResp values and saves the new picture URL to prefs.
     */
    public UiEventObserver(UserInfoActivity activity) {
        kind = 26;
        target = activity;
    }

    /**
     * Kind 27 has no case label and is handled by the default branch.
     */
    public UiEventObserver(WelcomeActivity activity) {
        kind = 27;
        target = activity;
    }

    public UiEventObserver(PrayerFragment fragment) {
        kind = 14;
        target = fragment;
    }

    /**
     * Kind 0 forwards every value into this holder, so one LiveData can be mirrored into another.
     */
    public UiEventObserver(MutableLiveData holder) {
        kind = 0;
        target = holder;
    }

    /**
     * Kind 1 expects BaseResp values and only shows toasts.
     */
    public UiEventObserver(CareAccountViewModel viewModel) {
        kind = 1;
        target = viewModel;
    }

    public UiEventObserver(CareDetailViewModel viewModel) {
        kind = 3;
        target = viewModel;
    }

    /**
     * Kind 4 expects a possibly null list and switches between the empty view and the list.
     */
    public UiEventObserver(CareFragment fragment) {
        kind = 4;
        target = fragment;
    }

    public UiEventObserver(LoginViewModel viewModel) {
        kind = 20;
        target = viewModel;
    }

    /**
     * Kind 22 expects UpdateUserResp values and updates the stored user's step target.
     */
    public UiEventObserver(MineViewModel viewModel) {
        kind = 22;
        target = viewModel;
    }

    /**
     * Kind 17 expects LastDataBean values and may start an upload before redrawing the home data.
     */
    public UiEventObserver(HomeFragment fragment) {
        kind = 17;
        target = fragment;
    }

    /**
     * Kind 18: the home tab's view model, a different type from the
     * MineViewModel used by kind 22.
     */
    public UiEventObserver(HomeViewModel viewModel) {
        kind = 18;
        target = viewModel;
    }

    /**
     * Kind 8 expects a list for the adapter.
     */
    public UiEventObserver(DialHotFragment fragment) {
        kind = 8;
        target = fragment;
    }

    /**
     * Kind 9 expects a list for the adapter.
     */
    public UiEventObserver(DialMineFragment fragment) {
        kind = 9;
        target = fragment;
    }
}
