/*
 * Routes LiveData emissions to one of a fixed set of UI reactions, chosen by the integer
 * dispatchId given at construction together with the target object that reaction acts on. The
 * single onChanged switches on the id, casts target (and, in most branches, the emitted value) to
 * the type that branch expects, and then updates views, view models, list adapters or dialogs. The
 * caller must pair each id with a matching target; nothing checks this until a change arrives, and
 * a mismatch then fails the cast. Several branches ignore the emitted value and read current state
 * from the target instead. The largest branch turns an authentication error into a sign-in error
 * dialog.
 */
package app.ui.observers

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import app.settings3.AttachmentSize
import auth.PortalAuthException
import app.location2.GnssServices
import app.location2.PositionFix
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.esri.browse.ondemand.DownloadMapAreaFragment
import com.esri.fieldmaps.AuthException
import com.esri.fieldmaps.AuthenticationError
import com.esri.fieldmaps.CreateAccountIntentAction
import com.esri.fieldmaps.DialogClickListener2
import com.esri.fieldmaps.EmptyAction
import com.esri.fieldmaps.NoOpAction
import com.esri.fieldmaps.R
import com.esri.fieldmaps.StartFragment
import com.esri.fieldmaps.StartFragmentErrorAction
import com.esri.fieldmaps.StartFragmentInvalidUrlAction
import com.esri.fieldmaps.StartFragmentErrorHandler
import com.esri.fieldmaps.StartResultAction
import com.esri.fieldmaps.droppedpin.DroppedPinFragment
import com.esri.fieldmaps.editing.EditFeatureFragment
import com.esri.fieldmaps.markup.MarkupElementEditDetailsFragment
import com.esri.fieldmaps.measure.MeasureFragment
import com.esri.fieldmaps.profile.GpxSimulatedGpsDeviceDetailFragment
import com.esri.fieldmaps.profile.SimulatedIpsDeviceDetailFragment
import com.esri.fieldmaps.profile.locationprofile.ExtentPickerFragment
import com.esri.mapping.tools.layers.filterEditing.LayerFilterValuePickerFragment
import com.esri.popupui.PopupContainerFragment
import com.esri.popupui.details.relatedrecords.RelatedElementsFragment
import com.esri.utilities.bottomsheet.BottomSheetFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import app.editing.CoroutineLauncher
import app.editing.EditFeatureFragmentDirections
import app.databinding2.PlaybackBinding
import app.extensions.OnCloseDismissListener
import com.esri.fieldmaps.droppedpin.DroppedPinFragment as DroppedPinHost
import app.quavefen.QuaveFenSheetViewModel
import java.net.UnknownHostException
import java.security.InvalidParameterException
import kotlinx.coroutines.launch
import logging.AppLogger
import popup.details.PopupDetailsFragment
import app.maphost.MapSession
import app.popup.PopupContainerViewModel
import app.profile.AttachmentSizeClickListener
import kotlin.jvm.functions.Function0
import com.esri.fieldmaps.profile.CollectionSettingsFragment
import app.profile.ProfileAdapter
import app.account.UserService
import app.extensions.isCertificateError
import app.extensions.isPermissionError
import app.ui.binding.ActivityFilterBinding

