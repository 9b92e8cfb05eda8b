/*
 * Routes incoming link intents to whichever handlers are registered. handleIntent reads the
 * intent's query string into ParamKey values, stores the portal, item, credentials and a built
 * request in the shared MapActions state, and then takes one of three paths: the URL-scheme
 * pipeline, simulated GPS/IPS devices decoded from JSON, or handing the raw URI to a content
 * handler. attemptToProcessURLScheme runs authentication and then either the tracks step or the
 * browse and map steps in a coroutine on scope. attemptToProcessContentUri and
 * processTestUrlScheme handle the other two paths. All three share the isProcessing flag, so only
 * one can run at a time. A step that returns UNABLE_TO_HANDLE leaves its state in place, so
 * assigning the matching handler property later starts that path again.
 */
package app.maphost

import android.content.Intent
import com.esri.agsutilities.locationsettings.SimulatedGpsDevice
import com.esri.agsutilities.locationsettings.SimulatedIpsDevice
import com.esri.arcgisruntime.geometry.Point
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.security.UserCredential
import java.time.Duration
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import logging.AppLogger
import app.link.AppLink
import app.maphost.MapActions.ActionType
import app.maphost.MapActions.Command
import app.maphost.MapActions.LocationTarget
import app.maphost.MapActions.MapRequest
import app.maphost.MapActions.MapResult
import app.maphost.MapActions.ParamKey
import app.maphost.SimulationState.SimulationMode
import app.ui.Result

object UrlSchemeManager {
    /**
     * Must be assigned before attemptToProcessURLScheme or attemptToProcessContentUri gets past
     * its guards, because both launch on it and reading an unset lateinit throws.
     */
    lateinit var scope: CoroutineScope
    /**
     * One flag shared by all three processing entry points. Each reads it first as a cheap check,
     * then claims it with compareAndSet(false, true), so two callers racing past the first check
     * still cannot both start.
     */
    private val isProcessing = AtomicBoolean(false)

    var urlSchemeUIDelegate: PortalCallbacks? = null
    var urlSchemeLocationProfileDelegate: LocationProfileProvider? = null
    /**
     * The observer runs after every assignment, including one that sets the same value again.
     * Setting an authentication handler also resets browseHandler to null. That reset fires
     * browseHandler's own observer, which does nothing because the new value is null. A non-null
     * handler with a pending action retries the URL-scheme pipeline, which may have stopped
     * earlier for lack of this handler.
     */
    var urlSchemeAuthenticationHandler: PortalLoader? by Delegates.observable<PortalLoader?>(null) { _, old, new ->
        log("Updating auth handler: $old to $new")
        browseHandler = null
        if (new != null && MapActions.hasPendingAction()) {
            attemptToProcessURLScheme()
        }
    }
    /**
     * Assigning a non-null browse handler while an action is still pending resumes the pipeline.
     * This picks up a run that stopped at the browse step with UNABLE_TO_HANDLE, because that
     * outcome leaves MapActions untouched.
     */
    var browseHandler: UrlResolver? by Delegates.observable<UrlResolver?>(null) { _, old, new ->
        log("Updating browse handler: $old to $new")
        if (new != null && MapActions.hasPendingAction()) {
            attemptToProcessURLScheme()
        }
    }
    /**
     * A new map handler resumes the pipeline in the same way. It is used twice per run: first to
     * open a session before browsing, then to supply the outcome of the map step.
     */
    var mapHandler: PortalSession? by Delegates.observable<PortalSession?>(null) { _, old, new ->
        log("Updating Map handler: $old to $new")
        if (new != null && MapActions.hasPendingAction()) {
            attemptToProcessURLScheme()
        }
    }
    /**
     * A new tracks handler resumes the pipeline. This matters only when the pending request is a
     * TrackInfo that the previous run could not hand off.
     */
    var tracksHandler: HandlerStep? by Delegates.observable<HandlerStep?>(null) { _, old, new ->
        log("Updating tracks handler: $old to $new")
        if (new != null && MapActions.hasPendingAction()) {
            attemptToProcessURLScheme()
        }
    }
    /**
     * Unlike the other handler observers, this one fires only when no action is pending. It
     * retries the content-URI path, which itself refuses to run while a URL-scheme action exists.
     */
    var urlSchemeContentUriHandler: UriHandler? by Delegates.observable<UriHandler?>(null) { _, old, new ->
        log("Updating content uri handler: $old to $new")
        if (new != null && !MapActions.hasPendingAction()) {
            attemptToProcessContentUri()
        }
    }
    /**
     * A new simulation handler replays the test path only when handleIntent has left a decoded GPS
     * or IPS device in SimulationState.
     */
    var urlSchemeSimulatedGPSHandler: SimulatedDeviceHandler? by Delegates.observable<SimulatedDeviceHandler?>(null) { _, old, new ->
        log("Updating simulated gps handler: $old to $new")
        if (new != null) {
            val holding = (
                SimulationState.gpsDevice != null || SimulationState.ipsDevice != null
            )
            if (holding) {
                processTestUrlScheme()
            }
        }
    }

