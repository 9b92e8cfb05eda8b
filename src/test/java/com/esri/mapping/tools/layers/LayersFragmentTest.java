/*
 * Takes the app from the maps list to the map screen and gives the screen's view model a plain map
 * if none has arrived. It then waits until the markup layer store exists and its first layer's
 * graphics overlay is on the map view. Next it opens the layers list through the Layers menu item
 * and finds the row whose layer info wraps that same markup layer. It binds that row through the
 * list's own adapter and taps its switch twice, checking that the overlay and the row's visibility
 * flip together. Every wait is a bounded loop of MapScreenSetup.idle steps, so a value that never
 * appears ends in a failed assertion rather than a hang.
 */
package com.esri.mapping.tools.layers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListItemBinding;
import app.layers.LayerListItemViewModel;
import app.markup2.MarkupLayer;
import app.markup2.MarkupLayerStore;
import app.offline2.CachedItem;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.mapping.ArcGISMap;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.view.GraphicsOverlay;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.MarkupLayerItem;
import com.esri.fieldmaps.R;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The layers list opened from the map screen's Layers menu item: the markup layer the map screen put on the
 * map (its overlay on the map view) has a row, and the row's visibility switch turns the layer's overlay off on the map
 * and on again. A switch of one of the map's own layers: WebMapScreenTest.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class,
        ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class})
public class LayersFragmentTest {
    // The map package entry that the test opens and that tearDown closes, with sign-out, after the
    // test, pass or fail.
    private final CachedItem map = new CachedItem(null, "Culvert check", "mmpk-layers-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);

    @After
    public void tearDown() throws Exception {
        MapScreenSetup.closeAndSignOut(map);
    }

    @Test
    public void theVisibilitySwitchTurnsTheMarkupLayerOffAndOnOnTheMap() throws Exception {
        MapScreenSetup setup = MapScreenSetup.startAtTheMapsList();
        MainFragment screen = setup.openOnTheMapScreen(map);
        MapView view = screen.getViewModel().getMapView();
        // the package's map, as its load hands it to the screen (the runtime's package load is native; here a plain map)
        ArcGISMap loaded = new ArcGISMap();
        loaded.setBasemap(new Basemap());
        // The source is set only when no map has arrived yet, so a map the screen already holds is
        // not replaced.
        if (screen.getViewModel().map.getValue() == null) screen.getViewModel().getMapSource().setValue(loaded);
        MapScreenSetup.idle(5);
        MarkupLayerStore store = null;
        // The markup layer store appears only after idling. If it never does, store stays null and
        // the assertion below fails.
        for (int i = 0; i < 200 && (store = screen.getViewModel().markupLayerSet.getValue()) == null; i++) {
            MapScreenSetup.idle(1);
        }
        assertNotNull(store);
        @SuppressWarnings("unchecked")
        MarkupLayer markup = ((List<MarkupLayer>) store.layers.getValue()).get(0);
        GraphicsOverlay overlay = markup.graphicsOverlay;
        for (int i = 0; i < 200 && !view.getGraphicsOverlays().contains(overlay); i++) {
            MapScreenSetup.idle(1);
        }
        assertTrue(view.getGraphicsOverlays().contains(overlay));
        assertTrue(overlay.isVisible());

        // The click goes through the activity's shadow, so it is dispatched as a selected options
        // item.
        shadowOf(setup.activity).clickMenuItem(R.id.layers);
        LayersFragment layers = null;
        for (int i = 0; i < 100 && (layers = MapScreenSetup.find(setup.activity.getSupportFragmentManager(), LayersFragment.class)) == null; i++) {
            MapScreenSetup.idle(1);
        }
        assertNotNull(layers);
        LayerListItemViewModel row = null;
        // Items may still be null or lack the markup row while the list loads. The identity check
        // against markup picks the row for this exact layer.
        for (int i = 0; i < 200 && row == null; i++) {
            MapScreenSetup.idle(1);
            List<Object> items = layers.getViewModel().getLayerItems().getValue();
            for (Object item : items == null ? List.of() : items) {
                if (item instanceof LayerListItemViewModel && ((LayerListItemViewModel) item).layerInfo instanceof MarkupLayerItem
                        && ((MarkupLayerItem) ((LayerListItemViewModel) item).layerInfo).markupLayer == markup) {
                    row = (LayerListItemViewModel) item;
                }
            }
        }
        assertNotNull(row);

        // the row as the list shows it, its switch tapped
        RecyclerView list = layers.requireView().findViewById(R.id.layersRecyclerView);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        int position = -1;
        for (int i = 0; i < 200 && position < 0; i++) {
            MapScreenSetup.idle(1);
            // The adapter's current list can lag the view model's items, and indexOf gives -1
            // until the row is shown, which keeps the loop going.
            List<?> shown = ((app.ui.DataBindingListAdapter<?>) list.getAdapter()).getCurrentList();
            position = shown.indexOf(row);
        }
        // The holder is created and bound directly, without laying out the RecyclerView.
        // executePendingBindings then applies the row's values to the views before the click.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        ListItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.executePendingBindings();
        View toggle = binding.checkView;

        toggle.performClick();
        // The click takes effect at once: these checks follow without any idling.
        assertFalse(overlay.isVisible());
        assertFalse(row.visibility.getValue());

        toggle.performClick();
        assertTrue(overlay.isVisible());
        assertTrue(row.visibility.getValue());
    }
}
