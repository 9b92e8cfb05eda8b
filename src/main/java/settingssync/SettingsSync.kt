package settingssync

import app.settings3.AppSettings
import app.settings3.SettingsRepository
import kotlinx.coroutines.CoroutineScope

/**
 * Points the app-wide settings (AppSettings: logging, the two-minute duration, proxy and sign-in
 * choices) at the signed-in user's preferences and scope.
 */
object SettingsSync {
    fun start(settings: SettingsRepository, scope: CoroutineScope) {
        AppSettings.preferences = settings.prefs
        AppSettings.scope = scope
    }
}
