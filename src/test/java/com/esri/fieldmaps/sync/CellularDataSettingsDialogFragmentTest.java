package com.esri.fieldmaps.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import app.account.UserService;
import app.databinding2.AbstractSettingsBinding;
import app.offline.OfflineDataManager;
import app.offline2.CachedItem;
import app.settings3.PreferenceKey;
import app.settings3.SettingsRepository;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.browse.MapListFragment;
import com.esri.fieldmaps.MainActivity;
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
 * The cellular data dialog over the map screen (job 26): the map screen's action (the one the sync panel's "can't sync
 * on cellular" prompt takes) opens it; a row saves the user's cellular data setting; its back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class})
public class CellularDataSettingsDialogFragmentTest {
    private final CachedItem map = new CachedItem(null, "Pipe survey", "mmpk-cellular-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);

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

    private static ImageButton navigationButton(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) return (ImageButton) toolbar.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theMapScreensActionOpensTheDialogAndARowSavesTheCellularDataSetting() throws Exception {
        // the program started with a guest user and a map package on the device, whose row in the maps list is tapped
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
            row = findClickableWithText(rows, "Pipe survey");
        }
        assertNotNull(row);
        row.performClick();
        for (int i = 0; i < 100 && navigation.getCurrentDestination().getId() != R.id.mainFragment; i++) {
            idle(1);
        }
        assertEquals(R.id.mainFragment, navigation.getCurrentDestination().getId());

        navigation.navigate(R.id.action_mainFragment_to_cellularDataSettingsDialogFragment);
        idle(2);
        assertEquals(R.id.cellularDataSettingsDialogFragment, navigation.getCurrentDestination().getId());
        CellularDataSettingsDialogFragment dialog = null;
        for (Fragment fragment : navHost.getChildFragmentManager().getFragments()) {
            if (fragment instanceof CellularDataSettingsDialogFragment) dialog = (CellularDataSettingsDialogFragment) fragment;
        }
        assertNotNull(dialog);
        AbstractSettingsBinding binding = DataBindingUtil.getBinding(dialog.requireView());
        SettingsRepository settings = UserService.getCurrentUser().getUserSettings();
        boolean sync = (Boolean) settings.syncOnCellularState.getValue();
        boolean download = (Boolean) settings.downloadOnCellularState.getValue();

        // the "sync and update" row switches syncing over cellular data, and only that
        binding.middleLayout.performClick();
        idle(1);
        assertEquals(!sync, (Boolean) settings.syncOnCellularState.getValue());
        assertEquals(download, (Boolean) settings.downloadOnCellularState.getValue());
        assertEquals(!sync, settings.prefs.getBoolean(PreferenceKey.SyncOnCellular.getValue(), sync));

        // the back button closes the dialog over the map screen
        navigationButton(binding.settingsToolbar).performClick();
        idle(2);
        assertEquals(R.id.mainFragment, navigation.getCurrentDestination().getId());
    }
}
