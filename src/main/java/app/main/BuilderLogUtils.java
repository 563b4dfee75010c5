/*
 * Appends text to the caller's builder, then logs the builder's whole content, so earlier appends
 * are logged again.
 */
package app.main;

import app.util.LogUtils;

/** 日志工具
 */
public final class BuilderLogUtils {

    /**
     * 追加文本后输出整个 builder 的内容
     */
    public static void appendLog(StringBuilder builder, String text) {
        builder.append(text);
        LogUtils.log(builder.toString());
    }
}
