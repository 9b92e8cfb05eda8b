package app.editmultiple;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

import app.map.MapViewModel;
import app.ui.ConsumableEvent;

import com.esri.arcgisruntime.data.ArcGISFeature;
import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Edit multiple's toolbar (EditMultipleSheetPresenter) over its view model: Continue hands the
 * selection on to the multi-feature form through the view model's selectedFeatures event, and is
 * offered only once two features are selected; other menu items are left to other handlers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EditMultipleSheetPresenterTest {
    private EditMultipleViewModel viewModel;
    private EditMultipleSheetPresenter presenter;
    private Application app;

    /** A map host; its constructor needs the GIS runtime's native core, so it is never run. */
    static final class Host extends MapViewModel {
        Host(Application application) {
            super(application);
        }

        @Override
        public void onMapViewAttached(MapView mapView) {
        }
    }

    @Before
    public void setUp() throws ReflectiveOperationException {
        app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_FieldMaps);
        // The paths below never reach the map host.
        Host host = com.esri.fieldmaps.MapScreenSetup.allocate(Host.class);
        viewModel = new EditMultipleViewModel(app, host);
        presenter = new EditMultipleSheetPresenter(viewModel, host);
    }

    private MenuItem continueItem() {
        Menu menu = new MenuBuilder(app);
        presenter.onCreateMenu(menu, new android.view.MenuInflater(app));
        presenter.onPrepareMenu(menu);
        return menu.findItem(R.id.continue_item);
    }

    @Test
    public void continueWithNoSelectionPostsAnEmptyFeatureListToTheViewModel() {
        Menu menu = new MenuBuilder(app);
        presenter.onCreateMenu(menu, new android.view.MenuInflater(app));
        assertTrue(presenter.onMenuItemSelected(app, menu.findItem(R.id.continue_item)));
        // The event is posted to the main thread.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        ConsumableEvent<List<ArcGISFeature>> event = viewModel.selectedFeatures.getValue();
        assertTrue(event != null);
        assertTrue(event.getContentIfNotHandled().isEmpty());
    }

    @Test
    public void continueIsHiddenWhileFewerThanTwoFeaturesAreSelected() {
        assertFalse(continueItem().isVisible());
    }
}
