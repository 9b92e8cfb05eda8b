package com.esri.fieldmaps

import android.os.Bundle
import android.content.DialogInterface
import android.net.Uri
import android.text.InputType
import android.view.WindowManager
import app.extensions.isAuthenticationError
import app.extensions.isCertificateError
import app.maphost.MapSession
import auth.PortalAuthException
import com.esri.arcgisruntime.ArcGISRuntimeException
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import java.net.UnknownHostException
import java.security.InvalidParameterException
import logging.AppLogger
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.account.UserService
import app.databinding2.StartScreenBinding
import app.editing.CoroutineLauncher
import app.scanner.viewmodel.BarcodeResult
import app.scanner.viewmodel.BarcodeResultViewModel
import app.ui.observeEvent
import kotlinx.coroutines.launch

/**
 * The start (sign-in) screen, layout start_fragment. Its view model is shared with the activity,
 * so a sign-in in progress outlives the screen. The dialogs it shows are kept here so that a
 * second request does not open a second copy.
 */
class StartFragment : Fragment() {
    val viewModel: StartViewModel by activityViewModels()

    /** The "specify new enterprise URL" dialog while it is showing; cleared by OK and by Cancel. */
    @JvmField
    var dialog: AlertDialog? = null

    /** The sign-in error dialog while it is showing. */
    @JvmField
    var errorDialog: AlertDialog? = null

    /** Dismissed when loading ends. */
    @JvmField
    var loadingDialog: AlertDialog? = null

    /** The chosen search result; cleared when a new search starts. */
    @JvmField
    var selectedItem: Any? = null

    private var binding: StartScreenBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<StartScreenBinding>(inflater, R.layout.start_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // The layout's buttons, progress bars and texts are driven by the view model.
        binding.setViewModel(viewModel)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loading dialog is dismissed only when loading turns false.
        viewModel.combinedState.observe(viewLifecycleOwner, CallbackObserver(this, 0))
        // A portal URL to correct (from a server URL error) opens the URL dialog prefilled.
        viewModel.urlLiveData.observe(viewLifecycleOwner, FragmentObserverDispatcher(this, 1))
        // A failed sign-in is explained in a dialog.
        viewModel.signInFailure.observe(viewLifecycleOwner) { error -> showSignInError(error) }
        // Prompts and alerts the view model posts: cellular download, location-profile errors, markup.
        viewModel.onYesNoPrompt.observeEvent(viewLifecycleOwner) { CoroutineLauncher.showYesNoPrompt(this, it) }
        viewModel.onAlert.observeEvent(viewLifecycleOwner) { CoroutineLauncher.showAlert(this, it) }
        // The layout's buttons send these events: the enterprise sign-in opens the URL dialog empty
        // (the hint shows), the close button cancels a download in progress.
        viewModel.mutableNavigateEvent.observeEvent(viewLifecycleOwner) { viewModel.urlLiveData.value = "" }
        viewModel.mutableCancelEvent.observeEvent(viewLifecycleOwner) { viewModel.viewModelScope.launch { viewModel.cancelDownload() } }
        // The scan button asks for the camera, then opens the code scanner (as does "rescan" after
        // an unreadable code); the scanned code comes back through the activity's result model.
        view.findViewById<View>(R.id.startScanButton)!!.setOnClickListener { StartFragmentLocationClickHandler(this).invoke(it) }
        viewModel.showBarcodeScannerEvent.observeEvent(viewLifecycleOwner) {
            val barcodeViewModelLazy = activityViewModels<BarcodeResultViewModel>()
            barcodeViewModelLazy.value.onResult = CodeScanResultHandler(barcodeViewModelLazy as ViewModelLazy<*>, this) as (BarcodeResult) -> Unit
            findNavController().navigate(R.id.barcodeScannerFragment)
        }
        // Once the user's configuration has finished (completeUserConfiguration clears
        // mutableIsLoading) with a signed-in user, the start screen hands on to the map list.
        viewModel.mutableIsLoading.observe(viewLifecycleOwner) { isLoading ->
            if (!isLoading && UserService.currentUser != null && findNavController().currentDestination?.id == R.id.startFragment) {
                findNavController().navigate(StartNavigationDirections.ActionStartToBrowse(null))
            }
        }
    }

