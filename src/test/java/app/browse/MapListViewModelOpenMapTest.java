package app.browse;

import static com.esri.fieldmaps.MapScreenSetup.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.datasource.CurrentMapDataSource;
import app.offline.OfflineDataManager;
import app.offline2.CachedItem;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.account.UserService;
import app.browse2.BrowseItem;
import app.databinding.DialogItemBinding;
import app.offline2.PortalItemOfflineItem;
import app.picker.YesNoPromptDialogFragment;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreElement;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePortalItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.portal.PortalItem;
import com.esri.browse.MapListFragment;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreGraphic;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePopupDefinition;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.fieldmaps.MainFragment;
import com.esri.fieldmaps.MapScreenSetup;
import com.esri.fieldmaps.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Opening a map: a map tapped in the maps list opens on the map screen, which loads that map; the
 * list's "Current" section then holds it. A web map's row shows it, and its offline areas label asks for its areas.
 */
@RunWith(RobolectricTestRunner.class)
// The popup and graphics stand-ins that the map screen's overlays need (as the popup tests name them).
@Config(shadows = {ShadowCoreVector.class, ShadowCoreElement.class, ShadowCoreGraphic.class, ShadowCorePopupDefinition.class,
        ShadowCoreSpatialReference.class, ShadowCorePortalItem.class, DownloadBrowseItemActionTest.ShadowDatedCoreItem.class})
public class MapListViewModelOpenMapTest {
    private final CachedItem map = new CachedItem(null, "Hydrant survey", "mmpk-open-1", 0L, null, null, null, java.util.Calendar.getInstance(), 0xfd);

    @After
    public void tearDown() throws Exception {
        MapScreenSetup.closeAndSignOut(map);
    }

    private NavHostFragment navHost;
    private NavController navigation;

    /** The program started with a guest user, a map package put on the device, its row in the maps list tapped. */
    private void openTheMapFromTheList() throws Exception {
        // the guest user of a portal, present when the program starts
        MapScreenSetup setup = MapScreenSetup.startAtTheMapsList();
        navHost = setup.navHost;
        navigation = setup.navigation;
        assertEquals(R.id.mapListFragment, navigation.getCurrentDestination().getId());

        // a map package put on the device (the list's "on device" section), the list refreshed; its row tapped
        setup.openFromTheList(map);
    }

    @Test
    public void aMapTappedInTheListOpensOnTheMapScreen() throws Exception {
        openTheMapFromTheList();

        // the map screen shows, loading the chosen map
        assertEquals(R.id.mainFragment, navigation.getCurrentDestination().getId());
        Fragment shown = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        assertTrue(shown instanceof MainFragment);
        assertTrue(shown.isResumed());
        assertSame(map, ((MainFragment) shown).getViewModel().getMapItem().getValue());
        // its toolbar shows the map's title
        assertEquals("Hydrant survey", ((MainFragment) shown).getMainToolbar().getTitle().toString());
    }

    @Test
    public void theOpenedMapIsTheListsCurrentMap() throws Exception {
        openTheMapFromTheList();
        assertEquals(R.id.mainFragment, navigation.getCurrentDestination().getId());

        // the maps list (kept by the activity under the map screen): its "Current" section holds the open map
        MapListViewModel list = new androidx.lifecycle.ViewModelProvider(navHost.requireActivity()).get(MapListViewModel.class);
        CurrentMapDataSource current = (CurrentMapDataSource) list.dataSources.get(0);
        assertEquals("Current", current.getTitle());
        for (int i = 0; i < 100 && current.getItems().isEmpty(); i++) {
            idle(1);
        }
        assertEquals(1, current.getItems().size());
        assertEquals("mmpk-open-1", current.getItems().get(0).itemId);
        // and its row is marked as the current map
        assertTrue(list.isCurrentMapOnlineItem(list.getOrCreateBrowseItem(map, false)));
    }

    @Test
    public void aMapAskedForByItsIdOpensOnceTheStartHasLoadedTheDevicesMaps() throws Exception {
        MapScreenSetup setup = MapScreenSetup.startAtTheMapsList();
        // the start's look at the maps on the device (after its migration) ends
        for (int i = 0; i < 100 && !Boolean.TRUE.equals(OfflineDataManager.INSTANCE.isLoaded().getValue()); i++) {
            idle(1);
        }
        assertEquals(Boolean.TRUE, OfflineDataManager.INSTANCE.isLoaded().getValue());

        // a map package on the device, asked for by its id (as the maps list is for the map id it opens with)
        OfflineDataManager.INSTANCE.tryCacheItem(map);
        MapListViewModel list = ((MapListFragment) setup.shown()).getBrowseViewModel();
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> list.selectMapById("mmpk-open-1", continuation));
        setup.waitForTheMapScreen();

        assertEquals(R.id.mainFragment, setup.navigation.getCurrentDestination().getId());
        assertSame(map, ((MainFragment) setup.shown()).getViewModel().getMapItem().getValue());
    }

    @Test
    public void aWebMapsRowShowsItAndItsOfflineAreasLabelAsksForItsAreas() throws Exception {
        MapScreenSetup setup = MapScreenSetup.startAtTheMapsList();
        MapListFragment list = (MapListFragment) setup.shown();
        PortalItem portalItem = new PortalItem(UserService.getCurrentUser().getPortal(), "parks");
        portalItem.setTitle("Parks");
        BrowseItem<?> row = list.getBrowseViewModel().getOrCreateBrowseItem(new PortalItemOfflineItem(portalItem, null), false);

        // the row as the list's adapter shows it (browse_item)
        DialogItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(list.requireContext()), R.layout.browse_item, null, false);
        binding.setVariable(2, row);
        binding.setLifecycleOwner(list.getViewLifecycleOwner());
        binding.executePendingBindings();
        for (int i = 0; i < 100 && !"Parks".contentEquals(binding.detailText.getText()); i++) {
            idle(1);
            binding.executePendingBindings();
        }
        assertEquals("Parks", binding.detailText.getText().toString());

        // its "Offline areas" label hands the tap to the list, which asks for the map's areas (webmapTapCoroutine;
        // the portal item's load that comes first is the runtime's, without a stand-in)
        binding.titleText.performClick();
        idle(1);
        assertTrue(row.errorEvent.getValue().consumed);
        // without a network the list then tells the user; the test ends once that prompt shows, so none of it lands in the next test
        String title = list.getString(R.string.offline_areas_error_title);
        boolean prompted = false;
        for (int i = 0; i < 300 && !prompted; i++) {
            idle(1);
            for (Fragment child : list.getChildFragmentManager().getFragments()) {
                prompted |= child instanceof YesNoPromptDialogFragment && title.equals(((YesNoPromptDialogFragment) child).promptInfo.title);
            }
        }
        assertTrue(prompted);
    }
}
