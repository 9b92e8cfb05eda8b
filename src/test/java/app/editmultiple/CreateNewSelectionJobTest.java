package app.editmultiple;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static com.esri.fieldmaps.MapScreenSetup.allocate;

import android.app.Application;
import android.graphics.Point;

import app.map.MapViewModel;

import com.esri.arcgisruntime.mapping.view.MapView;
import com.esri.fieldmaps.R;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A tap while no layer is chosen yet (the all-layers selection): when no editable layer has
 * features under the tap, the selection ends without a layer, a list or a chooser, and the busy flag
 * is cleared so the next tap is taken.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreateNewSelectionJobTest {

    @Test
    public void aTapOnNoEditableLayerEndsTheSelectionAndClearsTheBusyFlag() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.Theme_FieldMaps);
        MapViewModel host = allocate(EditMultipleSheetPresenterTest.Host.class);
        EditMultipleViewModel viewModel = new EditMultipleViewModel(app, host);
        viewModel.featuresUpdating = true;

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new MultiLayerSelectionTask(Collections.emptyList(), viewModel, allocate(MapView.class), new Point(120, 45), null));

        assertFalse(viewModel.featuresUpdating);
        assertNull(viewModel.currentLayer);
        assertNull(viewModel.popupsByLayer.getValue());
    }
}
