/*
 * Builds shareable text from the stored log entries that match the current filter text, one line
 * per entry giving its date, level and message, on the Default dispatcher.
 */
package app.profile

import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import java.util.Date

internal suspend fun LogsViewModel.logShareString(): String =
    withContext(Dispatchers.Default) {
        AppLogger.logsDao.findLogs("%${filterText.value ?: ""}%").joinToString("\n") {
            // The coroutine is checked for cancellation on each entry, so a cancelled caller stops
            // a long join early.
            ensureActive()
            "[${it.level}] - ${it.message}".let { message ->
                Date(it.timestamp).toString() + " : " + message
            }
        }
    }
