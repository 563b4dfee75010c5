/*
 * Receives callbacks that the WeChat SDK delivers to the app and shows their contents as toasts.
 * onCreate builds an IWXAPI and passes the launching intent to handleIntent, and onNewIntent does
 * the same for later intents. The SDK then calls back onReq or onResp on this activity. onReq only
 * logs. onResp shows a generic toast, then a detailed toast for the response kinds it recognises
 * by getType(). Both close the activity with finish(), so it does not stay on screen.
 */
package com.velraro.app.hwear.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.velraro.app.hwear.R;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信发送或者接收--消息的入口
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Created in onCreate and reused by onNewIntent, so onNewIntent depends on onCreate having run
     * first.
     */
    public IWXAPI api;

    public static class WeakActivityHandler extends Handler {

        public WeakActivityHandler(WXEntryActivity activity) {
            new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The third argument turns on the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        new WeakActivityHandler(this);
        // An exception from reading or handling the intent is printed and swallowed, so onCreate
        // still completes.
        try {
            Intent intent = getIntent();
            ((IWXAPI) api).handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so later getIntent() calls return this intent
        // instead of the one that created the activity.
        setIntent(intent);
        ((IWXAPI) api).handleIntent(intent, this);
    }

    @Override
    public void onReq(@NonNull BaseReq req) {
        Log.i("yy", "onReq-->type=" + req.getType());
        finish();
    }

    @Override
    public void onResp(@NonNull BaseResp resp) {
        // Shown for every response before any type check, so a recognised type shows two toasts in
        // a row.
        Toast.makeText(this, getString(R.string.s_wechat_authorize) + ", type=" + resp.getType(), Toast.LENGTH_SHORT).show();
        Log.i("yy", "onResp-->type=" + resp.getType());
        // Each branch casts by the numeric type alone: 18 to SubscribeMessage.Resp, 19 to
        // WXLaunchMiniProgram.Resp, 26 to WXOpenBusinessView.Resp and 25 to
        // WXOpenBusinessWebview.Resp. A response whose class did not match its type would throw
        // ClassCastException. The checks are separate ifs, but one response can match only one of
        // them.
        if (resp.getType() == 18) {
            SubscribeMessage.Resp msgResp = (SubscribeMessage.Resp) resp;
            // 小程序订阅消息回调
            Toast.makeText(this, String.format("openid=%s\ntemplate_id=%s\nscene=%d\naction=%s\nreserved=%s",
                    msgResp.openId, msgResp.templateID, msgResp.scene, msgResp.action, msgResp.reserved),
                    Toast.LENGTH_LONG)
                    .show();
        }
        if (resp.getType() == 19) {
            WXLaunchMiniProgram.Resp param = (WXLaunchMiniProgram.Resp) resp;
            // 小程序跳转APP回调
            Toast.makeText(this, String.format("openid=%s\nextMsg=%s\nerrStr=%s",
                    param.openId, param.extMsg, param.errStr),
                    Toast.LENGTH_LONG)
                    .show();
        }
        if (resp.getType() == 26) {
            WXOpenBusinessView.Resp param = (WXOpenBusinessView.Resp) resp;
            // 小程序业务扩展数据返回
            Toast.makeText(this, String.format("openid=%s\nextMsg=%s\nerrStr=%s\nbusinessType=%s",
                    param.openId, param.extMsg, param.errStr, param.businessType),
                    Toast.LENGTH_LONG)
                    .show();
        }
        if (resp.getType() == 25) {
            WXOpenBusinessWebview.Resp param = (WXOpenBusinessWebview.Resp) resp;
            // 小程序业务回调
            Toast.makeText(this, String.format("businessType=%d\nresultInfo=%s\nret=%d",
                    param.businessType, param.resultInfo, param.errCode),
                    Toast.LENGTH_LONG)
                    .show();
        }
        if (resp.getType() == 1) {
            SendAuth.Resp typedResp = (SendAuth.Resp) resp;
        }
        // Reached for every response type, including ones that no branch above handles.
        finish();
    }

}
