package com.esri.fieldmaps;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.basemaps.BasemapListItem;
import app.bookmarks.BookmarkItem;
import app.bookmarks.BookmarksViewModel;
import app.databinding.ListItemBinding;
import app.layers.LayerInfoItem;
import app.layers.LayerListItemViewModel;

import com.esri.arcgisruntime.geometry.Envelope;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreBasemap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeoModel;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreMap;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopup;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.layers.ArcGISTiledLayer;
import com.esri.arcgisruntime.layers.Layer;
import com.esri.arcgisruntime.mapping.Basemap;
import com.esri.arcgisruntime.mapping.Viewpoint;
import com.esri.fieldmaps.basemaps.BasemapsFragment;
import com.esri.mapping.tools.bookmarks.BookmarksFragment;
import com.esri.mapping.tools.layers.LayersFragment;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The map screen of the stand-in portal's web map "Hydrant inspections": the layers list's switch of one of the map's
 * own layers hides it on the map, a basemap of the portal's gallery picked in the basemap list becomes the
 * map's, its bookmarks listed after the default one (its initial extent), a tapped one moving the map there,
 * a pin dropped with a long press low on the map, where the magnifier shows (none at the tap after a
 * press the view's parent cancelled), and the map left for
 * the maps list opens again where it was left.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreMap.class, ShadowCoreGeoModel.class, ShadowCoreBasemap.class, ShadowCoreGraphic.class,
        ShadowCorePopupDefinition.class, ShadowCorePopup.class})
public class WebMapScreenTest {
    @Rule
    public final HydrantsWebMap.Portal portal = new HydrantsWebMap.Portal();