    /**
     * Accepts only MAIN and VIEW intents that carry data. The log lines strip the query, so values
     * such as passwords in the URI are not written to the log.
     */
    fun handleIntent(intent: Intent) {
        log("handleIntent: action: ${intent.action}")
        log("handleIntent: scheme: ${intent.scheme}")
        log("handleIntent: type: ${intent.type}")
        log("handleIntent: data: ${intent.data?.buildUpon()?.clearQuery()?.build()}")
        intent.dataString?.let { log("handleIntent: intent.dataString: ${it.substringBefore('?')}") }
        when (intent.action) {
            Intent.ACTION_MAIN, Intent.ACTION_VIEW,
            -> {
            }

            else -> return
        }
        // The data URI serves as both the parameter source and the callback URI kept for the
        // content-URI fallback.
        val callbackUri = intent.data ?: return

        // Clearing first stops fields left over from an earlier link, such as an item id or
        // credential, from mixing with this one.
        MapActions.clear()
        MapActions.callbackUri = callbackUri
        // Query names are matched case-insensitively against ParamKey names, and names that match
        // no key are dropped. For example, "ItemID=abc&foo=1" keeps only ItemId. Because
        // queryParameterNames holds each name once and getQueryParameter returns the first value,
        // a repeated name keeps its first value.
        val params = callbackUri.queryParameterNames.mapNotNull { name ->
            val paramKey = ParamKey.values().firstOrNull { it.toString().equals(name, ignoreCase = true) }
            val value = paramKey?.let { callbackUri.getQueryParameter(name) }
            if (paramKey != null && value != null) {
                paramKey to value
            } else null
        }.toMap()
        MapActions.pendingParams = params
        // Success(false) means no recognised parameter was found, which sends control to the
        // simulation and content-URI branch. Success(true) means a command or credentials were
        // parsed and the pipeline should run.
        val result: Result<Boolean, PortalResult> = if (params.isEmpty()) {
            Result.Success(false)
        } else {
            // The parameters are logged to analytics before any field is stored in MapActions.
            AppLink(params).logParameters()
            MapActions.portalUrl = params[ParamKey.PortalUrl]
            val command = params[ParamKey.ReferenceContext]?.let { context ->
                Command.values().firstOrNull { it.parameterName.equals(context, ignoreCase = true) }
            }
            MapActions.itemId = params[ParamKey.ItemId]
            // Only the text "true", in any case, turns anonymous access on.
            MapActions.anonymous = params[ParamKey.AnonymousAccess]?.lowercase() == "true"
            // Anonymous access with no portal given falls back to a default public portal address,
            // so the authentication step still has a portal to build a session for.
            if (MapActions.anonymous && MapActions.portalUrl == null) {
                MapActions.portalUrl = "https://www.arcgis.com"
            }
            val username = params[ParamKey.Username]
            val password = params[ParamKey.Password]
            // A credential is stored only when both parts are present; a username without a
            // password is ignored.
            if (username != null && password != null) {
                MapActions.userCredential = UserCredential(username, password)
            }
            // parseCommand may also store MapActions.pendingRequest as a side effect. A non-null
            // return becomes a Failure.
            parseCommand(command, params)?.let { Result.Failure(it) } ?: Result.Success(true)
        }
        when (result) {
            is Result.Failure -> {
                // On failure, all parsed state is discarded before the UI is told. A later handler
                // assignment then finds nothing pending and cannot replay the rejected link.
                MapActions.clear()
                urlSchemeUIDelegate?.onFailure(result.exception)
            }

            is Result.Success -> {
                if (result.value) {
                    attemptToProcessURLScheme()
                } else {
                    // Earlier simulated devices are dropped so that a link without simulation
                    // parameters cannot replay old ones.
                    SimulationState.gpsDevice = null
                    SimulationState.ipsDevice = null
                    // Same case-insensitive matching as above, but against SimulationMode names,
                    // so simulation keys never reach parseCommand.
                    val simParams = callbackUri.queryParameterNames.mapNotNull { name ->
                        val paramKey =
                            SimulationMode.values().firstOrNull { it.toString().equals(name, ignoreCase = true) }
                        val value = paramKey?.let {
                            callbackUri.getQueryParameter(name)
                        }
                        if (paramKey != null && value != null) {
                            paramKey to value
                        } else null
                    }.toMap()
                    var needToProcess = false
                    if (simParams.isNotEmpty()) {
                        val sim1 = simParams[SimulationMode.SimulatedLocation]
                        // If the GPS JSON fails to parse, the IPS value is never tried and the
                        // code falls through to the content-URI path.
                        var parseFailed = false
                        if (sim1 != null) {
                            try {
                                SimulationState.gpsDevice =
                                    Json { ignoreUnknownKeys = true }.decodeFromString<SimulatedGpsDevice>(sim1)
                            } catch (e: Exception) {
                                log("Failed to parse test url scheme ${e.localizedMessage}")
                                parseFailed = true
                            }
                        }
                        if (!parseFailed) {
                            // needToProcess is set even when no SimulatedLocation key was given. A
                            // link carrying only SimulatedIPS therefore still reaches
                            // processTestUrlScheme if its JSON decodes.
                            needToProcess = true
                            val sim2 = simParams[SimulationMode.SimulatedIPS]
                            if (sim2 != null) {
                                try {
                                    SimulationState.ipsDevice =
                                        Json { ignoreUnknownKeys = true }.decodeFromString<SimulatedIpsDevice>(sim2)
                                } catch (e: Exception) {
                                    log("Failed to parse test url scheme ${e.localizedMessage}")
                                    // A bad IPS value turns processing off, but a GPS device
                                    // decoded just before it stays in SimulationState. The
                                    // simulation-handler observer can still act on that device
                                    // later.
                                    needToProcess = false
                                }
                            }
                        }
                    }
                    if (needToProcess) {
                        processTestUrlScheme()
                    } else {
                        attemptToProcessContentUri()
                    }
                }
            }
        }
    }

