package com.esri.fieldmaps.editing;

import com.esri.fieldmaps.AveragingNotificationConfig;
import com.esri.fieldmaps.ForegroundService;

import app.notifications.NotificationHelper;

/**
 * Foreground service that keeps the feature editor's position averaging running; its notification
 * comes from the averaging notification config, as StreamingService's comes from the streaming one.
 */
public final class AveragingService extends ForegroundService {
    public static final AveragingService.Companion Companion = new AveragingService.Companion();

    public static final ForegroundService.ServiceHelper getService() {
        return ForegroundService.Companion;
    }

    @Override
    public final NotificationHelper getNotificationConfig() {
        return AveragingNotificationConfig.INSTANCE;
    }

    public static final class Companion {}
}
