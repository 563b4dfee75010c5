/*
 * Plain field holder for a media message read from a Bundle; mediaObject starts null and uses the
 * SDK's own interface, not the nested MediaObject.
 */
package app.msgapi;

import android.os.Bundle;

public final class WXMediaMessage {
    public String description;
    public com.tencent.mm.opensdk.modelmsg.WXMediaMessage.IMediaObject mediaObject = null;
    public String messageAction;
    public String messageExt;
    public int sdkVersion;
    public String tagName;
    public byte[] thumbData;
    public String title;

    public interface MediaObject {
        void readFromBundle(Bundle bundle);
    }
}
