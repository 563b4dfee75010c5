package app.daldedor;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.Observer;

import app.ble.BleTaskRunnable;
import app.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velraro.watch.network.ApiResult;
import com.velraro.watch.network.bean.BaseResp;
import com.velraro.watch.network.bean.DialBean;
import com.velraro.watch.network.bean.WeChatPayCreateOrderResp;
import com.velraro.watch.ui.device.daldedor.detail.DialDetailActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * The mode decides how obj is cast: 0 is DialBean, 1 and 2 are BaseResp, and 3 and above are
 * ApiResult. Modes other than 0 act only on code 200.
 */
public final class DialObserver implements Observer{

    public final int mode;
    public final DialDetailActivity activity;

// 构造函数，设置模式参数
public DialObserver(DialDetailActivity obj, int i) {
        this.mode = i;
        this.activity = obj;
        }

// 实现 Observer 接口的 onChanged 方法
@Override
public final void onChanged(Object obj) {
    switch (mode) {
        case 0:
            DialDetailActivity activity = this.activity;
            DialBean dialBean = (DialBean) obj;
            int i = DialDetailActivity.DEFAULT_VALUE;

            Intrinsics.m(activity, "this$0");
            // The bean is stored before refreshUI so that the refresh reads the new value.
            activity.dialBean = dialBean;

            // 调用 refreshUI 方法更新 UI
            activity.refreshUI();

            // 通过 LiveEventBus 发送状态更新
            String dialId = String.valueOf(activity.dialId);
            // Other screens are told about the change by posting the dial id as a string.
            LiveEventBus.get("ACTION_DIAL_STATUS_CHANGE").post(dialId);
            break;

        case 1:
            activity = this.activity;
            BaseResp baseResp = (BaseResp) obj;
            i = DialDetailActivity.DEFAULT_VALUE;

            Intrinsics.m(activity, "this$0");
            // Only a 200 code refreshes the UI, clears downloading and pushes the file.
            if (baseResp.getCode() == 200) {
                // 更新 UI 并处理下载完成状态
                activity.refreshUI();
                activity.downloading = false;

                // 推送表盘文件
                dialBean = activity.dialBean;
                if (dialBean != null) {
                    activity.pushDialFile(dialBean.getFilePath());
                }

                // 通过 LiveEventBus 发送状态更新
                dialId = String.valueOf(activity.dialId);
                LiveEventBus.get("ACTION_DIAL_STATUS_CHANGE").post(dialId);
            }
            break;

        case 2:
            activity = this.activity;
            BaseResp baseResp1 = (BaseResp) obj;
            i = DialDetailActivity.DEFAULT_VALUE;

            Intrinsics.m(activity, "this$0");
            if (baseResp1.getCode() == 200) {
                // 更新 DialBean 的安装状态
                dialBean = activity.dialBean;
                if (dialBean != null) {
                    // The local bean is marked with set_install(1) before the post and the
                    // refresh, so both see the new state.
                    dialBean.set_install(1);
                }

                // 通过 LiveEventBus 发送状态更新
                dialId = String.valueOf(activity.dialId);
                LiveEventBus.get("ACTION_DIAL_STATUS_CHANGE").post(dialId);

                // 调用 refreshUI 方法更新 UI
                activity.refreshUI();
            }
            break;

        case 3:
            activity = this.activity;
            ApiResult result = (ApiResult) obj;
            i = DialDetailActivity.DEFAULT_VALUE;

            Intrinsics.m(activity, "this$0");
            if (result.getCode() == 200) {
                // 获取 ApiResult 中的下单数据
                Object data = result.getData();
                Intrinsics.k(data);
                WeChatPayCreateOrderResp weChatPayCreateOrderResp = (WeChatPayCreateOrderResp) data;

                // 创建微信 API 并注册应用
                w9.h_2 wxApi = (w9.h_2) (activity.wxApi = b8.b_2.n(activity, "YOUR_WECHAT_APP_ID", true));
                // If the signature check fails, registration is skipped. The order is still logged
                // and the payment thread still starts.
                if (!w9.e_2.b(wxApi.a, "com.tencent.mm", wxApi.c)) {
                    Log.e("MicroMsg.SDK.WXApiImplV10",
                            "register app failed for wechat app signature check failed");
                } else {
                    Log.d("MicroMsg.SDK.WXApiImplV10", "registerApp, appId = YOUR_WECHAT_APP_ID");
                    wxApi.b = "YOUR_WECHAT_APP_ID";
                    w9.h_2.a_2 callbacks = w9.h_2.e;
                    String permission = null;
                    // Lifecycle callbacks are kept in the static w9.h_2.e and registered only
                    // while it is still null. Only an Activity or Service context can supply the
                    // Application for this. Any other context leaves e null, so the next call
                    // tries again.
                    if (callbacks == null) {
                        Context context = wxApi.a;
                        Application application;
                        if (context instanceof Activity) {
                            wxApi.c(context, "YOUR_WECHAT_APP_ID");
                            w9.h_2.e = new w9.h_2.a_2(wxApi.a, null);
                            application = ((Activity) wxApi.a).getApplication();
                            application.registerActivityLifecycleCallbacks(w9.h_2.e);
                        } else if (!(context instanceof Service)) {
                            Log.w("MicroMsg.SDK.WXApiImplV10",
                                    "context is not instanceof Activity or Service, disable WXStat");
                        } else {
                            wxApi.c(context, "YOUR_WECHAT_APP_ID");
                            w9.h_2.e = new w9.h_2.a_2(wxApi.a, null);
                            application = ((Service) wxApi.a).getApplication();
                            application.registerActivityLifecycleCallbacks(w9.h_2.e);
                        }
                    }
                    Log.d("MicroMsg.SDK.WXApiImplV10", "registerApp, appId = YOUR_WECHAT_APP_ID");
                    wxApi.b = "YOUR_WECHAT_APP_ID";
                    Log.d("MicroMsg.SDK.WXApiImplV10", "register app " + wxApi.a.getPackageName());
                    String content = "weixin://registerapp?appid=" + wxApi.b;
                    Context context = wxApi.a;
                    String error;
                    if (context == null) {
                        error = "send fail, invalid argument";
                        Log.e("MicroMsg.SDK.MMessage", error);
                    } else if (!x9.b_2.a("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER")) {
                        // The broadcast carries a permission only when this check is false for the
                        // package name. Otherwise the permission is null.
                        if (!x9.b_2.a("com.tencent.mm")) {
                            permission = "com.tencent.mm.permission.MM_MESSAGE";
                        }
                        Intent intent = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_HANDLE_APP_REGISTER");
                        String packageName = context.getPackageName();
                        intent.putExtra("_mmessage_sdkVersion", 620953856);
                        intent.putExtra("_mmessage_appPackage", packageName);
                        intent.putExtra("_mmessage_content", content);
                        intent.putExtra("_mmessage_support_content_type", 0L);
                        // The checksum is built from the same content, number and package name
                        // that go into the extras, so any change to one must be made to both.
                        intent.putExtra("_mmessage_checksum", b8.b_2.c(content, 620953856, packageName));
                        context.sendBroadcast(intent, permission);
                        Log.d("MicroMsg.SDK.MMessage", "send mm message, intent=" + intent + ", perm=" + permission);
                    } else {
                        error = "send fail, action is null";
                        Log.e("MicroMsg.SDK.MMessage", error);
                    }
                }

                // 记录日志
                LogUtils.log("toWXPay-->weChatPayCreateOrderResp=" + weChatPayCreateOrderResp);

                // 创建并启动线程
                BleTaskRunnable runnable = new BleTaskRunnable(weChatPayCreateOrderResp, activity);
                Thread thread = new Thread(runnable);
                thread.start();
            }
            break;

        default:
            activity = this.activity;
            ApiResult apiResult = (ApiResult) obj;
            i = DialDetailActivity.DEFAULT_VALUE;

            Intrinsics.m(activity, "this$0");
            if (apiResult.getCode() == 200) {
                // 获取 ApiResult 中的数据
                String succ = (String) apiResult.getData();
                Intrinsics.k(succ);

                // 创建并启动线程
                new Thread(new BleTaskRunnable(activity, succ)).start();
            }
            break;
    }
}
}