    /**
     * Runs only when nothing else is processing, an action is pending, and both a UI delegate and
     * an authentication handler exist. Otherwise it returns, and the property observers call it
     * again once the missing piece arrives.
     */
    fun attemptToProcessURLScheme() {
        val currentlyProcessing = isProcessing.get()
        val present = MapActions.hasPendingAction()
        if (!currentlyProcessing && present) {
            val uiDelegate = urlSchemeUIDelegate ?: return
            urlSchemeAuthenticationHandler ?: run {
                log("Not processing URLScheme Authentication Handler is null")
                return
            }
            // compareAndSet closes the gap between the get() above and this point. A caller that
            // loses the race simply returns.
            val shouldProcess = isProcessing.compareAndSet(false, true)
            if (!shouldProcess) {
                return
            }
            log("Attempting to Process URLScheme")
            // All handler calls below run off the caller's thread on Dispatchers.Default. Each
            // step reads MapActions again, because that state may have changed since the guards
            // ran.
            scope.launch(Dispatchers.Default) {
                log("Attempting to handle Authentication")
                // There are three outcomes. With no authentication handler the result is
                // UNABLE_TO_HANDLE. With no portal URL, authentication is skipped as CONTINUE.
                // Otherwise a MapSession is built, signing in unless anonymous, and handed to the
                // handler.
                val authResult = urlSchemeAuthenticationHandler?.let { stateMachine ->
                    MapActions.portalUrl?.let { portalUrl ->
                        MapSession(
                            portalUrl,
                            MapActions.anonymous.not(),
                            MapSession.LoginSource.Custom.INSTANCE,
                            MapActions.userCredential
                        )
                    }?.let { profileDelegate ->
                        log("Processing auth, handler: $stateMachine")
                        stateMachine.handleUrlSchemeAuthentication(profileDelegate, uiDelegate)
                    } ?: HandlerResult.CONTINUE
                } ?: HandlerResult.UNABLE_TO_HANDLE
                when (authResult) {
                    HandlerResult.CONTINUE -> {
                        // Clearing the portal fields after success means a resumed run finds
                        // portalUrl null and skips authentication straight away. It does not
                        // authenticate twice.
                        MapActions.portalUrl = null
                        MapActions.userCredential = null
                        MapActions.anonymous = false

                        log("Processed Portal Descriptor")
                    }

                    HandlerResult.CANCEL -> {
                        MapActions.clear()
                        log("Cancel handling Authentication")
                        return@launch

                    }

                    // UNABLE_TO_HANDLE returns without clearing, so the pending action survives
                    // for a retry. CANCEL, by contrast, clears everything.
                    HandlerResult.UNABLE_TO_HANDLE -> {
                        log("Unable to handle Authentication")
                        return@launch

                    }
                }
                // Authentication alone may have been the whole request, for example a link
                // carrying only credentials. If nothing else is pending, the run ends here.
                if (!MapActions.hasPendingAction()) {
                    MapActions.clear()
                    return@launch
                }
                // The run continues only if the handler reports a signed-in state, including after
                // an anonymous session. Otherwise the UI is dismissed and the link is dropped.
                urlSchemeAuthenticationHandler?.takeIf { it.isSignedIn() } ?: run {
                    uiDelegate.dismiss()
                    MapActions.clear()
                    return@launch
                }
                // TrackInfo requests go only to the tracks handler. Every other request, including
                // a null one, goes through browse and then map.
                when (val request = MapActions.pendingRequest) {
                    is MapRequest.TrackInfo -> {
                        val tracksResult = tracksHandler?.let {
                            log("Processing Tracks, handler: $it")
                            it.handleUrlSchemeTracks(request, uiDelegate)
                        } ?: HandlerResult.UNABLE_TO_HANDLE
                        when (tracksResult) {
                            HandlerResult.CONTINUE -> {
                                log("Processed Tracks Portion")
                            }

                            HandlerResult.CANCEL -> {
                                MapActions.clear()
                                log("Canceling TrackInfo")
                                return@launch
                            }

                            HandlerResult.UNABLE_TO_HANDLE -> {
                                log("Unable to handle TrackInfo")
                                return@launch
                            }
                        }
                    }

                    else -> {
                        log("Attempting to handle Browse")
                        // With no browse handler the result is UNABLE_TO_HANDLE, which keeps state
                        // so that assigning browseHandler resumes from authentication. That step
                        // now passes quickly because the portal fields were cleared.
                        val browseResult = browseHandler?.let { stateMachine ->
                            log("Processing Browse, handler: $stateMachine")
                            // When a map handler exists, it first takes the request (already projected
                            // to the location profile when the link was parsed) and passes it on. A
                            // failure cancels the request with that error. Browsing happens only on success.
                            mapHandler?.let {
                                when (
                                    val projected =
                                        it.openSession(
                                            MapActions.itemId,
                                            MapActions.pendingRequest
                                        )
                                ) {
                                    is Result.Failure -> {
                                        uiDelegate.respond(projected.exception)
                                        HandlerResult.CANCEL
                                    }

                                    else -> {
                                        stateMachine.handleUrlSchemeBrowse(
                                            MapActions.itemId,
                                            uiDelegate
                                        )
                                    }
                                }
                            } ?: stateMachine.handleUrlSchemeBrowse(MapActions.itemId, uiDelegate)
                        } ?: HandlerResult.UNABLE_TO_HANDLE
                        when (browseResult) {
                            HandlerResult.CONTINUE -> {
                                // Only the item id is dropped after browsing. The pending request
                                // stays for the map step below.
                                MapActions.itemId = null
                                log("Processed Browse Portion")
                            }

                            HandlerResult.CANCEL -> {
                                MapActions.clear()
                                log("Cancel handling Browse")
                                return@launch

                            }

                            HandlerResult.UNABLE_TO_HANDLE -> {
                                log("Unable to handle Browse")
                                return@launch
                            }
                        }

                        log("Attempting to handle Map")
                        // If a map handler exists but no request was built, as with OpenMap links,
                        // the result is CANCEL and the link is cleared. With a request present,
                        // the handler's current outcome decides.
                        val mapResult = mapHandler?.let { stateMachine ->
                            if (MapActions.pendingRequest == null) {
                                HandlerResult.CANCEL
                            } else {
                                log("Processing Map, handler: $stateMachine")
                                stateMachine.currentOutcome()
                            }
                        } ?: HandlerResult.UNABLE_TO_HANDLE
                        when (mapResult) {
                            HandlerResult.CONTINUE -> {
                                // A successful map step clears everything, so the hasPendingAction
                                // check below ends the run.
                                MapActions.clear()
                                log("Processed Map Portion")
                            }

                            HandlerResult.CANCEL -> {
                                MapActions.clear()
                                log("Cancel handling Map")
                                return@launch

                            }

                            HandlerResult.UNABLE_TO_HANDLE -> {
                                log("Unable to handle Map")
                                return@launch
                            }
                        }
                    }
                }
                // This is reached after the tracks step or the map step returns CONTINUE. It ends
                // the run whether or not the handler left anything pending.
                if (!MapActions.hasPendingAction()) {
                    MapActions.clear()
                    return@launch
                }
                log("Finished Processing URLScheme")
                MapActions.clear()
            }.invokeOnCompletion {
                isProcessing.set(false)
            }
        } else log("Not processing URLScheme isProcessing: $currentlyProcessing, presentAndValid: $present")
    }

