/*
 * Checks that AppLogger stores a record while the logging setting is on, drops the next one once
 * the setting is switched off, and writes the switch to the settings. AppSettings and AppLogger
 * are wired to the same state flow. Two messages are logged around the switch, the logger's
 * background jobs are awaited, and then the database is read.
 */
package logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import app.settings3.AppSettings;

import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppLoggerTest {
    @Test
    public void storesWhileTheSettingIsOnAndNothingOnceItIsOff() throws Exception {
        // joined as the application does: the settings flow (on by default) gates the logs database
        Context context = RuntimeEnvironment.getApplication();
        AppSettings.preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // An unconfined dispatcher starts the settings scope's work right away in the calling
        // thread, so changes to the flow take effect without a looper.
        AppSettings.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined());
        // made here as at the application's start (an earlier test may have made it in a scope that has ended since)
        java.lang.reflect.Field value = AppSettings.loggingEnabledFlow.getClass().getDeclaredField("_value");
        value.setAccessible(true);
        // Kotlin's synchronized lazy keeps its result in _value and its factory in initializer.
        // Putting back the uninitialised marker and the factory makes the next getValue build the
        // flow again in the scope set above.
        value.set(AppSettings.loggingEnabledFlow, Class.forName("kotlin.UNINITIALIZED_VALUE").getField("INSTANCE").get(null));
        java.lang.reflect.Field initializer = AppSettings.loggingEnabledFlow.getClass().getDeclaredField("initializer");
        initializer.setAccessible(true);
        initializer.set(AppSettings.loggingEnabledFlow, AppSettings.LoggingEnabledStateLambda.INSTANCE);
        MutableStateFlow<Boolean> enabled = (MutableStateFlow<Boolean>) AppSettings.loggingEnabledFlow.getValue();
        AppLogger.logsDao = new LogsDao(context);
        AppLogger.isLoggingEnabled = enabled;

        AppLogger.log("stored one", AppLogger.LogCategory.Sync, 4);
        enabled.setValue(false);
        // Logging runs asynchronously on AppLogger.scope; the loop below polls every 10 ms until
        // that scope's job has no children left.
        AppLogger.log("dropped one", AppLogger.LogCategory.Sync, 4);
        while (JobKt.getJob(AppLogger.scope.getCoroutineContext()).getChildren().iterator().hasNext()) Thread.sleep(10);

        // Both messages end in "one" and the pattern starts with %, so a single hit means the
        // second message was not stored.
        List<LogRecord> logs = AppLogger.logsDao.findLogs("%one");
        assertEquals(1, logs.size());
        // Level 4 is stored as "INFO" and the category by its name; the timestamp is copied from
        // the stored record because it is set when the message is logged.
        assertEquals(new LogRecord(logs.get(0).timestamp, "INFO", "Sync", "stored one"), logs.get(0));
        // the switch is kept in the settings
        assertFalse(AppSettings.preferences.getBoolean("setting_is_logging_enabled_key", true));
    }
}
