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

import app.datasource.CurrentMapDataSource;

/** The maps list (job 14) as its factory makes it, before anyone signs in. */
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
}