    /**
     * Falls back to the content URI only when no URL-scheme action is pending. It needs a stored
     * callbackUri and a handler that accepts it, and it gives up quietly if either is missing.
     */
    fun attemptToProcessContentUri() {
        val currentlyProcessing = isProcessing.get()
        val present = MapActions.hasPendingAction()
        if (!currentlyProcessing && !present) {
            val uri = MapActions.callbackUri ?: return
            val handler = urlSchemeContentUriHandler ?: return
            // canHandle returning false makes takeIf yield null, which drives the early return.
            handler.canHandle(uri).takeIf { it } ?: run {
                log("current handler can't handle URI ($handler)")
                return
            }
            val shouldProcess = isProcessing.compareAndSet(false, true)
            if (!shouldProcess) {
                return
            }
            log("Attempting to Process URLScheme content (uri: ${uri.buildUpon().clearQuery().build()})")
            scope.launch(Dispatchers.Default) {
                log("Processing content URI, handler: $handler")
                when (handler.handleUrlSchemeContentUri(uri)) {
                    HandlerResult.CONTINUE -> {
                        log("Processed content portion")
                    }

                    // CANCEL falls through to clear callbackUri just as CONTINUE does, so the URI
                    // is never offered again.
                    HandlerResult.CANCEL -> {
                        log("Canceling processing content portion")
                    }

                    // Only UNABLE_TO_HANDLE keeps callbackUri, so assigning a new content handler
                    // can retry it.
                    HandlerResult.UNABLE_TO_HANDLE -> {
                        log("unable to handle content portion")
                        return@launch
                    }
                }
                log("Finished Processing content URI")
                // Dropping the URI ends this path; later content-handler assignments find nothing
                // to handle.
                MapActions.callbackUri = null
            }.invokeOnCompletion {
                isProcessing.set(false)
            }
        } else log("Not processing URLScheme content currentlyProcessing: $currentlyProcessing, presentAndValid: $present")
    }

