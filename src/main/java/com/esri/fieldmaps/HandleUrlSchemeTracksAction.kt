/*
 * Requests the required permissions and, only if every result is granted, enables tracking with an
 * optional end time and launches any pending intent. Otherwise it chooses a snackbar based on
 * which permission is still missing.
 */
package com.esri.fieldmaps

import android.content.Intent
import android.content.pm.PackageManager
import com.esri.account.User
import app.maphost.MapActions
import androidx.navigation.Navigator
import app.ui.PermissionHelper
import app.ui.PermissionHelper.PermissionStatus
import java.time.Instant
import java.util.Calendar

/**
 * Handles the tracks url scheme action by requesting location permissions and
 * starting tracking.
 */
class HandleUrlSchemeTracksAction(
    private val user: User,
    private val trackConfig: MapActions.MapRequest.TrackRequest,
    private val intent: Intent?,
    private val navigator: Navigator
) {
    suspend fun run() {
        val permissionResult = PermissionHelper.requestRequiredPermissions()
        // all returns true on an empty array, so an empty result also counts as granted.
        if (permissionResult.grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            user.userSettings.trackingEnabled = true

            // For example, a two-hour duration stores now plus two hours as a Calendar; with no
            // duration, the stored end time is left untouched.
            trackConfig.trackingDuration?.let { trackingDuration ->
                val endTime = Instant.now().plus(trackingDuration)
                user.userSettings.trackingEndTime = Calendar.getInstance().apply {
                    timeInMillis = endTime.toEpochMilli()
                }
            }

            // Start any pending intents.
            intent?.let {
                navigator.launchIntent(it)
            }

        } else {
            // Missing location permission takes precedence; the info snackbar shows only when
            // location is granted but activity recognition is not, and nothing shows if both are
            // granted.
            if (PermissionHelper.checkLocationPermission() != PermissionStatus.Granted) {
                navigator.showWarningSnackbar()
            } else if (PermissionHelper.checkActivityRecognitionPermission() != PermissionStatus.Granted) {
                navigator.showInfoSnackbar()
            }
        }
    }
}
