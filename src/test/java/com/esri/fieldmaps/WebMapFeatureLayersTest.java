package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import app.account.UserService;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.loadable.LoadStatus;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.UserCredential;
import com.esri.browse.MapListFragment;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standinportal.StandInPortal;

/**
 * A web map of the stand-in portal ("Hydrant inspections": a hydrants point layer and a districts polygon layer)
 * opened from the maps list as a signed-in user opens it: its feature layers on the map screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class})
public class WebMapFeatureLayersTest {
    private StandInPortal standIn;

    @After
    public void tearDown() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
        standIn.stop();
    }

    /** The user signed in to the stand-in portal, the maps list shown, the web map's row tapped; the map screen. */
    private MainFragment openTheWebMap() throws Exception {
        standIn = StandInPortal.start(StandInPortal.DATA, 0);
        Robolectric.setupContentProvider(InitializationProvider.class, "com.esri.fieldmaps.androidx-startup");
        Portal portal = new Portal(standIn.getUrl(), true);
        portal.setCredential(new UserCredential("jsmith", "hydrant-42"));
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                UserService.INSTANCE.loadAndInitUser(portal, RuntimeEnvironment.getApplication(), continuation));
        MapScreenSetup setup = MapScreenSetup.launchToTheMapsList();
        MapListFragment list = (MapListFragment) setup.shown();
        RecyclerView rows = list.requireView().findViewById(R.id.browseRecyclerView);
        View row = null;
        for (int i = 0; i < 500 && row == null; i++) {
            idle(1);
            row = MapScreenSetup.findClickableWithText(rows, "Hydrant inspections");
        }
        assertNotNull(row);
        row.performClick();
        setup.waitForTheMapScreen();
        assertEquals(R.id.mainFragment, setup.navigation.getCurrentDestination().getId());
        return (MainFragment) setup.shown();
    }

    /** The map screen's map once its layers have loaded. */
    private static ArcGISMap loadedMap(MainFragment screen) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            idle(1);
            ArcGISMap map = screen.getViewModel().map.getValue();
            if (map != null && map.getLoadStatus() == LoadStatus.LOADED && map.getOperationalLayers().size() == 2
                    && map.getOperationalLayers().stream().allMatch(layer -> layer.getLoadStatus() == LoadStatus.LOADED)) {
                return map;
            }
        }
        throw new AssertionError("the web map's layers never loaded");
    }

    @Test
    public void theWebMapsFeatureLayersAreOnTheMapScreen() throws Exception {
        MainFragment screen = openTheWebMap();
        ArcGISMap map = loadedMap(screen);

        // the web map's layers, in its order, with their titles, over its services' tables
        List<Layer> layers = map.getOperationalLayers();
        assertEquals("Hydrants", layers.get(0).getName());
        assertEquals("Districts", layers.get(1).getName());
        FeatureLayer hydrants = (FeatureLayer) layers.get(0);
        assertTrue(hydrants.getFeatureTable().getField("hydrant_id") != null);
        assertEquals(0.5f, layers.get(1).getOpacity(), 0);
        assertTrue(hydrants.isPopupEnabled());
        assertEquals(map, screen.getViewModel().getMapView().getMap());
    }
}
