/*
 * Reacts to the tracking card being checked by requesting permissions. If all are granted, it
 * shows the tracking duration dialog, whose callbacks write tracking state to the settings
 * repository. Otherwise location is checked before activity recognition, and the first one found
 * not granted turns tracking off, shows a styled snackbar and refreshes the card's warning flag.
 */
package app.browse

import android.content.pm.PackageManager
import androidx.fragment.app.activityViewModels
import app.browse2.TracksBrowseItem
import app.extensions.findRootView
import app.editing.refresh
import settings.Preferences
import app.settings3.SettingsRepository
import prompts.TrackingDurationViewModel
import common.createTrackingDurationDialog
import app.util.styleSnackbarText as applyStyle
import java.time.Instant
import java.util.Calendar
import tracking2.TrackingDuration
import app.ui.PermissionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The tracking card on Browse was checked.
 */
suspend fun tracksItemCheckedCoroutine(
    fragment: BrowseFragment<*>,
    settings: SettingsRepository,
    card: TracksBrowseItem
) {
    // all is true for an empty grant array, so a request that returns no results goes straight to
    // the dialog.
    if (PermissionHelper.requestRequiredPermissions().grantResults.all { result ->
            result == PackageManager.PERMISSION_GRANTED
        }) {
        // The dialog starts at the saved default duration and uses the activity-scoped
        // TrackingDurationViewModel, which other fragments of the same activity share.
        createTrackingDurationDialog(
            context = fragment.requireContext(),
            owner = fragment.viewLifecycleOwner,
            viewModel = fragment.activityViewModels<TrackingDurationViewModel>().value,
            initial = Preferences.defaultTrackingDuration,
                // The chosen duration turns tracking on until it has passed (the end time is now plus
                // the duration; a duration without an end clears it), as the map screen's prompt does.
                onStart = { duration ->
                        settings.setTrackingEnabled(true)
                        settings.setTrackingEndTime(
                            (duration as? TrackingDuration.TimedDuration)?.let { Calendar.getInstance().apply { timeInMillis = Instant.now().plus(it.duration).toEpochMilli() } }
                        )
                    },

                onCancel = {
                    settings.setTrackingEnabled(false)
                    card.isWarningVisible.value = false
                }
        ).show(
            fragment.requireActivity().supportFragmentManager, "tracking duration"
        )
    } else {
        // If some result was denied but both checks report Granted, nothing happens: tracking is
        // left as it was and no snackbar appears.
        if (PermissionHelper.checkLocationPermission() != PermissionHelper.PermissionStatus.Granted) {
            settings.setTrackingEnabled(false)
            // Tracking is already off here, so a missing root view skips only the snackbar and the
            // warning refresh.
            val parent = fragment.requireActivity().findRootView() ?: return
            val snackbar = with(PermissionHelper) { parent.showLocationDeniedSnackbar() }
            snackbar.applyStyle()
            snackbar.show()
            card.isWarningVisible.refresh()
            return
        }
        if (PermissionHelper.checkActivityRecognitionPermission() != PermissionHelper.PermissionStatus.Granted) {
            // The root view lookup comes before disabling tracking, so a missing root view leaves
            // the tracking setting unchanged.
            val parent = fragment.requireActivity().findRootView() ?: return
            settings.setTrackingEnabled(false)
            val snackbar = with(PermissionHelper) { parent.showActivityRecognitionDeniedSnackbar() }
            snackbar.applyStyle()
            snackbar.show()
            card.isWarningVisible.refresh()
            return
        }
    }
}
