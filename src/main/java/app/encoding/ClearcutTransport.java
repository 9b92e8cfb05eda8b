/*
 * Sends events through a LogClient created from an Android Context. Each log call builds a debug
 * message naming the event and writes it if DEBUG is enabled. It then serializes the event and
 * sends it as a pending event. A SecurityException from that step is logged as an error and
 * swallowed.
 */
package app.encoding;

import android.content.Context;
import android.util.Log;
import app.logging.LogClient;
import com.google.android.gms.common.internal.GmsLogger;
import app.map.AuthenticationChallengeDispatcher;
import id.Event2;

public final class ClearcutTransport implements Transport {
    public static final GmsLogger LOGGER = new GmsLogger("ClearcutTransport");
    public final LogClient clearcutClient;

    public ClearcutTransport(Context context) {
        this.clearcutClient = LogClient.create(context);
    }

    @Override
    public final void log(Event2 event) {
        String valueOf = String.valueOf(event);
        // The capacity is the event text length plus 30, which is exactly the length of the prefix
        // "Logging FirebaseMlSdkLogEvent ".
        String message = AuthenticationChallengeDispatcher.appendBoth(new StringBuilder(valueOf.length() + 30), "Logging FirebaseMlSdkLogEvent ", valueOf);
        GmsLogger logger = LOGGER;
        // The message is always built; only the write depends on the DEBUG level.
        if (logger.canLog(Log.DEBUG)) {
            logger.d("ClearcutTransport", message);
        }
        // Only SecurityException is caught here; any other exception from serializing or sending
        // reaches the caller.
        try {
            LogClient client = clearcutClient;
            client.new PendingEvent(event.serialize(1, true)).send();
        } catch (SecurityException e) {
            logger.e("ClearcutTransport", "Exception thrown from the logging side", e);
        }
    }
}
