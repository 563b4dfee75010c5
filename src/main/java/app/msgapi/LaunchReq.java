/*
 * Builds a launch request from a Bundle: after the base class reads its fields, the action,
 * extension data, language and country are copied out, with null for missing keys; b() reports
 * type 6.
 */
package app.msgapi;

import android.os.Bundle;

public class LaunchReq extends com.tencent.mm.opensdk.modelbase.BaseReq {
    public String action;
    public String ext;
    public String language;
    public String country;

    public LaunchReq(Bundle bundle) {
        super.a(bundle);

        action = bundle.getString("_wxobject_message_action");
        ext = bundle.getString("_wxobject_message_ext");
        language = bundle.getString("_wxapi_launch_req_lang");
        country = bundle.getString("_wxapi_launch_req_country");
    }

    @Override
    public int b() {
        return 6;
    }
}