    /**
     * Unlike the other two paths, this runs synchronously on the caller's thread and releases the
     * flag itself at the end.
     */
    fun processTestUrlScheme() {
        val currentlyProcessing = isProcessing.get()
        val present = (
            SimulationState.gpsDevice != null || SimulationState.ipsDevice != null
        )
        if (!currentlyProcessing && present) {
            if (SimulationState.gpsDevice == null && SimulationState.ipsDevice == null) {
                return
            }
            // Without a handler, the decoded devices stay in SimulationState until
            // urlSchemeSimulatedGPSHandler is assigned.
            val handler = urlSchemeSimulatedGPSHandler ?: return
            val shouldProcess = isProcessing.compareAndSet(false, true)
            if (!shouldProcess) {
                return
            }
            // GPS is handled first. If it succeeds, both devices are cleared, so the IPS block
            // below is skipped even when an IPS device had been decoded.
            SimulationState.gpsDevice?.let {
                when (handler.handleGps(it)) {
                    HandlerResult.CONTINUE -> {
                        log("Processed test url scheme")
                        SimulationState.gpsDevice = null
                        SimulationState.ipsDevice = null
                    }

                    // CANCEL and UNABLE_TO_HANDLE both leave the devices in place, so the IPS step
                    // still runs and a later handler assignment replays them.
                    HandlerResult.CANCEL -> {
                        log("Canceling processing test url scheme")
                    }

                    HandlerResult.UNABLE_TO_HANDLE -> {
                        log("unable to handle test url scheme")
                    }
                }
            }
            // Reached with a device only when there was no GPS device or the GPS step did not
            // continue. Success here also clears both devices.
            SimulationState.ipsDevice?.let {
                when (handler.handleIps(it)) {
                    HandlerResult.CONTINUE -> {
                        log("Processed test url scheme")
                        SimulationState.gpsDevice = null
                        SimulationState.ipsDevice = null
                    }

                    HandlerResult.CANCEL -> {
                        log("Canceling processing test url scheme")
                    }

                    HandlerResult.UNABLE_TO_HANDLE -> {
                        log("unable to handle test url scheme")
                    }
                }
            }
            // The flag is released only after both handler calls return.
            isProcessing.set(false)
        } else log("Not processing test url scheme currentlyProcessing: $currentlyProcessing, presentAndValid: $present")
    }

