package com.esri.fieldmaps.floorpicker.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import app.account.UserService;
import app.melriria.PanelState;
import app.offline.OfflineDataManager;
import app.offline2.CachedItem;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.browse.MapListFragment;
import com.esri.fieldmaps.MainActivity;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.R;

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
 * The floor details sheet (job: the floor picker's details): the floor picker expanded on the map screen opens
 * the sheet with the map's floor picker handed over; its close button collapses the picker and the sheet closes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class})
public class FloorDetailsFragmentTest {
    private final CachedItem map = new CachedItem(null, "Campus floors", "mmpk-floors-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);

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

    private static FloorDetailsFragment findDetails(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof FloorDetailsFragment) return (FloorDetailsFragment) fragment;
            FloorDetailsFragment found = findDetails(fragment.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    /** The program started with a guest user and a map package on the device, whose row in the maps list is tapped. */
    private MainFragment openTheMapScreen() throws Exception {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.esri.fieldmaps.androidx-startup");
        Portal portal = new Portal("https://portal.invalid", false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                UserService.INSTANCE.initUser(portal, RuntimeEnvironment.getApplication(), continuation));

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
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
            row = findClickableWithText(rows, "Campus floors");
        }
        assertNotNull(row);
        row.performClick();
        for (int i = 0; i < 100 && navigation.getCurrentDestination().getId() != R.id.mainFragment; i++) {
            idle(1);
        }
        assertEquals(R.id.mainFragment, navigation.getCurrentDestination().getId());
        return (MainFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theExpandedFloorPickerOpensTheFloorDetailsAndItsCloseButtonClosesThem() throws Exception {
        MainFragment screen = openTheMapScreen();
        idle(5);

        screen.getViewModel().getMelriRia().getPickerState().setValue(PanelState.Expanded);
        for (int i = 0; i < 100 && findDetails(screen.requireActivity().getSupportFragmentManager()) == null; i++) {
            idle(1);
        }
        // the sheet shows the floor details, made for the map's own floor picker
        assertEquals(R.navigation.floor_details_navigation, screen.bottomSheetNavController.getTargetId());
        FloorDetailsFragment details = findDetails(screen.requireActivity().getSupportFragmentManager());
        assertNotNull(details);
        assertSame(screen.getViewModel().getMelriRia(), details.getViewModel().repository);

        // the close button collapses the picker, and the map screen closes the sheet
        View close = ((ViewGroup) details.requireView()).getChildAt(2); // binding_3, the close button
        close.performClick();
        idle(5);
        assertEquals(PanelState.Collapsed, screen.getViewModel().getMelriRia().getPickerState().getValue());
        assertNotEquals(R.navigation.floor_details_navigation, screen.bottomSheetNavController.getTargetId());
    }
}
