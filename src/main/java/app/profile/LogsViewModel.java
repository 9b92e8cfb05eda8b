package app.profile;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.executor.TaskExecutors;
import logging.AppLogger;
import logging.LogRecord;
import logging.LogsDao;
import app.logging.LogsQueryResult;
import app.logs.LivePagedLogs;
import app.logs.LogPageList;
import app.logs.LogsDataSourceFactory;
import app.logs.LogsPageMapper;
import app.util.LiveDataTransforms;
import androidx.arch.core.util.Function;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes log records as paged live data filtered by filterText.
 */
public final class LogsViewModel extends AndroidViewModel {
    public LogsViewModel(Application app) {
        super(app);
    }

    /**
     * Formats a record as "[tag] - message" with its timestamp in Date.toString form.
     */
    public static final class LogEntryMapper<I, O> implements Function {
        public static final LogEntryMapper instance = new LogEntryMapper<>();

        @Override
        public final Object apply(Object o1) {
            LogRecord it = (LogRecord) o1;
            String str = "[" + it.tag + "] - " + it.message;
            String date = new Date(it.timestamp).toString();
            return new LogEntry(str, date);
        }
    }

    /**
     * Builds a new paged list for each filter string; switchMap discards the previous one.
     */
    public static final class LogsPagedListFactory<I, O> implements Function {
        @Override
        public final Object apply(Object o1) {
            String it = (String) o1;
            kotlinx.coroutines.CoroutineScope scope = AppLogger.scope;
            // Wraps the text in % so the query matches it anywhere; "" gives "%%" and matches
            // every record.
            String str = "%" + it + "%";
            LogsDao logsDao = AppLogger.logsDao;
            // logsDao must be set before any filter value arrives, or this throws.
            if (logsDao != null) {
                LogsQueryResult queryResult = logsDao.query(str);
                LogsDataSourceFactory dataSourceFactory = new LogsDataSourceFactory(queryResult, new LogsPageMapper());
                TaskExecutors.IoExecutor ioExecutor = TaskExecutors.ioExecutor;
                // Pages of 50, 50 loaded first, 150 kept at most, with no overall size limit.
                LogPageList.Config config = new LogPageList.Config(true, 50, 50, 150, Integer.MAX_VALUE);
                return new LivePagedLogs(ioExecutor, null, dataSourceFactory, config, ioExecutor, null).liveData;
            }
            Intrinsics.throwUninitializedPropertyAccessException("logsDao");
            throw null;
        }
    }

    public final MutableLiveData<String> filterText = new MutableLiveData<>("");

    /**
     * Starts with "" so the unfiltered list loads at once.
     */
    public final MediatorLiveData pagedLogs = LiveDataTransforms.switchMap(this.filterText, new LogsPagedListFactory<Object, Object>());
}
