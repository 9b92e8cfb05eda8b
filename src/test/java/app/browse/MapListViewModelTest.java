package app.browse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.account.UserService;
import app.datasource.BaseDataSource;
import app.datasource.CurrentMapDataSource;
import app.datasource.FavoritesDataSource;
import app.datasource.MyMapsDataSource;
import app.datasource.SearchResultsDataSource;
import app.offline2.DataItem;

import com.esri.arcgisruntime.portal.Portal;
import com.esri.arcgisruntime.security.UserCredential;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import standinportal.StandInPortal;

/** The maps list (job 14) as its factory makes it, before anyone signs in and for a user of the stand-in portal. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MapListViewModelTest {

    @Test
    public void withoutAUserTheListHasOnlyTheCurrentMapSectionAndItLoadsEmpty() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        MapListViewModel viewModel = new MapListViewModelFactory(app, new BrowseViewModel(app), null).create(MapListViewModel.class);

        assertEquals(1, viewModel.dataSources.size());
        assertTrue(viewModel.dataSources.get(0) instanceof CurrentMapDataSource);
        // no map is waiting to be opened, so a shared file may be imported
        assertTrue(viewModel.canHandle(null));

        CurrentMapDataSource current = (CurrentMapDataSource) viewModel.dataSources.get(0);
        for (int i = 0; i < 200 && (current.getLoading().getValue() || viewModel.browseSections.getValue() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(current.getLoading().getValue());
        assertTrue(viewModel.browseSections.getValue().isEmpty());
    }

    /** The titles of the section's items once it has loaded. */
    private static List<String> titles(BaseDataSource section) throws InterruptedException {
        for (int i = 0; i < 500 && (section.getLoading().getValue() || section.getItems().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        List<String> titles = new ArrayList<>();
        for (DataItem item : section.getItems()) {
            titles.add(item.getTitleFlow().getValue());
        }
        return titles;
    }

    @Test
    @Config(application = com.esri.fieldmaps.FieldMapsApplication.class)
    public void aSignedInUserSeesThePortalsMapsInItsSectionsAndFindsOthersBySearching() throws Exception {
        StandInPortal standIn = StandInPortal.start(StandInPortal.DATA, 0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            Portal portal = new Portal(standIn.getUrl(), true);
            portal.setCredential(new UserCredential("jsmith", "hydrant-42"));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.loadAndInitUser(portal, app, continuation));
            MapListViewModel viewModel = new MapListViewModelFactory(app, new BrowseViewModel(app), null).create(MapListViewModel.class);
            List<SearchResultsDataSource> searches = new ArrayList<>();
            BaseDataSource myMaps = null;
            BaseDataSource favorites = null;
            for (BaseDataSource section : viewModel.dataSources) {
                if (section instanceof MyMapsDataSource) myMaps = section;
                if (section instanceof FavoritesDataSource) favorites = section;
                if (section instanceof SearchResultsDataSource) searches.add((SearchResultsDataSource) section);
            }

            // the user's own maps and packages, by title; the user's app item is no map
            assertEquals(List.of("Hydrant inspections", "Park trees", "Road network offline", "Trail survey"), titles(myMaps));
            // the favourites group holds one of them
            assertEquals(List.of("Trail survey"), titles(favorites));

            // searching finds the organization's maps by their text
            viewModel.filterText.setValue("trail");
            assertEquals(List.of("Trail survey"), titles(searches.get(0)));
        } finally {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> UserService.INSTANCE.signOut().await(continuation));
            standIn.stop();
        }
    }
}
