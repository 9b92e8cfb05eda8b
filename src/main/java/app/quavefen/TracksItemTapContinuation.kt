/*
 * Continues a tap on the track-my-location item by requesting the required permissions. If all are
 * granted, it shows the tracking-duration dialog and hands the user's choice to a
 * LocationResultHandler built from both arguments. Otherwise it turns tracking off, shows a styled
 * snackbar for the first denied permission and fires the view model's refresh trigger.
 */
package app.quavefen

import android.content.pm.PackageManager
import androidx.fragment.app.activityViewModels
import common.createTrackingDurationDialog
import app.extensions.findRootView
import app.ui.trigger
import app.settings3.AppSettings
import app.settings3.SettingsRepository
import prompts.TrackingDurationViewModel as TrackingViewModel
import app.ui.PermissionHelper
import app.util.styleSnackbarText as applyStyle
import com.esri.fieldmaps.quavefen.QuaveFenFragment

suspend fun QuaveFenFragment.tracksItemTapContinuation(trackingToggle: SettingsRepository, permissionCallback: TrackMyLocationViewModel) {
    // An empty grant list counts as granted, because all() over no elements is true.
    val hasRequiredPermissions = (PermissionHelper.requestRequiredPermissions().grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    if (hasRequiredPermissions) {
        val viewModel: TrackingViewModel by activityViewModels()
        createTrackingDurationDialog(
            requireContext(),
            viewLifecycleOwner,
            viewModel,
            AppSettings.isShowTwoMinuteDuration(),
            LocationResultHandler(trackingToggle, permissionCallback)::invoke
        ).show(requireActivity().supportFragmentManager, "tracking duration")
    } else {
        // Location is checked before activity recognition, so when both are denied only the
        // location snackbar appears; if neither check reports a denial, nothing happens.
        if (PermissionHelper.checkLocationPermission() != PermissionHelper.PermissionStatus.Granted) {
            trackingToggle.setTrackingEnabled(false)
            val rootView = requireActivity().findRootView() ?: return
            val snackbar = with(PermissionHelper) { rootView.showLocationDeniedSnackbar() }
            snackbar.applyStyle()
            snackbar.show()
            permissionCallback.refreshTrigger.trigger()
        } else if (PermissionHelper.checkActivityRecognitionPermission() != PermissionHelper.PermissionStatus.Granted) {
            // In this branch the root view is looked up before tracking is disabled, so a missing
            // root view returns with tracking still enabled.
            val rootView = requireActivity().findRootView() ?: return
            trackingToggle.setTrackingEnabled(false)
            val snackbar = with(PermissionHelper) { rootView.showActivityRecognitionDeniedSnackbar() }
            snackbar.applyStyle()
            snackbar.show()
            permissionCallback.refreshTrigger.trigger()
        }
    }
}
