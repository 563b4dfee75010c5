// Stand-in for the Goodix fast-DFU library (renamed package): the listener EasyDfu2 reports to.
package com.ralmetro.ble.gr.toolbox.app.libfastdfu;

public interface DfuProgressCallback {
    void onDfuStart();

    void onDfuProgress(int progress);

    void onDfuComplete();

    void onDfuError(String msg, Error error);
}
