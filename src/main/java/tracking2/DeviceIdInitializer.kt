/*
 * Makes sure the tracking preferences hold a device id, storing a random UUID under
 * "tracking-deviceId" when none exists, then returns the result of initializing the manager's
 * database.
 */
package tracking2

import android.content.SharedPreferences
import androidx.core.content.edit
import com.esri.tracks.TrackingManager
import java.util.UUID

class DeviceIdInitializer(private val manager: TrackingManager) {

    suspend fun run(): Any? {
        val deviceIdKey = "tracking-deviceId"
        val prefs = manager.prefs.preferences
        val deviceId = prefs.getString(deviceIdKey, null)

        // An existing id is never replaced, so it stays stable across runs.
        if (deviceId == null) {
            val newId = UUID.randomUUID().toString()
            prefs.edit {
                putString(deviceIdKey, newId)
            }
        }

        return manager.initializeDatabase()
    }

}
