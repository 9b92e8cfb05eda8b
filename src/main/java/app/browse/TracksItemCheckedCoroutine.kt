package app.browse

import android.content.pm.PackageManager
import androidx.fragment.app.activityViewModels
import app.browse2.TracksBrowseItem
import app.editing.findSnackbarParent
import app.editing.refresh
import app.settings3.AppSettings
import app.settings3.SettingsRepository
import app.tracking.TrackingViewModel
import app.ui.PermissionHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The tracking card on Browse was checked.
 */
suspend fun tracksItemCheckedCoroutine(
    fragment: BrowseFragment<BrowseViewModel>,
    settings: SettingsRepository,
    card: TracksBrowseItem
) {
    // all() over the grant results is also true when the result list is empty, so the dialog is
    // shown then too.
    if (PermissionHelper.requestRequiredPermissions().grantResults.all { result ->
            result == PackageManager.PERMISSION_GRANTED
        }) {
        BaseSettingsBinding.createTrackingDialog(
            context = fragment.requireContext(),
            lifecycleOwner = fragment.viewLifecycleOwner,
            viewModel = fragment.activityViewModels<TrackingViewModel>().value,
            showTwoMinuteInterval = AppSettings.isShowTwoMinuteDuration,
            requestListener = object : RequestListener {
                // Settings are saved on the IO dispatcher to keep disk writes off the main thread.
                override suspend fun commitCloseRequest(timeToDecay: Int, granularity: Int) =
                    withContext(Dispatchers.IO) {
                        AppSettings.preferences.saveTrackingSettings(
                            targetGranularity = granularity,
                            timeToDecay = timeToDecay
                        )
                    }

                // Cancelling the dialog turns tracking off and unchecks the card so the UI matches
                // the setting.
                override fun onCancelRequest() {
                    settings.setTrackingEnabled(false)
                    card.checked.value = false
                }
            }
        ).show(
            fragment.requireActivity().supportFragmentManager, "tracking duration"
        )
    } else {
        // Location is checked before activity recognition, so a missing location grant is the one
        // reported.
        if (PermissionHelper.checkLocationPermission() != PermissionHelper.PermissionStatus.Granted) {
            settings.setTrackingEnabled(false)
            // Tracking is disabled before the parent lookup, so it stays off even when no snackbar
            // can be shown.
            val parent = findSnackbarParent(fragment.requireActivity()) ?: return
            val snackbar = PermissionHelper.showLocationDeniedSnackbar(parent)
            snackbar.applyStyle()
            snackbar.show()
            // The card's checked state is refreshed so it reflects tracking being off.
            card.checked.refresh()
            return
        }
        if (PermissionHelper.checkActivityRecognitionPermission() != PermissionHelper.PermissionStatus.Granted) {
            // Here the parent is found first, so with no snackbar parent tracking is left enabled.
            val parent = findSnackbarParent(fragment.requireActivity()) ?: return
            settings.setTrackingEnabled(false)
            val snackbar = PermissionHelper.showActivityRecognitionDeniedSnackbar(parent)
            snackbar.applyStyle()
            snackbar.show()
            card.checked.refresh()
            return
        }
    }
}
