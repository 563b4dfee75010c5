// Stand-in for HMS Scan Kit: a scan result as ScanUtil and RemoteView hand it over.
package com.huawei.hms.ml.scan;

import android.os.Parcel;

public class HmsScan extends HmsScanBase {
    public HmsScan(String originalValue) {
        super(originalValue);
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) {
            return new HmsScan(in.readString());
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };
}
