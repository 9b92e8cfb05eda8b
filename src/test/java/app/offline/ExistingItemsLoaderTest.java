package app.offline;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCorePortalItem;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreSpatialReference;
import com.esri.arcgisruntime.internal.jni.shadows.ShadowCoreVector;
import com.esri.arcgisruntime.portal.Portal;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The offline items already on the device loaded at start: a downloaded reference basemap is referenced by the map
 * areas named in its referenced_by folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowCoreSpatialReference.class, ShadowCorePortalItem.class, ShadowCoreItem.class, ShadowCoreVector.class})
public class ExistingItemsLoaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static void touch(File file) throws IOException {
        file.getParentFile().mkdirs();
        file.createNewFile();
    }

    @Test
    public void aBasemapIsReferencedByTheAreasInItsReferencedByFolderOnly() throws Exception {
        // as sign-in sets them: the user's folder, no documents folders
        OfflineDataManager manager = OfflineDataManager.INSTANCE;
        File data = folder.newFolder("user");
        manager.setDataDirectory(data);
        manager.setDocumentsDirectories(List.of());
        manager.getReferencedByPaths$field_data_app().clear();

        // a reference basemap as its download leaves it (the tile package, its info file, the referenced_by folder),
        // with a cache file of its own beside them and one map area referencing it
        touch(new File(data, "basemaps/streets/streets.vtpk"));
        touch(new File(data, "basemaps/streets/streets.json"));
        touch(new File(data, "basemaps/streets/tiles.cache"));
        touch(new File(data, "basemaps/streets/referenced_by/area-north"));

        Portal portal = new Portal("https://portal.example.test/portal", false);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> manager.loadExistingItems(portal, continuation));

        assertEquals(Map.of("area-north", "streets"), Map.copyOf(manager.getReferencedByPaths$field_data_app()));
    }
}
