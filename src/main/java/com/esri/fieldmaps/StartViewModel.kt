/*
 * Drives the start screen. It connects to a portal, checks the portal's version and app licence,
 * builds and configures the signed-in user, then fetches that user's location profiles, and
 * reports each outcome through LiveData events that the screen observes. At construction it
 * registers itself with UrlSchemeManager, so it also answers URL-scheme authentication, tracks and
 * markup content-URI requests. A connection goes from connect or connectPortal through the
 * overridden hooks canLoad, onBeforeLoad and verifyPortal, and ends in onPortalLoaded or
 * onPortalError. onPortalLoaded leads to finishSignIn and then configureUser. pendingConfirmation
 * ties an authentication request to that result, and mutableIsLoading is set at each start and
 * cleared at each end.
 */
package com.esri.fieldmaps

import app.analytics4.Analytics
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.esri.account.User
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.security.AuthenticationManager
import com.esri.arcgisruntime.security.OAuthConfiguration
import com.esri.fieldmaps.markup.models.json.SharedMarkupLayerJson
import app.ui.ConsumableEvent
import app.ui.Result
import device.DeviceInfo
import app.picker.AlertInfo
import app.picker.YesNoPromptInfo
import app.picker.DialogButton
import extensions.toMarkupImport
import app.editing.CoroutineLauncher
import java.net.URLDecoder
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import launchparams.LaunchParametersHandler
import app.locationprofile.LocationProfileUpdater
import logging.AppLogger
import markup.MarkupImport
import markup.MarkupStore
import portalauth.ChallengeHandlers
import auth.OAuthConfigurations
import portalauth.PortalChallengeHandler
import auth.PortalTarget
import auth.SignInViewModel
import preferences.SettingsAdapter
import redlining.RedliningService
import app.account.UserService
import settingssync.SettingsSync
import app.maphost.HandlerResult
import app.portal.ValidateAppLicenseTask
import app.maphost.MapSession
import app.maphost.PortalLoader
import app.maphost.HandlerStep
import app.maphost.MapActions
import app.maphost.UriHandler
import app.maphost.UrlSchemeManager
import app.maphost.PortalCallbacks
import util.initializeUser
import util.isUserCancellation
import util.prepareUser
import app.ui.appContext

/**
 * Implements PortalLoader, HandlerStep and UriHandler, so portal results and URL-scheme requests
 * all come back to this one instance.
 */
