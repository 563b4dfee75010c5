/*
 * Session-start event carrying the user type, an optional cfg object and device environment from
 * EnvInfo. It also carries an ncts flag when the stored check time is far from now.
 */
package analytics.event;

import android.content.Context;

import com.amap.api.mapcore.util.h1_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.EnvInfo;
import app.prefs.PrefStore;
import app.prefs.StatCommon;

public class SessionEnvEvent extends BaseEvent
{
    public EnvInfo sender;
    public JSONObject config2;

    public SessionEnvEvent(final Context ctx, final int sessionIndex, final JSONObject config2, final h1_2 config)
    {
        super(ctx, sessionIndex, config);
        this.config2 = null;
        sender = new EnvInfo(ctx);
        this.config2 = config2;
    }

    @Override
    public EventType getType()
    {
        return EventType.SESSION_ENV;
    }

    @Override
    public boolean fillEventData(final JSONObject json)
        throws JSONException
    {
        if(userInfo != null)
            json.put("ut", userInfo.userType);
        if(config2 != null)
            json.put("cfg", config2);
        final Context ctx = context;
        // A negative lastCheckTime means not yet loaded, so it is read from preferences once and
        // cached in StatCommon. It defaults to 0, so a missing entry always sets ncts. Math.abs
        // also sets ncts when the stored time lies over 86400000 ms in the future.
        if(StatCommon.lastCheckTime < 0L)
            StatCommon.lastCheckTime = PrefStore.readLong(ctx, "mta.qq.com.checktime", 0L);
        // more than one day since the last check
        if(Math.abs(System.currentTimeMillis() - StatCommon.lastCheckTime) > 0x5265c00L)
            json.put("ncts", 1);
        // sender was built in the constructor. Unlike ErrorEvent, no thread is passed.
        sender.writeTo(json, null);
        return true;
    }
}
