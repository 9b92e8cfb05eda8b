/*
 * Every overload funnels into the four-argument log, which writes the logcat line and, when
 * logsDao is set and isLoggingEnabled reads true, launches a LogRecord insert on scope. The
 * wrappers differ only in the priority they pass: v uses VERBOSE, d uses DEBUG, debug uses DEBUG
 * unless given another level, info uses INFO and w uses WARN. error, e, logError and the
 * three-argument log all use ERROR.
 */
package logging

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The app's logger: every entry goes to logcat; while logging is enabled it is also stored in
 * the logs database, off the caller's thread. Levels are android.util.Log priorities.
 */
object AppLogger {
    /**
     * Each constant's name becomes both the logcat tag and the stored tag, so renaming one changes
     * both.
     */
    enum class LogCategory {
        Alvevex, AppIntegration, AppLifeCycle, Arcade, Authentication, Debug, Download, Editing,
        FeatureForms, GPS, LinearReferencing, Loading, LocalEditCount, Markup, Offline, Snapping,
        SoldaNia, Sync, TileCount, TileMap, Tracks, Unregister, UrlScheme
    }

    /**
     * With a SupervisorJob, a failed insert does not cancel the scope, so later entries still get
     * written.
     */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Set at application start; entries are only written to the database once it is set. */
    lateinit var logsDao: LogsDao

    /** The user's "enable logging" setting; null counts as off. */
    @JvmField
    var isLoggingEnabled: StateFlow<Boolean>? = null

    @JvmStatic
    @JvmOverloads
    fun log(message: String?, category: LogCategory = LogCategory.Debug, level: Int = Log.DEBUG, throwable: Throwable? = null) {
        val tag = category.name
        val text = message ?: ""
        // With a throwable, logcat gets the full stack trace on the next line, while the stored
        // message gets only the throwable's string form.
        if (throwable != null) Log.println(level, tag, text + "\n" + Log.getStackTraceString(throwable)) else Log.println(level, tag, text)
        // Checking isInitialized first keeps the lateinit read from throwing before startup sets
        // logsDao; a null or false flag also skips the database.
        if (!::logsDao.isInitialized || isLoggingEnabled?.value != true) return
        val record = LogRecord(System.currentTimeMillis(), levelName(level), tag, if (throwable != null) "$text $throwable" else text)
        scope.launch { logsDao.insert(record) }
    }

    @JvmStatic
    fun log(message: String?, category: LogCategory, throwable: Throwable?) = log(message, category, Log.ERROR, throwable)

    @JvmStatic
    @JvmOverloads
    fun v(msg: String?, category: LogCategory = LogCategory.Debug) = log(msg, category, Log.VERBOSE)

    @JvmStatic
    @JvmOverloads
    fun d(msg: String?, category: LogCategory = LogCategory.Debug, throwable: Throwable? = null) = log(msg, category, Log.DEBUG, throwable)

    @JvmStatic
    @JvmOverloads
    fun debug(msg: String?, category: LogCategory = LogCategory.Debug, level: Int = Log.DEBUG) = log(msg, category, level)

    @JvmStatic
    @JvmOverloads
    fun info(msg: String?, category: LogCategory = LogCategory.Debug) = log(msg, category, Log.INFO)

    @JvmStatic
    @JvmOverloads
    fun w(msg: String?, category: LogCategory = LogCategory.Debug) = log(msg, category, Log.WARN)

    @JvmStatic
    @JvmOverloads
    fun error(msg: String?, category: LogCategory = LogCategory.Debug, throwable: Throwable? = null) = log(msg, category, Log.ERROR, throwable)

    @JvmStatic
    @JvmOverloads
    fun e(msg: String?, category: LogCategory = LogCategory.Debug, throwable: Throwable? = null) = log(msg, category, Log.ERROR, throwable)

    @JvmStatic
    fun logError(msg: String?, category: LogCategory, throwable: Throwable?) = log(msg, category, Log.ERROR, throwable)

    /**
     * Any priority outside the five listed, such as Log.ASSERT or an unknown value like 0, is
     * stored as ASSERT.
     */
    private fun levelName(level: Int) = when (level) {
        Log.VERBOSE -> "VERBOSE"
        Log.DEBUG -> "DEBUG"
        Log.INFO -> "INFO"
        Log.WARN -> "WARN"
        Log.ERROR -> "ERROR"
        else -> "ASSERT"
    }
}
