package com.esri.fieldmaps

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.account.UserService
import app.browse.BrowseViewModel
import app.browse.MapBrowseHost
import app.editing.CoroutineLauncher
import app.location2.GnssServices
import app.maphost.HandlerResult
import app.maphost.UrlSchemeManager
import app.ui.PermissionHelper
import app.ui.PermissionResult
import auth.ChallengeHandler
import auth.ChallengeHandlerRegistry
import auth.ChallengeResponse
import com.esri.arcgisruntime.security.AuthenticationChallenge
import com.esri.arcgisruntime.security.DefaultAuthenticationChallengeHandler
import com.esri.arcgisruntime.security.OAuthTokenCredential
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The launcher activity. It hosts the main navigation graph (layout main_activity) and hands every
 * launch or new intent to the URL scheme manager.
 */
class MainActivity : AppCompatActivity() {
    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Permission requests and the location providers ask through the current activity.
        PermissionHelper.requireActivity = { this }
        GnssServices.requireActivity = { this }
        GnssServices.startWelvavexLoginActivity = { startActivity(it) }
        // A login or certificate challenge that no screen's handler answers is asked on this activity
        // (the runtime's credential, certificate and OAuth prompts).
        ChallengeHandlerRegistry.defaultChallengeHandler = DefaultAuthenticationChallengeHandler(this)
        ChallengeHandlerRegistry.updateHandler()
        // A token that expired during use is asked for again once this activity is in the foreground.
        ChallengeHandlerRegistry.addHandler(expiredTokenHandler, false)
        setContentView(R.layout.main_activity)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController
        // The browse flow's host: the map chosen in the maps list opens on the map screen.
        ViewModelProvider(this)[BrowseViewModel::class.java].callbacks = MapBrowseHost(this, navController)
        // A link's steps ask and alert on this activity.
        UrlSchemeManager.urlSchemeUIDelegate = urlSchemeHost
        // A recreated activity has already handled its launch intent.
        if (savedInstanceState == null) UrlSchemeManager.handleIntent(intent)
    }

    private val urlSchemeHost = UrlSchemeHost(this)

    private val expiredTokenHandler = ExpiredTokenAuthChallengeHandler()

    override fun onDestroy() {
        ChallengeHandlerRegistry.removeHandler(expiredTokenHandler)
        if (UrlSchemeManager.urlSchemeUIDelegate === urlSchemeHost) UrlSchemeManager.urlSchemeUIDelegate = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        UrlSchemeManager.handleIntent(intent)
    }

    /**
     * Completes the request that PermissionHelper is waiting on under this request code.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionHelper.pendingRequests.remove(requestCode)?.complete(PermissionResult(permissions.toList(), grantResults.toList()))
    }

    /**
     * Confirms a sign-out. While tracks still wait to be uploaded the user is asked first, and the
     * answer (CONTINUE or CANCEL) comes from that prompt; otherwise sign-out continues at once.
     */
    suspend fun confirmSignOut(): HandlerResult {
        val isUploadPending = UserService.currentUser?.trackingManager?.uploadPendingFlow?.value == true
        if (!isUploadPending) return HandlerResult.CONTINUE
        val result = CompletableDeferred<HandlerResult>()
        showSignOutUploadPendingPrompt(isUploadPending, result)
        return result.await()
    }

    private fun showSignOutUploadPendingPrompt(isUploadPending: Boolean, result: CompletableDeferred<HandlerResult>) {
        CoroutineLauncher.launch(lifecycleScope, null, null, SignOutPromptCoroutine(this, isUploadPending, result, null), 3)
    }

    /**
     * Answers the OAuth challenge of a resource whose token expired while the app was in use (the
     * runtime could not refresh it). The challenge waits until this activity is started, then it is
     * rejected here, which hands it to the default handler: its sign-in page opens on this activity.
     * Other challenges are left to the next handler. The calling (runtime) thread waits for the
     * answer; if the activity goes away first, the challenge is cancelled. The runtime asks on the
     * request's own thread (SecurityChallengeManager.respondToChallenge), never the main thread,
     * and its handlers block it, as AuthChallengeHandler and the OAuth latch wait do.
     */
    inner class ExpiredTokenAuthChallengeHandler : ChallengeHandler {
        override fun handleChallenge(challenge: AuthenticationChallenge?): ChallengeResponse<*> {
            val token = challenge?.remoteResource?.credential as? OAuthTokenCredential
            if (challenge?.type != AuthenticationChallenge.Type.OAUTH_CREDENTIAL_CHALLENGE || token?.isAccessTokenExpired != true) {
                return ChallengeResponse.UseDefaultResponse.instance
            }
            return runBlocking {
                val continuation = CompletableDeferred<ChallengeResponse<*>>()
                lifecycleScope.launch {
                    lifecycle.withStarted {
                        launch(block = ExpiredTokenChallengeCoroutine(continuation, null) as suspend CoroutineScope.() -> Unit)
                    }
                }.invokeOnCompletion { continuation.complete(ChallengeResponse.CancelResponse.instance) }
                continuation.await()
            }
        }
    }
}