class StartViewModel(application: Application) : SignInViewModel(application),
    PortalLoader, HandlerStep, UriHandler {

    /**
     * The updater of the current location-profile run, kept so cancelDownload can cancel its job;
     * showStartScreen and each new run replace it.
     */
    var locationProfileUpdater: LocationProfileUpdater? = null

    /**
     * Set by handleUrlSchemeAuthentication just before it connects. It is completed with CONTINUE
     * once sign-in finishes or with CANCEL in onPortalError, and then cleared.
     */
    var pendingConfirmation: CompletableDeferred<HandlerResult>? = null

    /**
     * Cleared whenever a location-profile error alert is dismissed.
     */
    var receivedLocationProfile = false

    // Oldest portal version that can be signed in to.
    val minimumPortalVersion: Double = 6.1

    /**
     * Each event has a writable sender and a read-only view of the same object; the pairs below
     * follow the same pattern.
     */
    val hasReportedClearSearchRequest = MutableLiveData<ConsumableEvent<Unit>>()
    val onClearCollectorSearchRequest: LiveData<ConsumableEvent<Unit>> = hasReportedClearSearchRequest

    val collectorSearchString = MutableLiveData<String>()

    val markForNavigationBottomNavState = MutableLiveData<ConsumableEvent<Unit>>()
    val needsBottomNavVisibilityChange: LiveData<ConsumableEvent<Unit>> = markForNavigationBottomNavState

    /**
     * Carries each failed sign-in to the screen: an unsupported version, an unusable typed or
     * scanned URL, or a portal error that the user did not cancel.
     */
    val signInFailure = MutableLiveData<ConsumableEvent<AuthenticationError>>()

    val confirmStackPop = MutableLiveData<ConsumableEvent<Unit>>()
    val needsConfirmStackPop: LiveData<ConsumableEvent<Unit>> = confirmStackPop

    val evaluateVisibility = MutableLiveData<ConsumableEvent<Unit>>()
    val needsVisibilityEvaluate: LiveData<ConsumableEvent<Unit>> = evaluateVisibility

    /**
     * Posted by showLocationProfileError and handleUrlSchemeContentUri; the callback inside the
     * info receives the button that was pressed.
     */
    val yesNoPrompt = MutableLiveData<ConsumableEvent<YesNoPromptInfo>>()
    val onYesNoPrompt: LiveData<ConsumableEvent<YesNoPromptInfo>> = yesNoPrompt

    val alert = MutableLiveData<ConsumableEvent<AlertInfo>>()
    val onAlert: LiveData<ConsumableEvent<AlertInfo>> = alert

    val transformViewOnApplyInsets = MutableLiveData<ConsumableEvent<Unit>>()
    val needsTransformViewOnApplyInsets: LiveData<ConsumableEvent<Unit>> = transformViewOnApplyInsets

    /** Sent by the layout's close button (cancels a download in progress). */
    @JvmField
    val mutableCancelEvent = MutableLiveData<ConsumableEvent<Unit>>()

    /** Sent by the layout's start button. */
    @JvmField
    val mutableNavigateEvent = MutableLiveData<ConsumableEvent<Unit>>()

    /** A portal URL to correct: the start screen opens the URL dialog prefilled with it, once. */
    @JvmField
    val urlLiveData = MutableLiveData<ConsumableEvent<String>>()

    /** The message of a failed operation, shown by the start screen. */
    @JvmField
    val errorMessage = MutableLiveData<String?>()

    /** A URL that could not be opened. */
    @JvmField
    val invalidUrl = MutableLiveData<String?>()

    @JvmField
    val searchText = MutableLiveData<String>()

    /** Sent once the camera permission is granted: the start screen opens the code scanner. */
    @JvmField
    val showBarcodeScannerEvent = MutableLiveData<ConsumableEvent<Unit>>()

    /** Sent when the camera permission is denied: the start screen closes. */
    @JvmField
    val mutableFinishEvent = MutableLiveData<ConsumableEvent<Unit>>()

    /**
     * True while a connection, user restore or configuration runs. It is set by connect,
     * connectPortal and signInWithUrl, and cleared by onPortalError, a refusal in canLoad,
     * completeUserConfiguration and showStartScreen.
     */
    @JvmField
    val mutableIsLoading = MutableLiveData(false)
    /**
     * Read by computeShowIsLoading but not a source of combinedState, so it counts only when one
     * of that mediator's sources changes.
     */
    val mdmNetworkProcessing = MutableLiveData(false)
    @JvmField
    val mutableIsDownloading = MutableLiveData(false)
    /**
     * Passed to LocationProfileUpdater.update as its progress target during a profile download;
     * progressPercent exposes it read-only.
     */
    val downloadCompletion = MutableLiveData(0)
    @JvmField
    val progressPercent: LiveData<Int> = downloadCompletion

    /**
     * Whether the loading indicator shows. It is recomputed by computeShowIsLoading whenever
     * loading, the current user or user validation changes.
     */
    @JvmField
    val combinedState: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        addSource(mutableIsLoading) { value = computeShowIsLoading() }
        // The flows are collected through viewModelScope's context, so collection stops when the
        // view model is cleared.
        addSource(UserService.currentUserFlow.asLiveData(viewModelScope.coroutineContext)) {
            value = computeShowIsLoading()
        }
        addSource(UserService.validating.asLiveData(viewModelScope.coroutineContext)) {
            value = computeShowIsLoading()
        }
    }

    /**
     * Installed through ChallengeHandlers.use by connectPortal before each portal connection it
     * starts.
     */
    val challengeHandler = PortalChallengeHandler()

    init {
        // The start screen's view model answers the URL-scheme authentication, tracks and
        // content-URI requests; each registration may start a request that was waiting for it.
        UrlSchemeManager.urlSchemeAuthenticationHandler = this
        UrlSchemeManager.tracksHandler = this
        UrlSchemeManager.urlSchemeContentUriHandler = this
        // A user restored at start (the application publishes the stored user) has its licences
        // checked and its session services set up before the start screen hands on; loading shows
        // meanwhile.
        UserService.currentUser?.let { user ->
            mutableIsLoading.value = true
            // Loading is set before the launch so the indicator shows at once, and it is cleared
            // only after loadLastUserCoroutine returns.
            viewModelScope.launch {
                loadLastUserCoroutine(user)
                mutableIsLoading.value = false
            }
        }
    }

    /**
     * Creates the user for the authenticated [portal], records the sign-in and configures the user.
     *
     * @param portal The `Portal` the user signed in to.
     * @param loadPortal True for the guest sign-in, whose portal is not loaded (there is no network).
     * @param guestSignInMode How the portal address was entered.
     */
    suspend fun finishSignIn(portal: Portal, loadPortal: Boolean, guestSignInMode: MapSession.LoginSource) {
        val application = getApplication<Application>()
        // A loaded portal gives its signed-in user (or the anonymous one when nobody signed in);
        // the guest sign-in's portal, not loaded, gives the guest user without loading it.
        val user = if (!loadPortal || portal.loadStatus == LoadStatus.LOADED) {
            UserService.restoreUser(portal, application)
        } else {
            UserService.initUser(portal, application)
        } ?: return
        // Reached only with a user; if either user call returns null, sign-in ends before
        // analytics and configuration.
        val portalInfo = portal.portalInfo
        val organizationId = portalInfo?.organizationId

        // Only an organization portal reports its kind, licence type, QR entry and organization
        // name. For example, a QR sign-in to an online organization sends "ArcGIS Online", the
        // licence, "Scan QR Code" and the organization name. Any other portal clears orgId from
        // the analytics user info.
        if (portalInfo != null && organizationId != null) {
            Analytics.track("Sign In", if (portalInfo.isPortal) "ArcGIS Enterprise" else "ArcGIS Online")
            (portal.user?.unknownJson?.get("userLicenseTypeId") as? String)?.let { licenseType ->
                Analytics.track("Sign In", licenseType)
            }
            if (guestSignInMode is MapSession.LoginSource.Shared) {
                Analytics.track("Sign In", "Scan QR Code")
            }
            Analytics.track("Organization", portalInfo.organizationName)
        } else {
            Analytics.userInfo = Analytics.userInfo?.copy(orgId = null)
        }
        // Awaited here, so finishSignIn returns only after the session is restored and location
        // profiles are processed. DidAuthenticatePortalCoroutine therefore releases the pending
        // confirmation only after all of that.
        configureUser(user)
    }

    /**
     * Every configuration problem shows the same title; dismissing the alert clears
     * receivedLocationProfile and returns to the start screen. A download failure instead offers
     * a retry that reruns processLocationProfiles for the same user. Other errors are ignored.
     */
    private fun showLocationProfileError(error: FieldMapsException, user: User) {
        // DetailException, MessageException and TextException put their detail, message or text
        // into the message; CancelledException and TimeoutException use fixed messages.
        when (error) {
            is FieldMapsException.DetailException -> {
                val title = appContext.resources.getString(R.string.invalid_mdm_configuration_title)
                val message = appContext.resources.getString(R.string.invalid_offset_provider_message, error.detail)
                CoroutineLauncher.postEvent(alert, AlertInfo(title, message, { _: DialogButton ->
                    receivedLocationProfile = false
                    showStartScreen()
                }, 0))
            }
            is FieldMapsException.MessageException -> {
                val title = appContext.resources.getString(R.string.invalid_mdm_configuration_title)
                val message = appContext.resources.getString(R.string.offset_provider_not_installed_message, error.message)
                CoroutineLauncher.postEvent(alert, AlertInfo(title, message, { _: DialogButton ->
                    receivedLocationProfile = false
                    showStartScreen()
                }, 0))
            }
            is FieldMapsException.TextException -> {
                val title = appContext.resources.getString(R.string.invalid_mdm_configuration_title)
                val message = appContext.resources.getString(R.string.duplicate_location_profile_name_message, error.text)
                CoroutineLauncher.postEvent(alert, AlertInfo(title, message, { _: DialogButton ->
                    receivedLocationProfile = false
                    showStartScreen()
                }, 0))
            }
            is FieldMapsException.CancelledException -> {
                val title = appContext.resources.getString(R.string.invalid_mdm_configuration_title)
                val message = appContext.resources.getString(R.string.missing_location_profile_parameter_message)
                CoroutineLauncher.postEvent(alert, AlertInfo(title, message, { _: DialogButton ->
                    receivedLocationProfile = false
                    showStartScreen()
                }, 0))
            }
            is FieldMapsException.TimeoutException -> {
                val title = appContext.resources.getString(R.string.invalid_mdm_configuration_title)
                val message = appContext.resources.getString(R.string.invalid_location_profiles_message)
                CoroutineLauncher.postEvent(alert, AlertInfo(title, message, { _: DialogButton ->
                    receivedLocationProfile = false
                    showStartScreen()
                }, 0))
            }
            is FieldMapsException.OfflineException -> {
                // should present download failure yes/no prompt
                val title = appContext.resources.getString(R.string.mdm_location_profile_download_failed_title)
                val message = appContext.resources.getString(R.string.mdm_location_profile_download_failed_message)
                val yes = appContext.resources.getString(R.string.retry)
                // Positive reruns processLocationProfiles on viewModelScope for the same user, and
                // any other button returns to the start screen. Unlike the alerts, this prompt
                // leaves receivedLocationProfile as it was.
                val info = YesNoPromptInfo(title, message, yes, null, true, true, { button: DialogButton ->
                    if (button == DialogButton.Positive) viewModelScope.launch { processLocationProfiles(getApplication(), user) } else showStartScreen()
                    Unit
                }, 0)
                CoroutineLauncher.postEvent(yesNoPrompt, info)
            }
            else -> Unit
        }
    }

    /**
     * mutableIsLoading is written on Main because this may run on a user coroutine off the main
     * thread.
     */
    suspend fun completeUserConfiguration(user: User) {
        // prepareUser runs on the caller's context, which is the user's scope when launched by
        // configureUser, and finishes before loading is cleared.
        prepareUser(getApplication(), user)
        withContext(Dispatchers.Main) {
            mutableIsLoading.value = false
        }
    }

    /**
     * Formats messageId with the callback's name, falling back to the previous-app string when the
     * request gave none. Returns null without a callback intent, so callers can fall back to their
     * no-callback message.
     */
    private fun callbackMessage(intent: Intent?, application: Application, callbackName: String?, messageId: Int): String? {
        return if (intent != null) {
            application.getString(messageId, callbackName ?: application.getString(R.string.previous_app))
        } else {
            null
        }
    }

    /**
     * The indicator hides only when all four are off: mutableIsLoading, a current user, validation
     * and mdmNetworkProcessing. While any user is signed in it therefore shows even after
     * mutableIsLoading is cleared.
     */
    fun computeShowIsLoading(): Boolean {
        if (mutableIsLoading.value != true) {
            if (UserService.currentUser == null && !UserService.validating.value && mdmNetworkProcessing.value != true) {
                return false
            }
        }
        return true
    }

    /**
     * Returns at once; finishSignIn and the confirmation release run on viewModelScope.
     */
    override fun onPortalLoaded(portal: Portal, descriptor: MapSession) {
        viewModelScope.launch {
            DidAuthenticatePortalCoroutine(this@StartViewModel, portal, descriptor).run()
        }
    }

    /**
     * Loading ends and any waiting URL-scheme authentication is cancelled first, even for a user
     * cancellation, which is otherwise not reported.
     */
    override fun onPortalError(portalDescriptor: MapSession, error: Exception) {
        mutableIsLoading.value = false
        pendingConfirmation?.complete(HandlerResult.CANCEL)
        pendingConfirmation = null
        if (isUserCancellation(error)) {
            return
        }
        val url = portalDescriptor.url
        val reportedError = if (url.isBlank()) {
            error ?: SignInError.MissingUrl
        } else {
            error ?: SignInError.DirectMessage(url)
        }
        signInFailure.value = ConsumableEvent(AuthenticationError(portalDescriptor, reportedError))
    }

    /**
     * The challenge handler is installed before the base class starts the connection, so
     * challenges raised while this portal loads go to it.
     */
    public override fun connectPortal(portalDescriptor: MapSession, rememberPortal: Boolean) {
        mutableIsLoading.value = true
        ChallengeHandlers.use(challengeHandler)
        super.connectPortal(portalDescriptor, rememberPortal)
    }

    override fun connect(urlIn: String, rememberPortal: Boolean, isAnonymous: Boolean, source: MapSession.LoginSource) {
        mutableIsLoading.value = true
        super.connect(urlIn, rememberPortal, isAnonymous, source)
    }

    /**
     * For a UserPortalTarget, target.username is parsed as a version number. A parsable value
     * below minimumPortalVersion, such as "5.3" against 6.1, reports UnsupportedVersion, ends
     * loading and refuses the load. A null or non-numeric value, or any other target kind, is
     * allowed.
     */
    override fun canLoad(target: PortalTarget): Boolean {
        if (target is PortalTarget.UserPortalTarget) {
            val version = target.username
            if (version != null) {
                val number = version.toDoubleOrNull()
                // Written as a negation, so a parsed NaN is refused too, because NaN >= 6.1 is
                // false.
                if (number != null && !(number >= minimumPortalVersion)) {
                    signInFailure.value = ConsumableEvent(AuthenticationError(null, SignInError.UnsupportedVersion))
                    mutableIsLoading.value = false
                    return false
                }
            }
        }
        return true
    }

    /**
     * A version from minimumPortalVersion up passes. At 7.0 or later, a portal that requires login
     * must also confirm the app licence for the configured client id. For example, 6.5 passes
     * unchecked, 8.0 with login runs ValidateAppLicenseTask, and 5.0, a missing version or an
     * unparsable one fails with UnsupportedVersion.
     */
    override suspend fun verifyPortal(portal: Portal): Result<Unit, Exception> {
        val currentVersion = portal.portalInfo.currentVersion
        val version = currentVersion?.toDoubleOrNull()
        if (version != null && version >= minimumPortalVersion) {
            if (portal.isLoginRequired && version >= 7.0) {
                val clientId = OAuthConfigurations.configuration.clientId
                // The licence task runs on IO; only a Success holding true passes, and any other
                // value or result gives NotPermitted.
                val result = withContext(Dispatchers.IO) { ValidateAppLicenseTask(portal, clientId, null).invokeSuspend(Unit) }
                return when (result) {
                    is Result.Success<*, *> -> if (result.value == true) Result.Success(Unit) else Result.Failure(SignInError.NotPermitted)
                    else -> Result.Failure(SignInError.NotPermitted)
                }
            }
            return Result.Success(Unit)
        }
        return Result.Failure(SignInError.UnsupportedVersion)
    }

    /**
     * Clears OAuth configurations, trusted certificates and cached credentials, so none from an
     * earlier portal remain. It then registers one configuration: chosen by username for a
     * UserPortalTarget, or the default for any other target.
     */
    override fun onBeforeLoad(target: PortalTarget) {
        AuthenticationManager.clearOAuthConfigurations()
        AuthenticationManager.clearTrustedCertificates()
        AuthenticationManager.CredentialCache.clear()
        val configuration: OAuthConfiguration = when (target) {
            is PortalTarget.UserPortalTarget -> OAuthConfigurations.getConfigurationForVersion(target.username)
            else -> OAuthConfigurations.getOAuthConfiguration()
        }
        AuthenticationManager.addOAuthConfiguration(configuration)
    }

    /**
     * Waits for the running profile job to finish cancelling before resetting the screen. With no
     * updater or job, it only resets the screen; the downloading flag is posted, so it changes
     * asynchronously.
     */
    suspend fun cancelDownload() {
        mutableIsDownloading.postValue(false)
        locationProfileUpdater?.job?.cancelAndJoin()
        showStartScreen()
    }

    /**
     * Runs in this order: the user is initialized, tracking and settings sync start, the session
     * is restored and redlining is set up. Next come launched configuration and data sync, then
     * pending launch parameters, and the awaited profile processing comes last.
     */
    suspend fun configureUser(user: User) {
        val application = getApplication<Application>()
        initializeUser(user, application)
        // While the user is signed in, tracking that the service disables turns the user's setting off.
        user.trackingManager?.let { tracker -> user.scope.launch { SetupTrackingJob(tracker, user).run() } }
        SettingsSync.start(user.userSettings, user.scope)
        // The session restore runs on Default and is awaited before redlining is configured.
        withContext(Dispatchers.Default) {
            UserService.restoreSession(user)
        }
        configureRedlining(user)

        // These two jobs run concurrently on the user's scope, and configureUser doesn't wait for
        // them; completeUserConfiguration clears loading when its job ends.
        user.scope.launch {
            ConfigureUserCoroutine(user, viewModel = this@StartViewModel).run()
        }
        user.scope.launch {
            UserDataSync.sync(user)
        }

        // Pending launch parameters, if any, are handled only now that a user is configured.
        MapActions.pendingParams?.let { parameters ->
            LaunchParametersHandler(parameters).handle()
        }
        processLocationProfiles(getApplication(), user)
    }

    /**
     * Whitespace is removed everywhere, not just at the ends, so an address pasted with inner
     * spaces still matches. A match with Patterns.WEB_URL connects and remembers the portal.
     * Anything else reports UrlMessage for a scanned code or DirectMessage for typed input.
     */
    fun signInWithUrl(code: String, qrCode: Boolean) {
        //Strip off whitespace.
        val `in` = code.filterNot { it.isWhitespace() }
        if (Patterns.WEB_URL.matcher(`in`).matches()) {
            // Shared marks the QR route, which finishSignIn later reports as "Scan QR Code".
            val inputRoute = if (qrCode) MapSession.LoginSource.Shared.INSTANCE else MapSession.LoginSource.Organization.INSTANCE
            mutableIsLoading.value = true
            connect(`in`, true, source = inputRoute)
        } else {
            // launch alert dialog with URL message
            if (qrCode) {
                signInFailure.value = ConsumableEvent(AuthenticationError(null, SignInError.UrlMessage(`in`)))
            } else {
                signInFailure.value = ConsumableEvent(AuthenticationError(null, SignInError.DirectMessage(`in`)))
            }
        }
    }

    /**
     * Opening the store runs on IO, and if it fails the markup is dropped without notice. Adding
     * runs on the caller's context, and saving runs on IO again.
     */
    suspend fun importMarkup(markup: MarkupImport) {
        val result = withContext(Dispatchers.IO) { MarkupStore.open(getApplication()) }
        val store = when (result) {
            is Result.Success -> result.value
            else -> return
        }
        store.add(markup)
        withContext(Dispatchers.IO) { store.save() }
    }

    /**
     * Creates the redlining service once per user; a user that already has one keeps it across
     * repeated configureUser calls.
     */
    fun configureRedlining(user: User) {
        val application: Application = getApplication()
        if (user.redliningService == null) {
            user.redliningService = RedliningService(
                application,
                user.scope,
                SettingsAdapter(user.userSettings),
                DeviceInfo(application)
            )
        }
    }

    /**
     * Fetches and validates the location profiles of [user] and reports any problem found.
     */
    suspend fun processLocationProfiles(application: Application, user: User) {
        // Runs on Default. The new updater is stored before update starts, so cancelDownload can
        // reach its job meanwhile. update writes download state and progress into the two LiveData
        // and returns an error, or null when there is nothing to report.
        withContext(Dispatchers.Default) {
            val updater = LocationProfileUpdater(user).also { locationProfileUpdater = it }
            LocationProfileUpdater.update(application, user, updater, isDownloading = mutableIsDownloading, progress = downloadCompletion)?.let { error ->
                showLocationProfileError(error, user)
            }
        }
    }

    /**
     * Called after profile errors, cancellation or a declined retry. Dropping the updater leaves
     * nothing for a later cancelDownload to cancel, and the network flag is posted asynchronously.
     */
    fun showStartScreen() {
        locationProfileUpdater = null
        mdmNetworkProcessing.postValue(false)
        viewModelScope.launch {
            // mutableIsLoading stays true until user initialization has finished.
            UserService.initializationJob().join()
            mutableIsLoading.value = false
        }
    }

    /**
     * Answers a tracks request for the signed-in user, returning UNABLE_TO_HANDLE when nobody is
     * signed in. It chooses a dialog from whether the request turns sharing on and whether sharing
     * is on now. It always stores the request's upload settings, and then shows the chosen dialog,
     * whose action changes sharing and opens the callback.
     */
    override fun handleUrlSchemeTracks(
        request: MapActions.MapRequest.TrackInfo,
        presenter: PortalCallbacks
    ): HandlerResult {
        val context = getApplication<Application>()
        val user = UserService.currentUser ?: return HandlerResult.UNABLE_TO_HANDLE
        val isSharing = user.userSettings.getTrackingEnabled()
        val trackingManager = user.trackingManager
        var canContinue = true
        // Tracking counts as disabled when there is no tracking manager or its preference flow
        // gives no value.
        val isTrackingDisabled = trackingManager?.getPreferencesFlow()?.value ?: true
        // Read before the request's value is stored below, so the final comparison sees the
        // previous setting.
        val useGooglePlayServices = user.userSettings.trackingUseGooglePlayServices.value
        // The callback is URL-decoded and parsed into a VIEW intent; bad encoding or a parse
        // exception leaves no intent.
        val callbackIntent: Intent? = request.callback?.urlDecodedOrNull()?.let { url ->
            val uri = try {
                Uri.parse(url)
            } catch (e: Throwable) {
                null
            }
            uri?.let { Intent(Intent.ACTION_VIEW, it) }
        }
        val callbackName = request.callbackPrompt?.urlDecodedOrNull()
        // The button reads Continue only when there is a callback to continue to.
        val buttonLabel = context.getString(if (callbackIntent != null) R.string.continue_label else R.string.ok)
        val start = request.trackingOn
        val action: (suspend () -> Unit)?
        val message: String?
        val title: String?
        if (start && (isTrackingDisabled || !user.hasTrackingRole())) {
            title = context.getString(R.string.start_location_sharing_title)
            message = callbackMessage(callbackIntent, context, callbackName, R.string.unable_to_start_location_sharing_with_callback_message)
                ?: context.getString(R.string.unable_to_start_location_sharing_no_callback_message)
            if (callbackIntent == null) {
                canContinue = false
            }
            action = null
        } else if (start && isSharing) {
            // Starting while already sharing changes nothing. Without a callback the message is
            // null, so no dialog appears and only the Play services check below can apply.
            title = context.getString(R.string.location_sharing_is_on_title)
            message = callbackMessage(callbackIntent, context, callbackName, R.string.location_sharing_no_change_with_callback_message)
            action = if (callbackIntent != null) {
                { presenter.handleIntent(callbackIntent) }
            } else {
                null
            }
        } else if (start || isSharing) {
            if (!start && isSharing) {
                title = context.getString(R.string.stop_location_sharing_title)
                message = callbackMessage(callbackIntent, context, callbackName, R.string.stop_location_sharing_with_callback_message)
                    ?: context.getString(R.string.stop_location_sharing_no_callback_message)
                action = {
                    user.userSettings.setTrackingEnabled(false)
                    callbackIntent?.let { presenter.handleIntent(it) }
                }
            } else if (start && !isSharing) {
                title = context.getString(R.string.start_location_sharing_title)
                val callback = callbackMessage(callbackIntent, context, callbackName, R.string.start_location_sharing_with_callback_message)
                message = callback ?: context.getString(R.string.start_location_sharing_no_callback_message)
                canContinue = true
                // The end time is now plus trackingDuration in seconds, set before sharing is
                // enabled: a 3600-second duration sent at 10:00 ends at 11:00. No duration stores
                // a null end time.
                action = {
                    user.userSettings.run { setTrackingEndTime(request.trackingDuration?.let { Calendar.getInstance().apply { add(Calendar.SECOND, it.seconds.toInt()) } }); setTrackingEnabled(true) }
                    callbackIntent?.let { presenter.handleIntent(it) }
                }
            } else {
                canContinue = true
                title = null
                message = null
                action = null
            }
        } else {
            title = context.getString(R.string.location_sharing_is_off_title)
            // Stopping while not sharing changes nothing; as with starting while sharing, no
            // callback means no message and so no dialog.
            message = callbackMessage(callbackIntent, context, callbackName, R.string.location_sharing_no_change_with_callback_message)
            action = if (callbackIntent != null) {
                { presenter.handleIntent(callbackIntent) }
            } else {
                null
            }
        }
        // Upload frequency, last-known-only and the Play services preference from the request are
        // stored whatever branch was taken.
        user.userSettings.setTrackingUploadLKLFrequency(request.trackingUploadLKLFrequency)
        user.userSettings.setTrackingShareLKLOnly(request.trackingShareLKLOnly)
        val settings = user.userSettings
        val requestedUseGooglePlayServices = request.trackingUseGooglePlayServices
        settings.setTrackingUseGooglePlayServices(requestedUseGooglePlayServices)
        // A dialog with both title and message takes priority. Otherwise, if the request changed
        // the Play services preference, a dialog offers to restart the app so the new value takes
        // effect.
        if (title != null && message != null) {
            presenter.showDialog(title, message, canContinue, buttonLabel, action as ((Continuation<Unit>) -> Any?)?)
        } else if (requestedUseGooglePlayServices != null && requestedUseGooglePlayServices != useGooglePlayServices) {
            val changedTitle = context.getString(R.string.location_sharing_use_google_play_services_changed_title)
            val changedMessage = context.getString(R.string.location_sharing_use_google_play_services_changed_message)
            val ok = context.getString(R.string.ok)
            presenter.showDialog(changedTitle, changedMessage, true, ok) { presenter.restartApp() }
        }
        // This function doesn't suspend, so CONTINUE is returned without waiting for the user to
        // answer any dialog.
        return HandlerResult.CONTINUE
    }

    /**
     * Continues at once when the request's portal is the current user's. Otherwise it connects to
     * the new portal and suspends on pendingConfirmation until that sign-in finishes or fails.
     * With a user already signed in, the presenter must first return CONTINUE, and any running
     * profile download is cancelled.
     */
    override suspend fun handleUrlSchemeAuthentication(
        descriptor: MapSession,
        presenter: PortalCallbacks
    ): HandlerResult {
        AppLogger.log("handleUrlSchemeAuthentication", AppLogger.LogCategory.AppIntegration)
        val currentUrl = UserService.currentUser?.portalUrl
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
        // The deferred is stored before connectPortal, so the portal callbacks find it; the
        // connection starts on Main.
        val confirmation = CompletableDeferred<HandlerResult>()
        if (UserService.currentUser == null) {
            pendingConfirmation = confirmation
            withContext(Dispatchers.Main) {
                connectPortal(descriptor, true)
            }
        } else {
            // Any outcome other than CONTINUE is returned as it is, and nothing connects.
            val result = presenter.awaitOutcome()
            if (result != HandlerResult.CONTINUE) {
                return result
            }
            if (mutableIsDownloading.value == true) {
                cancelDownload()
            }
            pendingConfirmation = confirmation
            withContext(Dispatchers.Main) {
                connectPortal(descriptor, true)
            }
        }
        // Resumes with CONTINUE from DidAuthenticatePortalCoroutine or CANCEL from onPortalError.
        return confirmation.await()
    }

    /**
     * Starts the app afresh: its launcher activity on a new task in place of the old one, so that
     * settings read once at start (such as the use of Google Play services) take effect.
     */
    private fun PortalCallbacks.restartApp() {
        val context = appContext
        // Nothing happens when the package has no launch intent.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        handleIntent(Intent.makeRestartActivityTask(launch.component))
    }

    override fun isSignedIn(): Boolean {
        return UserService.currentUser != null
    }

    /**
     * Matches arcgis.com or any of its subdomains; the leading dot means "notarcgis.com" fails.
     * Callers pass lowercase hosts.
     */
    private fun isArcGISHost(host: String): Boolean {
        return host == "arcgis.com" || host.endsWith(".arcgis.com")
    }

    /**
     * Markup links are handled here only while nobody is signed in.
     *
     * @param uri The markup link.
     * @return `true` if no user is signed in; `false` otherwise.
     */
    override fun canHandle(uri: Uri): Boolean {
        return UserService.currentUser == null
    }

    /**
     * Reads the shared markup layer from the content URI, and unreadable or unconvertible content
     * continues without a prompt. Otherwise it posts a single-button prompt saying a sign-in is
     * needed and suspends until that prompt is dismissed.
     */
    override suspend fun handleUrlSchemeContentUri(uri: Uri): HandlerResult {
        val application = getApplication<Application>()
        val json = SharedMarkupLayerJson.read(application.contentResolver, uri)
        val markup = json?.toMarkupImport(application.resources) ?: return HandlerResult.CONTINUE
        val dismissed = CompletableDeferred<Unit>()
        val title = appContext.resources.getString(R.string.import_markup_not_signed_in_title)
        val message = appContext.resources.getString(R.string.import_markup_not_signed_in_message)
        val ok = appContext.resources.getString(R.string.ok)
        val info = YesNoPromptInfo(title, message, ok, null, false, false, { _: DialogButton ->
            dismissed.complete(Unit)
            Unit
        }, 0)
        CoroutineLauncher.postEvent(yesNoPrompt, info)
        dismissed.await()
        return HandlerResult.CONTINUE
    }
}

/** The URL-decoded text, or null when it isn't valid URL encoding. */
private fun String.urlDecodedOrNull(): String? = try {
    // A "+" becomes a space, and a malformed escape such as a trailing "%" throws and yields null.
    URLDecoder.decode(this, "UTF-8")
} catch (e: IllegalArgumentException) {
    null
}

