package com.esri.fieldmaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.pm.PackageManager;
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
import app.map.MapPrerequisite;
import app.offline.OfflineDataManager;
import app.offline2.CachedItem;
import app.settings3.SettingsRepository;
import app.ui.PermissionHelper;

import com.esri.arcgisruntime.portal.Portal;
import com.esri.browse.MapListFragment;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * The location alerts' start from the map screen (job 61): a map waiting on its location alerts
 * asks for their permissions; granted, the alerts are turned on, or, for alerts that need tracking,
 * the tracking duration is asked first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class})
public class RequestLocationRaldetorPermissionsCoroutineTest {
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-alerts-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);
    private MainActivity activity;
    private NavController navigation;

    @After
    public void tearDown() throws Exception {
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
    private MainFragment openTheMapScreen() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.esri.fieldmaps.androidx-startup");
        Portal portal = new Portal("https://portal.invalid", false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                UserService.INSTANCE.initUser(portal, RuntimeEnvironment.getApplication(), continuation));

        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment navHost = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navigation = navHost.getNavController();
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
        MainFragment screen = (MainFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        for (int i = 0; i < 200 && Boolean.TRUE.equals(screen.getViewModel().isLoading().getValue()); i++) {
            idle(1);
        }
        return screen;
    }

    /** The map's load ends waiting on its location alerts (MapViewModel.prepareMap's prerequisite); the screen asks for the alerts' permissions. */
    private MainFragment openAMapThatWaitsOnItsLocationAlerts() throws Exception {
        MainFragment screen = openTheMapScreen();
        screen.getViewModel().get_prerequisite().setValue(new MapPrerequisite.LocationAlertsRequired());
        for (int i = 0; i < 100 && !PermissionHelper.INSTANCE.getPendingRequests().containsKey(38); i++) {
            idle(1);
        }
        assertTrue(PermissionHelper.INSTANCE.getPendingRequests().containsKey(38));
        return screen;
    }

    private void answerThePermissionRequest(int result) {
        String[] permissions = PermissionHelper.INSTANCE.getActivityRecognitionPermissions().toArray(new String[0]);
        int[] results = new int[permissions.length];
        java.util.Arrays.fill(results, result);
        activity.onRequestPermissionsResult(38, permissions, results);
    }

    @Test
    public void grantedPermissionsTurnTheMapsLocationAlertsOn() throws Exception {
        MainFragment screen = openAMapThatWaitsOnItsLocationAlerts();
        SettingsRepository settings = UserService.INSTANCE.getCurrentUser().getUserSettings();
        assertNotEquals(Boolean.TRUE, settings.raldetorTrackingEnabled.getValue());

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                PermissionHelper.INSTANCE.getActivityRecognitionPermissions().toArray(new String[0]));
        answerThePermissionRequest(PackageManager.PERMISSION_GRANTED);
        for (int i = 0; i < 100 && !Boolean.TRUE.equals(settings.raldetorTrackingEnabled.getValue()); i++) {
            idle(1);
        }
        assertEquals(Boolean.TRUE, settings.raldetorTrackingEnabled.getValue());
        assertTrue(screen.getViewModel().getPermissionsRequested());
        assertEquals(R.id.mainFragment, navigation.getCurrentDestination().getId());
    }

    @Test
    public void aMapWhoseAlertsNeedTrackingAsksForTheTrackingDurationOnceThePermissionsAreGranted() throws Exception {
        MainFragment screen = openTheMapScreen();
        screen.getViewModel().get_prerequisite().setValue(new MapPrerequisite.TrackingAndLocationAlertsRequired(true));
        for (int i = 0; i < 100 && !PermissionHelper.INSTANCE.getPendingRequests().containsKey(38); i++) {
            idle(1);
        }
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                PermissionHelper.INSTANCE.getActivityRecognitionPermissions().toArray(new String[0]));
        answerThePermissionRequest(PackageManager.PERMISSION_GRANTED);
        for (int i = 0; i < 100 && activity.getSupportFragmentManager().findFragmentByTag("raldetor tracking duration") == null; i++) {
            idle(1);
        }
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("raldetor tracking duration"));
    }
}
