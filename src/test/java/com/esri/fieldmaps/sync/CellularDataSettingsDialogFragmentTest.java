package com.esri.fieldmaps.sync;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import com.esri.fieldmaps.MapScreenSetup;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import app.account.UserService;
import app.databinding2.AbstractSettingsBinding;
import app.offline2.CachedItem;
import app.settings3.PreferenceKey;
import app.settings3.SettingsRepository;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.fieldmaps.R;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The cellular data dialog over the map screen: the map screen's action (the one the sync panel's "can't sync
 * on cellular" prompt takes) opens it; a row saves the user's cellular data setting; its back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class})
public class CellularDataSettingsDialogFragmentTest {
    private final CachedItem map = new CachedItem(null, "Pipe survey", "mmpk-cellular-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);

    @After
    public void tearDown() throws Exception {
        MapScreenSetup.closeAndSignOut(map);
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
        MapScreenSetup setup = MapScreenSetup.startAtTheMapsList();
        setup.openOnTheMapScreen(map);
        NavController navigation = setup.navigation;

        navigation.navigate(R.id.action_mainFragment_to_cellularDataSettingsDialogFragment);
        idle(2);
        assertEquals(R.id.cellularDataSettingsDialogFragment, navigation.getCurrentDestination().getId());
        CellularDataSettingsDialogFragment dialog = null;
        for (Fragment fragment : setup.navHost.getChildFragmentManager().getFragments()) {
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
        // saved by the settings' collector, off the main thread
        for (int i = 0; i < 200 && settings.prefs.getBoolean(PreferenceKey.SyncOnCellular.getValue(), sync) == sync; i++) {
            idle(1);
        }
        assertEquals(!sync, settings.prefs.getBoolean(PreferenceKey.SyncOnCellular.getValue(), sync));

        // the back button closes the dialog over the map screen
        navigationButton(binding.settingsToolbar).performClick();
        idle(2);
        assertEquals(R.id.mainFragment, navigation.getCurrentDestination().getId());
    }
}
