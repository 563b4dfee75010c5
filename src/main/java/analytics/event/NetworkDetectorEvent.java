/*
 * Network-detector event. It uses session index 0, the base gives it event index -1005, and it
 * sends the StatConfig app key as actky alongside the common fields.
 */
package analytics.event;

import android.content.Context;

import com.amap.api.mapcore.util.h1_2;

import org.json.JSONObject;

import app.prefs.JsonUtil;
import app.prefs.StatLogger;
import app.stats.StatConfig;

public class NetworkDetectorEvent extends BaseEvent
{
    public static final h1_2 detectorParams;

    @Override
    public EventType getType()
    {
        return EventType.NETWORK_DETECTOR;
    }

    @Override
    public boolean fillEventData(final JSONObject json)
    {
        final StatLogger logger = StatConfig.logger;
        final String appKey;
        synchronized(StatConfig.class)
        {
            appKey = StatConfig.appKey;
        }
        JsonUtil.putString(json, "actky", appKey);
        return true;
    }

    public NetworkDetectorEvent(final Context ctx)
    {
        // detectorParams replaces the key written as ky whenever isValid accepts its b. The
        // StatConfig key therefore travels only in actky.
        super(ctx, 0, detectorParams);
    }

    static
    {
        detectorParams = new h1_2();
        detectorParams.b = "YOUR_APP_KEY";
    }
}
