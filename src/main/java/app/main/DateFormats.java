package app.main;

import java.text.SimpleDateFormat;

/**
 * Date 格式工厂
 */
public final class DateFormats {

    /**
     * 校验参数非空后创建 Date 格式
     *
     * @param pattern  被校验的参数
     * @param fact     被校验参数的名称
     * @param pattern2 date格式
     */
    public static SimpleDateFormat newDateFormat(String pattern, String fact, String pattern2) {
        // pattern is not used as the format; pattern2 is.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pattern, fact);
        return new SimpleDateFormat(pattern2);
    }
}
