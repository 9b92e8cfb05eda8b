package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.PackageManager;

import app.account.UserService;
import app.alvevex.EventsNotificationChannel;
import app.alvevex.RaldetorManager;
import app.analytics4.Analytics;
import app.analytics4.AnalyticsTracker;
import app.settings3.SettingsRepository;
import app.ui.PermissionHelper;

import com.esri.analytics.UserAnalyticInfo;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.location.NmeaLocationDataSource;

import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standinportal.StandInPortal;

/**
 * Location alerts: the stand-in portal's web map "Trail survey" names an alert on entering or leaving the
 * areas of its Districts layer; opened from the maps list, the map's first opening asks for the alerts' permissions and,
 * granted, its alert is posted on the alerts' events channel as the receiver's locations enter the
 * North district and as they leave it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class})
public class LocationAlertsTest {
    private StandInPortal standIn;

    @After
    public void tearDown() throws Exception {
        Analytics.tracker = null;
        Analytics.enabled = false;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
        standIn.stop();
    }

    /** The title of the alert the alerts' events channel shows last, as the device's notifications list it. */
    private static String alert() {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        String channel = EventsNotificationChannel.INSTANCE.getChannelId(app);
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().stream()
                .filter(notification -> channel.equals(notification.getChannelId()))
                .reduce((first, second) -> second).map(notification -> notification.extras.getString(Notification.EXTRA_TITLE)).orElse(null);
    }

    /** The alert shown once the receiver's location is pushed: a new one, or after a wait, the one shown before. */
    private static String pushed(NmeaLocationDataSource receiver, String sentence) throws Exception {
        String before = alert();
        receiver.pushData((sentence + "\r\n").getBytes(StandardCharsets.US_ASCII));
        for (int i = 0; i < 200 && java.util.Objects.equals(before, alert()); i++) {
            idle(1);
        }
        return alert();
    }

    /** The map screen's prompt for the alerts' permissions, which the first opening of a map with alerts asks, waited for. */
    static void awaitTheAlertsPrompt() throws Exception {
        for (int i = 0; i < 300 && !PermissionHelper.INSTANCE.getPendingRequests().containsKey(38); i++) {
            idle(1);
            // (the main looper's clock moved on too: a task the map's load posts with a delay runs)
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        assertTrue(PermissionHelper.INSTANCE.getPendingRequests().containsKey(38));
    }

    /**
     * The map screen's prompt for the alerts' permissions, which the first opening of a map with alerts asks, answered:
     * the receiver's locations made the app's live location source, the permissions granted (the location's in the
     * background too); the map loads again and its alerts start (in the user's alerts).
     */
    static NmeaLocationDataSource answerTheAlertsPrompt(MapScreenSetup setup) throws Exception {
        return answerTheAlertsPrompt(setup, true, RaldetorManager.TrackingState.RunningState.INSTANCE);
    }

    /**
     * The prompt answered with the receiver's locations made the live location source before the alerts start, or
     * (receiverFirst false) only once the alerts have started their monitors, before they say Running: when the
     * alerts' start tells the analytics its time, given a second to reach the alerts; the alerts then in the state given
     * (running, or failed to start).
     */
    static NmeaLocationDataSource answerTheAlertsPrompt(MapScreenSetup setup, boolean receiverFirst, RaldetorManager.TrackingState settled) throws Exception {
        awaitTheAlertsPrompt();
        NmeaLocationDataSource receiver = new NmeaLocationDataSource();
        receiver.startAsync().get();
        SettingsRepository settings = UserService.INSTANCE.getCurrentUser().getUserSettings();
        RaldetorManager alerts = UserService.INSTANCE.getCurrentUser().raldetorManager;
        if (receiverFirst) {
            settings.liveLocation.setValue(receiver);
        } else {
            Analytics.tracker = new AnalyticsTracker() {
                @Override
                public void logEvent(String category, String type, String id, Float value, UserAnalyticInfo info) {
                    if ("raldetor_monitor_start_time".equals(type) && settings.liveLocation.getValue() != receiver) {
                        settings.liveLocation.setValue(receiver);
                        for (int i = 0; i < 50 && alerts.fallbackDataSource != receiver; i++) {
                            java.util.concurrent.locks.LockSupport.parkNanos(20_000_000L);
                        }
                    }
                }

                @Override
                public void setUserId(String userId) {
                }
            };
            Analytics.enabled = true;
        }
        String[] permissions = PermissionHelper.INSTANCE.getActivityRecognitionPermissions().toArray(new String[0]);
        shadowOf(setup.activity.getApplication()).grantPermissions(permissions);
        shadowOf(setup.activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        int[] granted = new int[permissions.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        setup.activity.onRequestPermissionsResult(38, permissions, granted);
        for (int i = 0; i < 300 && alerts.state.getValue() != settled; i++) {
            idle(1);
        }
        assertEquals(settled, alerts.state.getValue());
        return receiver;
    }

    @Test
    public void theWebMapsAlertIsRaisedOnEnteringItsDistrictAndOnLeavingIt() throws Exception {
        standIn = StandInPortal.start(StandInPortal.DATA, 0);
        HydrantsWebMap.signIn(standIn);
        MapScreenSetup setup = MapScreenSetup.launchToTheMapsList();
        MainFragment screen = (MainFragment) setup.openTheRow("Trail survey");
        // the map's first opening loads its alert into the user's alerts; the map screen's prompt answered, the alerts start
        NmeaLocationDataSource receiver = answerTheAlertsPrompt(setup);
        assertEquals("District boundaries", UserService.INSTANCE.getCurrentUser().raldetorManager.alvevex.get(0).getName());
        // (the map loaded again, its layers read, as the user sees it before setting off)
        for (int i = 0; i < 300 && (Boolean.TRUE.equals(screen.getViewModel().isLoading().getValue()) || screen.getViewModel().map.getValue() == null
                || !screen.getViewModel().map.getValue().getOperationalLayers().stream().allMatch(layer -> layer.getLoadStatus() == LoadStatus.LOADED)); i++) {
            idle(1);
        }

        // south of the district, then in it, then south again
        assertNull(pushed(receiver, "$GPGGA,123520,3401.200,N,11712.000,W,1,08,0.9,545.6,M,46.9,M,,*5F"));
        assertEquals(screen.getString(R.string.raldetor_notification_title_entered_format, "North district"),
                pushed(receiver, "$GPGGA,123521,3404.200,N,11712.000,W,1,08,0.9,545.6,M,46.9,M,,*5B"));
        assertEquals(screen.getString(R.string.raldetor_notification_title_exited_format, "North district"),
                pushed(receiver, "$GPGGA,123522,3401.200,N,11712.000,W,1,08,0.9,545.6,M,46.9,M,,*5D"));
    }

    /**
     * The alerts first: the map's first opening starts them on the device's own location and the receiver's locations
     * are made the live location source while they start; they move to it, and its fix in the North district raises
     * the alert.
     */
    @Test
    public void theAlertsStartedBeforeTheReceiverIsChosenRaiseItsAlert() throws Exception {
        standIn = StandInPortal.start(StandInPortal.DATA, 0);
        HydrantsWebMap.signIn(standIn);
        MapScreenSetup setup = MapScreenSetup.launchToTheMapsList();
        MainFragment screen = (MainFragment) setup.openTheRow("Trail survey");
        // the alerts start on the device's own location; the receiver chosen while they start, they move to it
        NmeaLocationDataSource receiver = answerTheAlertsPrompt(setup, false, RaldetorManager.TrackingState.RunningState.INSTANCE);

        // south of the district, then in it
        assertNull(pushed(receiver, "$GPGGA,123520,3401.200,N,11712.000,W,1,08,0.9,545.6,M,46.9,M,,*5F"));
        assertEquals(screen.getString(R.string.raldetor_notification_title_entered_format, "North district"),
                pushed(receiver, "$GPGGA,123521,3404.200,N,11712.000,W,1,08,0.9,545.6,M,46.9,M,,*5B"));
    }
}
