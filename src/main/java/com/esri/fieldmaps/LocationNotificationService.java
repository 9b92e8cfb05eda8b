/*
 * Foreground service whose only override supplies LocationNotificationConfig as its notification
 * helper, the same helper whose channel FieldMapsApplication registers at startup.
 */
package com.esri.fieldmaps;

import app.notifications.NotificationHelper;

public final class LocationNotificationService extends ForegroundService {

    public static final LocationNotificationService.Companion Companion = new LocationNotificationService.Companion();

    @Override
    public final NotificationHelper getNotificationConfig() {
        return LocationNotificationConfig.INSTANCE;
    }

    public static final class Companion {
    }
}
