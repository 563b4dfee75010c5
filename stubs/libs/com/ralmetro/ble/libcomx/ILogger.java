// Stand-in for the Goodix libcomx logger interface (renamed package): where EasyDfu2 writes its log.
package com.ralmetro.ble.libcomx;

public interface ILogger {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void e(String tag, String msg, Throwable throwable);
}
