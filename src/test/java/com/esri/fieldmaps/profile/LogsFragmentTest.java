/*
 * Fills the app's log with three records and shows the logs fragment, then checks that a search
 * query narrows the listed lines. logThreeRecords makes architecture-component work run
 * synchronously on the test thread and swaps in a fresh LogsDao, so the inserts are stored before
 * the fragment reads them. The list's diff is handed over asynchronously, so shownLines polls with
 * short sleeps until the adapter reaches the expected count.
 */
package com.esri.fieldmaps.profile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.esri.fieldmaps.R;

import logging.AppLogger;
import logging.LogRecord;
import logging.LogsDao;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The logs screen (troubleshooting): its search field filters the listed log lines. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogsFragmentTest {
    private LogsFragment fragment;

    /** Three log records of the app's log, whose work runs at once on the test's thread (the main-thread executor, reset by the tear-down). */
    public static Application logThreeRecords() {
        // Disk tasks and main-thread tasks both run inline and isMainThread reports true, so
        // LiveData setValue calls from the test thread are accepted; this delegate stays in place
        // until tearDown clears it.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        Application app = RuntimeEnvironment.getApplication();
        // AppLogger.logsDao is static, so the fragment reads this instance.
        AppLogger.logsDao = new LogsDao(app);
        AppLogger.logsDao.insert(new LogRecord(1000L, "INFO", "Sync", "sync started"));
        AppLogger.logsDao.insert(new LogRecord(2000L, "INFO", "Map", "map loaded"));
        // Two of the three records mention sync in both tag and message, so a "sync" filter leaves
        // 2 of the 3 lines.
        AppLogger.logsDao.insert(new LogRecord(3000L, "ERROR", "Sync", "sync failed"));
        return app;
    }

    @Before
    public void show() {
        logThreeRecords();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.Theme_FieldMaps);
        fragment = new LogsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Null restores the default executor for later tests.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** The lines listed once the list's background diff has been handed to the main thread. */
    private int shownLines(int expected) throws InterruptedException {
        RecyclerView list = fragment.requireView().findViewById(R.id.logItems);
        // At most 100 rounds of 20 ms, about two seconds; the count is returned even if it never
        // matches, so the assertion reports the real number.
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() != expected; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list.getAdapter().getItemCount();
    }

    @Test
    public void searchFiltersTheListedLines() throws InterruptedException {
        assertEquals(3, shownLines(3));

        MenuItem search = fragment.getToolbar().getMenu().findItem(R.id.search);
        // Expanded first so the action view is a live SearchView; setQuery with false below sets
        // the text without submitting, so the query-change listener alone must update filterText.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("sync", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("sync", fragment.getViewModel().filterText.getValue());
        assertEquals(2, shownLines(2));
    }
}
