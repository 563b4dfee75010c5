/*
 * Error event holding a throwable's printed stack trace and an error type. Types 2 and 3 also
 * attach environment info for the recorded thread.
 */
package analytics.event;

import android.content.Context;

import com.amap.api.mapcore.util.h1_2;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.EnvInfo;
import app.prefs.JsonUtil;

public class ErrorEvent extends BaseEvent
{
    public String errorStack;
    public int errorType;
    public Thread thread = null;

    @Override
    public EventType getType()
    {
        return EventType.ERROR;
    }

    @Override
    public boolean fillEventData(JSONObject jsonobject)
        throws JSONException
    {
        JsonUtil.putString(jsonobject, "er", errorStack);
        jsonobject.put("ea", errorType);
        // For other types only er and ea are sent. thread stays null when the five-argument
        // constructor was used.
        if(errorType == 2 || errorType == 3)
            (new EnvInfo(context)).writeTo(jsonobject, thread);
        return true;
    }

    public final void setError(final int errorType, final Throwable throwable)
    {
        // A null throwable leaves errorStack and errorType unchanged, which is null and 0 on a new
        // event, whatever type was passed.
        if(throwable == null)
            return;
        final java.io.Writer writer = new StringWriter();
        final java.io.PrintWriter printWriter = new PrintWriter(writer);
        throwable.printStackTrace(printWriter);
        errorStack = writer.toString();
        this.errorType = errorType;
        printWriter.close();
    }

    public ErrorEvent(final Context ctx, final int sessionIndex, final int errorType, final Throwable ex, final h1_2 config)
    {
        super(ctx, sessionIndex, config);
        setError(errorType, ex);
    }
    public ErrorEvent(final Context ctx, final int sessionIndex, final int errorType, final Throwable ex, final Thread t, final h1_2 config)
    {
        super(ctx, sessionIndex, config);
        setError(errorType, ex);
        // thread is set after setError, which does not read it.
        thread = t;
    }
}