    @Test
    public void theLayersListsSwitchHidesALayerOfTheMap() throws Exception {
        MainFragment screen = portal.open();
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
    public void aBasemapOfThePortalsGalleryPickedInTheListBecomesTheMapsBasemap() throws Exception {
        MainFragment screen = portal.open();
        assertTrue(HydrantsWebMap.choose(screen, R.menu.main_fragment, R.id.basemap));
        // the list shows the gallery's web map "Streets" (its row as the list binds it)
        View streets = basemapRow(screen, "Streets");

        // its row tapped: the basemap loads (its vector tile layer read from the service) and is the map's
        MapScreenSetup.findClickableWithText(streets, "Streets").performClick();
        Basemap basemap = null;
        for (int i = 0; i < 300 && (basemap == null || basemap.getItem() == null); i++) {
            idle(1);
            basemap = screen.getMapView().getMap().getBasemap();
        }
        assertEquals("0b1d2f3a4c5e60718293a4b5c6d7ba01", basemap.getItem().getItemId());
        assertEquals("Streets", basemap.getBaseLayers().get(0).getName());
        assertEquals(102100, basemap.getBaseLayers().get(0).getSpatialReference().getWkid());
    }

    /**
     * The tile packages the user put on the device (a .tpkx, the stand-in portal's "Hydrant streets", and a
     * vector tile package written here) are listed in the basemap list by their file names, and the tile package's row
     * tapped makes it the map's basemap, read from the package's own metadata (its title, spatial reference).
     */
    @Test
    public void theTilePackagesOnTheDeviceAreListedAmongTheBasemapsAndOneBecomesTheMapsBasemap() throws Exception {
        MainFragment screen = portal.open();
        java.io.File device = screen.requireContext().getExternalFilesDirs(null)[0];
        java.nio.file.Files.copy(standinportal.StandInPortal.DATA.resolve("0b1d2f3a4c5e60718293a4b5c6d70013.tpkx"), device.toPath().resolve("Hydrant_streets.tpkx"));
        try (java.util.zip.ZipOutputStream vtpk = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(new java.io.File(device, "Night_streets.vtpk")))) {
            vtpk.putNextEntry(new java.util.zip.ZipEntry("p12/root.json"));
            vtpk.write(("{\"name\":\"Night\",\"tileInfo\":{\"spatialReference\":{\"wkid\":102100},\"origin\":{\"x\":-20037508.342787,\"y\":20037508.342787},"
                    + "\"lods\":[{\"level\":0,\"resolution\":78271.516964,\"scale\":295828763.7957775}]},"
                    + "\"fullExtent\":{\"xmin\":-13046000,\"ymin\":4028000,\"xmax\":-13034000,\"ymax\":4040000,\"spatialReference\":{\"wkid\":102100}}}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            vtpk.putNextEntry(new java.util.zip.ZipEntry("esriinfo/iteminfo.xml"));
            vtpk.write("<ESRI_ItemInformation><title>Night streets</title></ESRI_ItemInformation>".getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        assertTrue(HydrantsWebMap.choose(screen, R.menu.main_fragment, R.id.basemap));
        basemapRow(screen, "Night_streets");
        View streets = basemapRow(screen, "Hydrant_streets");

        // its row tapped: the package is the map's basemap
        MapScreenSetup.findClickableWithText(streets, "Hydrant_streets").performClick();
        Basemap basemap = null;
        for (int i = 0; i < 300 && (basemap == null || basemap.getBaseLayers().isEmpty() || !(basemap.getBaseLayers().get(0) instanceof ArcGISTiledLayer)); i++) {
            idle(1);
            basemap = screen.getMapView().getMap().getBasemap();
        }
        ArcGISTiledLayer tiles = (ArcGISTiledLayer) basemap.getBaseLayers().get(0);
        assertEquals(new java.io.File(device, "Hydrant_streets.tpkx").getPath(), tiles.getTileCache().getPath());
        assertEquals("Hydrant streets", tiles.getName());
        assertEquals(102100, tiles.getSpatialReference().getWkid());
    }

    /** The basemap list's row of that title, bound as the list binds it, once the list shows it. */
    private static View basemapRow(MainFragment screen, String title) throws InterruptedException {
        BasemapsFragment basemaps = null;
        BasemapListItem item = null;
        for (int i = 0; i < 300 && item == null; i++) {
            idle(1);
            basemaps = MapScreenSetup.find(screen.requireActivity().getSupportFragmentManager(), BasemapsFragment.class);
            RecyclerView list = basemaps == null || basemaps.getView() == null ? null : basemaps.requireView().findViewById(R.id.basemapsRecyclerView);
            for (Object shown : list == null ? List.of() : ((app.ui.DataBindingListAdapter<?>) list.getAdapter()).getCurrentList()) {
                if (shown instanceof BasemapListItem && title.equals(((BasemapListItem) shown).title)) {
                    item = (BasemapListItem) shown;
                }
            }
        }
        assertNotNull(title, item);
        RecyclerView list = basemaps.requireView().findViewById(R.id.basemapsRecyclerView);
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        int position = ((app.ui.DataBindingListAdapter<?>) list.getAdapter()).getCurrentList().indexOf(item);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        DataBindingUtil.getBinding(holder.itemView).executePendingBindings();
        assertTrue(MapScreenSetup.containsText(holder.itemView, title));
        return holder.itemView;
    }

    @Test
    public void theBookmarksItemListsTheMapsBookmarksAndATappedOneMovesTheMapThere() throws Exception {
        MainFragment screen = portal.open();
        assertTrue(HydrantsWebMap.choose(screen, R.menu.main_fragment, R.id.bookmarks));
        BookmarksFragment bookmarks = null;
        for (int i = 0; i < 100 && (bookmarks = MapScreenSetup.find(screen.requireActivity().getSupportFragmentManager(), BookmarksFragment.class)) == null; i++) {
            idle(1);
        }
        assertNotNull(bookmarks);
        // the default bookmark (the web map's initial extent) first, then the web map's, each shown by name
        @SuppressWarnings("unchecked")
        List<BookmarkItem> items = ((BookmarksViewModel) bookmarks.viewModel.getValue()).items;
        assertEquals(3, items.size());
        assertEquals(screen.getString(R.string.default_bookmark), items.get(0).displayName);
        assertEquals(-13052210.3, ((Envelope) items.get(0).bookmark.getViewpoint().getTargetGeometry()).getXMin(), 1e-6);
        assertEquals("Orange Street hydrant", items.get(1).displayName);
        assertEquals("Station 4", items.get(2).displayName);
        idle(5);
        assertTrue(MapScreenSetup.containsText(bookmarks.requireView(), "Station 4"));

        // its row tapped: the map moves to the middle of the bookmark's extent, and the bookmarks can be picked again
        MapScreenSetup.findClickableWithText(bookmarks.requireView(), "Station 4").performClick();
        idle(5);
        Point center = (Point) screen.getMapView().getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE).getTargetGeometry();
        assertEquals(-13045531.15, center.getX(), 1e-3);
        assertEquals(4036861.45, center.getY(), 1e-3);
        assertFalse(((BookmarksViewModel) bookmarks.viewModel.getValue()).navigating.getValue());
    }

    @Test
    public void aPinDroppedWithALongPressLowOnTheMapShowsWhereItLies() throws Exception {
        MainFragment screen = portal.open();
        screen.getMapView().setViewpoint(new Viewpoint(new Point(-117.2, 34.05, SpatialReferences.getWgs84()), 5000));
        // a long press 100 pixels below the view's centre (the view has no size: its centre is at the screen's origin),
        // low enough on the map for the magnifier to show while it lasts
        long down = android.os.SystemClock.uptimeMillis();
        screen.getMapView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 0, 100, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        screen.getMapView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 700, android.view.MotionEvent.ACTION_UP, 0, 100, 0));
        com.esri.fieldmaps.droppedpin.DroppedPinDetailsFragment details = null;
        for (int i = 0; i < 100 && details == null; i++) {
            idle(1);
            details = MapScreenSetup.find(screen.getChildFragmentManager(), com.esri.fieldmaps.droppedpin.DroppedPinDetailsFragment.class);
        }
        // the pin's sheet: 100 pixels at 1:5,000 (96 DIPs an inch) south of the centre
        assertNotNull(details);
        assertEquals("34.049015°N 117.200000°W", details.getViewModel().coordinates.getValue());
    }

    @Test
    public void aPressCancelledByTheViewsParentDropsNoPinAtTheNextTap() throws Exception {
        MainFragment screen = portal.open();
        screen.getMapView().setViewpoint(new Viewpoint(new Point(-117.2, 34.05, SpatialReferences.getWgs84()), 5000));
        // a press low on the map taken over by a parent view at once (its touch cancelled), then past the long press
        // timeout a tap there
        long down = android.os.SystemClock.uptimeMillis();
        screen.getMapView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 0, 100, 0));
        screen.getMapView().dispatchTouchEvent(android.view.MotionEvent.obtain(down, down + 10, android.view.MotionEvent.ACTION_CANCEL, 0, 100, 0));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
        long tap = android.os.SystemClock.uptimeMillis();
        screen.getMapView().dispatchTouchEvent(android.view.MotionEvent.obtain(tap, tap, android.view.MotionEvent.ACTION_DOWN, 0, 100, 0));
        screen.getMapView().dispatchTouchEvent(android.view.MotionEvent.obtain(tap, tap + 50, android.view.MotionEvent.ACTION_UP, 0, 100, 0));
        for (int i = 0; i < 100; i++) {
            idle(1);
        }
        // no pin is dropped on the map
        assertTrue(screen.getViewModel().getGraphicsOverlay().getGraphics().isEmpty());
    }

    @Test
    public void theMapLeftForTheMapsListOpensAgainWhereItWasLeft() throws Exception {
        HydrantsWebMap.signIn(portal.standIn);
        MapScreenSetup setup = MapScreenSetup.launchToTheMapsList();
        MainFragment screen = HydrantsWebMap.open(setup);
        screen.getMapView().setViewpoint(new Viewpoint(new Point(-117.19, 34.06, SpatialReferences.getWgs84()), 12000));

        // back from the map screen: the maps list
        FragmentActivity activity = screen.requireActivity();
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(5);
        assertEquals(R.id.mapListFragment, Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());

        // the first screen's runtime wrappers collected and finalized (its item's portal among them), as a long run has them
        System.gc();
        System.runFinalization();
        // the map opened again from the maps list shows the place and scale it was left at
        Viewpoint shown = HydrantsWebMap.open(setup).getMapView().getCurrentViewpoint(Viewpoint.Type.CENTER_AND_SCALE);
        Point center = (Point) com.esri.arcgisruntime.geometry.GeometryEngine.project(shown.getTargetGeometry(), SpatialReferences.getWgs84());
        assertEquals(-117.19, center.getX(), 1e-9);
        assertEquals(34.06, center.getY(), 1e-9);
        assertEquals(12000, shown.getTargetScale(), 0);
    }
}
