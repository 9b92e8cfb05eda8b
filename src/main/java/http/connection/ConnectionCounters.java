/*
 * Holds two atomic counters, sent and received, both starting at zero.
 */
package http.connection;

import java.util.concurrent.atomic.AtomicLong;

public final class ConnectionCounters {
    public final AtomicLong sent = new AtomicLong(0);
    public final AtomicLong received = new AtomicLong(0);
}
