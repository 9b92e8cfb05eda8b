/*
 * Checks that DownloadableBrowseItem.Companion.directorySize sums the lengths of the files at any
 * depth below a folder, and returns a plain file's own length.
 */
package app.browse2;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DownloadableBrowseItemTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Makes any missing parent folders first; the zero-filled array makes the file's length
     * exactly the given count.
     */
    private static void write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[bytes]);
    }

    @Test
    public void aMapAreasSizeCountsEveryFileBelowItsFolder() throws IOException {
        // as the V1 migration sizes each map area folder it finds
        File area = folder.newFolder("area1");
        write(new File(area, "p13/map.mmpk"), 1000);
        write(new File(area, "p13/data/layers.geodatabase"), 250);
        write(new File(area, "sync_info.json"), 40);
        new File(area, "empty").mkdirs();

        // 1000 + 250 + 40 = 1290; the empty folder adds nothing.
        assertEquals(1290L, DownloadableBrowseItem.Companion.directorySize(area));
        // a single file stands for itself
        assertEquals(40L, DownloadableBrowseItem.Companion.directorySize(new File(area, "sync_info.json")));
    }
}
