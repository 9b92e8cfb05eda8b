/*
 * Loads the Hydrants feature layer from a locally started portal, builds a layer filter over its
 * status field and a value picker view model for it, and checks that checking one value item
 * stores that value in the filter and emits exactly one exposed event. The arch task executor is
 * swapped for one that runs work inline, so LiveData posts reach the observer at once. The main
 * looper is idled after the item is made and again after it is checked, so queued work finishes
 * before the assertions. tearDown puts the executor back and stops the portal.
 */
package app.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;

import app.layers.LayerFilter;
import app.layers.LayerFilterValue;
import app.ui.ConsumableEvent;

import com.esri.arcgisruntime.data.ServiceFeatureTable;
import com.esri.arcgisruntime.layers.FeatureLayer;
import com.esri.arcgisruntime.loadable.LoadStatus;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standinportal.FeatureServices;
import standinportal.StandInPortal;

/** The value picker of a layer filter, on the stand-in portal's Hydrants layer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayerFilterValuePickerViewModelTest {
    private StandInPortal standIn;

    @After
    public void tearDown() {
        // A null delegate makes ArchTaskExecutor use its default executor again, so the inline
        // executor set in the test does not carry into other tests.
        ArchTaskExecutor.getInstance().setDelegate(null);
        // standIn stays null when the test failed before the portal started.
        if (standIn != null) {
            standIn.stop();
        }
    }

    @Test
    public void pickingAValueOfAnOrdinaryFieldNavigatesOnce() throws Exception {
        standIn = StandInPortal.start(StandInPortal.DATA, 0);
        // The portal path in the URL is swapped for the feature services path, then the Hydrants
        // service's layer 0 is appended.
        ServiceFeatureTable table = new ServiceFeatureTable(
                standIn.getUrl().replace(StandInPortal.PORTAL_PATH, FeatureServices.PATH) + "Hydrants/FeatureServer/0");
        FeatureLayer layer = new FeatureLayer(table);
        layer.loadAsync();
        // Up to 1000 rounds of 10 ms of idled main looper plus 10 ms of sleep, so about 20 seconds
        // at most; idling runs work posted to the main looper, and the sleep gives other threads
        // time.
        for (int i = 0; i < 1000 && layer.getLoadStatus() != LoadStatus.LOADED; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Fails here, with a clear cause, when the layer did not load within the polling rounds.
        assertEquals(LoadStatus.LOADED, layer.getLoadStatus());
        ArrayList<String> fieldNames = new ArrayList<>(List.of("status"));
        LayerFilter filter = new LayerFilter(layer, "", fieldNames);
        LayerFilterValuePickerViewModel viewModel = new LayerFilterValuePickerViewModel(
                "status", filter, RuntimeEnvironment.getApplication());
        // every event is delivered as it is posted, as observers on the main thread would see each one
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        List<ConsumableEvent<kotlin.Unit>> navigations = new ArrayList<>();
        // observeForever needs no lifecycle owner, and the list records every event in order.
        viewModel.getExposedEvents().observeForever(navigations::add);
        LayerFilterValue inService = new LayerFilterValue("in_service", "In service");
        FilterValueItem item = viewModel.createItem(inService, null, null, null);
        // Runs anything createItem posted to the main looper before the item is checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Setting checkedMutable to an event wrapping the item is how a check reaches the view
        // model.
        item.checkedMutable.setValue(new ConsumableEvent<>(item));
        shadowOf(Looper.getMainLooper()).idle();

        // Identity, not equality: the filter must hold the very value object given to createItem.
        assertTrue(filter.filterMapView.get("status") == inService);
        // Exactly one event: zero or a repeated event both fail.
        assertEquals(1, navigations.size());
    }
}
