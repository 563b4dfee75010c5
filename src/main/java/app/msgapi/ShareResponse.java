/*
 * Response with only the base class's Bundle fields; b() reports type 2.
 */
package app.msgapi;

import android.os.Bundle;

public class ShareResponse extends com.tencent.mm.opensdk.modelbase.BaseResp {
    public ShareResponse(Bundle bundle) {
        super.a(bundle);
    }

    @Override
    public int b() {
        return 2;
    }
}
