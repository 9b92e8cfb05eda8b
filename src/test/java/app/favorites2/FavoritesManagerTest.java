package app.favorites2;

import static com.esri.fieldmaps.MapScreenSetup.containsText;
import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.account.UserService;
import app.browse.BrowseViewModel;
import app.favorites.FavoriteItemInfo;
import app.offline.OfflineDataManager;
import app.offline2.CachedItem;
import app.ui.ConsumableEvent;

import com.esri.account.User;
import com.esri.account.settings.Favorite;
import com.esri.agsutilities.SimplePoint;
import com.esri.agsutilities.SimpleSpatialReference;
import com.esri.arcgisruntime.geometry.Point;
import com.esri.arcgisruntime.geometry.SpatialReferences;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeometry;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGeometryEngine;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePoint;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MainViewModel;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;
import com.esri.fieldmaps.favorites.FavoriteDetailsFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The user's favourite places on the map screen: those kept are drawn on the map, and a place
 * made a favourite from a popup's "favourite" action is kept (the user's settings, the favourites list),
 * drawn, and its details open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class,
        ShadowCoreSpatialReference.class, ShadowCorePoint.class, ShadowCoreGeometry.class, ShadowCoreGeometryEngine.class})
public class FavoritesManagerTest {
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-fav-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);

    @After
    public void tearDown() throws Exception {
        MapScreenSetup.closeAndSignOut(map);
    }

    /** A guest user who keeps one favourite ("North gate"), the program started and a map opened: the map screen. */
    private MainFragment mapScreenWithOneFavorite() throws Exception {
        MapScreenSetup.startWithAGuestUser();
        User user = UserService.getCurrentUser();
        user.getUserSettings().setFavorites(Collections.singletonList(
                new Favorite("North gate", new SimplePoint(-117.19, 34.05, new SimpleSpatialReference(4326)))));

        MapScreenSetup setup = MapScreenSetup.launchToTheMapsList();
        // the map chosen through the browse flow's host (as a tap in the maps list does)
        OfflineDataManager.INSTANCE.tryCacheItem(map);
        new ViewModelProvider(setup.activity).get(BrowseViewModel.class).callbacks.setSelected(map, true);
        setup.waitForTheMapScreen();
        assertEquals(R.id.mainFragment, setup.navigation.getCurrentDestination().getId());
        for (int i = 0; i < 100 && !(setup.shown() instanceof MainFragment); i++) {
            idle(1);
        }
        MainFragment mapScreen = (MainFragment) setup.shown();
        idle(5);
        return mapScreen;
    }

    @Test
    public void theKeptFavoritesAreDrawnOnTheMapUntilDeleted() throws Exception {
        MainFragment mapScreen = mapScreenWithOneFavorite();
        MainViewModel model = mapScreen.getViewModel();

        FavoritesManager favorites = UserService.getCurrentUser().favoritesManager;
        assertEquals(1, favorites.getItems().size());
        FavoriteItem kept = favorites.getItems().get(0);
        assertEquals("North gate", kept.getName().getValue());
        assertTrue(model.getGraphicsOverlays().contains(model.getFavoritesOverlay()));
        assertEquals(1, model.getFavoritesOverlay().getGraphics().size());
        assertSame(kept.getGraphic(), model.getFavoritesOverlay().getGraphics().get(0));
        // a tap on it finds the favourite (the identify's favourite rows)
        assertSame(kept, favorites.findItem(model.getFavoritesOverlay().getGraphics().get(0)));

        // deleted (its details' delete action removes it from the manager): it leaves the map
        favorites.removeFavorite(kept);
        for (int i = 0; i < 50 && !model.getFavoritesOverlay().getGraphics().isEmpty(); i++) {
            idle(1);
        }
        assertTrue(model.getFavoritesOverlay().getGraphics().isEmpty());
    }

    @Test
    public void aPlaceMadeAFavoriteFromAPopupIsKeptDrawnAndShown() throws Exception {
        MainFragment mapScreen = mapScreenWithOneFavorite();
        MainViewModel model = mapScreen.getViewModel();
        FavoritesManager favorites = UserService.getCurrentUser().favoritesManager;

        // the popup's "favourite" action on a place in Web Mercator (what its callback posts)
        Point place = new Point(-13044000.0, 4036000.0, SpatialReferences.getWebMercator());
        model.getShowFavoriteInfoEvent().setValue(new ConsumableEvent<>(new FavoriteItemInfo("East gate", place, "1 Main St", "34.054 N 117.177 W")));
        for (int i = 0; i < 100 && favorites.getItems().size() < 2; i++) {
            idle(1);
        }
        idle(5);

        // kept first in the user's favourites, in WGS84
        java.util.List<Favorite> stored = UserService.getCurrentUser().getUserSettings().getFavorites();
        assertEquals(2, stored.size());
        assertEquals("East gate", stored.get(0).name);
        assertEquals(4326, stored.get(0).location.spatialReference.wkid);
        assertEquals(-117.176, stored.get(0).location.xCoordinate, 0.001);
        assertEquals(34.054, stored.get(0).location.yCoordinate, 0.001);
        assertEquals("North gate", stored.get(1).name);
        // in the favourites list, drawn on the map
        assertEquals(2, favorites.getItems().size());
        FavoriteItem added = favorites.getItems().get(1);
        assertEquals("East gate", added.getName().getValue());
        assertEquals("1 Main St", added.getAddress().getValue());
        assertEquals(2, model.getFavoritesOverlay().getGraphics().size());
        assertTrue(model.getFavoritesOverlay().getGraphics().contains(added.getGraphic()));
        // and its details show in the map screen's sheet
        Fragment details = MapScreenSetup.find(mapScreen.getChildFragmentManager(), FavoriteDetailsFragment.class);
        assertNotNull(details);
        assertTrue(containsText(details.requireView(), "East gate"));
        assertTrue(containsText(details.requireView(), "1 Main St"));
    }

    /** The map collecting the favourites as soon as they are made, before the kept ones are read: those are drawn too. */
    @Test
    public void theKeptFavoritesReachAMapThatCollectsBeforeTheyAreRead() throws Exception {
        MapScreenSetup.startWithAGuestUser();
        User user = UserService.getCurrentUser();
        user.getUserSettings().setFavorites(Collections.singletonList(
                new Favorite("North gate", new SimplePoint(-117.19, 34.05, new SimpleSpatialReference(4326)))));
        FavoritesManager favorites = new FavoritesManager(user);
        List<FavoriteItem> drawn = new ArrayList<>();
        // collecting at once on the main thread, as the map's view model does
        CoroutineScope mapScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().getImmediate());
        FlowKt.launchIn(FlowKt.onEach(favorites.getFavoriteItems(), (item, continuation) -> {
            drawn.add(item);
            return Unit.INSTANCE;
        }), mapScope);
        for (int i = 0; i < 50 && drawn.isEmpty(); i++) {
            idle(1);
        }
        CoroutineScopeKt.cancel(mapScope, null);

        assertEquals(1, drawn.size());
        assertEquals("North gate", drawn.get(0).getName().getValue());
        assertEquals(favorites.getItems(), drawn);
    }
}
