/*
 * Checks the text that sync error descriptions build with the app's string resources.
 * LayerSyncError groups a layer's failed edits under one header per edit operation, and
 * LayerErrorDescription puts a layer header before each layer's message. ExceptionListDescription
 * keeps only the additional details of ArcGIS runtime exceptions. CombinedErrorDescription gives
 * the layer messages first, then each exception's main message.
 */
package app.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.res.Resources;

import com.esri.arcgisruntime.ArcGISRuntimeException;
import com.esri.arcgisruntime.data.EditResult.EditOperation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncErrorDescriptionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private LayerSyncError layer(String name, SyncErrorItem... edits) {
        // The edits are copied into a mutable ArrayList for the constructor.
        return new LayerSyncError(name, new ArrayList<>(Arrays.asList(edits)));
    }

    @Test
    public void layerErrorsListEachLayerWithItsEditsUnderOperationHeaders() {
        // as recordSyncErrors builds them from the failed edits of a sync, read by the map areas screen
        LayerSyncError trees = layer("Trees",
                new SyncErrorItem(app, "{a}", 1L, "bad geometry", EditOperation.ADD),
                new SyncErrorItem(app, "{b}", 2L, null, EditOperation.ADD),
                new SyncErrorItem(app, "{c}", 3L, "locked", EditOperation.DELETE));
        LayerSyncError poles = layer("Poles", new SyncErrorItem(app, "{d}", 4L, "denied", EditOperation.UPDATE));
        // Worked example: fids 1 and 2 go under the added header, and fid 2 has nothing after the
        // colon because its message is null; fid 3 goes under the deleted header, and every line
        // ends in a newline.
        String treesText = "Sync error list added\n- (fid 1): bad geometry\n- (fid 2): \nSync error list deleted\n- (fid 3): locked\n";
        assertEquals(treesText, trees.message);

        Resources resources = app.getResources();
        // With a single layer the block ends where the layer's message ends.
        assertEquals("Sync error layer header: Trees\n" + treesText,
                new SyncErrorDescription.LayerErrorDescription(new ArrayList<>(Collections.singletonList(trees))).toMessage(resources));
        // With two layers an extra newline follows each block, including the last.
        assertEquals("Sync error layer header: Trees\n" + treesText + "\n"
                        + "Sync error layer header: Poles\nSync error list updated\n- (fid 4): denied\n\n",
                new SyncErrorDescription.LayerErrorDescription(new ArrayList<>(Arrays.asList(trees, poles))).toMessage(resources));
    }

    @Test
    public void exceptionsGiveOnlyRuntimeDetailsAndComeAfterLayerMessages() {
        Resources resources = app.getResources();
        ArcGISRuntimeException expired = new ArcGISRuntimeException(498, ArcGISRuntimeException.ErrorDomain.ARCGIS_SERVER, "Invalid token", "Token expired", null);
        // The same kind of exception, but with no additional details.
        ArcGISRuntimeException bare = new ArcGISRuntimeException(1, ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME, "Unknown", null, null);
        // Only the expired token's details survive: bare has none and the IllegalStateException is
        // not a runtime exception of this library.
        assertEquals("Token expired\n", new SyncErrorDescription.ExceptionListDescription(
                Arrays.asList(bare, new IllegalStateException("ignored"), expired)).toMessage(resources));
        // If no exception has details, the result is null, not an empty string.
        assertNull(new SyncErrorDescription.ExceptionListDescription(Collections.singletonList(bare)).toMessage(resources));

        LayerSyncError poles = layer("Poles", new SyncErrorItem(app, "{d}", 4L, "denied", EditOperation.UPDATE));
        // Here the exception contributes its main message, not its additional details, after the
        // layer text and a blank line.
        assertEquals(poles.message + "\n" + "Invalid token\n", new SyncErrorDescription.CombinedErrorDescription(
                new ArrayList<>(Collections.singletonList(expired)), new ArrayList<>(Collections.singletonList(poles))).toMessage(resources));
    }
}
