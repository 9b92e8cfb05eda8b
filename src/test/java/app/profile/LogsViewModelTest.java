/*
 * Pages log records through LogsViewModel. With no filter, all three logged records are paged.
 * With the filter text sync, only the two matching records remain, oldest first.
 */
package app.profile;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.paging.PagedList;
import com.esri.fieldmaps.profile.LogsFragmentTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogsViewModelTest {
    /** The main-thread executor is a static: later tests get the main looper's again. */
    @After
    public void tearDown() {
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @Test
    public void filterTextPagesOnlyTheMatchingRecordsOldestFirst() {
        Application app = LogsFragmentTest.logThreeRecords();

        LogsViewModel model = new LogsViewModel(app);
        List<PagedList<LogEntry>> pages = new ArrayList<>();
        // Every PagedList emitted is kept; the last one is what the screen would show now.
        model.pagedLogs.observeForever(list -> pages.add((PagedList<LogEntry>) list));
        assertEquals(3, pages.get(pages.size() - 1).size());

        // The new filtered list is already in pages when the next line reads it.
        model.filterText.setValue("sync");
        PagedList<LogEntry> shown = pages.get(pages.size() - 1);
        assertEquals(2, shown.size());
        assertEquals("[Sync] - sync started", shown.get(0).logData);
        assertEquals("[Sync] - sync failed", shown.get(1).logData);
    }
}
