package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.account.UserService;
import app.databinding.ListItemBinding;
import app.layers.LayerInfoItem;
import app.layers.LayerListItemViewModel;

import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.mapping.tools.layers.LayersFragment;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standinportal.StandInPortal;

/**
 * The map screen of the stand-in portal's web map "Hydrant inspections": the layers list's switch of one of the map's
 * own layers hides it on the map (job 34), and the map left for the maps list opens again where it was left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class})
public class WebMapScreenTest {
    private StandInPortal standIn;

    @Before
    public void setUp() throws Exception {
        standIn = StandInPortal.start(StandInPortal.DATA, 0);
        HydrantsWebMap.signIn(standIn);
    }

    @After
    public void tearDown() throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
        standIn.stop();
    }

    @Test
    public void theLayersListsSwitchHidesALayerOfTheMap() throws Exception {
        MainFragment screen = HydrantsWebMap.open();
        Layer hydrants = screen.getViewModel().map.getValue().getOperationalLayers().stream()
                .filter(layer -> "Hydrants".equals(layer.getName())).findFirst().get();
        assertTrue(hydrants.isVisible());

        assertTrue(HydrantsWebMap.choose(screen, R.menu.main_fragment, R.id.layers));
        LayersFragment layers = null;
        for (int i = 0; i < 100 && (layers = MapScreenSetup.find(screen.requireActivity().getSupportFragmentManager(), LayersFragment.class)) == null; i++) {
            idle(1);
        }
        assertNotNull(layers);
        // the Hydrants layer's row as the list shows it
        RecyclerView list = layers.requireView().findViewById(R.id.layersRecyclerView);
        int position = -1;
        for (int i = 0; i < 200 && position < 0; i++) {
            idle(1);
            List<?> shown = ((app.ui.DataBindingListAdapter<?>) list.getAdapter()).getCurrentList();
            for (int j = 0; j < shown.size(); j++) {
                if (shown.get(j) instanceof LayerListItemViewModel && ((LayerListItemViewModel) shown.get(j)).layerInfo instanceof LayerInfoItem
                        && ((LayerInfoItem<?>) ((LayerListItemViewModel) shown.get(j)).layerInfo).getLayer() == hydrants) {
                    position = j;
                }
            }
        }
        assertTrue(position >= 0);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        ListItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.executePendingBindings();

        // its switch tapped: the layer is hidden on the map
        binding.checkView.performClick();
        assertFalse(hydrants.isVisible());
    }

    @Test
    public void theMapLeftForTheMapsListOpensAgainWhereItWasLeft() throws Exception {
        MainFragment screen = HydrantsWebMap.open();
        screen.getMapView().setViewpoint(new Viewpoint(new Point(-117.19, 34.06, SpatialReferences.getWgs84()), 12000));

        // back from the map screen: the maps list
        FragmentActivity activity = screen.requireActivity();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(5);
        assertEquals(R.id.mapListFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());

        // the first screen's runtime wrappers collected and finalized (its item's portal among them), as a long run has them
        System.gc();
        System.runFinalization();
        // the map opened again (the app launched anew) shows the place and scale it was left at
        Viewpoint shown = HydrantsWebMap.open().getMapView().getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE);
        assertEquals(-117.19, ((Point) shown.getTargetGeometry()).getX(), 1e-9);
        assertEquals(34.06, ((Point) shown.getTargetGeometry()).getY(), 1e-9);
        assertEquals(12000, shown.getTargetScale(), 0);
    }
}
