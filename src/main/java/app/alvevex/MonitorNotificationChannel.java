/*
 * Singleton NotificationHelper for the raldetor monitor notification. It supplies the channel id,
 * a fixed id of 2, a resource-backed notification id, and title and description strings.
 */
package app.alvevex;

import android.content.Context;
import android.content.res.Resources;

import kotlin.jvm.internal.Intrinsics;

import com.esri.fieldmaps.R;

import app.notifications.NotificationHelper;

/**
 * Channel for the raldetor monitoring notification. Its id suffix differs from the events
 * channel's, so both channels can exist side by side.
 */
public final class MonitorNotificationChannel extends NotificationHelper {
    public static final MonitorNotificationChannel INSTANCE = new MonitorNotificationChannel();

    @Override
    public final String getChannelId(Context context) {
        // Example: package "pkg" and app name "App" give "pkg-App-raldetor-monitor".
        return context.getPackageName() + "-" + context.getString(R.string.app_name) + "-raldetor-monitor";
    }

    @Override
    public final int getNotificationId() {
        return 2;
    }

    @Override
    public final int createNotificationId(Resources resources) {
        return resources.getInteger(R.integer.raldetor_monitor_notification_id);
    }

    @Override
    public final String getDefaultTitle(Resources resources) {
        String string = resources.getString(R.string.raldetor_monitor_notification_channel_name);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026otification_channel_name)");
        return string;
    }

    @Override
    public final String getChannelName(Resources resources) {
        // Returns the description string as the channel name, while getDefaultTitle returns the
        // channel-name string.
        String string = resources.getString(R.string.raldetor_monitor_notification_channel_description);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026tion_channel_description)");
        return string;
    }
}
