/*
 * Rebuilds a show-message request from a Bundle: the base class reads its fields, then language,
 * country and the media message fields go into a new WXMediaMessage. The stored identifier names
 * the media object's class. Its package part is replaced by the SDK's modelmsg package, and the
 * class is then created by reflection and fills itself from the same Bundle. An empty identifier,
 * or a class that cannot be loaded or created, leaves mediaObject null, and the failure is only
 * logged.
 */
package app.msgapi;

import android.os.Bundle;
import android.util.Log;

public class ShowMessageReq extends com.tencent.mm.opensdk.modelbase.BaseReq {
    public String country;
    public String language;
    public WXMediaMessage mediaMessage;

    public ShowMessageReq(Bundle bundle) {
        super.a(bundle);
        this.language = bundle.getString("_wxapi_showmessage_req_lang");
        this.country = bundle.getString("_wxapi_showmessage_req_country");
        WXMediaMessage message = new WXMediaMessage();
        // getInt gives 0 for a missing key, while the string and byte-array reads give null.
        message.sdkVersion = bundle.getInt("_wxobject_sdkVer");
        message.title = bundle.getString("_wxobject_title");
        message.description = bundle.getString("_wxobject_description");
        message.thumbData = bundle.getByteArray("_wxobject_thumbdata");
        message.tagName = bundle.getString("_wxobject_mediatagname");
        message.messageAction = bundle.getString("_wxobject_message_action");
        message.messageExt = bundle.getString("_wxobject_message_ext");
        String string = bundle.getString("_wxobject_identifier_");
        Log.i("MicroMsg.SDK.WXMediaMessage", "pathOldToNew, oldPath = " + string);
        if (string == null || string.length() == 0) {
            Log.e("MicroMsg.SDK.WXMediaMessage", "pathOldToNew fail, oldPath is null");
        } else {
            // Map the old class path onto the current SDK package; on failure the old path is kept
            int lastIndexOf = string.lastIndexOf('.');
            if (lastIndexOf != -1) {
                // The substring keeps the dot, so an identifier x.y.Foo becomes
                // com.tencent.mm.opensdk.modelmsg.Foo.
                string = "com.tencent.mm.opensdk.modelmsg" + string.substring(lastIndexOf);
            } else {
                Log.e("MicroMsg.SDK.WXMediaMessage", "pathOldToNew fail, invalid pos, oldPath = " + string);
            }
        }
        if (string != null && string.length() > 0) {
            try {
                // Needs a public no-arg class that implements the SDK's IMediaObject, or the
                // error is logged. If unserialize throws, mediaObject is already set but may be
                // only partly filled.
                message.mediaObject = (com.tencent.mm.opensdk.modelmsg.WXMediaMessage.IMediaObject) Class.forName(string).newInstance();
                message.mediaObject.unserialize(bundle);
            } catch (Exception e) {
                Log.e("MicroMsg.SDK.WXMediaMessage", "get media object from bundle failed: unknown ident " + string + ", ex = " + e.getMessage());
            }
        }
        this.mediaMessage = message;
    }

    @Override
    public int b() {
        return 4;
    }
}
