/*
 * Singleton notification settings for the averaging foreground service. Channel name and default
 * title come from the same string resource, and the default intent opens MainActivity. The channel
 * id is built from the package name, the app name and an averaging suffix.
 */
package com.esri.fieldmaps;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import app.notifications.NotificationHelper;

public final class AveragingNotificationConfig extends NotificationHelper {
    public static final AveragingNotificationConfig INSTANCE = new AveragingNotificationConfig();

    public AveragingNotificationConfig() {
    }

    @Override
    public final String getChannelName(Resources resources) {
        String string = resources.getString(R.string.averaging_foreground_service_title);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…foreground_service_title)");
        return string;
    }

    @Override
    public final String getChannelId(Context context) {
        // E.g. package p and app name N give the channel id p-N-averaging.
        return context.getPackageName() + "-" + context.getString(R.string.app_name) + "-averaging";
    }

    @Override
    public final int getNotificationId() {
        // A fixed id of 4, whereas createNotificationId reads its id from an integer resource, so
        // the two are not tied together.
        return 4;
    }

    @Override
    public final String getDefaultTitle(Resources resources) {
        String string = resources.getString(R.string.averaging_foreground_service_title);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…foreground_service_title)");
        return string;
    }

    @Override
    public final Intent createDefaultIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    public final int createNotificationId(Resources resources) {
        return resources.getInteger(R.integer.averaging_notification_id);
    }
}
