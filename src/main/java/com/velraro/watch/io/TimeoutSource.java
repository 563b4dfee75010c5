/*
 * Wraps a Source so that each read and close runs between timeout.enter() and timeout.exit(). If
 * the watchdog fired during the call, a timeout exception is thrown, wrapping any IOException from
 * the wrapped source.
 */
package com.velraro.watch.io;

import java.io.IOException;

// Source that runs each operation of the wrapped source under the given timeout.
public class TimeoutSource implements Source
{
    public TimeoutSource(WatchdogTimeout timeout, Source source)
    {
        this.timeout = timeout;
        this.source = source;
    }

    public final WatchdogTimeout timeout;
    public final Source source;

    @Override public long read(Buffer sink, long byteCount) throws IOException
    {
        boolean throwOnTimeout = false;
        timeout.enter();
        try
        {
            long result = source.read(sink, byteCount);
            // Reached only after a successful read, so a timeout that fired during it still turns
            // into an exception in finally.
            throwOnTimeout = true;
            return result;
        }
        catch(IOException e)
        {
            // This exit() call reports whether the timeout fired and clears inQueue, so the exit
            // in finally does nothing more.
            throw timeout.exit() ? timeout.newTimeoutException(e) : e;
        }
        finally
        {
            timeout.exit(throwOnTimeout);
        }
    }

    @Override public void close() throws IOException
    {
        boolean throwOnTimeout = false;
        timeout.enter();
        try
        {
            source.close();
            throwOnTimeout = true;
        }
        catch(IOException e)
        {
            throw timeout.exit() ? timeout.newTimeoutException(e) : e;
        }
        finally
        {
            timeout.exit(throwOnTimeout);
        }
    }

    @Override public Timeout timeout()
    {
        return timeout;
    }

    @Override public String toString()
    {
        return "AsyncTimeout.source(" + source + ")";
    }
}
