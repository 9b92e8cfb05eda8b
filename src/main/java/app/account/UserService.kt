package app.account

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics4.Analytics
import app.maphost.MapActions
import app.portal.isEueiEnabled
import app.ui.ConsumableEvent
import com.esri.account.User
import com.esri.account.UserPortalPrivilege
import com.esri.account.settings.MapState
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.portal.Portal
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A service to handle the lifecycle of a user. Creating and signing out
 * the users.
 */
object UserService {

    lateinit var userServiceStore: UserStore

    var userConfig: AnonymousUserInfo? = null

    lateinit var scope: CoroutineScope

    private val signOutHooks = ArrayList<UserProvider>()

    private val signOutHandler = SignOutHook()

    init {
        signOutHooks.add(signOutHandler)
    }

    /**
     * @see [signOut]
     */
    private var licenseJob: CompletableDeferred<Unit>? = null

    /** Recently connected portal URLs, the most recent last; read from [userServiceStore] on first use. */
    internal val recentPortals: ArrayList<String> by lazy { ArrayList(userServiceStore.loadRecents()) }

    fun saveRecents(recents: ArrayList<String>) = userServiceStore.saveRecents(recents)

    private val currentUserState = MutableStateFlow<User?>(null)

    /**
     * Current user available.
     */
    @JvmField
    val currentUserFlow: StateFlow<User?> = currentUserState.asStateFlow()

    val currentUser: User?
        @JvmStatic get() = currentUserFlow.value

    /** Publishes the user loaded from the store at startup. */
    @JvmStatic
    fun publishUser(user: User?) {
        currentUserState.value = user
    }

    private val restrictedEvent = MutableLiveData<ConsumableEvent<Boolean>>()

    val restricted: LiveData<ConsumableEvent<Boolean>>
        get() = restrictedEvent

    private val premiumEvent = MutableLiveData<ConsumableEvent<Boolean>>()

    val premium: LiveData<ConsumableEvent<Boolean>>
        get() = premiumEvent

    private val signOutRequestEvent = MutableLiveData<ConsumableEvent<Unit>>()

    /** Sign-outs asked for by [requestSignOut]; the profile screen runs its sign-out prompt for each. */
    val signOutRequests: LiveData<ConsumableEvent<Unit>>
        get() = signOutRequestEvent

    /** Asks for a sign-out through the sign-out prompt (tracks still to upload are offered first), not at once as [signOut]. */
    fun requestSignOut() {
        signOutRequestEvent.postValue(ConsumableEvent(Unit))
    }

    private val validatingState = MutableStateFlow<Boolean>(false)

    val validating: StateFlow<Boolean> = validatingState.asStateFlow()


    /**
     * Collects changes to the current [User] and saves them.
     * Requires that [userServiceStore] is set.
     */
    suspend fun setupService() {
        // Suspends for as long as the flow is collected, so callers should launch this in its own
        // coroutine.
        currentUserFlow.collect(UserCollector)
    }

    suspend fun initUser(portal: Portal, application: Application): User? {
        // Returns null without creating a user when no anonymous configuration has been set.
        val config = userConfig ?: return null
        return User.create(portal, portal.portalInfo, config)
            .also {
                it.migrateLegacySettings(application)
                // Publishing the user triggers UserCollector to save it, so settings are migrated
                // first.
                currentUserState.value = it
                setupAnalyticsForUser(it.portal, it)
            }
    }

