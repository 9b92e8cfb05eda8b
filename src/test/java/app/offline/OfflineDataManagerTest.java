/*
 * Checks OfflineDataManager.findBasemapFile on the shared singleton. A name found in the data
 * folder's basemaps tree matches only as a .vtpk tile package. A file of that name under a
 * side-loaded basemaps folder takes precedence over the downloaded one.
 */
package app.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OfflineDataManagerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static File touch(File file) throws IOException {
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file;
    }

    @Test
    public void referenceBasemapIsATilePackageAndSideLoadedCopiesComeFirst() throws IOException {
        // as sign-in sets them: the user's folder and each volume's basemaps folder (one volume gone)
        OfflineDataManager manager = OfflineDataManager.INSTANCE;
        File data = folder.newFolder("user");
        File sideLoaded = folder.newFolder("sd", "basemaps");
        manager.setDataDirectory(data);
        // The first path does not exist, so lookup must pass over it and still search the second
        // folder.
        manager.setSideLoadedBasemapPaths(Arrays.asList(new File(folder.getRoot(), "gone").getPath(), sideLoaded.getPath()));

        touch(new File(data, "basemaps/a/Naperville.mmpk"));
        // A mobile map package with the right name is not accepted as a basemap.
        assertNull(manager.findBasemapFile("Naperville"));
        File downloaded = touch(new File(data, "basemaps/b/Naperville.vtpk"));
        assertEquals(downloaded, manager.findBasemapFile("Naperville"));
        File copied = touch(new File(sideLoaded, "city/Naperville"));
        // The side-loaded file has no extension and sits one folder down, yet it now wins over the
        // downloaded tile package.
        assertEquals(copied, manager.findBasemapFile("Naperville"));
    }
}
