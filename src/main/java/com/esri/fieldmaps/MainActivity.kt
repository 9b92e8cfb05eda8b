package com.esri.fieldmaps

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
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
import kotlinx.coroutines.CompletableDeferred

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
        setContentView(R.layout.main_activity)
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController
        // The browse flow's host: the map chosen in the maps list opens on the map screen.
        ViewModelProvider(this)[BrowseViewModel::class.java].callbacks = MapBrowseHost(this, navController)
        // A recreated activity has already handled its launch intent.
        if (savedInstanceState == null) UrlSchemeManager.handleIntent(intent)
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
}
