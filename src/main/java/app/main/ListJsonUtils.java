/*
 * Serializes the list with a fresh Gson instance and returns that JSON; only message is logged,
 * not the JSON.
 */
package app.main;

import java.util.ArrayList;

import app.util.LogUtils;

/**
 * 工具类
 */
public final class ListJsonUtils {

    /**
     * 将列表转为 json，并输出日志
     */
    public static String toJsonLogged(ArrayList list, String message) {
        String json = new com.google.gson.Gson().toJson(list);
        LogUtils.log(message);
        return json;
    }
}
