/*
 * Checks the app's notification helpers against Robolectric's NotificationManager. register sets a
 * helper's context and creates its channel with a chosen importance, using the id and name the
 * helper itself reports. The tests then check that the six helpers have distinct ids and names,
 * what the tracking helper's foreground notification carries, when the events channel counts as
 * enabled, and that the monitor notice is posted and cancelled under its resource id.
 */
package app.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.ServiceInfo;

import androidx.work.ForegroundInfo;

import app.alvevex.EventsNotificationChannel;
import app.alvevex.MonitorNotificationChannel;
import app.offline.work.DownloadWorkerChannel;
import app.offline.work.SyncWorkerChannel;

import com.esri.fieldmaps.R;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import tracking2.TrackingLocationsChannel;
import tracking2.TrackingStatusChannel;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationChannelsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    private void register(NotificationHelper helper, int importance) {
        // as the application registers each channel at start
        helper.context = app;
        // Id and name both come from the helper, so what is checked is whatever the helper
        // reports.
        manager.createNotificationChannel(new NotificationChannel(helper.getChannelId(app), helper.getChannelName(app.getResources()), importance));
    }

    @Test
    public void eachHelperHasItsOwnChannelAndTrackingPostsOnIt() {
        NotificationHelper[] helpers = {DownloadWorkerChannel.INSTANCE, SyncWorkerChannel.INSTANCE, TrackingLocationsChannel.INSTANCE,
                TrackingStatusChannel.INSTANCE, MonitorNotificationChannel.INSTANCE, EventsNotificationChannel.INSTANCE};
        Set<String> ids = new HashSet<>();
        Set<String> names = new HashSet<>();
        for (NotificationHelper helper : helpers) {
            register(helper, NotificationManager.IMPORTANCE_DEFAULT);
            ids.add(helper.getChannelId(app));
            names.add(helper.getChannelName(app.getResources()));
        }
        // Six helpers give six ids and six names only if none are shared; a shared id or name
        // would shrink its set.
        assertEquals(6, ids.size());
        assertEquals(6, names.size());

        // The tracking helper builds a ForegroundInfo whose notification is titled with the given
        // string resource.
        ForegroundInfo info = TrackingLocationsChannel.INSTANCE.createNotification(app, R.string.app_name);
        Notification notification = info.getNotification();
        assertEquals(TrackingLocationsChannel.INSTANCE.getChannelId(app), notification.getChannelId());
        assertEquals(app.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Bitwise check that FLAG_ONGOING_EVENT is among the flags.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        // The foreground service type is location, matching a service that tracks location.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION, info.getForegroundServiceType());
    }

    @Test
    public void eventsChannelCountsOnlyAtHighImportanceWithNotificationsOn() {
        EventsNotificationChannel events = EventsNotificationChannel.INSTANCE;
        // notifications on, but the channel not created yet
        manager.deleteNotificationChannel(events.getChannelId(app));
        assertFalse(events.isChannelEnabled(app));
        // From here each step changes one thing: high importance counts, then notifications turned
        // off, then default importance.
        register(events, NotificationManager.IMPORTANCE_HIGH);
        assertTrue(events.isChannelEnabled(app));
        shadowOf(manager).setNotificationsEnabled(false);
        assertFalse(events.isChannelEnabled(app));
        shadowOf(manager).setNotificationsEnabled(true);
        // Notifications are back on but the channel is now at default importance, so it no longer
        // counts.
        register(events, NotificationManager.IMPORTANCE_DEFAULT);
        assertFalse(events.isChannelEnabled(app));
    }

    @Test
    public void monitorNotificationIsPostedAndCancelledUnderItsOwnId() {
        // the "location alerts stopped" notice, posted with the raldetor manager's arguments
        MonitorNotificationChannel monitor = MonitorNotificationChannel.INSTANCE;
        register(monitor, NotificationManager.IMPORTANCE_DEFAULT);
        // The id is not passed in: the notice is posted under the raldetor_monitor_notification_id
        // resource, read next.
        NotificationHelper.showNotification(monitor, "", "stopped at 5:00", null, false, Collections.emptyList(), null, null, 224);
        int id = app.getResources().getInteger(R.integer.raldetor_monitor_notification_id);
        Notification posted = shadowOf(manager).getNotification(id);
        assertEquals(monitor.getChannelId(app), posted.getChannelId());
        assertEquals("stopped at 5:00", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        monitor.cancel();
        assertNull(shadowOf(manager).getNotification(id));

        // With no context the helper refuses to post and throws IllegalArgumentException.
        monitor.context = null;
        assertThrows(IllegalArgumentException.class,
                () -> NotificationHelper.showNotification(monitor, "", "x", null, false, Collections.emptyList(), null, null, 224));
    }
}
