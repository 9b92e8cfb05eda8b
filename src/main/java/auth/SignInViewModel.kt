/*
 * Connects the app to a portal in stages. connect builds a MapSession from a normalized URL.
 * connectPortal resets global authentication state and, for a non-empty URL, probes the portal's
 * REST endpoint on the IO dispatcher to learn its version and access. loadPortal then builds and
 * loads the Portal and records it among recent portals. Subclasses plug in through onBeforeLoad,
 * canLoad, verifyPortal, onPortalLoaded and onPortalError, which get every outcome.
 */
package auth

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.account.UserService
import app.maphost.MapSession
import app.portal.FetchPortalVersionCoroutine
import app.portal.tryLoad
import app.ui.Result
import com.esri.agsextensions.FetchedPortalVersion
import com.esri.arcgisruntime.internal.util.StringUtils.normalizeUrl
import com.esri.arcgisruntime.io.RequestConfiguration
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.security.AuthenticationManager
import java.net.UnknownHostException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class SignInViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The running probe or load coroutine; it is cancelled when a new connection starts and set
     * back to null when a load finishes.
     */
    private var loadJob : Job? = null
    private val _authInProcess = MutableLiveData(false)

    protected open fun onPortalLoaded(portal: Portal, descriptor: MapSession) {

    }

    protected open fun onPortalError(portalDescriptor: MapSession, exception: Exception) {

    }

    protected open fun connectPortal(portalDescriptor: MapSession, rememberPortal: Boolean) {

        // Cancelling the previous attempt stops its late result from reaching the callbacks after
        // this connection has begun.
        loadJob?.cancel()

        // Global state is wiped so configurations, certificates and credentials from the previous
        // portal are not reused for this one.
        AuthenticationManager.clearOAuthConfigurations()
        AuthenticationManager.clearTrustedCertificates()
        AuthenticationManager.CredentialCache.clear()

        // An empty URL skips the version probe and loads without a user, and it is never added to
        // recent portals.
        if(isEmptyUrl(normalizeUrl(portalDescriptor.url))){

            PortalTarget.PortalTargetWithoutUser(portalDescriptor).let { loadPortal(it, false) }

        } else {

            loadJob = viewModelScope.launch {

                // Anonymous sessions query portals/self, whose access field is checked below;
                // sessions that require login query the sharing/rest root.
                val requestUri = (if(!portalDescriptor.loginRequired){
                    Uri.parse(portalDescriptor.url).buildUpon()
                        .appendEncodedPath("sharing/rest/portals/self").build()
                }else {
                    Uri.parse(portalDescriptor.url).buildUpon()
                        .appendEncodedPath("sharing/rest").build()
                }).toString()

                when(val result = withContext(Dispatchers.IO) {
                    FetchPortalVersionCoroutine(requestUri, null).invokeSuspend(Unit) as Result<FetchedPortalVersion?, Exception>
                }) {
                    is Result.Success -> {

                        val version: FetchedPortalVersion? = result.value
                        val portalVersion = version?.currentVersion

                        // A portal reporting access "Private" (any letter case) that was requested
                        // without login is reported as cancelled and is not loaded.
                        if (version?.access?.lowercase() == "private" && !portalDescriptor.loginRequired) {
                            onPortalError(portalDescriptor, PortalAuthException.CancelledException.instance)
                            return@launch
                        }

                        PortalTarget.UserPortalTarget(portalDescriptor, portalVersion).let { loadPortal(it, rememberPortal) }
                    }
                    is Result.Failure -> {

                        val portalException = result.exception
                        // Only an unresolvable host is reported as an error; any other probe
                        // failure still tries a load with an unknown (null) version.
                        if(portalException is UnknownHostException){

                            onPortalError(portalDescriptor, PortalAuthException.PortalFailure(portalDescriptor, portalException))

                        } else {

                            PortalTarget.UserPortalTarget(portalDescriptor, null).let { loadPortal(it, rememberPortal) }
                        }
                    }
                }

            }
        }
    }

    @JvmOverloads
    open fun connect(urlIn: String, rememberPortal: Boolean = true, isAnonymous: Boolean = false, source: MapSession.LoginSource = MapSession.LoginSource.GuestSignInMode.INSTANCE) = connectPortal(
        MapSession(normalizeUrl(urlIn),
        !isAnonymous,
        source,
        null), rememberPortal)


    protected open fun onBeforeLoad(target: PortalTarget) {

    }

    /**
     * Returning false makes loadPortal stop right after onBeforeLoad, with no load and no
     * callback.
     */
    protected open fun canLoad(target: PortalTarget) : Boolean {
        return true
    }

    /**
     * Runs only after a successful load; a Failure sends its exception to onPortalError instead of
     * onPortalLoaded.
     */
    protected open suspend fun verifyPortal(portal: Portal) : Result<Unit, Exception> {
        return Result.Success(Unit)
    }


    private fun loadPortal(target: PortalTarget, rememberPortal: Boolean) {

        onBeforeLoad(target)

        if (!canLoad(target)) {
            return
        }

        val newDescriptor = target.portalDescriptor
        val portal = Portal(newDescriptor.url, newDescriptor.loginRequired)

        newDescriptor.credential?.let { portal.credential = it }

        // Anonymous portals load with a copy of the global request configuration that has
        // authentication challenges turned off, so loading does not prompt for sign-in and the
        // global configuration stays unchanged.
        if(!newDescriptor.loginRequired){
            val configCopy = RequestConfiguration.getGlobalRequestConfiguration().copy()
            configCopy.setIssueAuthenticationChallenge(false)
            portal.requestConfiguration = configCopy
        }

        loadJob = viewModelScope.launch {

            when(val result = withContext(Dispatchers.IO) { portal.tryLoad() }) {
                is Result.Success -> {

                    // After loading, the portal goes back to the global configuration, so later
                    // requests can raise challenges again.
                    portal.requestConfiguration = RequestConfiguration.getGlobalRequestConfiguration()

                    if(rememberPortal) {

                        val uri = portal.uri

                        UserService.recentPortals.find { it.equals(uri, ignoreCase = true) }?.let { UserService.recentPortals.remove(it)  }
                        UserService.recentPortals.add(uri)
                        UserService.saveRecents(UserService.recentPortals)
                    }


                    when(val portalConnectResult = verifyPortal(portal)){
                        is Result.Success -> {
                            onPortalLoaded(portal, newDescriptor)
                        }
                        is Result.Failure -> {
                            onPortalError(newDescriptor, portalConnectResult.exception)
                        }
                    }


                }
                is Result.Failure -> {
                    onPortalError(newDescriptor, result.exception)
                }
            }

            // Reached after success and after failure, so loadJob is non-null only while some work
            // is running.
            loadJob = null
        }
    }

}
