// Stand-in for HMS Scan Kit: thrown when ScanUtil.buildBitmap cannot encode the content.
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {
    public WriterException(String message) {
        super(message);
    }
}
