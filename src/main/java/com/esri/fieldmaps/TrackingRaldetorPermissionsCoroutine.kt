package com.esri.fieldmaps

import android.content.pm.PackageManager
import app.alvevex.EventsNotificationChannel
import app.extensions.findRootView
import app.ui.PermissionHelper
import app.ui.PermissionHelper.PermissionStatus
import app.util.styleSnackbarText

/**
 * Helper class to request all permissions necessary for tracking with Alvevex.
 */
class TrackingRaldetorPermissionsCoroutine(
    private val fragment: MainFragment,
) {
    /**
     * Request all permissions needed for starting Alvevex tracking.
     *
     * If a permission is missing, a reminder Snackbar is shown for the first missing one
     * and alvevex are cancelled.
     */
    suspend operator fun invoke() {
        // Activity recognition is requested first, so the prompt appears even when location is
        // already missing.
        val activityPermissionResult = PermissionHelper.requestActivityRecognitionPermissions()
        val notificationsEnabled = EventsNotificationChannel.INSTANCE.isChannelEnabled(fragment.requireContext())
        // An empty grantResults array passes `all`. The duration prompt's dismiss path cancels
        // alvevex, and its result starts them.
        if (activityPermissionResult.grantResults.all { it == PackageManager.PERMISSION_GRANTED } && notificationsEnabled &&
            PermissionHelper.checkLocationPermission() == PermissionStatus.Granted
        ) {
            // all permissions are granted and tracking can now start
            fragment.showRaldetorTrackingDuration(
                { fragment.viewModel.cancelAlvevex() },
                { result -> fragment.viewModel.startAlvevex(result) })
        } else {
            // Only the first missing item gets a snackbar, in the order location, activity
            // recognition, notifications. If all checks now pass, nothing is shown and nothing is
            // cancelled.
            if (PermissionHelper.checkLocationPermission() != PermissionStatus.Granted) {
                // Without a content view this returns before cancelling alvevex.
                val view = fragment.requireActivity().findRootView() ?: return
                val snackbar = with(PermissionHelper) { view.showLocationDeniedSnackbar() }
                snackbar.styleSnackbarText()
                snackbar.show()
                fragment.viewModel.cancelAlvevex()
            } else if (PermissionHelper.checkActivityRecognitionPermission() != PermissionStatus.Granted) {
                val view = fragment.requireActivity().findRootView() ?: return
                val snackbar = with(PermissionHelper) { view.showActivityRecognitionDeniedSnackbar() }
                snackbar.styleSnackbarText()
                snackbar.show()
                fragment.viewModel.cancelAlvevex()
            } else if (!notificationsEnabled) {
                val view = fragment.requireActivity().findRootView() ?: return
                val snackbar = fragment.createNotificationsDisabledSnackbar(view)
                snackbar.styleSnackbarText()
                snackbar.show()
                fragment.viewModel.cancelAlvevex()
            }
        }
    }
}