    /** Builds the pending request for [command]; returns the error to report, or null. */
    private fun parseCommand(
        command: Command?,
        params: Map<ParamKey, String>
    ): PortalResult? {
        // Each branch either returns an error listing what is missing, or falls through to the
        // null at the end. Some branches store MapActions.pendingRequest and some do not. Branches
        // that return null early, such as a failed profile projection or a non-point vertex,
        // report no error and build no request.
        when (command) {
            Command.OpenMap -> {
                // OpenMap needs only an item id and builds no request here.
                if (MapActions.itemId == null) {
                    return PortalResult.Candidates(listOf(ParamKey.ItemId))
                }
            }

            Command.CenterMap -> {
                val center = params[ParamKey.Center]
                val bookmark = params[ParamKey.Bookmark]
                // Checks run in order: item id, then center, then bookmark. With no item id, a
                // link that names neither center nor bookmark gets LoginRequired(true), while one
                // that names either gets Candidates listing ItemId. When both are given, center
                // wins.
                val error = if (MapActions.itemId == null) {
                    if (center == null && bookmark == null) {
                        PortalResult.LoginRequired(true)
                    } else {
                        PortalResult.Candidates(listOf(ParamKey.ItemId))
                    }
                } else if (center != null) {
                    val wkid = params[ParamKey.Wkid]
                    // A wkid that is not an integer makes toInt throw, and so can a wkid the
                    // runtime rejects. Both cases are caught, logged and leave reference null.
                    // With no wkid at all, WGS84 is used.
                    val reference = if (wkid != null) {
                        try {
                            SpatialReference.create(wkid.toInt())
                        } catch (e: Exception) {
                            AppLogger.info("[${ActionType.Center}] invalid wkid", AppLogger.LogCategory.AppIntegration)
                            null
                        }
                    } else {
                        SpatialReferences.getWgs84()
                    }
                    if (reference != null) {
                        val scaleText = params[ParamKey.Scale]
                        // A missing scale defaults to 5000. A scale that is present but not
                        // numeric gives null and is rejected, rather than falling back to the
                        // default.
                        val scale = if (scaleText != null) scaleText.toDoubleOrNull() else 5000.0
                        if (scale == null) {
                            AppLogger.info("[${ActionType.Center}] invalid scale", AppLogger.LogCategory.AppIntegration)
                        } else {
                            // Parts that are not numbers are dropped and anything after the second
                            // number is ignored. "34.05,-117.19" gives [34.05, -117.19], and the
                            // point is built as x = -117.19, y = 34.05, so the first value is the
                            // y coordinate.
                            val coordinates = center.trim().split(",").mapNotNull { it.toDoubleOrNull() }
                            if (coordinates.size < 2) {
                                AppLogger.info("[${ActionType.Center}] invalid center", AppLogger.LogCategory.AppIntegration)
                            } else {
                                try {
                                    val point = Point(coordinates[1], coordinates[0], reference)
                                    MapActions.pendingRequest = MapRequest.CenterMap(LocationTarget.PointTarget(point, scale))
                                } catch (e: Exception) {
                                    // an invalid point leaves no map request
                                }
                            }
                        }
                    }
                    // Any invalid wkid, scale or center is only logged. The branch still returns
                    // no error, and in those cases no pending request is set.
                    null
                } else if (bookmark == null) {
                    PortalResult.LoginRequired(false)
                } else {
                    MapActions.pendingRequest = MapRequest.CenterMap(LocationTarget.BookmarkTarget(bookmark))
                    null
                }
                if (error != null) {
                    return error
                }
            }

            Command.Track, Command.ShareLocation -> {
                // The location-sharing key takes precedence over the older tracking key. With
                // neither present, the error names only LocationSharingOn.
                val onText = params[ParamKey.LocationSharingOn] ?: params[ParamKey.TrackingOn]
                    ?: return PortalResult.Candidates(listOf(ParamKey.LocationSharingOn))
                // Text other than "true" or "false", in any case, leaves enabled null. The branch
                // then builds no request and still reports no error.
                val enabled = when {
                    onText.equals("true", ignoreCase = true) -> true
                    onText.equals("false", ignoreCase = true) -> false
                    else -> null
                }
                if (enabled != null) {
                    val durationText =
                        params[ParamKey.LocationSharingDuration] ?: params[ParamKey.TrackingDuration]
                    // The duration is given in hours and applies only when enabling. It must be
                    // above 0 and at most 8760. For example, 1.5 hours becomes 5400 seconds;
                    // fractional seconds are truncated by toLong.
                    val duration = durationText?.toDoubleOrNull()
                        ?.takeIf { enabled && it > 0.0 && it <= 8760.0 }
                        ?.let { Duration.ofSeconds((it * 3600.0).toLong()) }
                    val callback = params[ParamKey.Callback]
                    val callbackPrompt = params[ParamKey.CallbackPrompt]
                    // If the location-sharing value is missing or not an integer, the tracking
                    // value is tried. A result below 5, including negatives, is discarded with a
                    // warning rather than rejected.
                    var uploadFrequency = params[ParamKey.LocationSharingUploadLKLFrequency]?.toIntOrNull()
                        ?: params[ParamKey.TrackingUploadLKLFrequency]?.toIntOrNull()
                    if (uploadFrequency != null && uploadFrequency < 5) {
                        AppLogger.w(
                            "trackingUploadLKLFrequency must be no less than 5 seconds.",
                            AppLogger.LogCategory.AppIntegration
                        )
                        uploadFrequency = null
                    }
                    // toBoolean yields true only for "true", in any case. Any other present text
                    // yields false, and an absent key stays null.
                    val shareLastKnownOnly = params[ParamKey.LocationSharingShareLKLOnly]?.toBoolean()
                    val useGooglePlayServices = params[ParamKey.UseGooglePlayServices]?.toBoolean()
                    MapActions.pendingRequest = MapRequest.TrackInfo(
                        enabled,
                        callback,
                        callbackPrompt,
                        duration,
                        uploadFrequency,
                        shareLastKnownOnly,
                        useGooglePlayServices
                    )
                }
            }

            Command.Search -> {
                val hasItemId = MapActions.itemId != null
                val search = params[ParamKey.Search]
                // A search request needs both an item id and search text. When either is missing,
                // the error lists exactly the missing ones; for example, neither present gives
                // [ItemId, Search].
                if (search != null && hasItemId) {
                    MapActions.pendingRequest = MapRequest.SearchMap(search)
                } else {
                    return PortalResult.Candidates(
                        listOfNotNull(
                            if (hasItemId) null else ParamKey.ItemId,
                            if (search != null) null else ParamKey.Search
                        )
                    )
                }
            }

            Command.AddFeature -> {
                val featureSourceUrl = params[ParamKey.FeatureSourceURL]
                if (MapActions.itemId != null && featureSourceUrl != null) {
                    val attributes = MapActions.parseFeatureAttributes(params)
                    // Projection to the location profile is opt-in here, defaulting to false. If
                    // projection fails, the whole command yields no request and no error.
                    // NoGeometry keeps whatever was parsed.
                    val useLocationProfile = params[ParamKey.UseLocationProfile]?.toBoolean() ?: false
                    // Without a geometry parameter the request carries no geometry.
                    var geometry = MapActions.parseGeometry(params, useLocationProfile)
                    if (useLocationProfile) {
                        when (val profileResult = MapActions.projectToProfile(geometry, ActionType.AddFeature)) {
                            is MapResult.Failed -> return null
                            is MapResult.Succeeded -> geometry = profileResult.geometry
                            is MapResult.NoGeometry -> Unit
                        }
                    }
                    val autoCollect = params[ParamKey.AutoCollect]?.toBoolean() ?: false
                    val callback = params[ParamKey.Callback]
                    val callbackPrompt = params[ParamKey.CallbackPrompt]
                    MapActions.pendingRequest = MapRequest.AddFeature(
                        featureSourceUrl,
                        attributes,
                        geometry,
                        autoCollect,
                        callback,
                        callbackPrompt
                    )
                } else {
                    return PortalResult.Candidates(
                        listOfNotNull(
                            if (MapActions.itemId != null) null else ParamKey.ItemId,
                            if (featureSourceUrl != null) null else ParamKey.FeatureSourceURL
                        )
                    )
                }
            }

            Command.AddRelatedFeature -> {
                val featureSourceUrl = params[ParamKey.FeatureSourceURL]
                val featureId = params[ParamKey.FeatureId]
                val foreignKeyField = params[ParamKey.ForeignKeyField]
                // All four values are required. The error lists only those absent, in the order
                // item id, source URL, feature id, foreign key.
                if (MapActions.itemId != null && featureSourceUrl != null && featureId != null && foreignKeyField != null) {
                    val attributes = MapActions.parseFeatureAttributes(params)
                    val useLocationProfile = params[ParamKey.UseLocationProfile]?.toBoolean() ?: false
                    var geometry = MapActions.parseGeometry(params, useLocationProfile)
                    if (useLocationProfile) {
                        when (val profileResult =
                            MapActions.projectToProfile(geometry, ActionType.AddRelatedFeature)) {
                            is MapResult.Failed -> return null
                            is MapResult.Succeeded -> geometry = profileResult.geometry
                            is MapResult.NoGeometry -> Unit
                        }
                    }
                    val autoCollect = params[ParamKey.AutoCollect]?.toBoolean() ?: false
                    val callback = params[ParamKey.Callback]
                    val callbackPrompt = params[ParamKey.CallbackPrompt]
                    MapActions.pendingRequest = MapRequest.AddRelatedFeature(
                        geometry,
                        featureSourceUrl,
                        featureId,
                        foreignKeyField,
                        callback,
                        callbackPrompt,
                        attributes,
                        autoCollect
                    )
                } else {
                    return PortalResult.Candidates(
                        listOfNotNull(
                            if (MapActions.itemId != null) null else ParamKey.ItemId,
                            if (featureSourceUrl != null) null else ParamKey.FeatureSourceURL,
                            if (featureId != null) null else ParamKey.FeatureId,
                            if (foreignKeyField != null) null else ParamKey.ForeignKeyField
                        )
                    )
                }
            }

            Command.UpdateFeature -> {
                val featureId = params[ParamKey.FeatureId]
                val featureSourceUrl = params[ParamKey.FeatureSourceURL]
                if (MapActions.itemId != null && featureId != null && featureSourceUrl != null) {
                    val attributes = MapActions.parseFeatureAttributes(params)
                    // Update geometry is always parsed without the location profile.
                    val geometry = MapActions.parseGeometry(params, false)
                    val callback = params[ParamKey.Callback]
                    val callbackPrompt = params[ParamKey.CallbackPrompt]
                    MapActions.pendingRequest = MapRequest.UpdateFeature(
                        featureSourceUrl,
                        featureId,
                        attributes,
                        geometry,
                        callback,
                        callbackPrompt
                    )
                } else {
                    return PortalResult.Candidates(
                        listOfNotNull(
                            if (MapActions.itemId != null) null else ParamKey.ItemId,
                            if (featureId != null) null else ParamKey.FeatureId,
                            if (featureSourceUrl != null) null else ParamKey.FeatureSourceURL
                        )
                    )
                }
            }

            Command.AddVertex -> {
                // Unlike the feature commands, projection defaults to on here, as does antenna
                // height below.
                val useLocationProfile = params[ParamKey.UseLocationProfile]?.toBoolean() ?: true
                var geometry = MapActions.parseGeometry(params, useLocationProfile)
                if (useLocationProfile) {
                    when (val profileResult = MapActions.projectToProfile(geometry, ActionType.AddVertex)) {
                        is MapResult.Failed -> return null
                        is MapResult.Succeeded -> geometry = profileResult.geometry
                        is MapResult.NoGeometry -> Unit
                    }
                }
                // A vertex needs a point. Any other geometry, or none, ends the branch with no
                // request and no error.
                val point = geometry as? Point ?: return null
                val attributes = MapActions.parseFeatureAttributes(params)
                MapActions.pendingRequest = MapRequest.AddVertex(
                    point,
                    attributes,
                    params[ParamKey.UseAntennaHeight]?.toBoolean() ?: true
                )
            }

            Command.StartLocationService -> {
                // Starting the location service is expressed as a plain open-map request with no
                // item id check.
                MapActions.pendingRequest = MapRequest.OpenMap()
            }

            Command.RFIDScan -> {
                // Every RFID field is optional and passed on as raw text; no parsing or validation
                // happens here.
                MapActions.pendingRequest = MapRequest.RFIDScan(
                    params[ParamKey.UseKey],
                    params[ParamKey.Outcome],
                    params[ParamKey.EPC],
                    params[ParamKey.TId],
                    params[ParamKey.TIdReadError],
                    params[ParamKey.UserReadError],
                    params[ParamKey.AssetName],
                    params[ParamKey.AssetOwner],
                    params[ParamKey.Latitude],
                    params[ParamKey.Longitude],
                    params[ParamKey.VersionId]
                )
            }

            else -> {
                // without a known command only credentials and the portal may be given
                val credentialKeys = listOf(
                    ParamKey.Username,
                    ParamKey.Password,
                    ParamKey.AnonymousAccess,
                    ParamKey.PortalUrl
                )
                // A link with no recognised command may carry only credentials and a portal. For
                // example, PortalUrl with Username is accepted, but PortalUrl with ItemId returns
                // Unknown.
                if (params.any { it.key !in credentialKeys }) {
                    return PortalResult.Unknown.INSTANCE
                }
            }
        }
        return null
    }

    /**
     * Every message from this object goes to the UrlScheme log category, while parse warnings in
     * parseCommand use AppIntegration.
     */
    private fun log(message: String) {
        AppLogger.info(message, AppLogger.LogCategory.UrlScheme)
    }

}