    /**
     * Explains a failed sign-in in a dialog: a title and message for the kind of failure, and for
     * the failures the user can correct a re-enter button (it opens the URL dialog again) beside
     * cancel. A null value means there is nothing to report.
     */
    private fun showSignInError(errorData: AuthenticationError?) {
        if (errorData == null) return
        var title = resources.getString(R.string.sign_in_error_connection_error)
        var message = resources.getString(R.string.sign_in_error_not_responding)
        var actionListener: () -> Unit = {}
        var cancelClickListener: () -> Unit = {}
        var actionStringId = R.string.ok
        var cancelStringId: Int? = null
        val errorInfo = errorData.portalDescriptor
        // A sign-in to a typed portal URL or to ArcGIS Online that failed gets a re-enter button
        // and a cancel button by default; an exception branch below that sets its own listener or
        // labels replaces these values.
        if (errorInfo != null) {
            val signInMode = errorInfo.source
            if (signInMode == MapSession.LoginSource.Organization.INSTANCE || signInMode == MapSession.LoginSource.GuestSignInMode.INSTANCE) {
                actionListener = { StartResultAction(this, errorInfo).invoke() }
                cancelStringId = R.string.cancel
                actionStringId = R.string.sign_in_error_reenter
            }
        }
        val authException = errorData.exception
        when (authException) {
            is PortalAuthException.CancelledException -> {
                title = resources.getString(R.string.sign_in_error_title)
                message = resources.getString(R.string.sign_in_error_no_anonymous_access)
            }
            is AuthException.CancelledException -> {
                title = resources.getString(R.string.sign_in_error_title)
                message = resources.getString(R.string.sign_in_error_application_blocked)
            }
            is AuthException.TimeoutException -> {
                title = resources.getString(R.string.sign_in_error_title)
                message = resources.getString(R.string.sign_in_error_portal_version)
            }
            is AuthException.ServerUrlException -> {
                title = resources.getString(R.string.sign_in_error_invalid_code_title)
                message = resources.getString(R.string.sign_in_error_invalid_code)
                actionListener = { StartFragmentErrorAction(this, authException).invoke() }
                cancelStringId = R.string.cancel
                actionStringId = R.string.sign_in_error_reenter
            }
            is AuthException.InvalidUrlException -> {
                title = resources.getString(R.string.sign_in_error_connection_error)
                message = resources.getString(R.string.sign_in_error_not_responding)
                actionListener = { StartFragmentErrorAction2(this, authException).invoke() }
                cancelStringId = R.string.cancel
                actionStringId = R.string.sign_in_error_reenter
            }
            !is PortalAuthException.PortalFailure -> {
                val runtimeException = authException as? ArcGISRuntimeException
                val causeMessage = runtimeException?.cause?.message
                val isRequestError = runtimeException != null &&
                    runtimeException.errorCode == 22 &&
                    runtimeException.errorDomain == ArcGISRuntimeException.ErrorDomain.ARCGIS_RUNTIME
                // A missing host gives a single OK button with no action, even when the session
                // step above set up a re-enter option.
                if (authException.cause is UnknownHostException) {
                    title = resources.getString(R.string.sign_in_error_unable_to_sign_in)
                    message = resources.getString(R.string.no_internet_connection)
                    actionStringId = R.string.ok
                    cancelStringId = null
                    actionListener = {}
                } else if (authException.isAuthenticationError()) {
                    title = resources.getString(R.string.sign_in_error_title)
                    message = resources.getString(R.string.sign_in_error_permissions)
                } else if (isRequestError && causeMessage?.contains("invalid_request") == true &&
                    causeMessage.contains("Unable to sign the user in. Please use create an account option.")) {
                    title = resources.getString(R.string.sign_in_error_title)
                    message = resources.getString(R.string.sign_in_error_account_not_in_agol)
                    cancelStringId = R.string.help
                    cancelClickListener = { CreateAccountIntentAction(this).invoke() }
                } else if (isRequestError && causeMessage?.contains("invalid_request") == true &&
                    causeMessage.contains("Joining this organization is supported by invitation only, you need to receive an invitation from the administrator.")) {
                    title = resources.getString(R.string.sign_in_error_title)
                    message = resources.getString(R.string.sign_in_error_account_not_in_organization)
                } else if (isRequestError && causeMessage?.contains("insufficient_user_level") == true) {
                    title = resources.getString(R.string.sign_in_error_title)
                    message = resources.getString(R.string.sign_in_error_user_level_error)
                } else if (isRequestError && causeMessage?.contains("You do not have sufficient user license type to access this application.") == true) {
                    title = resources.getString(R.string.sign_in_error_title)
                    message = resources.getString(R.string.sign_in_error_permissions)
                } else if (isRequestError && causeMessage?.contains("public_account_access_denied") == true) {
                    title = resources.getString(R.string.sign_in_error_title)
                    message = resources.getString(R.string.sign_in_error_public_user_error)
                } else if (authException.isCertificateError()) {
                    title = resources.getString(R.string.sign_in_error_connection_error)
                    message = resources.getString(R.string.sign_in_error_certificate_error)
                } else if (isRequestError && causeMessage?.contains("invalid_request") == true &&
                    causeMessage.contains("Access to this application has been blocked.")) {
                    title = resources.getString(R.string.sign_in_error_title)
                    message = resources.getString(R.string.sign_in_error_application_blocked)
                }
            }
            else -> {
                val portalFailure = authException as PortalAuthException.PortalFailure
                if (portalFailure.exception is UnknownHostException) {
                    // An unknown host on a typed URL is reported as an unreachable URL; other
                    // sign-ins get the generic not-responding text. Both offer re-enter.
                    if (errorData.portalDescriptor?.source == MapSession.LoginSource.Organization.INSTANCE) {
                        title = resources.getString(R.string.sign_in_error_invalid_url_title)
                        message = resources.getString(R.string.sign_in_could_not_connect)
                    } else {
                        title = resources.getString(R.string.sign_in_error_connection_error)
                        message = resources.getString(R.string.sign_in_error_not_responding)
                    }
                    actionListener = { StartFragmentErrorHandler(this, portalFailure).invoke() }
                    cancelStringId = R.string.cancel
                    actionStringId = R.string.sign_in_error_reenter
                } else {
                    title = resources.getString(R.string.sign_in_error_connection_error)
                    message = if (portalFailure.exception.isCertificateError()) {
                        resources.getString(R.string.sign_in_error_certificate_error)
                    } else {
                        resources.getString(R.string.sign_in_error_not_responding)
                    }
                    // Re-enter and cancel only for a portal other than ArcGIS Online.
                    if (!isDefaultPortal(portalFailure.portalDescriptor.url)) {
                        actionListener = { StartFragmentErrorHandler(this, portalFailure).invoke() }
                        cancelStringId = R.string.cancel
                        actionStringId = R.string.sign_in_error_reenter
                    }
                }
            }
        }
        // With no context attached the error cannot be shown, and this throws instead of dropping
        // it silently.
        val context = context ?: throw InvalidParameterException()
        val builder = MaterialAlertDialogBuilder(context, R.style.MaterialAlertDialogStyle)
        builder.setTitle(title)
        builder.setMessage(message)
        // Each way out of the dialog clears the failure first, so it isn't shown again.
        builder.setPositiveButton(actionStringId) { _, _ ->
            viewModel.signInFailure.value = null
            actionListener()
        }
        builder.setOnCancelListener { viewModel.signInFailure.value = null }
        cancelStringId?.let { cStringId ->
            builder.setNegativeButton(cStringId) { _, _ ->
                viewModel.signInFailure.value = null
                cancelClickListener()
            }
        }
        val shown = builder.create()
        errorDialog = shown
        shown.show()
        // An unreachable URL or host is still shown but left out of the authentication log.
        if (authException !is AuthException.InvalidUrlException && authException.cause !is UnknownHostException) {
            AppLogger.log(message, AppLogger.LogCategory.Authentication, 4)
        }
    }

    /** ArcGIS Online, the portal the start screen's own buttons sign in to. */
    internal fun isDefaultPortal(url: String): Boolean {
        val host = Uri.parse(url).host?.lowercase() ?: return false
        return host == "www.arcgis.com" || host == "arcgis.com"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val CLASS_ID = 0
        const val DEFAULT_INDEX = 0
        const val GROUP_ID = 0
        const val REQUEST_CODE = 0
        const val defaultValue = 0

        /** "Rescan" after an unreadable code: opens the code scanner again. */
        @JvmStatic
        fun onPromptConfirmed(fragment: StartFragment) {
            val viewModel = fragment.viewModel
            viewModel.viewModelScope.launch { ShowBarcodeScannerJob(viewModel).run() }
        }
    }
}
