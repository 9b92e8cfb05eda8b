package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.account.UserService;
import app.location2.GnssLocation;
import app.location2.GnssServices;
import app.location2.LocationProvider;
import app.location2.LocationProviderManager;
import app.location2.InternalLocationProvider;
import app.offline2.CachedItem;

import com.esri.agsutilities.locationsettings.InternalGpsDevice;
import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreDictionary;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeometry;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePoint;
import com.esri.fieldmaps.quavefen.QuaveFenFragment;

import app.quavefen.QuaveFenViewModel;

import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.List;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The map screen's location source (MainViewModel.startLocationService): opening a map starts the location provider
 * manager, which takes the user's active receiver as its provider; a receiver's lost connection is told.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class,
        ShadowCoreDictionary.class, ShadowCorePoint.class, ShadowCoreGeometry.class})
public class MainViewModelStartLocationServiceTest {
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-location-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);

    /** The app's location provider manager as before any start: no provider, no receiver, not following any user, disabled. */
    @SuppressWarnings("unchecked")
    static void resetTheManager() throws Exception {
        // the manager is made on first use (by the map screen, with the activity that MainActivity sets): before any
        // test of this run has made it, there is nothing to reset
        if (!GnssServices.authSessionLazy.isInitialized()) return;
        LocationProviderManager manager = GnssServices.getAuthSession();
        manager.setLocationProvider(null);
        Field startJob = LocationProviderManager.class.getDeclaredField("startJob");
        startJob.setAccessible(true);
        Job job = (Job) startJob.get(manager);
        if (job != null) job.cancel(null);
        startJob.set(manager, null);
        Field device = LocationProviderManager.class.getDeclaredField("currentDevice");
        device.setAccessible(true);
        device.set(manager, null);
        // the state of the last provider is no longer followed (a start while it reads Connected would start nothing)
        if (manager.providerStateJob != null) manager.providerStateJob.cancel(null);
        Field status = LocationProviderManager.class.getDeclaredField("statusFlow");
        status.setAccessible(true);
        ((MutableStateFlow<Object>) status.get(manager)).setValue(LocationProvider.ProviderState.Disabled);
    }

    @Before
    public void setUp() throws Exception {
        resetTheManager();
        // made anew by the map screen, as at the app's start: an earlier test may have made it in its own scope, which
        // has ended since (the manager's start job would never run)
        Object lazy = GnssServices.authSessionLazy;
        MapScreenSetup.set(lazy.getClass(), lazy, "_value", Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null));
        MapScreenSetup.set(lazy.getClass(), lazy, "initializer", app.location2.AuthSessionFactory.INSTANCE);
    }

    @After
    public void tearDown() throws Exception {
        resetTheManager();
        MapScreenSetup.closeAndSignOut(map);
    }

    @Test
    public void openingAMapStartsTheUsersLocationProvider() throws Exception {
        // a guest user whose active receiver is the device's own GPS, at the maps list: nothing has started a provider
        MapScreenSetup.startWithAGuestUser();
        UserService.INSTANCE.getCurrentUser().getUserSettings().getGpsDevicesState()
                .setValue(List.of(new InternalGpsDevice("Integrated", 0f, true)));
        MapScreenSetup setup = MapScreenSetup.launchToTheMapsList();
        assertEquals(R.id.mapListFragment, setup.navigation.getCurrentDestination().getId());
        idle(5);
        assertNull(GnssServices.getAuthSession().getLocationProvider());

        // a map opened from the list: the map screen starts the location source with the active receiver
        setup.openFromTheList(map);
        assertEquals(R.id.mainFragment, setup.navigation.getCurrentDestination().getId());
        for (int i = 0; i < 100 && GnssServices.getAuthSession().getLocationProvider() == null; i++) {
            idle(1);
        }
        assertTrue(GnssServices.getAuthSession().getLocationProvider() instanceof InternalLocationProvider);
    }

    @Test
    public void aReceiversLostConnectionIsToldOnTheMapScreen() throws Exception {
        try (ServerSocket receiver = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            receiver.setSoTimeout(20000);
            // a guest user whose active receiver is a TCP/IP receiver, listening here
            MapScreenSetup.startWithAGuestUser();
            UserService.INSTANCE.getCurrentUser().getUserSettings().getGpsDevicesState()
                    .setValue(List.of(new TcpIpGpsDevice("Receiver", "127.0.0.1", receiver.getLocalPort(), 0f, true)));
            MapScreenSetup setup = MapScreenSetup.launchToTheMapsList();
            setup.openFromTheList(map);
            assertEquals(R.id.mainFragment, setup.navigation.getCurrentDestination().getId());

            // the map screen connects to the receiver; then the connection breaks off
            Socket connection = receiver.accept();
            for (int i = 0; i < 100 && GnssServices.getAuthSession().getStatus().getValue() != LocationProvider.ProviderState.Connected; i++) {
                idle(1);
            }
            connection.setSoLinger(true, 0);
            connection.close();
            View root = setup.activity.getWindow().getDecorView();
            String message = setup.activity.getString(R.string.location_provider_tcpip_connection_lost, "" + receiver.getLocalPort());
            for (int i = 0; i < 200 && !MapScreenSetup.containsText(root, message); i++) {
                idle(1);
            }
            // its snackbar shows
            assertTrue(MapScreenSetup.containsText(root, message));
        }
    }

    @Test
    public void aTcpIpReceiversNmeaFixReachesTheGpsSheet() throws Exception {
        try (ServerSocket receiver = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            receiver.setSoTimeout(20);
            // a guest user whose active receiver is an NMEA server on this machine
            MapScreenSetup.startWithAGuestUser();
            UserService.INSTANCE.getCurrentUser().getUserSettings().getGpsDevicesState()
                    .setValue(List.of(new TcpIpGpsDevice("Survey receiver", "127.0.0.1", receiver.getLocalPort(), 0f, true)));
            MapScreenSetup setup = MapScreenSetup.launchToTheMapsList();
            setup.openFromTheList(map);
            Socket accepted = null;
            for (int i = 0; i < 200 && accepted == null; i++) {
                idle(1);
                try {
                    accepted = receiver.accept();
                } catch (SocketTimeoutException notYet) {
                }
            }
            try (Socket connection = accepted) {
                OutputStream out = connection.getOutputStream();
                out.write(("$GPGSA,A,3,04,05,,09,12,,,24,,,,,2.5,1.3,2.1*39\r\n"
                        + "$GPGSV,2,1,06,04,40,083,46,05,17,308,41,09,07,344,39,12,22,228,45*75\r\n"
                        + "$GPGSV,2,2,06,24,30,120,40,30,10,050,20*78\r\n"
                        + "$GPGGA,123520,4807.040,N,01131.010,E,2,08,0.9,545.6,M,46.9,M,3.0,0120*6C\r\n").getBytes(StandardCharsets.US_ASCII));
                out.flush();
                for (int i = 0; i < 200 && !(GnssServices.locationState.getValue() instanceof GnssLocation); i++) {
                    idle(1);
                }

                // the GPS sheet, as the map screen opens it (MainFragment.openQuaveFen)
                new ViewModelProvider(setup.activity).get(QuaveFenViewModel.class).mapSettings =
                        ((MainFragment) setup.shown()).getViewModel();
                QuaveFenFragment sheet = new QuaveFenFragment();
                setup.activity.getSupportFragmentManager().beginTransaction().add(sheet, "gps details").commitNow();
                idle(2);
                View rows = sheet.requireView();
                rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                rows.layout(0, 0, 1080, 4000);
                idle(2);
                assertTrue(MapScreenSetup.containsText(rows, "Survey receiver"));
                assertTrue(MapScreenSetup.containsText(rows, setup.activity.getString(R.string.nmea_fix_type_dgps)));
            }
        }
    }
}
