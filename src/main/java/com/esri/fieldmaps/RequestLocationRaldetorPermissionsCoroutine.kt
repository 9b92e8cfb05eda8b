package com.esri.fieldmaps

import android.content.pm.PackageManager
import app.extensions.getAppName
import app.alvevex.EventsNotificationChannel
import app.extensions.findRootView
import app.ui.PermissionHelper
import app.ui.PermissionHelper.PermissionStatus
import app.util.styleSnackbarText

/**
 * Helper class to request all permissions necessary for using Alvevex as location method.
 */
class RequestLocationRaldetorPermissionsCoroutine(
    private val fragment: MainFragment
) {
    /**
     * Request all permissions needed for using the Alvevex as location method.
     *
     * If a permission is missing, a reminder Snackbar is shown for the first missing one
     * and alvevex are cancelled.
     */
    suspend operator fun invoke() {
        // Activity recognition is requested before any check, so the prompt appears even when
        // location is already missing.
        val activityPermissionResult = PermissionHelper.requestActivityRecognitionPermissions()
        val notificationsEnabled = EventsNotificationChannel.INSTANCE.isChannelEnabled(fragment.requireContext())
        // An empty grantResults array passes `all`, so only the notification channel and the
        // location permission can then block the start.
        if (activityPermissionResult.grantResults.all { it == PackageManager.PERMISSION_GRANTED } && notificationsEnabled &&
            PermissionHelper.checkLocationPermission() == PermissionStatus.Granted
        ) {
            fragment.viewModel.startAlvevex(null)
        } else {
            // Only the first missing item gets a snackbar, checked in the order location, activity
            // recognition, notifications. If every check now reports granted, nothing is shown and
            // alvevex are neither started nor cancelled.
            if (PermissionHelper.checkLocationPermission() != PermissionStatus.Granted) {
                // Without a content view this returns before cancelling, so alvevex keep their
                // current state.
                val view = fragment.requireActivity().findRootView() ?: return
                val appName = PermissionHelper.requireActivity().getAppName()
                val format =
                    PermissionHelper.requireActivity().getString(
                        R.string.alvevex_location_permission_denied_message_format
                    )
                // The app name fills the placeholder in the localized message format.
                val message = String.format(format, appName)
                val snackbar = with(PermissionHelper) { view.makeSnackbarWithSettings(message) }
                snackbar.styleSnackbarText()
                snackbar.show()
                fragment.viewModel.cancelAlvevex()
            } else if (PermissionHelper.checkActivityRecognitionPermission() != PermissionStatus.Granted) {
                val view = fragment.requireActivity().findRootView() ?: return
                val appName = PermissionHelper.requireActivity().getAppName()
                val format =
                    PermissionHelper.requireActivity().getString(
                        R.string.alvevex_activity_recognition_permission_denied_message_format
                    )
                val message = String.format(format, appName)
                val snackbar = with(PermissionHelper) { view.makeSnackbarWithSettings(message) }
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
