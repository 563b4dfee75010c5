/*
 * A custom event carries an event id, an optional duration and a CustomEventData payload. That
 * payload is either an array or a key-value object. At serialization, properties registered for
 * the id in EventRegistry are merged into the key-value form.
 */
package analytics.event;

import android.content.Context;

import com.amap.api.mapcore.util.h1_2;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

import app.stats.EventRegistry;

public class CustomEvent extends BaseEvent
{
    public CustomEventData params = null;
    /**
     * -1 means no duration. Only positive values are written as du.
     */
    public long duration = -1;

    public CustomEvent(final Context ctx, final int sessionIndex, String category, final h1_2 config)
    {
        super(ctx, sessionIndex, config);
        this.params = new CustomEventData();
        this.params.eventId = category;
    }

    @Override
    public EventType getType()
    {
        return EventType.CUSTOM;
    }

    @Override
    public boolean fillEventData(JSONObject json)
        throws JSONException
    {
        json.put("ei", this.params.eventId);
        if(this.duration > 0)
            json.put("du", this.duration);
        // A non-null array wins: it is sent as ar, and neither props nor the registered properties
        // are used.
        if(this.params.array == null)
        {
            if(this.params.eventId != null)
            {
                // registered properties of this event are merged into its key-value data
                final Properties properties = (Properties)EventRegistry.eventProperties.get(this.params.eventId);
                if(properties != null && properties.size() > 0)
                {
                    if(this.params.props == null || this.params.props.length() == 0)
                    {
                        // With no caller props, the registered Properties become the whole kv
                        // object.
                        this.params.props = new JSONObject(properties);
                    } else
                    {
                        final Iterator iter = properties.entrySet().iterator();
                        do
                        {
                            if(!iter.hasNext())
                                break;
                            final Map.Entry entry = (Map.Entry)iter.next();
                            try
                            {
                                // Registered values replace caller values under the same key. A
                                // failing put is printed and skipped, so the remaining entries
                                // still merge.
                                this.params.props.put(entry.getKey().toString(), entry.getValue());
                            }
                            catch(JSONException e1)
                            {
                                e1.printStackTrace();
                            }
                        } while(true);
                    }
                }
            }
            json.put("kv", this.params.props);
        } else
        {
            json.put("ar", this.params.array);
        }
        return true;
    }
}
