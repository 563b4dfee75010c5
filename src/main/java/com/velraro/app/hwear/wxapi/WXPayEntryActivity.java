/*
 * Receives WeChat SDK callbacks for payment results and turns them into app events. onCreate and
 * onNewIntent both hand the current intent to IWXAPI.handleIntent, which then calls onReq or
 * onResp here. For a response of type 5, errCode 0 posts "wxpay" on the LiveEventBus channel
 * ACTION_UPDATE_UI_AFTER_BUY_DIAL. Code -2 shows a cancellation toast, and any other code shows a
 * parameter-error toast. Every onResp path then finishes the activity.
 */
package com.velraro.app.hwear.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.jeremyliao.liveeventbus.LiveEventBus;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("gg", "WXPayEntryActivity-->onCreate()");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        Intent intent = getIntent();
        ((IWXAPI) api).handleIntent(intent, this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i("gg", "WXPayEntryActivity-->onNewIntent()");
        setIntent(intent);
        ((IWXAPI) api).handleIntent(intent, this);
    }

    @Override
    public void onReq(@NonNull BaseReq req) {
        // Unlike onResp, this only logs and leaves the activity open.
        Log.i("gg", "WXPayEntryActivity-->onReq()");
    }

    @Override
    public void onResp(@NonNull BaseResp resp) {
        Log.i("gg", "WXPayEntryActivity-->onResp() type=" + resp.getType() + ",errCode=" + resp.errCode);
        if(resp.getType() == 5) {
            // 0 is the SDK's success code and -2 its user-cancel code; any other value, such as
            // -1, falls to default.
            switch (resp.errCode) {
                case 0:
                    LiveEventBus.get("ACTION_UPDATE_UI_AFTER_BUY_DIAL")
                            .post("wxpay");

                    finish();
                    break;
                case -2:
                    Toast.makeText(this, "您已取消付款!", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
                default:
                    Toast.makeText(this, "参数错误", Toast.LENGTH_SHORT).show();
                    finish();
                    break;
            }
        } else {
            finish();
        }
    }

}
