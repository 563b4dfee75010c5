/*
 * Every analytics event shares this base. The constructor captures the app key, channel, app
 * version, user, custom user id, a timestamp and a persisted event index. fillCommon writes those
 * fields into a JSONObject and then hands it to the subclass's fillEventData for the fields of
 * that event type. A non-null h1_2 passed to the constructor can override the key, channel and
 * version for that one event. The event counter and the first-activation flag are StatCommon
 * statics, changed only while holding the StatCommon.class lock. The app key is read under the
 * StatConfig.class lock.
 */
package analytics.event;

import android.content.Context;

import com.amap.api.mapcore.util.h1_2;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.JsonUtil;
import app.prefs.PrefStore;
import app.prefs.StatCommon;
import app.prefs.User;
import app.stats.StatConfig;
import app.stats.StatStore;
import config.DebugConfig;

public abstract class BaseEvent
{
    /**
     * Sequence number taken from the shared counter. Network-detector events get -1005 instead and
     * do not advance the counter.
     */
    public int eventIndex;
    public int sessionIndex;
    /**
     * Creation time in whole seconds since the epoch, sent as ts.
     */
    public long timestamp;
    public String key;
    public User userInfo;
    public String userId;
    public String appVersion;
    public String channel;
    public boolean important;
    public h1_2 config;
    public Context context;
    public static String machineId = null;

    public BaseEvent(final Context ctx, final int index, final h1_2 config)
    {
        key = null;
        userInfo = null;
        userId = null;
        appVersion = null;
        channel = null;
        important = false;
        this.config = null;
        context = ctx;
        timestamp = System.currentTimeMillis() / 1000L;
        sessionIndex = index;
        channel = StatConfig.getChannel();
        appVersion = StatCommon.getAppVersion(ctx);
        synchronized(StatConfig.class)
        {
            key = StatConfig.appKey;
        }
        // A non-null config overrides the key, channel and version only with values
        // StatCommon.isValid accepts. It always sets important from f.
        if(config != null)
        {
            this.config = config;
            if(StatCommon.isValid((String)config.b))
                key = (String)config.b;
            if(StatCommon.isValid((String)config.c))
                channel = (String)config.c;
            if(StatCommon.isValid((String)config.d))
                appVersion = (String)config.d;
            important = config.f;
        }
        userId = StatConfig.getCustomUserId(ctx);
        userInfo = StatStore.getInstance(ctx).getUser(ctx);
        int idx = -1005;
        if(getType() != EventType.NETWORK_DETECTOR)
        {
            synchronized(StatCommon.class)
            {
                // Once the counter is positive, each time it sits on a multiple of 1000 the stored
                // value is pushed 1000 past it. Example: stored 5000 means the first event reads
                // 5000, stores 6000 and gets 5001. Later, with the counter at 6000, the next event
                // stores 7000 and gets 6001.
                if(StatCommon.eventIndex > 0)
                {
                    // the stored index is kept 1000 ahead so a restart continues past the used values
                    if(StatCommon.eventIndex % 1000 == 0)
                        try
                        {
                            // 2147383647 is Integer.MAX_VALUE minus 100000, so adding 1000 cannot
                            // overflow. Beyond that point the stored value restarts at 0.
                            PrefStore.writeInt(ctx, "MTA_EVENT_INDEX", StatCommon.eventIndex < 2147383647 ? StatCommon.eventIndex + 1000 : 0);
                        }
                        catch(Throwable e)
                        {
                            if(StatCommon.logger.debugEnabled)
                                StatCommon.logger.error(e);
                        }
                } else
                {
                    // First event of the process: resume from the stored value (0 when absent) and
                    // reserve the next 1000 at once.
                    StatCommon.eventIndex = PrefStore.readInt(ctx, "MTA_EVENT_INDEX", 0);
                    PrefStore.writeInt(ctx, "MTA_EVENT_INDEX", StatCommon.eventIndex + 1000);
                }
                idx = ++StatCommon.eventIndex;
            }
        }
        eventIndex = idx;
        // The assignment inside the condition fetches the id only when DebugConfig.isNotEmpty
        // reports machineId empty. An id that isValid rejects becomes "0", which is then non-empty
        // for later events.
        if(!DebugConfig.isNotEmpty(machineId) && !StatCommon.isValid(machineId = StatConfig.getMid(ctx)))
            machineId = "0";
    }

    /**
     * Returns fillEventData's result after the common fields are written. Any Throwable, including
     * a subclass JSONException, yields false and leaves the JSON partly filled.
     */
    public boolean fillCommon(final JSONObject json)
    {
        try
        {
            JsonUtil.putString(json, "ky", key);
            json.put("et", getType().value);

            if(userInfo != null)
            {
                json.put("ui", userInfo.uid);
                JsonUtil.putString(json, "mc", userInfo.mac);
                final int userType = userInfo.userType;
                json.put("ut", userType);
                // For userType 0 the flag is loaded from preferences once per process, defaulting
                // to 1, and cleared in storage if it was 1. As a result, "ia" is sent on every
                // such event of the first process that found it unset.
                if(userType == 0)
                {
                    final Context ctx = context;
                    int firstActivate;
                    synchronized(StatCommon.class)
                    {
                        if(StatCommon.firstActivate == -1)
                        {
                            StatCommon.firstActivate = PrefStore.readInt(ctx, "__MTA_FIRST_ACTIVATE__", 1);
                            if(StatCommon.firstActivate == 1)
                                PrefStore.writeInt(ctx, "__MTA_FIRST_ACTIVATE__", 0);
                            firstActivate = StatCommon.firstActivate;
                        }else
                            firstActivate = StatCommon.firstActivate;
                    }
                    if(firstActivate == 1)
                        json.put("ia", 1);
                }
            }
            JsonUtil.putString(json, "cui", userId);
            // Session-environment events leave out av and ch.
            if(getType() != EventType.SESSION_ENV)
            {
                JsonUtil.putString(json, "av", appVersion);
                JsonUtil.putString(json, "ch", channel);
            }
            if(important)
                json.put("impt", 1);
            JsonUtil.putString(json, "mid", machineId);
            json.put("cch", "wxop");
            json.put("idx", eventIndex);
            json.put("si", sessionIndex);
            json.put("ts", timestamp);
            json.put("dts", StatCommon.timeDifference);
            if(fillEventData(json))
                return true;
        }catch(Throwable e)
        {
            return false;
        }
        return false;
    }

    public abstract boolean fillEventData(final JSONObject json) throws JSONException;

    public abstract EventType getType();

    /**
     * The boolean from fillCommon is ignored, so a failed fill still returns whatever fields were
     * written. "" comes back only if building or serializing throws here.
     */
    public String toJsonString()
    {
        try
        {
            final JSONObject json = new JSONObject();
            fillCommon(json);
            return json.toString();
        }catch(Throwable e)
        {
            return "";
        }

    }
}
