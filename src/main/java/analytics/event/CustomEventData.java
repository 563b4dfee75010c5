/*
 * Payload of a custom event: an id plus either key-value props or an array. Instances are compared
 * and hashed by their text form.
 */
package analytics.event;

import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomEventData
{
    public String eventId;
    public JSONObject props;
    public JSONArray array;

    public CustomEventData()
    {
        props = null;
    }

    /**
     * props is built from kv when given and is otherwise an empty object, so this constructor
     * never leaves props null.
     */
    public CustomEventData(final String en, final String k[], final Properties kv)
    {
        this.props = null;
        this.eventId = en;
        JSONObject jsonobject;
        if(kv != null)
            jsonobject = new JSONObject(kv);
        else
            jsonobject = new JSONObject();
        props = jsonobject;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if(obj == null)
            return false;
        if(this == obj)
            return true;
        if(obj instanceof CustomEventData)
        {
            final CustomEventData newEvent = (CustomEventData)obj;
            // Equality follows toString. Two instances match only when id, array text and props
            // text are identical, including the JSON key order.
            return toString().equals(newEvent.toString());
        }
        return false;
    }

    @Override
    public int hashCode()
    {
        return toString().hashCode();
    }

    @Override
    public String toString()
    {
        // Layout is eventId, a comma, then the array text and the props text when each is present.
        // A null id appears as "null".
        final StringBuilder buf = new StringBuilder(32);
        buf.append(eventId);
        buf.append(",");
        if(array != null)
            buf.append(array.toString());
        if(props != null)
            buf.append(props.toString());
        return buf.toString();
    }
}