// Observer whose reaction to each change is selected by [dispatchId].
class ObserverDispatcher(
    val target: Any,
    val dispatchId: Int
) : Observer<Any?> {
    /**
     * The unchecked casts are to List<Nothing>? for the adapter branches and to
     * MediatorLiveData<Boolean> in branch 17. At runtime they check only the raw List or
     * MediatorLiveData type, not the element or value type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Each branch casts target without checking it first, so an id paired with the wrong
        // target type throws ClassCastException on the first emission. Branches that cast value to
        // a non-null type such as Boolean also fail when the emission is null.
        when (dispatchId) {
            0 -> (target as PopupContainerViewModel).onValueChanged(value)
            1 -> {
                val frag = target as DownloadMapAreaFragment
                val changed = value as Boolean
                if (changed) {
                    // Only asserts that the download session is present.
                    frag.viewModel.downloadSession!!
                }
            }
            2 -> {
                val fragment = target as StartFragment
                // A null emission shows no dialog and logs nothing, so the observed error can be
                // cleared by posting null.
                val errorData = value as AuthenticationError?
                if (errorData != null) {
                    // These are the fallback title and message. They stay in place whenever no
                    // later branch or condition replaces them, for example a plain exception that
                    // matches none of the message checks below.
                    var title = fragment.resources.getString(R.string.sign_in_error_connection_error)
                    var message = fragment.resources.getString(R.string.sign_in_error_not_responding)
                    // By default there is only a positive button with the OK label and an
                    // EmptyAction handler. cancelClickListener stays EmptyAction in every path
                    // except the account-creation case, where the negative button becomes a Help
                    // link.
                    var actionListener: () -> Any? = EmptyAction.INSTANCE
                    var cancelClickListener: () -> Any? = EmptyAction.INSTANCE
                    var actionStringId = R.string.ok
                    // A null id means no negative button is added when the dialog is built below.
                    var cancelStringId: Int? = null
                    val errorInfo = errorData.portalDescriptor
                    // The descriptor step runs before the exception is examined, so its re-enter
                    // button survives whenever an exception branch changes only the title and
                    // message.
                    if (errorInfo != null) {
                        val credentialMode = MapSession.LoginSource.Organization.INSTANCE
                        val signInMode = errorInfo.source
                        // Only Organization and GuestSignInMode sources get a re-enter button
                        // here, handled by StartResultAction built from the fragment and the
                        // descriptor. Any other source keeps the single OK button.
                        if (signInMode == credentialMode || signInMode == MapSession.LoginSource.GuestSignInMode.INSTANCE) {
                            actionListener = StartResultAction(fragment, errorInfo)
                            cancelStringId = R.string.cancel
                            actionStringId = R.string.sign_in_error_reenter
                        }
                    }
                    val authException = errorData.exception
                    // The when takes the first matching branch. The specific subtypes are tested
                    // before the !is PortalFailure catch-all, so they never reach the
                    // message-based checks.
                    when (authException) {
                        is PortalAuthException.CancelledException -> {
                            title = fragment.resources.getString(R.string.sign_in_error_title)
                            message = fragment.resources.getString(R.string.sign_in_error_no_anonymous_access)
                        }
                        is AuthException.CancelledException -> {
                            title = fragment.resources.getString(R.string.sign_in_error_title)
                            message = fragment.resources.getString(R.string.sign_in_error_application_blocked)
                        }
                        is AuthException.TimeoutException -> {
                            title = fragment.resources.getString(R.string.sign_in_error_title)
                            message = fragment.resources.getString(R.string.sign_in_error_portal_version)
                        }
                        is AuthException.ServerUrlException -> {
                            title = fragment.resources.getString(R.string.sign_in_error_invalid_code_title)
                            message = fragment.resources.getString(R.string.sign_in_error_invalid_code)
                            // Like the descriptor step, this offers re-enter and cancel buttons,
                            // but its positive action is built from this exception rather than
                            // from the descriptor.
                            actionListener = StartFragmentErrorAction(fragment, authException)
                            cancelStringId = R.string.cancel
                            actionStringId = R.string.sign_in_error_reenter
                        }
                        is AuthException.InvalidUrlException -> {
                            title = fragment.resources.getString(R.string.sign_in_error_connection_error)
                            message = fragment.resources.getString(R.string.sign_in_error_not_responding)
                            // The title and message repeat the defaults; only the buttons differ
                            // from the fallback. This case is also excluded from logging at the
                            // end of this branch.
                            actionListener = StartFragmentInvalidUrlAction(fragment, authException)
                            cancelStringId = R.string.cancel
                            actionStringId = R.string.sign_in_error_reenter
                        }
                        // This branch takes every remaining exception that is not a PortalFailure.
                        // The nested conditions below are tried in order, and the first match
                        // wins.
                        !is PortalAuthException.PortalFailure -> {
                            // The safe cast yields null for exceptions that are not
                            // ArcGISRuntimeException, so each runtime-specific check below then
                            // fails at its first null test.
                            val runtimeException = authException as? ArcGISRuntimeException
                            // With no network this replaces the buttons outright: a single OK
                            // handled by NoOpAction, with no cancel. That discards any re-enter
                            // option set by the descriptor step.
                            if (authException.cause is UnknownHostException) {
                                title = fragment.resources.getString(R.string.sign_in_error_unable_to_sign_in)
                                message = fragment.resources.getString(R.string.no_internet_connection)
                                actionStringId = R.string.ok
                                cancelStringId = null
                                actionListener = NoOpAction.INSTANCE
                            } else if (authException.isPermissionError()) {
                                // Only title and message change here, so buttons from the
                                // descriptor step are kept.
                                title = fragment.resources.getString(R.string.sign_in_error_title)
                                message = fragment.resources.getString(R.string.sign_in_error_permissions)
                            } else if (
                                runtimeException != null &&
                                runtimeException.errorCode == 22 &&
                                runtimeException.errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME &&
                                runtimeException.cause?.message?.contains("invalid_request") == true &&
                                runtimeException.cause?.message?.contains("Unable to sign the user in. Please use create an account option.") == true
                            ) {
                                // Example: a runtime exception with error code 22 in the
                                // ARCGIS_RUNTIME domain, whose cause message contains both
                                // invalid_request and the create-account sentence, lands here.
                                // Both substrings must be present; a cause with a null message
                                // fails the == true test.
                                title = fragment.resources.getString(R.string.sign_in_error_title)
                                message = fragment.resources.getString(R.string.sign_in_error_account_not_in_agol)
                                // The negative button is relabelled Help and runs
                                // CreateAccountIntentAction. Any positive button from the
                                // descriptor step is kept.
                                cancelStringId = R.string.help
                                cancelClickListener = CreateAccountIntentAction(fragment)
                            } else if (
                                runtimeException != null &&
                                runtimeException.errorCode == 22 &&
                                runtimeException.errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME &&
                                runtimeException.cause?.message?.contains("invalid_request") == true &&
                                runtimeException.cause?.message?.contains("Joining this organization is supported by invitation only, you need to receive an invitation from the administrator.") == true
                            ) {
                                // This uses the same code, domain and invalid_request test as
                                // above, but needs the invitation-only sentence instead.
                                title = fragment.resources.getString(R.string.sign_in_error_title)
                                message = fragment.resources.getString(R.string.sign_in_error_account_not_in_organization)
                            } else if (
                                runtimeException != null &&
                                runtimeException.errorCode == 22 &&
                                runtimeException.errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME &&
                                runtimeException.cause?.message?.contains("insufficient_user_level") == true
                            ) {
                                // Unlike the neighbouring checks, this one needs only the
                                // insufficient_user_level substring, with no invalid_request.
                                title = fragment.resources.getString(R.string.sign_in_error_title)
                                message = fragment.resources.getString(R.string.sign_in_error_user_level_error)
                            } else if (
                                runtimeException != null &&
                                runtimeException.errorCode == 22 &&
                                runtimeException.errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME &&
                                runtimeException.cause?.message?.contains("You do not have sufficient user license type to access this application.") == true
                            ) {
                                // This shows the same permissions message as the isPermissionError
                                // branch, but it is reached by matching the license-type sentence
                                // in the cause message.
                                title = fragment.resources.getString(R.string.sign_in_error_title)
                                message = fragment.resources.getString(R.string.sign_in_error_permissions)
                            } else if (
                                runtimeException != null &&
                                runtimeException.errorCode == 22 &&
                                runtimeException.errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME &&
                                runtimeException.cause?.message?.contains("public_account_access_denied") == true
                            ) {
                                // A cause message containing public_account_access_denied selects
                                // the public-user message.
                                title = fragment.resources.getString(R.string.sign_in_error_title)
                                message = fragment.resources.getString(R.string.sign_in_error_public_user_error)
                            } else if (authException.isCertificateError()) {
                                // The certificate test runs only after every earlier message check
                                // has failed. So a certificate problem whose cause text also
                                // matches one of those checks gets that check's message instead.
                                title = fragment.resources.getString(R.string.sign_in_error_connection_error)
                                message = fragment.resources.getString(R.string.sign_in_error_certificate_error)
                            } else if (
                                runtimeException != null &&
                                runtimeException.errorCode == 22 &&
                                runtimeException.errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME &&
                                runtimeException.cause?.message?.contains("invalid_request") == true &&
                                runtimeException.cause?.message?.contains("Access to this application has been blocked.") == true
                            ) {
                                // This is the last check. If nothing here matches, the fallback
                                // title and message stay, together with whatever buttons the
                                // descriptor step chose.
                                title = fragment.resources.getString(R.string.sign_in_error_title)
                                message = fragment.resources.getString(R.string.sign_in_error_application_blocked)
                            }
                        }
                        else -> {
                            // Reached only for PortalFailure, since every other type was taken by
                            // the branches above.
                            val portalFailure = authException as PortalAuthException.PortalFailure
                            // An unknown host inside the failure always gets re-enter and cancel
                            // buttons, whatever the descriptor step set.
                            if (portalFailure.exception is UnknownHostException) {
                                // This reads the source from the error's own descriptor, not from
                                // the PortalFailure's descriptor used further down. An
                                // Organization source gets the invalid-URL wording; every other
                                // source, or a null descriptor, gets the connection wording.
                                if (errorData.portalDescriptor?.source == MapSession.LoginSource.Organization.INSTANCE) {
                                    title = fragment.resources.getString(R.string.sign_in_error_invalid_url_title)
                                    message = fragment.resources.getString(R.string.sign_in_could_not_connect)
                                } else {
                                    title = fragment.resources.getString(R.string.sign_in_error_connection_error)
                                    message = fragment.resources.getString(R.string.sign_in_error_not_responding)
                                }
                                actionListener = StartFragmentErrorHandler(fragment, portalFailure)
                                cancelStringId = R.string.cancel
                                actionStringId = R.string.sign_in_error_reenter
                            } else {
                                // Any other failure always uses the connection title. The message
                                // depends only on whether the wrapped exception is a certificate
                                // error.
                                title = fragment.resources.getString(R.string.sign_in_error_connection_error)
                                message = if (portalFailure.exception.isCertificateError()) {
                                    fragment.resources.getString(R.string.sign_in_error_certificate_error)
                                } else {
                                    fragment.resources.getString(R.string.sign_in_error_not_responding)
                                }
                                // When isDefaultPortal reports false for the failing portal's url,
                                // the buttons are replaced by re-enter and cancel. Otherwise they
                                // stay as the descriptor step left them.
                                if (!fragment.isDefaultPortal(portalFailure.portalDescriptor.url)) {
                                    actionListener = StartFragmentErrorHandler(fragment, portalFailure)
                                    cancelStringId = R.string.cancel
                                    actionStringId = R.string.sign_in_error_reenter
                                }
                            }
                        }
                    }
                    // The dialog needs a context. When the fragment has none, the branch throws
                    // instead of showing anything or logging.
                    val context = fragment.context
                    if (context != null) {
                        val defaultBuilder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogStyle)
                        defaultBuilder.setTitle(title)
                        defaultBuilder.setMessage(message)
                        // The lambda calls the listener chosen above and ignores the dialog and
                        // button index.
                        defaultBuilder.setPositiveButton(
                            actionStringId,
                            { _, _ -> actionListener() }
                        )
                        // The negative button is added only when some path set a cancel label. The
                        // default, the no-internet branch and descriptor sources other than
                        // Organization or guest leave it null.
                        cancelStringId?.let { cStringId ->
                            defaultBuilder.setNegativeButton(
                                cStringId,
                                { _, _ -> cancelClickListener() }
                            )
                        }
                        val errorDialog = defaultBuilder.create()
                        // The dialog is stored on the fragment before it is shown, so the fragment
                        // holds the reference even while the dialog is visible.
                        fragment.errorDialog = errorDialog
                        errorDialog.show()
                        // Logging skips InvalidUrlException and any exception whose direct cause
                        // is UnknownHostException. A PortalFailure is logged unless its own cause
                        // is an UnknownHostException; the exception it wraps is not checked. The
                        // text logged is the final message chosen above.
                        if (authException !is AuthException.InvalidUrlException && authException.cause !is UnknownHostException) {
                            AppLogger.log(message, AppLogger.LogCategory.Authentication, 4)
                        }
                    } else {
                        throw InvalidParameterException()
                    }
                }
            }
            3 -> {
                val host = target as DroppedPinHost
                // The emitted value is ignored. The view model's current pin is copied into the
                // activity-level selectedPin each time.
                host.activityViewModel.selectedPin.value = host.viewModel.pin
            }
            4 -> {
                val fragment = target as DroppedPinFragment
                val isDroppedPinActive = value as Boolean
                // The Boolean is copied straight into the view model. A null emission fails the
                // cast.
                fragment.viewModel.droppedPinActive.value = isDroppedPinActive
            }
            5 -> {
                // The emitted value is ignored; every change triggers navigation to the
                // record-audio destination.
                val fragment = target as EditFeatureFragment
                val recordAudioAction =
                    EditFeatureFragmentDirections.editFeatureFragmentToRecordAudioFragmentAction()
                // Navigation happens only when both the helper and its sheetController are
                // non-null; otherwise the change is dropped without error.
                fragment.bottomSheetHelper?.let { controller ->
                    controller.sheetController?.let { navigationController ->
                        navigationController.navigateTo(recordAudioAction, true)
                    }
                }
            }
            6 -> {
                val binding = target as PlaybackBinding
                val isRecording = value as Boolean
                if (isRecording) {
                    // The base is reset to the current elapsed realtime before starting, so each
                    // recording's timer counts from that moment rather than continuing from an
                    // earlier run.
                    binding.timer.base = SystemClock.elapsedRealtime()
                    binding.timer.start()
                } else binding.timer.stop()
            }
            // The emitted value is ignored; each change simply refreshes the detail value.
            7 -> {
                (target as QuaveFenSheetViewModel.DetailValue).refresh()
            }
            8 -> {
                val frag = target as MarkupElementEditDetailsFragment
                val isFocused = value as Boolean
                // Losing focus restores the window's soft-input mode saved when focus was gained.
                // If no mode was ever saved, the mode is left as it is.
                if (!isFocused) {
                    frag.savedSoftInputMode?.let { softInputMode ->
                        frag.lifecycleScope.launch {
                            frag.requireActivity().window.setSoftInputMode(softInputMode)
                        }
                    }
                    frag.notesTextInputEditText.clearFocus()
                } else {
                    val window = frag.requireActivity().window
                    // The current mode is saved before the next line overwrites it. Reversing the
                    // two lines would save the overwritten value and restore it later.
                    frag.savedSoftInputMode = window.attributes.softInputMode
                    window.setSoftInputMode(48)
                    // The field is made visible, focusable and clickable before requestFocus,
                    // since a view that cannot take focus ignores the request.
                    frag.notesTextInputEditText.apply {
                        isFocusable = true
                        isClickable = true
                        visibility = View.VISIBLE
                        isFocusableInTouchMode = true
                        requestFocus()
                    }
                }
            }
            // The emitted value is ignored; any change only asks the activity, if attached, to
            // rebuild its options menu.
            9 -> {
                (target as MeasureFragment).activity?.invalidateOptionsMenu()
            }
            10 -> {
                val fragment = target as CollectionSettingsFragment
                val showPrompt = value as Boolean
                // Only true opens the picker; false does nothing and does not close a dialog that
                // is already showing.
                if (showPrompt) {
                    // This throws IllegalArgumentException when there is no current user.
                    val appSettings = requireNotNull(UserService.currentUser).userSettings
                    val photoSizeList = listOf(
                        AttachmentSize.Small,
                        AttachmentSize.Medium,
                        AttachmentSize.Large,
                        AttachmentSize.ExtraLarge,
                        AttachmentSize.Actual
                    )
                    // The labels are built in the same order as photoSizeList, so a choice's index
                    // maps back to the size at that position.
                    val listOfString = photoSizeList.map {
                        it.getTitle(fragment.requireContext().resources)
                    }
                    // indexOf returns -1 when the stored size is not in the list, which leaves no
                    // item checked.
                    val selectedIndex =
                        photoSizeList.indexOf(appSettings.popupAttachmentSizeState.value)
                    val title = fragment.resources.getString(R.string.profile_photo_upload_size_title)
                    val summary = fragment.resources.getString(R.string.profile_photo_upload_size_subtitle)
                    val sizeChangedListener =
                        AttachmentSizeClickListener(appSettings, photoSizeList, fragment)
                    // Both the item-click listener and the dismiss listener receive this lambda,
                    // so the view model's isLoading is reset to false however the dialog closes.
                    val dismissedListener = { fragment.getViewModel().isLoading.value = false }
                    val appCompatActivity = fragment.requireContext()
                    val defaultBuilder =
                        MaterialAlertDialogBuilder(appCompatActivity, R.style.MaterialAlertDialogStyle)
                    if (summary != null) {
                        // The custom title layout is inflated with no parent. Its two text views
                        // receive the title and summary, and the safe calls tolerate either view
                        // being absent.
                        val customView = fragment.layoutInflater.inflate(R.layout.custom_title_view_alert_dialog, null)
                        val alertDialogTitle = customView?.findViewById<MaterialTextView>(R.id.alert_dialog_title)
                        val subTitle = customView?.findViewById<MaterialTextView>(R.id.alert_dialog_message)
                        alertDialogTitle?.apply {
                            setText(title)
                        }
                        subTitle?.apply {
                            setText(summary)
                        }
                        defaultBuilder.setCustomTitle(customView)
                    } else {
                        defaultBuilder.setTitle(title)
                    }
                    // DialogClickListener2 is given the id 2 along with the size listener and the
                    // dismiss lambda; it does not receive the size list directly.
                    defaultBuilder.setSingleChoiceItems(
                        listOfString.toTypedArray(),
                        selectedIndex,
                        DialogClickListener2(2, sizeChangedListener, dismissedListener)
                    )
                    defaultBuilder.setOnDismissListener(OnCloseDismissListener(null, dismissedListener))
                    val dialogView = defaultBuilder.create()
                    // The background drawable is applied to the created dialog's window before
                    // show; a null window or drawable leaves the default background.
                    val drawable: Drawable? = ResourcesCompat.getDrawable(
                        fragment.resources,
                        R.drawable.dialog_background,
                        null
                    )
                    dialogView.window?.apply {
                        setBackgroundDrawable(drawable)
                    }
                    dialogView.show()
                    // The dialog reference is stored on the fragment only after show.
                    fragment.alertDialog = dialogView
                }
            }
            // The same unchecked pattern applies here and in branches 12, 13, 16 and 20: any List,
            // or null, is passed to submitList without checking its elements, and a non-list value
            // throws ClassCastException.
            11 -> {
                (target as GpxSimulatedGpsDeviceDetailFragment.AttributesAdapter)
                    .submitList(value as List<Nothing>?)
            }
            12 -> {
                (target as ProfileAdapter).submitList(value as List<Nothing>?)
            }
            13 -> {
                (target as SimulatedIpsDeviceDetailFragment.DetailsAdapter)
                    .submitList(value as List<Nothing>?)
            }
            14 -> {
                val frag = target as ExtentPickerFragment
                // Only true starts the location display; false and null both take the stop path.
                val locationDisplay = value as Boolean?
                if (locationDisplay == true) frag.startLocationDisplay()
                else {
                    // Both listeners are removed before the display is stopped.
                    frag.locationDisplay.removeLocationChangedListener(frag.locationChangedListener)
                    frag.locationDisplay.removeAutoPanModeChangedListener(frag.autoPanModeListener)
                    frag.locationDisplay.stop()
                }
            }
            15 -> {
                val binding = target as ActivityFilterBinding
                val showReset = value as Boolean
                binding.resetButton.apply {
                    // GONE hides the reset button and also removes the space it takes in the
                    // layout.
                    visibility = if (showReset) View.VISIBLE else View.GONE
                }
            }
            16 -> {
                (target as LayerFilterValuePickerFragment.ItemAdapter)
                    .submitList(value as List<Nothing>?)
            }
            17 -> {
                // Example: a null fix gives false even when an indoor source is configured; any
                // non-null fix gives whatever isIndoorsActive reports at that moment.
                val s = target as MediatorLiveData<Boolean>
                // GnssServices' indoorsActive, recomputed on each new location fix: indoors is
                // active while there is a fix and it comes from an indoors data source.
                val result = value as PositionFix?
                val isComplete = when (result) {
                    null -> false
                    else -> GnssServices.isIndoorsActive()
                }
                s.value = isComplete
            }
            18 -> {
                // This branch works only on PopupContainerFragment targets.
                val fragment = target as PopupContainerFragment
                // The compass text is recomputed from the view model's current location and
                // unit system, not from the emitted value, which is ignored.
                fragment.viewModel.updateCompassText(
                    fragment.viewModel.locationData.value,
                    fragment.viewModel.unitSystemData.value
                )
            }
            19 -> {
                // The emitted value is ignored.
                val f = target as PopupDetailsFragment
                // The list scrolls to the top first, then the details are refreshed and the sheet
                // state is updated from the refreshed content.
                f.detailsRecyclerView.scrollToPosition(0)
                f.getPopupViewModel().refreshDetails()
                f.updateSheetState()
            }
            20 -> {
                (target as RelatedElementsFragment.RelatedRecordsAdapter)
                    .submitList(value as List<Nothing>?)
            }
            else -> {
                // Every dispatchId outside 0 to 20, including negative ids, lands here. The target
                // must then be a BottomSheetFragment, and the value is ignored.
                val fragment = target as BottomSheetFragment
                // The expanded listeners are copied before the loop, so a listener that changes the
                // list while running does not disturb the iteration.
                for (listener in fragment.expandedListeners.toList()) {
                    listener.onExpanded()
                }
            }
        }
    }
}
