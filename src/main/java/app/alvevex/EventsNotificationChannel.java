/*
 * Singleton NotificationHelper for raldetor event notifications. Its channel id is built from the
 * package and app name, and its title, description and notification id are read from resources.
 * isChannelEnabled asks the system NotificationManager for the live channel. cancel relies on the
 * inherited context being set before it is called. It also reads the shared activeNotificationIds
 * map, which this class only reads.
 */
package app.alvevex;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import app.extensions.ContextUtilsKt;
import app.notifications.NotificationHelper;

import com.esri.fieldmaps.R;

import java.util.Collection;
import java.util.LinkedHashMap;

import androidx.core.app.NotificationManagerCompat;

/**
 * Channel for raldetor event notifications. It also lists the ids of the event notifications it
 * posts, so that cancel can clear them all.
 */
public final class EventsNotificationChannel extends NotificationHelper {
    public static final EventsNotificationChannel INSTANCE = new EventsNotificationChannel();

    /**
     * cancel reads only the values, each cast to Number, and never removes them, so the same ids
     * are cancelled again on every later call.
     */
    public static final LinkedHashMap activeNotificationIds = new LinkedHashMap();

    @Override
    public final String getChannelId(Context context) {
        // Example: package "pkg" and app name "App" give "pkg-App-raldetor-events". The suffix
        // keeps this id apart from the monitor channel's.
        return context.getPackageName() + "-" + context.getString(R.string.app_name) + "-raldetor-events";
    }

    @Override
    public final int getNotificationId() {
        // Fixed id, apart from createNotificationId, which reads its id from an integer resource.
        return 4;
    }

    @Override
    public final int createNotificationId(Resources resources) {
        return resources.getInteger(R.integer.raldetor_events_notification_id);
    }

    /**
     * Returns false when app notifications are off. Otherwise it returns true only if the channel
     * exists and its importance is 4. A channel that was never created gives null, so the result
     * is false.
     */
    public final boolean isChannelEnabled(Context context) {
        boolean enabled = ContextUtilsKt.areNotificationsEnabled(context);
        boolean importanceHigh = false;
        if (!enabled) {
            return false;
        }
        Object systemService = context.getSystemService(NotificationManager.class);
        // Throws if the system service lookup returned null, rather than failing later on the
        // cast.
        Intrinsics.checkNotNullExpressionValue(systemService, "getSystemService(NotificationManager::class.java)");
        // 4 is NotificationManager.IMPORTANCE_HIGH
        NotificationChannel channel = ((NotificationManager) systemService).getNotificationChannel(getChannelId(context));
        if (channel != null && channel.getImportance() == 4) {
            importanceHigh = true;
        }
        return importanceHigh;
    }

    @Override
    public final void cancel() {
        // The base cancel runs before the context check, so it still takes effect when the context
        // is null and the method then throws.
        super.cancel();
        Context context = this.context;
        if (context == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        LinkedHashMap linkedHashMap = activeNotificationIds;
        // Each stored id is cancelled through NotificationManagerCompat for the same context.
        for (Number number : (Collection<Number>) linkedHashMap.values()) {
            int intValue = number.intValue();
            NotificationManagerCompat.from(context).cancel(intValue);
        }
    }

    @Override
    public final String getDefaultTitle(Resources resources) {
        String string = resources.getString(R.string.raldetor_events_notification_channel_name);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026otification_channel_name)");
        return string;
    }

    @Override
    public final String getChannelName(Resources resources) {
        // The channel name is taken from the description string, while getDefaultTitle supplies
        // the channel-name string.
        String string = resources.getString(R.string.raldetor_events_notification_channel_description);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026tion_channel_description)");
        return string;
    }
}
