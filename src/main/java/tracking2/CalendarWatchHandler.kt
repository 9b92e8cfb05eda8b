package tracking2

import kotlinx.coroutines.flow.collectLatest
import com.esri.tracks.TrackingManager
import java.util.Calendar

/**
 * Watches calendar changes and stops sharing at each calendar that is set.
 * Suspend function that needs to be called in a coroutine context.
 */
internal class CalendarWatchHandler(
    private val manager: TrackingManager
) {
    /**
     * Watches calendar changes and stops sharing at each non-null calendar.
     */
    suspend fun watchCalendar() {
        // Only the latest calendar matters; collectLatest cancels handling of an earlier value
        // when a newer one arrives, and null values are ignored.
        val calendars = manager.settings.trackingEndTime
        calendars.collectLatest { calendar ->
            calendar?.let { manager.stopSharingAt(it) }
        }
    }
}
