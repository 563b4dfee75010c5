/*
 * Sends statistic events over HTTP through a lazily created singleton. getInstance builds it once
 * with an executor and an Apache HTTP client. send serializes an event to JSON and hands it, with
 * the callback, to BatteryLog on that executor. handleResponse reads a server reply to save the
 * mid, apply a cfg object and record a clock difference.
 */
package app.stats;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;

import analytics.event.BaseEvent;
import app.common.DebugConfig;
import app.concurrent.ExecutorHolder;
import app.mid.MidStore;
import app.statcommon.StatCommon;
import app.statcommon.StatLogger;
import app.statcommon.StatPreferences;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONObject;

public class StatService {

    public StringBuilder buffer = new StringBuilder(1024 * 4);
    public long startTime = 0;

    public DefaultHttpClient httpClient = null;

    public ExecutorHolder executor = null;
    public static volatile StatService instance = null;
    public static Context appContext = null;

    // 将 Logger 实例化
    public static StatLogger logger = StatCommon.getLogger();

    public StatService(Context context) {
        // A failure here is logged when logging is enabled, and it leaves every field assigned
        // after the failing step null.
        try {
            appContext = context.getApplicationContext();
            startTime = System.currentTimeMillis() / 1000l;
            executor = new ExecutorHolder(11);

            StatLogger config = MetricUnitDialog.logger;

            BasicHttpParams httpParams = new BasicHttpParams();
            // Both timeouts are 10 seconds, and stale checking is off, so pooled connections are
            // reused without a liveness probe.
            HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);
            HttpConnectionParams.setConnectionTimeout(httpParams, 10000);
            HttpConnectionParams.setSoTimeout(httpParams, 10000);

            httpClient = new DefaultHttpClient(httpParams);
            httpClient.setKeepAliveStrategy(new KeepAliveStrategy(this));
        } catch (Throwable e) {
            // 使用 Logger 记录错误日志
            if (logger.enabled) {
                Log.e(logger.tag, "", e);
                StatLogger config = MetricUnitDialog.logger;
            }
        }
    }

    public final void handleResponse(JSONObject json) {
        try {
            String keyParam = json.optString("mid");
            // The mid is saved only when DebugConfig.isValid accepts it.
            if (DebugConfig.isValid(keyParam)) {
                StatLogger logger = MetricUnitDialog.logger;
                MidStore.getInstance(appContext).saveMid(keyParam);
            }

            if (!json.isNull("cfg")) {
                JSONObject cfg = json.getJSONObject("cfg");
                MetricUnitDialog.updateConfig(appContext, cfg);
            }

            if (!json.isNull("ncts")) {
                // The difference is ncts minus the local seconds: ncts 1000 at a local 990 s
                // stores 10.
                int corTime = (int) (json.getInt("ncts") - System.currentTimeMillis() / 1000l);

                // 更新时间差异信息
                StatLogger logger = MetricUnitDialog.logger;
                // The check time is kept in milliseconds while the difference is in seconds, and
                // both are also copied into StatCommon's static fields.
                StatPreferences.putLong(appContext, "mta.qq.com.checktime", StatCommon.lastCheckTime = System.currentTimeMillis());
                StatPreferences.putInt(appContext, "mta.qq.com.difftime", StatCommon.timeDiff = corTime);
            }
        } catch (Throwable e) {
            if (logger.enabled) {
                logger.error(e);
            }
        }
    }

    public void send(BaseEvent ev, final StatCallback callback) {
        List<String> contentList = Arrays.asList(ev.toJsonString());

        // When construction failed and executor is null, the event is dropped and callback is
        // never called.
        if (executor != null) {
            ((ExecutorService) executor.service).execute(new BatteryLog(this, contentList, callback));
        }
    }

    public static StatService getInstance(Context context) {
        // Double-checked locking on the volatile instance means only the first caller's context is
        // used, and later ones are ignored.
        if (instance == null) {
            synchronized (StatService.class) {
                if (instance == null) {
                    instance = new StatService(context);
                }
            }
        }
        return instance;
    }
}
