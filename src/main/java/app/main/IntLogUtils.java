/*
 * Logs message with value appended; e.g. ("count=", 5) logs "count=5".
 */
package app.main;

import app.util.LogUtils;

/**
 * 拼接整数后输出日志
 */
public final class IntLogUtils {

    public static void logWithInt(String message, int value) {
        LogUtils.log(message + value);
    }
}
