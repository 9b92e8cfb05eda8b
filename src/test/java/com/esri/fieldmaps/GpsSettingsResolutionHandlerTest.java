package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import app.account.UserService;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import app.location2.GnssServices;
import app.location2.LocationProvider;
import app.offline.OfflineDataManager;
import app.offline2.CachedItem;

import com.esri.arcgisruntime.portal.Portal;
import com.esri.browse.MapListFragment;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-gps-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);
    private MainActivity activity;

    /** A location provider whose start fails with the given error, as the device's location settings check answers. */
    private static final class FailingProvider implements LocationProvider {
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
        @Override public Object start(Continuation<? super StartResult> completion) { return new StartResult.Failure(error); }
        @Override public void stop() { }
    }

    @After
    public void tearDown() throws Exception {
        GnssServices.getAuthSession().setLocationProvider(null);
        OfflineDataManager.INSTANCE.resetItem(map, false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static View findClickableWithText(View view, String text) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findClickableWithText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return view.hasOnClickListeners() && containsText(view, text) ? view : null;
    }

    private static boolean containsText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The program started with a guest user and a map package on the device, whose row in the maps list is tapped. */
    private void openTheMapScreen() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.esri.fieldmaps.androidx-startup");
        Portal portal = new Portal("https://portal.invalid", false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                UserService.INSTANCE.initUser(portal, RuntimeEnvironment.getApplication(), continuation));

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment navHost = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController navigation = navHost.getNavController();
        for (int i = 0; i < 100 && navigation.getCurrentDestination().getId() != R.id.mapListFragment; i++) {
            idle(5);
        }
        MapListFragment list = (MapListFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        OfflineDataManager.INSTANCE.tryCacheItem(map);
        list.getBrowseViewModel().reloadItems();
        RecyclerView rows = list.requireView().findViewById(R.id.browseRecyclerView);
        View row = null;
        for (int i = 0; i < 500 && row == null; i++) {
            idle(1);
            row = findClickableWithText(rows, "Hydrant survey");
        }
        assertNotNull(row);
        row.performClick();
        for (int i = 0; i < 100 && navigation.getCurrentDestination().getId() != R.id.mainFragment; i++) {
            idle(1);
        }
        assertEquals(R.id.mainFragment, navigation.getCurrentDestination().getId());
    }

    @Test
    public void aResolvableSettingsErrorOpensTheSystemsLocationSettingsPrompt() throws Exception {
        openTheMapScreen();
        PendingIntent resolution = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("android.settings.LOCATION_SOURCE_SETTINGS"), PendingIntent.FLAG_IMMUTABLE);
        GnssServices.getAuthSession().setLocationProvider(
                new FailingProvider(new ResolvableApiException(new Status(6, "Location is off", resolution))));

        ShadowActivity shadow = Shadows.shadowOf(activity);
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
        for (int i = 0; i < 100 && !(GnssServices.getAuthSession().getState().getValue() instanceof LocationProvider.StartResult.Failure); i++) {
            idle(1);
        }
        openTheMapScreen();
        idle(20);
        assertNull(Shadows.shadowOf(activity).getLastIntentSenderRequest());
    }
}
