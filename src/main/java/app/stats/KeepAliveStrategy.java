/*
 * Supplies a keep-alive time for pooled Apache HTTP client connections, with a fallback when the
 * server gives none.
 */
package app.stats;

import org.apache.http.HttpResponse;
import org.apache.http.impl.client.DefaultConnectionKeepAliveStrategy;
import org.apache.http.protocol.HttpContext;

public class KeepAliveStrategy extends DefaultConnectionKeepAliveStrategy {
    @SuppressWarnings("unused")
    public KeepAliveStrategy(StatService e) {
    }

    @Override
    public long getKeepAliveDuration(HttpResponse resp, HttpContext cntxt) {
        long duration = super.getKeepAliveDuration(resp, cntxt);
        // A value of -1 means no keep-alive timeout was given, and it becomes 30000 ms.
        return duration == -1l ? 30000l : duration;
    }
}
