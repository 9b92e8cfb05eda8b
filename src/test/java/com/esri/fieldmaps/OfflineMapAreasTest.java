package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.account.UserService;
import app.offline.OfflineDataManager;
import app.ui.NetworkMonitor;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.browse.MapAreasFragment;
import com.esri.browse.MapListFragment;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standinportal.StandInPortal;

/**
 * The map areas of the stand-in portal's web map "Hydrant areas" (job 20): the areas its portal relates to it
 * listed on its areas screen (opened from its row's "Offline areas" in the maps list).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class})
public class OfflineMapAreasTest {
    private StandInPortal standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandInPortal.start(StandInPortal.DATA, 0);
        HydrantsWebMap.signIn(standIn);
        // (the map's areas are asked for with a network)
        HydrantsWebMap.connectWifi();
    }

    @After
    public void tearDown() throws Exception {
        // the device's maps are kept for the run: the listed areas go
        OfflineDataManager.downloadableItems.keySet().removeAll(List.of("0b1d2f3a4c5e60718293a4b5c6d70008", "0b1d2f3a4c5e60718293a4b5c6d70009"));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
        standIn.stop();
        NetworkMonitor.activeNetwork = null;
    }

    /** The row of the list that shows the text, once it shows. */
    private static View row(RecyclerView rows, String text) throws InterruptedException {
        View row = null;
        for (int i = 0; i < 500 && row == null; i++) {
            idle(1);
            row = MapScreenSetup.findClickableWithText(rows, text);
        }
        assertNotNull("a row shows " + text, row);
        return row;
    }

    @Test
    public void theAreasOfAWebMapAreListedOnItsAreasScreen() throws Exception {
        MapScreenSetup setup = MapScreenSetup.launchToTheMapsList();
        RecyclerView maps = ((MapListFragment) setup.shown()).requireView().findViewById(R.id.browseRecyclerView);
        // the map's row: its "Offline areas" label (shown while the map is available offline) opens its areas
        MapScreenSetup.findClickableWithText(row(maps, "Hydrant areas"), RuntimeEnvironment.getApplication().getString(R.string.offline_areas)).performClick();
        for (int i = 0; i < 300 && setup.navigation.getCurrentDestination().getId() != R.id.mapAreasFragment; i++) {
            idle(1);
        }
        assertEquals(R.id.mapAreasFragment, setup.navigation.getCurrentDestination().getId());
        RecyclerView rows = ((MapAreasFragment) setup.shown()).requireView().findViewById(R.id.browseRecyclerView);
        row(rows, "Hydrants west");
        row(rows, "Hydrants east");
    }
}
