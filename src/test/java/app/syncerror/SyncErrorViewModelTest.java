/*
 * Builds SyncErrorViewModel through its factory from the five strings the sync error screen
 * passes, and checks the rows it shows. The rows come in the order map, offline area, user and
 * failure time, and the header and error text are carried through unchanged. Row titles and the
 * map row's content are compared with the app's string resources, not literal text.
 */
package app.syncerror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.esri.fieldmaps.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncErrorViewModelTest {

    @Test
    public void theSyncErrorScreenReportsMapAreaUserAndTimeInThatOrder() {
        Application app = RuntimeEnvironment.getApplication();
        // as the sync error screen makes its view model from the navigation arguments
        SyncErrorViewModel model = new SyncErrorViewModelFactory(app, "Water network", "a1b2c3", "North district",
                "Sync failed", "Layer Hydrants: 1 error").create(SyncErrorViewModel.class);

        List<SyncErrorItem> rows = model.items;
        assertEquals(4, rows.size());
        // The map row's content is a format string filled with the map name followed by its id.
        assertEquals(new SyncErrorItem(app.getString(R.string.sync_error_map_title),
                app.getString(R.string.sync_error_mapid_content, "Water network", "a1b2c3")), rows.get(0));
        assertEquals(new SyncErrorItem(app.getString(R.string.sync_error_offline_area_title), "North district"), rows.get(1));
        // The user row is checked by title only.
        assertEquals(app.getString(R.string.sync_error_user_title), rows.get(2).title);
        assertEquals(app.getString(R.string.sync_error_sync_failed_title), rows.get(3).title);
        // the time row follows the screen's date pattern
        assertTrue(rows.get(3).content, rows.get(3).content.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertEquals("Sync failed", model.header);
        assertEquals("Layer Hydrants: 1 error", model.errorsString);
    }
}
