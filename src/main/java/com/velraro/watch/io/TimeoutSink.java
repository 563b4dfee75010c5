/*
 * Wraps a Sink so that each write, flush and close runs between timeout.enter() and
 * timeout.exit(). If the watchdog fired during the call, a timeout exception is thrown, wrapping
 * the call's own IOException if there was one. Large writes are cut into chunks of about 64 KiB,
 * each timed separately.
 */
package com.velraro.watch.io;

import java.io.IOException;

/** Sink that runs each operation of the wrapped sink under the given timeout. */
public class TimeoutSink implements Sink
{

    public TimeoutSink(WatchdogTimeout timeout, Sink sink)
    {
        this.timeout = timeout;
        this.sink = sink;
    }

    public final WatchdogTimeout timeout;
    public final Sink sink;

    @Override public void write(Buffer source, long byteCount) throws IOException
    {
        // byteCount must lie within the source buffer's size.
        Util.checkOffsetAndCount(source.size, 0, byteCount);

        while(byteCount > 0L)
        {
            // Count how much to write. This loop guarantees we split on a segment boundary.
            long toWrite = 0L;
            // Whole segments are summed from the head until about 0x10000 bytes, capped at
            // byteCount. With 8192-byte segments and byteCount 10000, the first gives 8192 and the
            // second reaches 16384, so toWrite becomes 10000.
            for(Segment s = source.head; toWrite < 0x10000; s = s.next)
            {
                int segmentSize = s.limit - s.pos;
                toWrite += segmentSize;
                if(toWrite >= byteCount)
                {
                    toWrite = byteCount;
                    break;
                }
            }

            // Emit one write.
            boolean throwOnTimeout = false;
            timeout.enter();
            try
            {
                sink.write(source, toWrite);
                byteCount -= toWrite;
                // The flag is set only after success, so the exit in finally throws a timeout only
                // when no other exception is already propagating.
                throwOnTimeout = true;
            }
            catch(IOException e)
            {
                // exit() clears inQueue here, so the exit in finally then returns false and does
                // not throw a second time.
                throw timeout.exit() ? timeout.newTimeoutException(e) : e;
            }
            finally
            {
                timeout.exit(throwOnTimeout);
            }
        }
    }

    @Override public void flush() throws IOException
    {
        boolean throwOnTimeout = false;
        timeout.enter();
        try
        {
            sink.flush();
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

    @Override public void close() throws IOException
    {
        boolean throwOnTimeout = false;
        timeout.enter();
        try
        {
            sink.close();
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
        return "AsyncTimeout.sink(" + sink + ")";
    }
}
