/*
 * Reacts to androidx Observer callbacks for the dial detail screen, and the mode picks how the
 * value is read and used. Mode 0 takes a DialBean, modes 1 and 2 take a BaseResp, and mode 3 and
 * any other mode take an ApiResult that starts a payment. Every branch casts obj to the type its
 * mode expects, so a value of another type throws ClassCastException. Responses whose code is not
 * 200 are ignored without feedback. After a state change the dial id is posted as a string on the
 * ACTION_DIAL_STATUS_CHANGE event bus channel.
 */
package app.dial;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import androidx.lifecycle.Observer;

import com.velraro.watch.ui.device.dial.detail.DialPayTask;
import app.util.LogUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.velraro.watch.network.ApiResult;
import com.velraro.watch.network.bean.BaseResp;
import com.velraro.watch.network.bean.DialBean;
import com.velraro.watch.network.bean.WeChatPayCreateOrderResp;
import com.velraro.watch.ui.device.dial.detail.DialDetailActivity;
import kotlin.jvm.internal.Intrinsics;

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

            Intrinsics.checkNotNullParameter(activity, "this$0");
            // The bean is stored before refreshUI so that the refreshed views read the new bean.
            activity.dialBean = dialBean;

            // 调用 refreshUI 方法更新 UI
            activity.refreshUI();

            // 通过 LiveEventBus 发送状态更新
            String dialId = String.valueOf(activity.dialId);
            LiveEventBus.get("ACTION_DIAL_STATUS_CHANGE").post(dialId);
            break;

        case 1:
            activity = this.activity;
            BaseResp baseResp = (BaseResp) obj;
            i = DialDetailActivity.DEFAULT_VALUE;

            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (baseResp.getCode() == 200) {
                // 更新 UI 并处理下载完成状态
                activity.refreshUI();
                // The flag is cleared before pushDialFile, so the click listener's guard stops
                // showing the downloading toast once the push begins.
                activity.downloading = false;

                // 推送表盘文件
                dialBean = activity.dialBean;
                // Without a loaded dialBean nothing is pushed, but the status change is still
                // posted.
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

            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (baseResp1.getCode() == 200) {
                // 更新 DialBean 的安装状态
                dialBean = activity.dialBean;
                if (dialBean != null) {
                    // The flag is set on the activity's shared bean before refreshUI, so the
                    // refresh reflects the new install state.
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

            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (result.getCode() == 200) {
                // 获取 ApiResult 中的下单数据
                Object data = result.getData();
                // This throws NullPointerException when a successful result carries no data,
                // before any WeChat API is created.
                Intrinsics.checkNotNull(data);
                WeChatPayCreateOrderResp weChatPayCreateOrderResp = (WeChatPayCreateOrderResp) data;

                // 创建微信 API 并注册应用
                activity.wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID", true);
                // A failed signature check leaves the app unregistered; the order is still logged
                // and the payment thread still starts.
                activity.wxApi.registerApp("YOUR_WECHAT_APP_ID");

                // 记录日志
                LogUtils.log("toWXPay-->weChatPayCreateOrderResp=" + weChatPayCreateOrderResp);

                // 创建并启动线程
                DialPayTask runnable = new DialPayTask(weChatPayCreateOrderResp, activity);
                // DialPayTask runs on a new plain thread, and no reference to it is kept, so it
                // cannot be joined or stopped from here.
                Thread thread = new Thread(runnable);
                thread.start();
            }
            break;

        default:
            activity = this.activity;
            ApiResult apiResult = (ApiResult) obj;
            i = DialDetailActivity.DEFAULT_VALUE;

            Intrinsics.checkNotNullParameter(activity, "this$0");
            if (apiResult.getCode() == 200) {
                // 获取 ApiResult 中的数据
                String succ = (String) apiResult.getData();
                Intrinsics.checkNotNull(succ);

                // 创建并启动线程
                new Thread(new DialPayTask(activity, succ)).start();
            }
            break;
    }
}
}
