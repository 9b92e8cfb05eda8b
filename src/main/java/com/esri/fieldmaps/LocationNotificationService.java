package com.esri.fieldmaps;

import notifications.NotificationChannelConfig;

public final class LocationNotificationService extends ForegroundService {

    public static final LocationNotificationService.Companion Companion = new LocationNotificationService.Companion();

    @Override
    public final NotificationChannelConfig getNotificationConfig() {
        return LocationNotificationConfig.INSTANCE;
    }

    public static final class Companion {
    }
}
