/*
 * Builds a get-message request from a Bundle: the base class reads its own fields, then language
 * and country are read; b() reports type 3.
 */
package app.msgapi;

import android.os.Bundle;

public class GetMessageReq extends com.tencent.mm.opensdk.modelbase.BaseReq {
    public String language;
    public String country;

    public GetMessageReq(Bundle bundle) {
        super.a(bundle);

        language = bundle.getString("_wxapi_getmessage_req_lang");
        country = bundle.getString("_wxapi_getmessage_req_country");
    }

    @Override
    public int b() {
        return 3;
    }
}
