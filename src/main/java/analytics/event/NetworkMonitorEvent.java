/*
 * Network-monitor event. It sends the operator, the carrier name read from NetworkManager at
 * construction, and a SIM plan field.
 */
package analytics.event;

import android.content.Context;

import com.amap.api.mapcore.util.h1_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.JsonUtil;
import app.prefs.StatCommon;
import app.stats.NetworkManager;

public class NetworkMonitorEvent extends BaseEvent
{
    /**
     * Shared by all instances. It is filled from StatCommon.getOperator by the first constructor
     * call that finds it null, and kept for the rest of the process.
     */
    public static String operator = null;
    public String carrierName;
    public String simPlan;

    @Override
    public EventType getType()
    {
        return EventType.NETWORK_MONITOR;
    }

    @Override
    public boolean fillEventData(final JSONObject json)
        throws JSONException
    {
        JsonUtil.putString(json, "op", operator);
        JsonUtil.putString(json, "cn", carrierName);
        json.put("sp", simPlan);
        return true;
    }

    public NetworkMonitorEvent(final Context ctx, final int sessionIndex, final h1_2 config)
    {
        super(ctx, sessionIndex, config);
        carrierName = null;
        simPlan = null;
        carrierName = NetworkManager.getInstance(ctx).carrierName;
        if(operator == null)
            operator = StatCommon.getOperator(ctx);
    }
}
