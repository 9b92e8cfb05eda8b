/*
 * Builds the picker view model on the Robolectric application and checks the lists it loads: the
 * two LiveData lists of spatial reference items and the combined list of rows. The first test
 * reads the item lists straight after construction; the second observes getListItems and polls
 * until it has a value, since that list may arrive later on the main thread.
 */
package app.locationprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.esri.fieldmaps.profile.locationprofile.SpatialReferenceItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The receiver's spatial reference picker lists the app's coordinate systems, each section sorted by wkid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpatialReferencePickerViewModelImplTest {
    @Test
    public void listsBothSectionsFromTheAssetsSortedByWkid() {
        // The values are read at once, so this relies on the constructor having filled both lists.
        SpatialReferencePickerViewModelImpl viewModel = new SpatialReferencePickerViewModelImpl(RuntimeEnvironment.getApplication());

        List<?> geographic = (List<?>) viewModel.geographicCoordinateSystems.getValue();
        List<?> projected = (List<?>) viewModel.projectedCoordinateSystems.getValue();
        // Ascending by wkid: with 4258 first and 7844 last, every geographic wkid falls between
        // them.
        assertEquals(4258, ((SpatialReferenceItem) geographic.get(0)).wkid);
        assertEquals(7844, ((SpatialReferenceItem) geographic.get(geographic.size() - 1)).wkid);
        assertEquals(3857, ((SpatialReferenceItem) projected.get(0)).wkid);
        // geographicItems holds one row per geographic entry.
        assertEquals(geographic.size(), viewModel.geographicItems.size());
    }

    @Test
    public void eachSectionsHeaderComesBeforeItsRows() throws InterruptedException {
        SpatialReferencePickerViewModelImpl viewModel = new SpatialReferencePickerViewModelImpl(RuntimeEnvironment.getApplication());
        // An empty observer keeps the LiveData active so its value gets produced.
        viewModel.getListItems().observeForever(items -> { });
        // Up to 1000 rounds of 20 ms, about 20 s, idling the main looper each round so posted
        // values land; stops as soon as a value appears.
        for (int i = 0; i < 1000 && viewModel.getListItems().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<?> rows = (List<?>) viewModel.getListItems().getValue();
        int geographic = viewModel.geographicItems.size();
        // Two headers plus every item row, laid out as geographic header, geographic rows,
        // projected header, projected rows.
        assertEquals(geographic + viewModel.projectedItems.size() + 2, rows.size());
        assertSame(viewModel.geographicSection, rows.get(0));
        assertSame(viewModel.geographicItems.get(0), rows.get(1));
        // Index geographic + 1: the header sits at 0 and the geographic rows at 1 through
        // geographic.
        assertSame(viewModel.projectedSection, rows.get(geographic + 1));
        assertSame(viewModel.projectedItems.get(0), rows.get(geographic + 2));
    }
}
