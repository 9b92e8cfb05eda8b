package app.locationprofile;

import static org.junit.Assert.assertEquals;

import android.app.Application;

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
        SpatialReferencePickerViewModelImpl viewModel = new SpatialReferencePickerViewModelImpl(RuntimeEnvironment.getApplication());

        List<?> geographic = (List<?>) viewModel.geographicCoordinateSystems.getValue();
        List<?> projected = (List<?>) viewModel.projectedCoordinateSystems.getValue();
        assertEquals(4258, ((SpatialReferenceItem) geographic.get(0)).wkid);
        assertEquals(7844, ((SpatialReferenceItem) geographic.get(geographic.size() - 1)).wkid);
        assertEquals(3857, ((SpatialReferenceItem) projected.get(0)).wkid);
        assertEquals(geographic.size(), viewModel.geographicItems.size());
    }
}
