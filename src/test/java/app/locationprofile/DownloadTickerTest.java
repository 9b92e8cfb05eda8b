/*
 * Runs DownloadTicker.tick against a DownloadManager whose query returns one configurable row, or
 * none, and checks how a projection engine file's state follows. A running download updates the
 * sizes, and success marks the file complete. A failure maps its reason to a DownloadError, and a
 * missing row gives Unknown. Success, an insufficient-space failure and a missing row each cancel
 * the ticker job. setUp hands the DownloadManager to the ProjectionEngineFilesDownloadManager
 * singleton through a ContextWrapper and gives the file download id 7. tick builds a new row and a
 * fresh job before each call.
 */
package app.locationprofile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.database.MatrixCursor;

import app.locationprofile.DownloadProgressState.DownloadError;
import app.locationprofile.ProjectionEngineFilesDownloadManager.ProjectionFileDownloadState;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadTickerTest {
    // the download manager's row for the polled id: status, reason, total size, bytes so far; null when it knows no such id
    private Object[] row;
    private final ProjectionFileDownloadState file = new ProjectionFileDownloadState("egm96.grd", "pedata/egm96/");

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Only query is overridden. It reads the row field when called, so each tick sees the row
        // set just before it.
        DownloadManager downloads = new DownloadManager(app) {
            @Override
            public Cursor query(DownloadManager.Query query) {
                MatrixCursor cursor = new MatrixCursor(new String[]{COLUMN_STATUS, COLUMN_REASON, COLUMN_TOTAL_SIZE_BYTES, COLUMN_BYTES_DOWNLOADED_SO_FAR});
                // A null row leaves the cursor empty, which is what the manager returns for an id
                // it does not know.
                if (row != null) cursor.addRow(row);
                return cursor;
            }
        };
        // Only DOWNLOAD_SERVICE lookups return the overridden manager; other services still come
        // from the application.
        ProjectionEngineFilesDownloadManager.INSTANCE.setApplicationContext(new ContextWrapper(app) {
            @Override
            public Object getSystemService(String name) {
                return Context.DOWNLOAD_SERVICE.equals(name) ? downloads : super.getSystemService(name);
            }
        });
        // The query override ignores the Query it is given, so this id only needs to be set.
        file.setDownloadId(7);
    }

    private Job tick(Integer status, int reason) {
        // each poll of a projection engine file, with its ticker still running
        row = status == null ? null : new Object[]{status, reason, 2048, 512};
        // A new Job with no parent for each tick, so isCancelled reflects only that tick.
        Job ticker = JobKt.Job(null);
        file.setTickerJob(ticker);
        new DownloadTicker(file).tick();
        return ticker;
    }

    @Test
    public void pollingReportsProgressThenStopsWhenTheFileIsIn() {
        tick(DownloadManager.STATUS_RUNNING, 0);
        // 2048 and 512 are the row's total size and bytes so far.
        assertEquals(2048, (int) file.getTotalSize().getValue());
        assertEquals(512, (int) file.getBytesSoFar().getValue());
        assertTrue(tick(DownloadManager.STATUS_SUCCESSFUL, 0).isCancelled());
        assertTrue(file.getCompletedFlow().getValue());
        // On success the file also drops its reference to the ticker job.
        assertNull(file.getTickerJob());
        assertEquals(DownloadError.None, file.getStatusFlow().getValue());
    }

    @Test
    public void failedOrVanishedDownloadsStopPollingAndSayWhy() {
        assertTrue(tick(DownloadManager.STATUS_FAILED, DownloadManager.ERROR_INSUFFICIENT_SPACE).isCancelled());
        assertEquals(DownloadError.InsufficientSpace, file.getStatusFlow().getValue());
        // ERROR_CANNOT_RESUME maps to ResumeFailed, while a reason with no mapping of its own,
        // such as an HTTP data error, gives Unknown.
        tick(DownloadManager.STATUS_FAILED, DownloadManager.ERROR_CANNOT_RESUME);
        assertEquals(DownloadError.ResumeFailed, file.getStatusFlow().getValue());
        tick(DownloadManager.STATUS_FAILED, DownloadManager.ERROR_HTTP_DATA_ERROR);
        assertEquals(DownloadError.Unknown, file.getStatusFlow().getValue());
        // Reset to None so the Unknown asserted next must come from the tick with no row, not from
        // the previous failure.
        file.getStatusFlow().setValue(DownloadError.None);
        assertTrue(tick(null, 0).isCancelled());
        assertEquals(DownloadError.Unknown, file.getStatusFlow().getValue());
        // None of the failures or the missing row marks the file complete.
        assertFalse(file.getCompletedFlow().getValue());
    }
}
