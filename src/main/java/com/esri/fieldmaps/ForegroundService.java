/*
 * Base for locally bound services that short-lived bindings move into or out of the foreground.
 * Subclasses supply the notification configuration. ServiceHelper binds to the service without
 * creating it, reaches the live object through LocalBinder, and calls startForeground or
 * stopForeground. It then unbinds as soon as the connection arrives. Starting and stopping the
 * service itself goes through the helper's startService and stopService wrappers.
 */
package com.esri.fieldmaps;

import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;

import app.notifications.NotificationHelper;
import kotlin.jvm.internal.Intrinsics;

public abstract class ForegroundService extends Service {
    protected static final ServiceHelper Companion = new ServiceHelper();
    /**
     * One binder per service instance, returned to every client, so in-process callers reach this
     * exact service object.
     */
    public final LocalBinder binder = new LocalBinder();

    /**
     * Gives the channel, title and notification ID used when the helper promotes this service to
     * the foreground.
     */
    public abstract NotificationHelper getNotificationConfig();

    @Override
    public final IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        return binder;
    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        // 1 is START_STICKY: if the system kills the service, it may recreate it and call this
        // again with a null intent.
        return 1;
    }

    /**
     * Works only inside the same process, because it hands back the service object itself rather
     * than a remote interface.
     */
    public final class LocalBinder extends Binder {
        // Gives connected clients access to the bound service.
        public ForegroundService getService() {
            return ForegroundService.this;
        }
    }

    public static final class ServiceHelper {
        /**
         * Connects only if the service is or becomes running, because flags 0 omit
         * BIND_AUTO_CREATE. When z is true and fine location is granted, the service is promoted
         * with a default notification. In every path the connection unbinds itself once connected.
         */
        public static void bindForeground(Context context, Class cls, boolean z) {
            ServiceConnection connection = new ServiceConnection() {
                @Override
                public final void onServiceDisconnected(ComponentName componentName) {
                }

                @Override
                public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    ForegroundService foregroundService;
                    LocalBinder localBinder;
                    if (z) {
                        // A binder from another kind of service yields null, and the connection
                        // just unbinds without promoting anything.
                        if (iBinder instanceof LocalBinder) {
                            localBinder = (LocalBinder) iBinder;
                        } else {
                            localBinder = null;
                        }
                        if (localBinder != null && (foregroundService = localBinder.getService()) != null) {
                            // 0 is PERMISSION_GRANTED; without fine location the promotion is
                            // skipped and the service stays in the background.
                            if (androidx.core.content.ContextCompat.checkSelfPermission(foregroundService.getApplicationContext(), "android.permission.ACCESS_FINE_LOCATION") == 0) {
                                Notification createNotification$default = NotificationHelper.buildNotificationWithDefaults(foregroundService.getNotificationConfig(), null, null, null, true, true, null, 231);
                                // The three-argument startForeground exists from API 29; 8 is
                                // FOREGROUND_SERVICE_TYPE_LOCATION.
                                if (Build.VERSION.SDK_INT >= 29) {
                                    NotificationHelper notificationConfig = foregroundService.getNotificationConfig();
                                    Resources resources = foregroundService.getResources();
                                    Intrinsics.checkNotNullExpressionValue(resources, "resources");
                                    foregroundService.startForeground(notificationConfig.createNotificationId(resources), createNotification$default, 8);
                                    // Unbinding and returning here skips the shared unbind below,
                                    // so each connection unbinds exactly once.
                                    context.unbindService(this);
                                    return;
                                }
                                NotificationHelper notificationConfig2 = foregroundService.getNotificationConfig();
                                Resources resources2 = foregroundService.getResources();
                                Intrinsics.checkNotNullExpressionValue(resources2, "resources");
                                // Older releases take no service type; the same resource-based ID
                                // and notification are used, then control falls through to the
                                // final unbind.
                                foregroundService.startForeground(notificationConfig2.createNotificationId(resources2), createNotification$default);
                            }
                        }
                    }
                    context.unbindService(this);
                }
            };
            context.bindService(new Intent(context, cls), connection, 0);
        }

        public static ComponentName startService(Context context, Class cls) {
            return context.startService(new Intent(context, cls));
        }

        /**
         * Demotes a running service of class cls the same way: bind without creating it, stop the
         * foreground, then unbind once connected.
         */
        public static void stopForegroundBinding(Context context, Class cls) {
            ServiceConnection connection = new ServiceConnection() {
                @Override
                public final void onServiceDisconnected(ComponentName componentName) {
                }

                @Override
                public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                    Service service;
                    LocalBinder localBinder;
                    if (iBinder instanceof LocalBinder) {
                        localBinder = (LocalBinder) iBinder;
                    } else {
                        localBinder = null;
                    }
                    if (localBinder != null && (service = localBinder.getService()) != null) {
                        // 1 is STOP_FOREGROUND_REMOVE, so the notification is removed while the
                        // service itself keeps running.
                        service.stopForeground(1);
                    }
                    context.unbindService(this);
                }
            };
            context.bindService(new Intent(context, cls), connection, 0);
        }

        /**
         * Returns true only if a matching service was running and has been asked to stop.
         */
        public static boolean stopService(Context context, Class cls) {
            return context.stopService(new Intent(context, cls));
        }
    }
}
