package com.esri.fieldmaps

import analytics.Analytics
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import appaccess.AppAccess
import com.esri.account.User
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.security.AuthenticationManager
import com.esri.arcgisruntime.security.OAuthConfiguration
import com.esri.fieldmaps.markup.models.json.SharedMarkupLayerJson
import app.ui.ConsumableEvent
import common.Outcome
import device.DeviceInfo
import app.picker.AlertInfo
import app.picker.YesNoPromptInfo
import extensions.toMarkupImport
import helpers.removeWhitespace
import helpers.sendEvent
import helpers.urlDecodedOrNull
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launchparams.LaunchParametersHandler
import app.locationprofile.LocationProfileUpdater
import logging.AppLog
import markup.MarkupImport
import markup.MarkupStore
import portalauth.ChallengeHandlers
import portalauth.OAuthSettings
import portalauth.PortalChallengeHandler
import portalauth.PortalKind
import portalauth.PortalSignInViewModel
import preferences.SettingsAdapter
import redlining.RedliningService
import app.account.UserService
import settingssync.SettingsSync
import startscreen.StartScreenContent
import app.maphost.HandlerResult
import app.maphost.MapSession
import urlscheme.UrlSchemeAuthenticationHandler
import urlscheme.UrlSchemeLocationSharingHandler
import app.maphost.UrlSchemeManager
import urlscheme.UrlSchemeMarkupHandler
import urlscheme.UrlSchemePresenter
import util.initializeUser
import util.isUserCancellation
import util.prepareUser
import util.resources

/**
 * Start-screen view model: drives portal sign-in, finishes user setup and answers URL-scheme
 * requests for authentication, location sharing and markup while nobody or somebody is signed in.
 */
