/*
 * Foreground service whose notification settings come from StreamingNotificationConfig; all other
 * behaviour is inherited from ForegroundService.
 */
package com.esri.fieldmaps.editing;

import com.esri.fieldmaps.ForegroundService;
import com.esri.fieldmaps.StreamingNotificationConfig;

import app.notifications.NotificationHelper;

public final class StreamingService extends ForegroundService {
    public static final StreamingService.Companion Companion = new StreamingService.Companion();

    /**
     * Returns ForegroundService's companion, not this class's own empty Companion.
     */
    public static final ForegroundService.ServiceHelper getForegroundServiceCompanion() {
        return ForegroundService.Companion;
    }

    @Override
    public final NotificationHelper getNotificationConfig() {
        return StreamingNotificationConfig.INSTANCE;
    }

    public static final class Companion {}
}
