package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.account.UserService;
import app.location2.GnssServices;
import app.location2.LocationProvider;
import app.location2.LocationProviderManager;
import app.location2.LocationProviderManager2;
import app.offline2.CachedItem;

import com.esri.agsutilities.locationsettings.InternalGpsDevice;
import com.esri.agsutilities.locationsettings.TcpIpGpsDevice;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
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
 * manager, which takes the user's active receiver as its provider; a receiver's lost connection is told (job 64).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class})
public class MainViewModelStartLocationServiceTest {
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-location-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);

    /** The app's location provider manager as before any start: no provider, no receiver, not following any user, disabled. */
    @SuppressWarnings("unchecked")
    private static void resetTheManager() throws Exception {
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
        assertTrue(GnssServices.getAuthSession().getLocationProvider() instanceof LocationProviderManager2);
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
}
