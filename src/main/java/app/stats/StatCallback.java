/*
 * Receives whether a statistics event send succeeded or failed.
 */
package app.stats;

/**
 * 定义统计回调接口
 */
public interface StatCallback {
    void onSuccess();

    void onFailure();
}