class StartViewModel(application: Application) : PortalSignInViewModel(application),
    UrlSchemeAuthenticationHandler, UrlSchemeLocationSharingHandler, UrlSchemeMarkupHandler {

    var locationProfileUpdater: LocationProfileUpdater? = null

    /**
     * Set while a URL-scheme authentication waits for sign-in; completed with CONTINUE on success
     * or CANCEL on failure, then cleared.
     */
    var pendingConfirmation: CompletableDeferred<HandlerResult>? = null

    /**
     * Reset to false whenever a location-profile configuration alert is dismissed.
     */
    var receivedLocationProfile = false

    // Oldest portal version that can be signed in to.
    val minimumPortalVersion: Double = 6.1

    val hasReportedClearSearchRequest = MutableLiveData<ConsumableEvent<Unit>>()
    val onClearCollectorSearchRequest: LiveData<ConsumableEvent<Unit>> = hasReportedClearSearchRequest

    val collectorSearchString = MutableLiveData<String>()

    val markForNavigationBottomNavState = MutableLiveData<ConsumableEvent<Unit>>()
    val needsBottomNavVisibilityChange: LiveData<ConsumableEvent<Unit>> = markForNavigationBottomNavState

    val signInFailure = MutableLiveData<NavigateMessage>()

    val confirmStackPop = MutableLiveData<ConsumableEvent<Unit>>()
    val needsConfirmStackPop: LiveData<ConsumableEvent<Unit>> = confirmStackPop

    val evaluateVisibility = MutableLiveData<ConsumableEvent<Unit>>()
    val needsVisibilityEvaluate: LiveData<ConsumableEvent<Unit>> = evaluateVisibility

    val startScreenContent = MutableLiveData<StartScreenContent>()

    val yesNoPrompt = MutableLiveData<ConsumableEvent<YesNoPromptInfo>>()
    val onYesNoPrompt: LiveData<ConsumableEvent<YesNoPromptInfo>> = yesNoPrompt

    val alert = MutableLiveData<ConsumableEvent<AlertInfo>>()
    val onAlert: LiveData<ConsumableEvent<AlertInfo>> = alert

    val transformViewOnApplyInsets = MutableLiveData<ConsumableEvent<Unit>>()
    val needsTransformViewOnApplyInsets: LiveData<ConsumableEvent<Unit>> = transformViewOnApplyInsets

    val isAuthenticating = MutableLiveData(false)
    val mdmNetworkProcessing = MutableLiveData(false)
    val isDownloading = MutableLiveData(false)
    val downloadCompletion = MutableLiveData(0)
    val downloadProgress: LiveData<Int> = downloadCompletion

    /**
     * Recomputed whenever authentication state, the current user or validation changes;
     * mdmNetworkProcessing is read inside the computation but is not a source, so a change to it
     * alone does not update this value.
     */
    val showIsLoading: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(isAuthenticating) { value = computeShowIsLoading() }
        addSource(UserService.currentUserState.asLiveData(viewModelScope.coroutineContext)) {
            value = computeShowIsLoading()
        }
        addSource(UserService.validating.asLiveData(viewModelScope.coroutineContext)) {
            value = computeShowIsLoading()
        }
    }

    val challengeHandler = PortalChallengeHandler()

    /**
     * Creates the user for the authenticated [portal], records the sign-in and configures the user.
     *
     * @param portal The `Portal` the user signed in to.
     * @param loadPortal Whether the portal still has to be loaded before the user is created.
     * @param guestSignInMode How the portal address was entered.
     */
    suspend fun finishSignIn(portal: Portal, loadPortal: Boolean, guestSignInMode: MapSession.GuestSignInMode) {
        val application = getApplication<Application>()
        // A portal that is already loaded, or one the caller says needs no loading, skips the load
        // step.
        val user = if (!loadPortal || portal.loadStatus == LoadStatus.LOADED) {
            UserService.initUser(portal, application)
        } else {
            UserService.loadAndInitUser(portal, application)
        } ?: return
        val portalInfo = portal.portalInfo
        val organizationId = portalInfo?.organizationId

        // Analytics are recorded only when the portal reports both its info and an organization
        // id; otherwise the stored organization id is cleared.
        if (portalInfo != null && organizationId != null) {
            Analytics.track("Sign In", if (portalInfo.isPortal) "ArcGIS Enterprise" else "ArcGIS Online")
            (portal.user?.unknownJson?.get("userLicenseTypeId") as? String)?.let { licenseType ->
                Analytics.track("Sign In", licenseType)
            }
            if (guestSignInMode is MapSession.GuestSignInMode.QrCode) {
                Analytics.track("Sign In", "Scan QR Code")
            }
            Analytics.track("Organization", portalInfo.organizationName)
        } else {
            Analytics.organizationId = null
        }
        configureUser(user)
    }

    /**
     * Every configuration problem shows the same title; dismissing the alert clears
     * receivedLocationProfile. A download failure instead offers a retry that reruns
     * processLocationProfiles for the same user. Other errors are ignored.
     */
    private fun showLocationProfileError(error: FieldMapsException, user: User) {
        when (error) {
            is FieldMapsException.InvalidConfiguration -> {
                val title = resources.getString(R.string.invalid_mdm_configuration_title)
                val message = resources.getString(R.string.invalid_offset_provider_message, error.offsetProviderValue)
                alert.sendEvent(AlertInfo(title, message, {
                    receivedLocationProfile = false
                    true
                }))
            }
            is FieldMapsException.OffsetProviderMissing -> {
                val title = resources.getString(R.string.invalid_mdm_configuration_title)
                val message = resources.getString(R.string.offset_provider_not_installed_message, error.offsetProviderName)
                alert.sendEvent(AlertInfo(title, message, {
                    receivedLocationProfile = false
                    true
                }))
            }
            is FieldMapsException.DuplicateProfile -> {
                val title = resources.getString(R.string.invalid_mdm_configuration_title)
                val message = resources.getString(R.string.duplicate_location_profile_name_message, error.locationProfileName)
                alert.sendEvent(AlertInfo(title, message, {
                    receivedLocationProfile = false
                    true
                }))
            }
            is FieldMapsException.MissingParameter -> {
                val title = resources.getString(R.string.invalid_mdm_configuration_title)
                val message = resources.getString(R.string.missing_location_profile_parameter_message)
                alert.sendEvent(AlertInfo(title, message, {
                    receivedLocationProfile = false
                    true
                }))
            }
            is FieldMapsException.InvalidProfiles -> {
                val title = resources.getString(R.string.invalid_mdm_configuration_title)
                val message = resources.getString(R.string.invalid_location_profiles_message)
                alert.sendEvent(AlertInfo(title, message, {
                    receivedLocationProfile = false
                    true
                }))
            }
            is FieldMapsException.DownloadFailed -> {
                // should present download failure yes/no prompt
                val title = resources.getString(R.string.mdm_location_profile_download_failed_title)
                val message = resources.getString(R.string.mdm_location_profile_download_failed_message)
                val yes = resources.getString(R.string.retry)
                // No label is passed for the second button; hasNoButton still shows it.
                val info = YesNoPromptInfo(title, message, yes, null, hasNoButton = true, yesCallback = {
                    viewModelScope.launch { processLocationProfiles(getApplication(), user) }
                    true
                })
                yesNoPrompt.sendEvent(info)
            }
            else -> Unit
        }
    }

    /**
     * isAuthenticating is written on Main because this may run on a user coroutine off the main
     * thread.
     */
    suspend fun completeUserConfiguration(user: User) {
        prepareUser(getApplication(), user)
        withContext(Dispatchers.Main) {
            isAuthenticating.value = false
        }
    }

    /**
     * Returns null when there is no callback intent so callers fall back to their no-callback
     * message; a missing callback name is replaced by a generic "previous app" label.
     */
    private fun callbackMessage(intent: Intent?, application: Application, callbackName: String?, messageId: Int): String? {
        return if (intent != null) {
            application.getString(messageId, callbackName ?: application.getString(R.string.previous_app))
        } else {
            null
        }
    }

    /**
     * Loading shows while authenticating, or while a user exists, validation runs or MDM network
     * work is in progress.
     */
    private fun computeShowIsLoading(): Boolean {
        if (isAuthenticating.value != true) {
            if (UserService.currentUser() == null && !UserService.validating.value && mdmNetworkProcessing.value != true) {
                return false
            }
        }
        return true
    }

    override fun didAuthenticatePortal(portal: Portal, descriptor: MapSession) {
        viewModelScope.launch {
            DidAuthenticatePortalCoroutine(this@StartViewModel, portal, descriptor).run()
        }
    }

    /**
     * Completes any pending URL-scheme confirmation with CANCEL before deciding whether to report,
     * so waiters never hang. User cancellations are not reported as failures.
     */
    override fun didFailToAuthenticatePortal(portalDescriptor: MapSession, error: Exception?) {
        isAuthenticating.value = false
        pendingConfirmation?.complete(HandlerResult.CANCEL)
        pendingConfirmation = null
        if (error != null && isUserCancellation(error)) {
            return
        }
        val url = portalDescriptor.url
        // With no error given, a blank URL reports MissingUrl and any other URL reports it as a
        // direct message.
        val reportedError = if (url.isBlank()) {
            error ?: SignInError.MissingUrl
        } else {
            error ?: SignInError.DirectMessage(url)
        }
        signInFailure.value = NavigateMessage(portalDescriptor, reportedError)
    }

    override fun authenticatePortal(portalDescriptor: MapSession, isRetry: Boolean) {
        isAuthenticating.value = true
        // The portal challenge handler must be installed before the base class starts
        // authenticating.
        ChallengeHandlers.use(challengeHandler)
        super.authenticatePortal(portalDescriptor, isRetry)
    }

    override fun signIn(urlIn: String, persist: Boolean, startup: Boolean, source: MapSession.GuestSignInMode) {
        isAuthenticating.value = true
        super.signIn(urlIn, persist, startup, source)
    }

    override fun isPortalSupported(kind: PortalKind): Boolean {
        if (kind is PortalKind.Enterprise) {
            val version = kind.version
            if (version != null) {
                val number = version.toDoubleOrNull()
                // Only an Enterprise version that parses as a number below the minimum is
                // rejected; a missing or unparsable version is let through, e.g. "10.8" passes and
                // "5.3" fails.
                if (number != null && !(number >= minimumPortalVersion)) {
                    signInFailure.value = NavigateMessage(null, SignInError.UnsupportedVersion)
                    isAuthenticating.value = false
                    return false
                }
            }
        }
        return true
    }

    /**
     * A version that is missing, unparsable or below the minimum fails. Login-required portals at
     * 7.0 or later also need an app access check; a failed check counts as not permitted.
     */
    override suspend fun validateLoadedPortal(portal: Portal): Outcome<Unit, Exception> {
        val currentVersion = portal.portalInfo.currentVersion
        val version = currentVersion?.toDoubleOrNull()
        if (version != null && version >= minimumPortalVersion) {
            if (portal.isLoginRequired && version >= 7.0) {
                val clientId = OAuthSettings.configuration.clientId()
                val result = withContext(Dispatchers.IO) { AppAccess.check(portal, clientId) }
                return when (result) {
                    is Outcome.Success -> if (result.value) Outcome.Success(Unit) else Outcome.Failure(SignInError.NotPermitted)
                    is Outcome.Failure -> Outcome.Failure(SignInError.NotPermitted)
                }
            }
            return Outcome.Success(Unit)
        }
        return Outcome.Failure(SignInError.UnsupportedVersion)
    }

    override fun configureOAuth(kind: PortalKind) {
        // Clears existing OAuth configurations, trusted certificates and cached credentials so
        // nothing from a previous portal carries into the new sign-in.
        AuthenticationManager.clearOAuthConfigurations()
        AuthenticationManager.clearTrustedCertificates()
        AuthenticationManager.CredentialCache.clear()
        val configuration: OAuthConfiguration = when (kind) {
            is PortalKind.ArcGISOnline -> OAuthSettings.onlineConfiguration()
            is PortalKind.Enterprise -> OAuthSettings.enterpriseConfiguration(kind.version)
        }
        AuthenticationManager.addOAuthConfiguration(configuration)
    }

    suspend fun cancelDownload() {
        isDownloading.postValue(false)
        // Waits for the updater job to finish cancelling before returning to the start screen.
        locationProfileUpdater?.job?.cancelAndJoin()
        showStartScreen()
    }

    /**
     * Order matters: the user is initialized, settings sync started and the session restored
     * before redlining and the background configuration and data sync begin; pending launch
     * parameters are handled before location profiles are processed.
     */
    suspend fun configureUser(user: User) {
        val application = getApplication<Application>()
        initializeUser(user, application)
        SettingsSync.start(user.settings(), user.scope)
        withContext(Dispatchers.Default) {
            UserService.restoreSession(user)
        }
        configureRedlining(user)

        user.scope.launch {
            ConfigureUserCoroutine(user, viewModel = this@StartViewModel).run()
        }
        user.scope.launch {
            UserDataSync.sync(user)
        }

        UrlSchemeManager.pendingParameters?.let { parameters ->
            LaunchParametersHandler(parameters).handle()
        }
        processLocationProfiles(getApplication(), user)
    }

    fun signInWithUrl(code: String, qrCode: Boolean) {
        //Strip off whitespace.
        val `in` = code.removeWhitespace()
        // Input is accepted only if it matches a web URL pattern after whitespace removal;
        // otherwise the failure names whether it came from a QR code or was typed.
        if (Patterns.WEB_URL.matcher(`in`).matches()) {
            val inputRoute = if (qrCode) MapSession.GuestSignInMode.QrCode else MapSession.GuestSignInMode.Url
            isAuthenticating.value = true
            signIn(`in`, true, source = inputRoute)
        } else {
            // launch alert dialog with URL message
            if (qrCode) {
                signInFailure.value = NavigateMessage(null, SignInError.UrlMessage(`in`))
            } else {
                signInFailure.value = NavigateMessage(null, SignInError.DirectMessage(`in`))
            }
        }
    }

    suspend fun importMarkup(markup: MarkupImport) {
        val result = withContext(Dispatchers.IO) { MarkupStore.open(getApplication()) }
        val store = when (result) {
            is Outcome.Success -> result.value
            is Outcome.Failure -> return
        }
        store.add(markup)
        withContext(Dispatchers.IO) { store.save() }
    }

    fun configureRedlining(user: User) {
        val application: Application = getApplication()
        // Creates the redlining service only once per user.
        if (user.redliningService == null) {
            user.redliningService = RedliningService(
                application,
                user.scope,
                SettingsAdapter(user.settings()),
                DeviceInfo(application)
            )
        }
    }

    /**
     * Fetches and validates the location profiles of [user] and reports any problem found.
     */
    suspend fun processLocationProfiles(application: Application, user: User) {
        withContext(Dispatchers.Default) {
            LocationProfileUpdater.update(application, user)?.let { error ->
                showLocationProfileError(error, user)
            }
        }
    }

    fun showStartScreen() {
        locationProfileUpdater = null
        mdmNetworkProcessing.postValue(false)
        viewModelScope.launch {
            // isAuthenticating stays true until user initialization has finished.
            UserService.initializationJob().join()
            isAuthenticating.value = false
        }
    }

    override fun handleLocationSharing(
        request: UrlSchemeManager.Action.LocationSharing,
        presenter: UrlSchemePresenter
    ): HandlerResult {
        val context = getApplication<Application>()
        val user = UserService.currentUser() ?: return HandlerResult.UNABLE_TO_HANDLE
        val isSharing = user.settings().locationSharingEnabled.value
        val trackingManager = user.trackingManager
        var canContinue = true
        // With no tracking manager, tracking counts as disabled.
        val isTrackingDisabled = trackingManager?.trackingDisabledState()?.value ?: true
        val useGooglePlayServices = user.settings().useGooglePlayServices.value
        // A callback URL that cannot be decoded or parsed leaves no callback, so the alert shows
        // OK instead of Continue.
        val callbackIntent: Intent? = request.callback?.urlDecodedOrNull()?.let { url ->
            val uri = try {
                Uri.parse(url)
            } catch (e: Throwable) {
                null
            }
            uri?.let { Intent(Intent.ACTION_VIEW, it) }
        }
        val callbackName = request.callbackName?.urlDecodedOrNull()
        val buttonLabel = context.getString(if (callbackIntent != null) R.string.continue_label else R.string.ok)
        val start = request.start
        val action: (suspend () -> Unit)?
        val message: String?
        val title: String?
        if (start && (isTrackingDisabled || !user.canShareLocation())) {
            title = context.getString(R.string.start_location_sharing_title)
            message = callbackMessage(callbackIntent, context, callbackName, R.string.unable_to_start_location_sharing_with_callback_message)
                ?: context.getString(R.string.unable_to_start_location_sharing_no_callback_message)
            if (callbackIntent == null) {
                canContinue = false
            }
            action = null
        } else if (start && isSharing) {
            title = context.getString(R.string.location_sharing_is_on_title)
            message = callbackMessage(callbackIntent, context, callbackName, R.string.location_sharing_no_change_with_callback_message)
            action = if (callbackIntent != null) {
                { presenter.openCallback(callbackIntent) }
            } else {
                null
            }
        } else if (start || isSharing) {
            if (!start && isSharing) {
                title = context.getString(R.string.stop_location_sharing_title)
                message = callbackMessage(callbackIntent, context, callbackName, R.string.stop_location_sharing_with_callback_message)
                    ?: context.getString(R.string.stop_location_sharing_no_callback_message)
                action = {
                    user.trackingManager?.stop()
                    callbackIntent?.let { presenter.openCallback(it) }
                }
            } else if (start && !isSharing) {
                title = context.getString(R.string.start_location_sharing_title)
                val callback = callbackMessage(callbackIntent, context, callbackName, R.string.start_location_sharing_with_callback_message)
                message = callback ?: context.getString(R.string.start_location_sharing_no_callback_message)
                canContinue = true
                action = {
                    user.trackingManager?.start(request)
                    callbackIntent?.let { presenter.openCallback(it) }
                }
            } else {
                canContinue = true
                title = null
                message = null
                action = null
            }
        } else {
            title = context.getString(R.string.location_sharing_is_off_title)
            message = callbackMessage(callbackIntent, context, callbackName, R.string.location_sharing_no_change_with_callback_message)
            action = if (callbackIntent != null) {
                { presenter.openCallback(callbackIntent) }
            } else {
                null
            }
        }
        // Interval, distance and the Play services preference from the request are stored whatever
        // branch was taken.
        user.settings().updateTrackingInterval(request.interval)
        user.settings().updateTrackingDistance(request.distance)
        val settings = user.settings()
        val requestedUseGooglePlayServices = request.useGooglePlayServices
        settings.updateUseGooglePlayServices(requestedUseGooglePlayServices)
        if (title != null && message != null) {
            presenter.showAlert(title, message, canContinue, buttonLabel, action)
        } else if (requestedUseGooglePlayServices != null && requestedUseGooglePlayServices != useGooglePlayServices) {
            val changedTitle = context.getString(R.string.location_sharing_use_google_play_services_changed_title)
            val changedMessage = context.getString(R.string.location_sharing_use_google_play_services_changed_message)
            val ok = context.getString(R.string.ok)
            presenter.showAlert(changedTitle, changedMessage, true, ok) { presenter.restartApp() }
        }
        return HandlerResult.CONTINUE
    }

    override suspend fun handleUrlSchemeAuthentication(
        descriptor: MapSession,
        presenter: UrlSchemePresenter
    ): HandlerResult {
        AppLog.log("handleUrlSchemeAuthentication", AppLog.Category.UrlScheme)
        val currentUrl = UserService.currentUser()?.portalUrl
        val desiredUrl = descriptor.url
        val isSamePortal = if (currentUrl != null) {
            if (desiredUrl == currentUrl) {
                true
            } else {
                val currentUri = Uri.parse(currentUrl)
                val desiredUri = Uri.parse(desiredUrl)
                val currentHost = currentUri.host
                val desiredHost = desiredUri.host
                val hostsMatch = (currentHost != null) == (desiredHost != null) &&
                    (currentHost == null || desiredHost == null || currentHost.equals(desiredHost, ignoreCase = true)) &&
                    currentUri.port == desiredUri.port
                if (hostsMatch) {
                    true
                } else if (currentHost != null && desiredHost != null) {
                    // www.arcgis.com and its organization hosts count as the same portal.
                    val current = currentHost.lowercase()
                    val desired = desiredHost.lowercase()
                    (current == "www.arcgis.com" && isArcGISHost(desired)) ||
                        (desired == "www.arcgis.com" && isArcGISHost(current))
                } else {
                    false
                }
            }
        } else {
            false
        }
        if (isSamePortal) {
            return HandlerResult.CONTINUE
        }
        // Resolved by sign-in success or failure; this call suspends until then.
        val confirmation = CompletableDeferred<HandlerResult>()
        if (UserService.currentUser() == null) {
            pendingConfirmation = confirmation
            withContext(Dispatchers.Main) {
                authenticatePortal(descriptor, true)
            }
        } else {
            // Switching away from a signed-in user needs confirmation, and a running download is
            // cancelled first.
            val result = presenter.confirmSwitchPortal()
            if (result != HandlerResult.CONTINUE) {
                return result
            }
            if (isDownloading.value == true) {
                cancelDownload()
            }
            pendingConfirmation = confirmation
            withContext(Dispatchers.Main) {
                authenticatePortal(descriptor, true)
            }
        }
        return confirmation.await()
    }

    override fun isSignedIn(): Boolean {
        return UserService.currentUser() != null
    }

    private fun isArcGISHost(host: String): Boolean {
        return host == "arcgis.com" || host.endsWith(".arcgis.com")
    }

    /**
     * Markup links are handled here only while nobody is signed in.
     *
     * @param uri The markup link.
     * @return `true` if no user is signed in; `false` otherwise.
     */
    override fun canHandleMarkup(uri: Uri): Boolean {
        return UserService.currentUser() == null
    }

    /**
     * Without a signed-in user the markup is only read and a notice shown; the call returns after
     * the notice is dismissed. Unreadable markup returns at once.
     */
    override suspend fun handleMarkup(uri: Uri): HandlerResult {
        val application = getApplication<Application>()
        val json = SharedMarkupLayerJson.read(application.contentResolver, uri)
        val markup = json?.toMarkupImport(application.resources) ?: return HandlerResult.CONTINUE
        val dismissed = CompletableDeferred<Unit>()
        val title = resources.getString(R.string.import_markup_not_signed_in_title)
        val message = resources.getString(R.string.import_markup_not_signed_in_message)
        val ok = resources.getString(R.string.ok)
        val info = YesNoPromptInfo(title, message, ok, null, hasNoButton = false, yesCallback = {
            dismissed.complete(Unit)
            true
        })
        yesNoPrompt.sendEvent(info)
        dismissed.await()
        return HandlerResult.CONTINUE
    }
}
