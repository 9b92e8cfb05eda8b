package redlining

import android.app.Application
import device.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import preferences.SettingsAdapter

/**
 * The user's redlining (markup) service, made once per user at sign-in
 * (StartViewModel.configureRedlining) and kept on the user; it lives on the user's scope with the
 * user's settings and the device info it was given.
 */
class RedliningService(
    val application: Application,
    val scope: CoroutineScope,
    val settings: SettingsAdapter,
    val deviceInfo: DeviceInfo
)
