/*
 * Checks that starting the application under Robolectric leaves the notification manager with
 * exactly one channel per listed NotificationHelper singleton. For each helper, the channel is
 * looked up by the id the helper derives from the application, and its name and importance are
 * compared with what the helper gives and what the test expects.
 */
package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import app.alvevex.EventsNotificationChannel;
import app.alvevex.MonitorNotificationChannel;
import app.notifications.NotificationHelper;
import app.offline.work.DownloadWorkerChannel;
import app.offline.work.SyncWorkerChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tracking2.TrackingLocationsChannel;
import tracking2.TrackingStatusChannel;

/** The application's own start registers every notification channel (FieldMapsApplication.onCreate). */
@RunWith(RobolectricTestRunner.class)
public class FieldMapsApplicationChannelsTest {

    @Test
    public void startRegistersEachHelpersChannelWithAlertEventsAtHighImportance() {
        // Robolectric creates the application class named in the manifest, so this cast holds only
        // if that class is FieldMapsApplication.
        FieldMapsApplication application = (FieldMapsApplication) RuntimeEnvironment.getApplication();
        NotificationManager manager = application.getSystemService(NotificationManager.class);

        NotificationHelper[] helpers = {StreamingNotificationConfig.INSTANCE, AveragingNotificationConfig.INSTANCE,
                LocationNotificationConfig.INSTANCE, DownloadWorkerChannel.INSTANCE, SyncWorkerChannel.INSTANCE,
                TrackingLocationsChannel.INSTANCE, TrackingStatusChannel.INSTANCE, MonitorNotificationChannel.INSTANCE,
                EventsNotificationChannel.INSTANCE};
        // The equal count, together with the lookups below, means no channel beyond these nine is
        // registered.
        assertEquals(helpers.length, manager.getNotificationChannels().size());
        for (NotificationHelper helper : helpers) {
            // each helper posts through the application, on its own channel named from the resources
            assertSame(application, helper.context);
            // The channel id serves as the assertion message, so a null lookup names the missing
            // channel.
            NotificationChannel channel = manager.getNotificationChannel(helper.getChannelId(application));
            assertNotNull(helper.getChannelId(application), channel);
            // Names are compared as strings because getName returns a CharSequence.
            assertEquals(helper.getChannelName(application.getResources()), channel.getName().toString());
            // Only the events channel is expected at high importance; the other eight stay at
            // default.
            int expected = helper == EventsNotificationChannel.INSTANCE ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT;
            assertEquals(expected, channel.getImportance());
        }
    }
}
