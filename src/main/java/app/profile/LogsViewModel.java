/*
 * Serves log records as a paged, filterable list. Each value of filterText is turned into a
 * substring query on the logging DAO. Every record it returns is mapped to a display entry and
 * loaded in pages on the IO executor.
 */
package app.profile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.arch.core.executor.ArchTaskExecutor;
import logging.AppLogger;
import logging.LogRecord;
import logging.LogsDao;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.lifecycle.Transformations;
import androidx.arch.core.util.Function;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class LogsViewModel extends AndroidViewModel {
    public LogsViewModel(Application app) {
        super(app);
    }

    /**
     * Shared stateless mapper that turns one stored LogRecord into the pair of strings the list
     * shows.
     */
    public static final class LogEntryMapper<I, O> implements Function {
        public static final LogEntryMapper instance = new LogEntryMapper<>();

        @Override
        public final Object apply(Object o1) {
            LogRecord it = (LogRecord) o1;
            // For example, tag "Sync" and message "done" become "[Sync] - done".
            String str = "[" + it.tag + "] - " + it.message;
            // The timestamp is read as epoch milliseconds, and Date.toString formats it in the
            // device's default time zone.
            String date = new Date(it.timestamp).toString();
            return new LogEntry(str, date);
        }
    }

    public static final class LogsPagedListFactory<I, O> implements Function {
        @Override
        public final Object apply(Object o1) {
            String it = (String) o1;
            kotlinx.coroutines.CoroutineScope scope = AppLogger.scope;
            // The filter text is wrapped in % on both sides so that it matches anywhere in the
            // queried text; for example, "err" becomes "%err%".
            String str = "%" + it + "%";
            LogsDao logsDao = AppLogger.logsDao;
            if (logsDao != null) {
                DataSource.Factory queryResult = logsDao.query(str);
                DataSource.Factory dataSourceFactory = queryResult.map(LogEntryMapper.instance);
                java.util.concurrent.Executor ioExecutor = ArchTaskExecutor.getIOThreadExecutor();
                // Pages hold 50 items, with the next page prefetched 50 items before the end, a
                // first load of 150 (three pages), placeholders for unloaded rows, and no upper
                // limit, so loaded pages are never dropped.
                PagedList.Config config = new PagedList.Config.Builder().setEnablePlaceholders(true).setPageSize(50).setPrefetchDistance(50).setInitialLoadSizeHint(150).setMaxSize(Integer.MAX_VALUE).build();
                return new LivePagedListBuilder(dataSourceFactory, config).setFetchExecutor(ioExecutor).build();
            }
            // Filtering before the logger has set up logsDao throws
            // UninitializedPropertyAccessException.
            Intrinsics.throwUninitializedPropertyAccessException("logsDao");
            throw null;
        }
    }

    /**
     * The filter starts as an empty string, so a first list is built as soon as pagedLogs is
     * observed.
     */
    public final MutableLiveData<String> filterText = new MutableLiveData<>("");

    /**
     * Each new filter value builds a fresh paged list, and switchMap stops forwarding the previous
     * one.
     */
    public final LiveData pagedLogs = Transformations.switchMap(this.filterText, text -> (LiveData) new LogsPagedListFactory<Object, Object>().apply(text));
}
