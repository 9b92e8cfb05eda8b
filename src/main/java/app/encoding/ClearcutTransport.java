package app.encoding;

import android.content.Context;
import android.util.Log;
import app.logging.LogClient;
import app.map.AuthenticationChallengeDispatcher;
import id.Event2;

public final class ClearcutTransport implements Transport {
    public static final androidx.appcompat.widget.m_2 LOGGER = new androidx.appcompat.widget.m_2("ClearcutTransport");
    public final LogClient clearcutClient;

    public ClearcutTransport(Context context) {
        this.clearcutClient = LogClient.create(context);
    }

    @Override
    public final void log(Event2 event) {
        String valueOf = String.valueOf(event);
        // Capacity is the event text plus the 30-character prefix, e.g. 42 for a 12-character
        // event.
        String message = AuthenticationChallengeDispatcher.appendBoth(new StringBuilder(valueOf.length() + 30), "Logging FirebaseMlSdkLogEvent ", valueOf);
        androidx.appcompat.widget.m_2 logger = LOGGER;
        if (Log.isLoggable((String) logger.a, Log.DEBUG)) {
            logger.h(message);
        }
        // Only SecurityException is caught and logged; log() then returns normally, while other
        // exceptions reach the caller.
        try {
            LogClient client = clearcutClient;
            client.new PendingEvent(event.serialize(1, true)).send();
        } catch (SecurityException e) {
            logger.b("ClearcutTransport", "Exception thrown from the logging side", e);
        }
    }
}
