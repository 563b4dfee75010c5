// Stand-in for HMS Scan Kit: told when a RemoteView wants its torch button shown or hidden.
package com.huawei.hms.hmsscankit;

public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
