/*
 * Supplies the notification settings for the location-provider foreground service through one
 * shared INSTANCE. It gives the channel name, channel ID, title, tap intent and two notification
 * IDs, built from resources or from the package and app name.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import app.notifications.NotificationHelper;
import kotlin.jvm.internal.Intrinsics;

public final class LocationNotificationConfig extends NotificationHelper {
    public static final LocationNotificationConfig INSTANCE = new LocationNotificationConfig();

    @Override
    public final String getChannelName(Resources resources) {
        String string = resources.getString(R.string.Location_foreground_service_notification_channel_description);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…tion_channel_description)");
        return string;
    }

    @Override
    public final String getChannelId(Context context) {
        // The package-plus-app-name prefix keeps the channel ID distinct per installed app. The
        // suffix keeps it apart from the streaming channel, which is built the same way.
        return context.getPackageName() + "-" + context.getString(R.string.app_name) + "-location-provider";
    }

    @Override
    public final int getNotificationId() {
        // Fixed at 4. ForegroundService passes the resource-based value from createNotificationId
        // to startForeground, not this one.
        return 4;
    }

    @Override
    public final String getDefaultTitle(Resources resources) {
        String string = resources.getString(R.string.location_provider_foreground_service_title);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…foreground_service_title)");
        return string;
    }

    @Override
    public final Intent createDefaultIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public final int createNotificationId(Resources resources) {
        // Read from resources at each call, so it follows the location_provider_notification_id
        // integer.
        return resources.getInteger(R.integer.location_provider_notification_id);
    }
}
