/*
 * Supplies the notification settings for the streaming foreground service through one shared
 * INSTANCE. It matches the location configuration except for its own strings, channel suffix and
 * resource-based ID.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import app.notifications.NotificationHelper;
import kotlin.jvm.internal.Intrinsics;

public final class StreamingNotificationConfig extends NotificationHelper {
    public static final StreamingNotificationConfig INSTANCE = new StreamingNotificationConfig();

    @Override
    public final String getChannelName(Resources resources) {
        // The same string serves as both the channel name and the default title.
        String string = resources.getString(R.string.streaming_foreground_service_title);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…foreground_service_title)");
        return string;
    }

    @Override
    public final String getChannelId(Context context) {
        // The -streaming suffix keeps this channel apart from the -location-provider one, which
        // shares the same prefix.
        return context.getPackageName() + "-" + context.getString(R.string.app_name) + "-streaming";
    }

    @Override
    public final int getNotificationId() {
        // Also 4, like the location config. ForegroundService uses createNotificationId for
        // startForeground, not this value.
        return 4;
    }

    @Override
    public final String getDefaultTitle(Resources resources) {
        String string = resources.getString(R.string.streaming_foreground_service_title);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…foreground_service_title)");
        return string;
    }

    @Override
    public final Intent createDefaultIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public final int createNotificationId(Resources resources) {
        return resources.getInteger(R.integer.streaming_notification_id);
    }
}
