/*
 * Logs prefix, first, separator and second joined in that order; e.g. ("size=", 3, "x", 4) logs
 * "size=3x4".
 */
package app.main;

import app.util.LogUtils;

/**
 * 拼接后输出日志
 */
public final class ConcatLogUtils {

    public static void logConcat(String prefix, int first, String separator, int second) {
        LogUtils.log(prefix + first + separator + second);
    }
}
