/*
 * Handles a tap on an item in one of the activity's two app lists, with the list chosen by mode.
 * In mode 0, the tapped position is looked up in the activity's mTopAppList. Two package names
 * then trigger a runtime permission request with their own rationale text when any listed
 * permission is missing. Every path that does not throw then hands the current data of both
 * mTopAdapter and mBottomAdapter to the view model's saveTopBottomAppList, so the activity must
 * have set both adapters before any click.
 */
package applist;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.media.MathFunction;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.util.LogUtils;
import com.velraro.app.hwear.R;
import com.velraro.watch.model.AppInfo;
import com.velraro.watch.ui.device.notify.AppListActivity;

import pub.devrel.easypermissions.helper.PermissionHelper;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import java.util.Arrays;
import java.util.List;

/**
 * 顶部和底部通知中心app列表的item点击监听
 */
public final class AppItemClickListener implements OnItemClickListener {
    /**
     * Selects the branch in onItemClick: 0 runs the permission check before saving, and any other
     * value only saves.
     */
    public final int mode;
    /**
     * Activity whose lists, adapters and view model each click reads; it must be non-null, as
     * requireNonNullParam checks it on every click.
     */
    public final AppListActivity activity;

    @Override
    public final void onItemClick(BaseQuickAdapter baseRecyclerAdapter, View view, int i) {
        switch (mode) {
            case 0:
                AppListActivity this$0 = this.activity;
                int i2 = AppListActivity.DEFAULT_INDEX;
                MathFunction.requireNonNullParam(this$0, "this$0");
                LogUtils.log("position=" + i);
                // The position indexes mTopAppList, which the mode-0 observer fills with the same
                // list object it gives mTopAdapter, so position and entry match as long as both
                // come from that one update.
                List<AppInfo> list = this$0.mTopAppList;
                if (list == null) {
                    MathFunction.throwUninitialized("mTopAppList");
                    throw null;
                } else if (MathFunction.equal(list.get(i).getPackageName(), "com.velraro.watch.sms")) {
                    // All five permissions must be held; hasPermissions fails if any one is
                    // missing, and then the whole set is requested again under request code 102.
                    String[] strArr = {"android.permission.READ_SMS", "android.permission.RECEIVE_SMS", "android.permission.READ_CALL_LOG", "android.permission.READ_CONTACTS", "android.permission.READ_PHONE_STATE"};
                    if (!EasyPermissions.hasPermissions(this$0, Arrays.copyOf(strArr, 5))) {
                        String[] perms = Arrays.copyOf(strArr, 5);
                        PermissionHelper helper = PermissionHelper.newInstance(this$0);
                        String rationale = helper.getContext().getString(R.string.dialog_permission_sms_message);
                        String positive = helper.getContext().getString(R.string.ok);
                        String negative = helper.getContext().getString(R.string.cancel);
                        // Each text falls back only when its lookup gave null: the rationale falls
                        // back to rationale_ask, and the buttons fall back to the platform's ok
                        // and cancel strings.
                        String rationaleText = rationale == null ? helper.getContext().getString(R.string.rationale_ask) : rationale;
                        String positiveText = positive == null ? helper.getContext().getString(android.R.string.ok) : positive;
                        String negativeText = negative == null ? helper.getContext().getString(android.R.string.cancel) : negative;
                        // The request shows its dialog and returns without waiting for the user's
                        // answer, so execution falls through to saving the lists whether or not
                        // permission is granted.
                        EasyPermissions.requestPermissions(new PermissionRequest.Builder(this$0, 102, perms).setRationale(rationaleText).setPositiveButtonText(positiveText).setNegativeButtonText(negativeText).build());
                    }
                } else {
                    List<AppInfo> list2 = this$0.mTopAppList;
                    if (list2 == null) {
                        MathFunction.throwUninitialized("mTopAppList");
                        throw null;
                    } else if (MathFunction.equal(list2.get(i).getPackageName(), "com.velraro.watch.incall")) {
                        String[] strArr2 = {"android.permission.READ_CALL_LOG", "android.permission.READ_CONTACTS", "android.permission.READ_PHONE_STATE"};
                        if (!EasyPermissions.hasPermissions(this$0, Arrays.copyOf(strArr2, 3))) {
                            String[] perms2 = Arrays.copyOf(strArr2, 3);
                            PermissionHelper helper2 = PermissionHelper.newInstance(this$0);
                            String rationale2 = helper2.getContext().getString(R.string.dialog_permission_call_log_message);
                            String positive2 = helper2.getContext().getString(R.string.ok);
                            String negative2 = helper2.getContext().getString(R.string.cancel);
                            String rationaleText2 = rationale2 == null ? helper2.getContext().getString(R.string.rationale_ask) : rationale2;
                            String positiveText2 = positive2 == null ? helper2.getContext().getString(android.R.string.ok) : positive2;
                            String negativeText2 = negative2 == null ? helper2.getContext().getString(android.R.string.cancel) : negative2;
                            EasyPermissions.requestPermissions(new PermissionRequest.Builder(this$0, 101, perms2).setRationale(rationaleText2).setPositiveButtonText(positiveText2).setNegativeButtonText(negativeText2).build());
                        }
                    }
                }
                // Both lists are saved on every click and are read from the adapters rather than
                // from mTopAppList, so the view model receives the order the adapters currently
                // hold.
                AppListViewModel viewModel = this$0.getViewModel();
                BaseQuickAdapter baseRecyclerAdapter2 = this$0.mTopAdapter;
                if (baseRecyclerAdapter2 != null) {
                    List list3 = baseRecyclerAdapter2.getData();
                    BaseQuickAdapter baseRecyclerAdapter3 = this$0.mBottomAdapter;
                    if (baseRecyclerAdapter3 != null) {
                        viewModel.saveTopBottomAppList(list3, baseRecyclerAdapter3.getData());
                        return;
                    } else {
                        MathFunction.throwUninitialized("mBottomAdapter");
                        throw null;
                    }
                } else {
                    MathFunction.throwUninitialized("mTopAdapter");
                    throw null;
                }
            // Any mode other than 0 skips the permission checks and saves the two lists exactly as
            // mode 0 does.
            default:
                AppListActivity this$02 = this.activity;
                int i3 = AppListActivity.DEFAULT_INDEX;
                MathFunction.requireNonNullParam(this$02, "this$0");
                LogUtils.log("position=" + i);
                AppListViewModel viewModel2 = this$02.getViewModel();
                BaseQuickAdapter baseRecyclerAdapter4 = this$02.mTopAdapter;
                if (baseRecyclerAdapter4 != null) {
                    List list4 = baseRecyclerAdapter4.getData();
                    BaseQuickAdapter baseRecyclerAdapter5 = this$02.mBottomAdapter;
                    if (baseRecyclerAdapter5 != null) {
                        viewModel2.saveTopBottomAppList(list4, baseRecyclerAdapter5.getData());
                        return;
                    } else {
                        MathFunction.throwUninitialized("mBottomAdapter");
                        throw null;
                    }
                } else {
                    MathFunction.throwUninitialized("mTopAdapter");
                    throw null;
                }
        }
    }

    /**
     * i becomes mode; see that field for which values have meaning.
     */
    public AppItemClickListener(AppListActivity appListActivity, int i) {
        this.mode = i;
        this.activity = appListActivity;
    }
}