    /**
     * Restores the [User] of a loaded [portal]: from the portal's signed-in user
     * if there is one, otherwise an anonymous user created from [userConfig].
     */
    suspend fun restoreUser(portal: Portal, application: Application): User? {
        val config = userConfig
        return when {
            portal.loadStatus == LoadStatus.LOADED -> portal.portalInfo?.let { portalInfo ->
                when {
                    portal.user != null -> {
                        val user = portal.user
                        // Retrieve properties from Portal.User
                        val userId = user.username
                        val userName = user.fullName
                        // Builds an id such as "Jo@abc" becoming "jo@abc"; the whole id is
                        // lowercased, including the organization part.
                        val portalId = portal.user?.username?.let { username ->
                            portal.portalInfo?.let {
                                // Normalize organizationId
                                val organizationId = when {
                                    // A portal without a hostname string gives a null id, and then
                                    // no user is restored.
                                    it.isPortal -> it.unsupportedJson?.get("portalHostname") as? String
                                    // Handle missing organizationId as AGOL
                                    else -> it.organizationId ?: "agol"
                                }
                                organizationId?.let { orgId -> "${username.lowercase()}@$orgId".lowercase() }
                            }
                        }

                        // Read the level from the user's unknown JSON
                        val level = (user.unknownJson?.get("level") as? String)?.toIntOrNull()

                        // Transform Esri Privileges to simple UserPortalPrivilege
                        val privileges = user.privileges.map { rt -> UserPortalPrivilege(rt) }

                        // A signed-in user missing any of these three values is not restored and
                        // is not replaced by an anonymous user.
                        if (portalId != null && userId != null && userName != null)
                            User(
                                portal,
                                portalInfo,
                                userId,
                                userName,
                                portalId,
                                level,
                                privileges
                            )
                        else
                            null
                    }
                    config != null -> User.create(
                        portal,
                        portalInfo,
                        config
                    )
                    else -> null
                }
            }
            else -> null
        }?.also {
            // Runs for both signed-in and anonymous users, but only when one was produced.
            it.migrateLegacySettings(application)
            currentUserState.value = it
            setupAnalyticsForUser(it.portal, it)
        }
    }

    /**
     * Makes [user] the current user unless it is already: a signed-in user is published when it
     * is made, a stored one by the application at start.
     */
    fun restoreSession(user: User) {
        if (currentUserState.value !== user) {
            currentUserState.value = user
        }
    }

    /**
     * The work on the current user still running (a sign-out started by [signOut]); a completed
     * job when there is none.
     */
    fun initializationJob(): Job = licenseJob ?: CompletableDeferred(Unit)

    suspend fun setupAnalyticsForUser(portal: Portal, user: User) {
        if (portal.isEueiEnabled()) {
            val eueiEnabled = portal.isEueiEnabled()
            Analytics.enabled = eueiEnabled
            Analytics.INSTANCE.setUser(user, portal)
            user.userAnalyticsInfo = Analytics.userInfo
        } else {
            user.userAnalyticsInfo = null
            Analytics.enabled = false
            Analytics.userInfo = null
        }
    }

    @Synchronized
    fun signOut(): CompletableDeferred<Unit> {
        // A sign-out already in progress is shared, so hooks never run twice concurrently.
        licenseJob?.let {
            return it
        }
        val licenseJob = CompletableDeferred<Unit>()
        val oldUser = currentUser
        // With no user the deferred completes at once and is not stored.
        if (oldUser == null) {
            licenseJob.complete(Unit)
        } else {
            // Clears the saved map state before the hooks run.
            oldUser.userSettings.setCurrentMapState("" to MapState(null, null, null))
            this.licenseJob = licenseJob
            validatingState.value = true
            scope.launch(Dispatchers.Default) {
                // Hooks run in registration order before the user is cleared; a hook that throws
                // leaves the deferred pending and validating set to true.
                signOutHooks.forEach { hook ->
                    hook.generateUser(oldUser)
                }
                currentUserState.value = null
                // Completion is signalled before the job is cleared, so a caller waiting on it may
                // see the user already null.
                this@UserService.licenseJob?.complete(Unit)
                this@UserService.licenseJob = null
                validatingState.value = false
            }
        }
        return licenseJob
    }

    fun refreshStatus() {
        currentUser?.also {
            // Users who no longer need login are signed out. Others get a premium event while
            // tracking is active, otherwise a restricted event.
            if (!it.isLoginRequired) {
                MapActions.clear()
                signOut()
            } else {
                if (it.isTrackingActive()) {
                    premiumEvent.value = ConsumableEvent(true)
                } else {
                    restrictedEvent.value = ConsumableEvent(true)
                }
            }
        }
    }

    class SignOutHook : UserProvider {
        override suspend fun generateUser(user: User) {
            user.popupExpressionManagerCache.clear()
            val userScope = user.scope
            // Cancelling the scope also stops the refresh collector started in UserCollector. A
            // scope without a Job makes sign-out fail.
            userScope.coroutineContext[Job]?.cancel()
                ?: throw IllegalStateException(
                    "Scope cannot be cancelled because it does not have a job: $userScope"
                )
            Analytics.userInfo = null
            // Clears the tracker's id to match the cleared analytics info.
            Analytics.tracker?.setUserId("")
            userServiceStore.clearUser()
        }
    }
}
