/*
 * Logs message followed by resp's string form, then returns resp's code; a null resp throws after
 * logging.
 */
package app.main;

import com.velraro.watch.network.bean.BaseResp;

import app.util.LogUtils;

/**
 * 输出响应日志并返回响应码
 */
public final class RespCodeLogger {

    public static int logAndGetCode(String message, BaseResp resp) {
        LogUtils.log(message + resp);
        return resp.getCode();
    }
}
