package app.alvevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.settings2.SettingsFlowAdapter;
import app.settings3.SettingsRepository;

import com.esri.arcgisruntime.alvevex.FenceRaldetor;
import com.esri.arcgisruntime.alvevex.FenceRuleType;
import com.esri.arcgisruntime.alvevex.GraphicFenceParameters;
import com.esri.arcgisruntime.alvevex.LocationRaldetorFeed;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeometry;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePoint;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;
import com.esri.arcgisruntime.mapping.view.Graphic;
import com.esri.arcgisruntime.symbology.SimpleMarkerSymbol;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.TestWorkManager;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import raldetor.RaldetorScheduler;

/** The location alerts: a fence's alert is posted on the alerts' events channel when the receiver's locations enter it and when they leave it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCorePoint.class, ShadowCoreGeometry.class, ShadowCoreGraphic.class,
        ShadowCoreVector.class, ShadowCoreElement.class})
public class RaldetorManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());

    @After
    public void tearDown() {
        CoroutineScopeKt.cancel(scope, null);
    }

    /** The title of the alert the alerts' events channel shows last, as the device's notifications list it. */
    private String alert() {
        String channel = EventsNotificationChannel.INSTANCE.getChannelId(app);
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .filter(notification -> channel.equals(notification.getChannelId()))
                .reduce((first, second) -> second).map(notification -> notification.extras.getString(Notification.EXTRA_TITLE)).orElse(null);
    }

    @Test
    public void anAlertIsRaisedOnEnteringTheFenceAndOnLeavingIt() throws Exception {
        app.getSharedPreferences("location-alerts-test", Context.MODE_PRIVATE).edit().clear().commit();
        // the alerts' scheduler queues its work, as the application's WorkManager does
        TestWorkManager.reset();
        WorkManager.initialize(app, new Configuration.Builder().build());
        SettingsRepository settings = new SettingsRepository(app, app.getSharedPreferences("location-alerts-test", Context.MODE_PRIVATE), scope);
        RaldetorManager manager = new RaldetorManager(app, scope, new SettingsFlowAdapter(settings), new RaldetorScheduler(app));
        // the map's alert: a 50 m circle around a point, noticed on entering and on leaving
        Graphic fence = new Graphic(new Point(11.516833, 48.117333, SpatialReference.create(4326)), new SimpleMarkerSymbol());
        manager.alvevex = List.of(new FenceRaldetor(new LocationRaldetorFeed(), FenceRuleType.ENTER_OR_EXIT,
                new GraphicFenceParameters(List.of(fence), 50.0)));
        // the receiver's locations, as the app publishes its live location source
        NmeaLocationDataSource receiver = new NmeaLocationDataSource();
        receiver.startAsync().get();
        settings.liveLocation.setValue(receiver);
        settings.setRaldetorTrackingEnabled(true);
        assertEquals(RaldetorManager.TrackingState.RunningState.INSTANCE, manager.state.getValue());

        // about 300 m north of the fence, then at its point, then north again
        receiver.pushData("$GPGGA,123520,4807.200,N,01131.010,E,1,08,0.9,545.6,M,46.9,M,,*47\r\n".getBytes(StandardCharsets.US_ASCII));
        assertNull(alert());
        receiver.pushData("$GPGGA,123521,4807.040,N,01131.010,E,1,08,0.9,545.6,M,46.9,M,,*40\r\n".getBytes(StandardCharsets.US_ASCII));
        assertEquals(app.getString(R.string.raldetor_notification_title_entered_area), alert());
        receiver.pushData("$GPGGA,123522,4807.200,N,01131.010,E,1,08,0.9,545.6,M,46.9,M,,*45\r\n".getBytes(StandardCharsets.US_ASCII));
        assertEquals(app.getString(R.string.raldetor_notification_title_exited_area), alert());
    }
}
