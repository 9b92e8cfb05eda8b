package preferences

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The tracking preferences, and whether tracking is disabled because the tracking service is
 * unsupported or forbidden (kept under the key that sign-out removes).
 */
class PreferencesHolder(@JvmField val preferences: SharedPreferences) {

    private val trackingDisabled = MutableStateFlow(preferences.getBoolean(TRACKING_PAUSED, false))

    val preferencesFlow: StateFlow<Boolean> = trackingDisabled.asStateFlow()

    fun setTrackingDisabled(disabled: Boolean) {
        preferences.edit { putBoolean(TRACKING_PAUSED, disabled) }
        trackingDisabled.value = disabled
    }

    private companion object {
        const val TRACKING_PAUSED = "tracking-paused"
    }
}
