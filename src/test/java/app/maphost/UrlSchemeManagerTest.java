/*
 * Sends view intents carrying arcgis-fieldmaps links to the shared UrlSchemeManager and checks
 * where each request ends up: a handler, MapActions.pendingRequest, or a failure reported to the
 * UI delegate. setUp clears handlers and installs a dynamic proxy as the delegate so each
 * onFailure argument lands in failures; tearDown waits for a background request to end, then
 * clears the remaining handlers and MapActions. Because the manager is a single process-wide
 * instance, resetting on both sides keeps one test's handlers and pending request from reaching
 * the next.
 */
package app.maphost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import app.maphost.MapActions.MapRequest.TrackInfo;

import com.esri.agsutilities.locationsettings.SimulatedGpsDevice;
import com.esri.agsutilities.locationsettings.SimulatedIpsDevice;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlSchemeManagerTest {
    /**
     * The process-wide instance; anything set on it outlives a single test.
     */
    private final UrlSchemeManager manager = UrlSchemeManager.INSTANCE;
    private final List<Object> failures = new ArrayList<>();

    @Before
    public void setUp() {
        // handlers a started app of an earlier test left set (the maps list's browse and content-URI handlers, the map screen's)
        manager.setBrowseHandler(null);
        manager.setUrlSchemeContentUriHandler(null);
        manager.setMapHandler(null);
        // Requests may run off the test thread on the default dispatcher, which is why the first
        // test waits on a blocking queue.
        manager.setScope(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()));
        // Proxy for PortalCallbacks: only onFailure calls are recorded, with their first argument,
        // and every call returns null.
        manager.setUrlSchemeUIDelegate((PortalCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{PortalCallbacks.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onFailure")) failures.add(args[0]);
                    return null;
                }));
    }

    @After
    public void tearDown() throws Exception {
        // isProcessing is a static AtomicBoolean, read by reflection through get(null); the loop
        // waits up to 500 × 10 ms, about 5 s, for it to turn false.
        Field processing = UrlSchemeManager.class.getDeclaredField("isProcessing");
        processing.setAccessible(true);
        // a request running in the background ends before the next test
        for (int i = 0; i < 500 && ((AtomicBoolean) processing.get(null)).get(); i++) Thread.sleep(10);
        manager.setUrlSchemeAuthenticationHandler(null);
        manager.setTracksHandler(null);
        manager.setUrlSchemeSimulatedGPSHandler(null);
        MapActions.clear();
    }

    private static void open(String link) {
        UrlSchemeManager.INSTANCE.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }

    @Test
    public void shareLocationLinkWaitsForSignInThenReachesTheTracksHandler() throws InterruptedException {
        // Capacity 1, so add throws if the handler is reached a second time.
        BlockingQueue<TrackInfo> tracked = new ArrayBlockingQueue<>(1);
        manager.setTracksHandler((request, callbacks) -> {
            tracked.add(request);
            return HandlerResult.CONTINUE;
        });
        open("arcgis-fieldmaps://?referenceContext=SHARELOCATION&locationsharingon=TRUE&locationSharingDuration=1.5"
                + "&locationSharingUploadLKLFrequency=4&callback=app://back");
        // With no authentication handler set, the request is held, not delivered.
        assertTrue(tracked.isEmpty());
        // the sign-in screen sets its handler once it is up, which runs the waiting request
        manager.setUrlSchemeAuthenticationHandler(new PortalLoader() {
            public boolean isSignedIn() {
                return true;
            }

            public Object handleUrlSchemeAuthentication(MapSession portal, PortalCallbacks callbacks, kotlin.coroutines.Continuation<? super HandlerResult> c) {
                return HandlerResult.CONTINUE;
            }
        });
        // 1.5 hours; an upload frequency under 5 s is dropped
        assertEquals(new TrackInfo(true, "app://back", null, Duration.ofSeconds(5400), null, null, null), tracked.poll(10, TimeUnit.SECONDS));
        assertTrue(failures.isEmpty());
    }

    @Test
    public void sharingDurationOnlyWhenTurningOnAndAtMostAYear() {
        // 8761 hours is over a year (365 × 24 = 8760), so the duration is dropped while the
        // frequency of 5 is kept.
        open("arcgis-fieldmaps://?referenceContext=track&trackingOn=true&trackingDuration=8761&trackingUploadLKLFrequency=5");
        assertEquals(new TrackInfo(true, null, null, null, 5, null, null), MapActions.pendingRequest);
        // Turning sharing off ignores the given duration of 2.
        open("arcgis-fieldmaps://?referenceContext=track&trackingOn=false&trackingDuration=2");
        assertEquals(new TrackInfo(false, null, null, null, null, null, null), MapActions.pendingRequest);
        // A value that is neither true nor false leaves no pending request.
        open("arcgis-fieldmaps://?referenceContext=track&trackingOn=maybe");
        assertNull(MapActions.pendingRequest);
    }

    @Test
    public void incompleteOrUnknownLinksAreReportedAndForgotten() {
        // A search link without itemID reports ItemId as missing; a track link without trackingOn
        // reports LocationSharingOn; a share link is reported as Unknown.
        open("arcgis-fieldmaps://?referenceContext=search&search=valve");
        open("arcgis-fieldmaps://?referenceContext=track");
        open("arcgis-fieldmaps://?referenceContext=share&itemID=abc");
        assertEquals(3, failures.size());
        assertEquals(Arrays.asList(MapActions.ParamKey.ItemId), ((PortalResult.Candidates) failures.get(0)).candidates);
        assertEquals(Arrays.asList(MapActions.ParamKey.LocationSharingOn), ((PortalResult.Candidates) failures.get(1)).candidates);
        assertSame(PortalResult.Unknown.INSTANCE, failures.get(2));
        // Failed links leave no pending action behind.
        assertFalse(MapActions.hasPendingAction());
    }

    @Test
    public void simulatedDeviceLinkGoesToTheSimulationHandlerOnlyWithANamedDevice() {
        List<String> simulated = new ArrayList<>();
        manager.setUrlSchemeSimulatedGPSHandler(new SimulatedDeviceHandler() {
            public HandlerResult handleGps(SimulatedGpsDevice device) {
                simulated.add(device.name);
                return HandlerResult.CONTINUE;
            }

            public HandlerResult handleIps(SimulatedIpsDevice device) {
                return HandlerResult.CONTINUE;
            }
        });
        // The first link differs from the second both in the key's case and in having no name;
        // only the second reaches handleGps.
        open("arcgis-fieldmaps://?simulatedlocation=" + Uri.encode("{\"hdop\":0.8}"));
        open("arcgis-fieldmaps://?simulatedLocation=" + Uri.encode("{\"name\":\"Bench\",\"extra\":1}"));
        assertEquals(Arrays.asList("Bench"), simulated);
        // Delivering the device to the handler leaves SimulationState.gpsDevice unset.
        assertNull(SimulationState.gpsDevice);
    }
}
