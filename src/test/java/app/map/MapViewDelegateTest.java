package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.core.content.ContextCompat;

import app.offline2.CachedItem;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.mapping.view.BackgroundGrid;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The map screen's map view, as the view model's mapView delegate sets it up when the screen opens a map: the map's
 * background grid in the app's colours, the "loading" description until the view reports drawing, and the view
 * model's navigation and layer view listeners on the view; they come off the view when the view model lets go of it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class})
public class MapViewDelegateTest {
    private final CachedItem map = new CachedItem(null, "Valve inspection", "mmpk-grid-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);

    @After
    public void tearDown() throws Exception {
        MapScreenSetup.closeAndSignOut(map);
    }

    @Test
    public void theMapScreenSetsUpItsMapViewAndLetsGoOfItAtTheEnd() throws Exception {
        MapScreenSetup setup = MapScreenSetup.startAtTheMapsList();
        MainFragment screen = setup.openOnTheMapScreen(map);
        MapViewModel viewModel = screen.getViewModel();
        MapView view = viewModel.getMapView();

        BackgroundGrid grid = view.getBackgroundGrid();
        assertEquals(ContextCompat.getColor(view.getContext(), R.color.map_background_grid), grid.getColor());
        assertEquals(ContextCompat.getColor(view.getContext(), R.color.map_background_grid_line), grid.getGridLineColor());
        assertEquals(view.getContext().getString(R.string.map_status_loading), view.getContentDescription());

        // the view model's listeners are on the view: each comes off once
        assertTrue(view.removeNavigationChangedListener(viewModel.navigationListener));
        assertTrue(view.removeLayerViewStateChangedListener(viewModel.getLayerViewStateChangedListener()));
        view.addNavigationChangedListener(viewModel.navigationListener);
        view.addLayerViewStateChangedListener(viewModel.getLayerViewStateChangedListener());

        // the view model lets go of the view (as when the screen's view goes): they come off it
        screen.getViewModel().releaseMapView();
        assertFalse(view.removeNavigationChangedListener(viewModel.navigationListener));
        assertFalse(view.removeLayerViewStateChangedListener(viewModel.getLayerViewStateChangedListener()));
    }
}
