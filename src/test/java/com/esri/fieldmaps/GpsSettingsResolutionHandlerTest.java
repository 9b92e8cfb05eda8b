/*
 * Tests how the map screen reacts when the location provider's start fails. Each test puts a
 * FailingProvider into the GnssServices auth session; its start returns a Failure carrying a
 * chosen exception. The first test opens the screen, then installs a provider whose error is a
 * ResolvableApiException holding a PendingIntent, and polls the Robolectric shadow activity until
 * it records an intent-sender request for that intent. The second installs a SecurityException
 * provider, waits until the session's state holds the Failure, opens the screen and checks that no
 * request was made. Tear-down clears the provider, then closes the map and signs out.
 */
package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.PendingIntent;
import android.content.Intent;


import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import app.location2.GnssServices;
import app.location2.LocationProvider;
import app.offline2.CachedItem;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * The map screen's answer to a location start that the device's settings stopped: a resolvable
 * settings error opens the system's prompt to resolve it; any other error opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class})
public class GpsSettingsResolutionHandlerTest {
    // Shared by both tests: openTheMapScreen opens its row and tearDown closes it along with the
    // sign-out.
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-gps-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);
    private MainActivity activity;

    /** A location provider whose start fails with the given error, as the device's location settings check answers. */
    private static final class FailingProvider implements LocationProvider {
        /**
         * None of the three flows is written anywhere in this class, so the app sees the provider
         * as Disabled, with no location and no satellites.
         */
        private final MutableStateFlow<Object> state = StateFlowKt.MutableStateFlow(ProviderState.Disabled);
        private final MutableStateFlow<Object> location = StateFlowKt.MutableStateFlow(null);
        private final MutableStateFlow<Object> satellites = StateFlowKt.MutableStateFlow(null);
        private final Exception error;

        FailingProvider(Exception error) {
            this.error = error;
        }

        @Override public MutableStateFlow getLocation() { return location; }
        @Override public MutableStateFlow getSatellites() { return satellites; }
        @Override public MutableStateFlow getState() { return state; }
        /**
         * Returns the Failure directly instead of suspending, so the caller gets it at once and
         * the continuation is never resumed.
         */
        @Override public Object start(Continuation<? super StartResult> completion) { return new StartResult.Failure(error); }
        @Override public void stop() { }
    }

    @After
    public void tearDown() throws Exception {
        // Cleared first, so the next test's session does not start with this test's failing
        // provider.
        GnssServices.getAuthSession().setLocationProvider(null);
        MapScreenSetup.closeAndSignOut(map);
    }

    /** The program started with a guest user and a map package on the device, whose row in the maps list is tapped. */
    private void openTheMapScreen() throws Exception {
        MapScreenSetup setup = MapScreenSetup.startAtTheMapsList();
        activity = setup.activity;
        setup.openOnTheMapScreen(map);
    }

    @Test
    public void aResolvableSettingsErrorOpensTheSystemsLocationSettingsPrompt() throws Exception {
        openTheMapScreen();
        // The test later compares this PendingIntent's intent sender with the one the activity
        // launched, which ties the prompt to this exception's resolution.
        PendingIntent resolution = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), PendingIntent.FLAG_IMMUTABLE);
        // Installed after the screen is open, so the failure arrives while the screen is already
        // showing.
        GnssServices.getAuthSession().setLocationProvider(
                new FailingProvider(new ResolvableApiException(new Status(6, "Location is off", resolution))));

        ShadowActivity shadow = Shadows.shadowOf(activity);
        // Polls for up to 100 idle steps and stops as soon as a request is recorded; the assertion
        // below reports a timeout.
        for (int i = 0; i < 100 && shadow.getLastIntentSenderRequest() == null; i++) {
            idle(1);
        }
        assertNotNull(shadow.getLastIntentSenderRequest());
        assertEquals(resolution.getIntentSender(), shadow.getLastIntentSenderRequest().intentSender);
    }

    @Test
    public void anotherStartErrorOpensNoPrompt() throws Exception {
        // the provider's start has failed for want of the location permission when the map screen opens
        GnssServices.getAuthSession().setLocationProvider(new FailingProvider(new SecurityException("Location permission not granted.")));
        // Waits for the session to record the Failure, so the screen opens on a start that has
        // already failed.
        for (int i = 0; i < 100 && !(GnssServices.getAuthSession().getState().getValue() instanceof LocationProvider.StartResult.Failure); i++) {
            idle(1);
        }
        openTheMapScreen();
        // Gives the screen time to react; any prompt would appear as an intent-sender request.
        idle(20);
        assertNull(Shadows.shadowOf(activity).getLastIntentSenderRequest());
    }
}
