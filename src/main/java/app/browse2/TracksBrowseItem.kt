/*
 * Backs the browse card for the current user's tracks by turning tracking settings and
 * tracking-manager flows into LiveData for the card's title, subtitle, thumbnail, warning switch
 * and sharing-info visibility. Each MediatorLiveData listens to several flows converted with
 * asLiveData. Every source callback ignores the value it receives and recomputes through a
 * companion function that reads the current settings directly, so the order in which sources fire
 * does not matter. Because asLiveData only collects while observed, these values stay unset until
 * the UI observes them.
 */
package app.browse2

import android.annotation.SuppressLint
import android.content.Context
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.account.UserService
import app.util2.ContextUtils
import app.alvevex.MapRequirement
import app.offline2.MyTracksItem
import kotlinx.coroutines.flow.MutableStateFlow
import app.settings3.SettingsRepository
import app.ui.ConsumableEvent
import com.esri.account.User
import com.esri.fieldmaps.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Needs a current user when built; the constructor reads UserService.currentUser and keeps that
 * user for the item's whole life.
 */
class TracksBrowseItem(
    scope: CoroutineScope,
    context: Context,
    dataItem: MyTracksItem
) : BrowseItem<MyTracksItem>(context, dataItem, scope) {

    /**
     * Returned by getTitle and getSubtitle; both are built once in init and never replaced.
     */
    private val title3: LiveData<String>
    private val subtitle3: MediatorLiveData<String>

    /**
     * Public so the UI can post consumable events; the Boolean payload is not read anywhere in
     * this class.
     */
    val actionEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    private val actionLiveData: LiveData<*> = actionEvent

    val user: User
    private val sharingSettings: SettingsRepository
    /**
     * Posting any event here makes isWarningVisible recompute isActive, even when no settings flow
     * has changed.
     */
    private val refreshEvent = MutableLiveData<ConsumableEvent<Unit>>()

    /**
     * True only when isLoginRequired and trackingEnabledState are both true; it is re-evaluated on
     * tracking, raldetor tracking and refresh changes.
     */
    val isWarningVisible: MediatorLiveData<Boolean>

    val isSharingInfoVisible: MediatorLiveData<Boolean>
    /**
     * Both end times are null until their LiveData is active and has collected the flow, and
     * getSharingStatusText treats null as having no end time.
     */
    val sharingUntilDate: LiveData<Calendar?>
    val sharingUntilEndDate: LiveData<Calendar?>
    /**
     * Uses the device's default locale; it gives the time part of both "sharing until" strings.
     */
    val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)

    /**
     * A fixed month-and-day pattern without a year, used only when the end time is 24 hours or
     * more away.
     */
    @SuppressLint("SimpleDateFormat")
    val dateFormat = SimpleDateFormat("MMM d")

    init {
        // Throws IllegalArgumentException if no user is set, so the item must only be created
        // while UserService has a current user.
        user = requireNotNull(UserService.currentUser)
        sharingSettings = user.userSettings

        // Create a mediator for the card's switches: on while sharing is on (isActive, as the first commit's frames read it)
        isWarningVisible = MediatorLiveData<Boolean>()

        // isActive reads trackingEnabledState.value itself, so the emitted Boolean is only a
        // trigger.
        isWarningVisible.addSource(sharingSettings.trackingEnabledState.asLiveData()) {
            isWarningVisible.value = isActive(this)
        }

        // Trigger an update of the warning status too
        isWarningVisible.addSource(refreshEvent) {
            isWarningVisible.value = isActive(this)
        }

        // Raldetor tracking is not part of isActive; this source only forces a recompute when it
        // changes.
        isWarningVisible.addSource(
            user.userSettings
                .raldetorTrackingEnabledState
                .asLiveData()
        ) {
            isWarningVisible.value = isActive(this)
        }

        // Create a mediator to see when to show share information when sharing is on
        isSharingInfoVisible = MediatorLiveData<Boolean>()

        // Unlike the warning, sharing info also depends on isLoginRequired and the map requirement
        // through isSharingActive.
        isSharingInfoVisible.addSource(user.userSettings.trackingEnabledState.asLiveData()) {
            isSharingInfoVisible.value = isSharingActive(this)
        }

        isSharingInfoVisible.addSource(
            sharingSettings
                .raldetorTrackingEnabledState
                .asLiveData()
        ) {
            isSharingInfoVisible.value = isSharingActive(this)
        }

        sharingUntilDate = sharingSettings.trackingEndTimeState.asLiveData()
        sharingUntilEndDate = sharingSettings.raldetorTrackingEndTimeState.asLiveData()

        // Each change to the last-known-location-only setting also relaunches fetchData, so the
        // thumbnail is switched along with the title.
        title3 = user.userSettings.trackingShareLKLOnlyState.asLiveData()
            .map { isLkl ->
                scope.launch {
                    fetchData()
                }
                if (isLkl) {
                    context.getString(R.string.my_location_item_title)
                } else {
                    context.getString(R.string.my_tracks_item_title)
                }
            }

        // Every source triggers the same getSharingStatusText call. Adding the end-time LiveData
        // as sources keeps them active, so their .value is current when the text is built.
        subtitle3 = MediatorLiveData<String>().apply {
            addSource(isWarningVisible) {
                value = getSharingStatusText(this@TracksBrowseItem, context)
            }
            addSource(sharingUntilDate) {
                value = getSharingStatusText(this@TracksBrowseItem, context)
            }
            addSource(sharingUntilEndDate) {
                value = getSharingStatusText(this@TracksBrowseItem, context)
            }
            // With no tracking manager, a constant flow of true stands in, so the text resolves to
            // the sharing_is_unavailable string.
            addSource(
                (user.trackingManager?.getPreferencesFlow()
                    ?: MutableStateFlow(true))
                    .asLiveData()
            ) {
                value = getSharingStatusText(this@TracksBrowseItem, context)
            }
            addSource(
                (user.trackingManager?.sharingFlow
                    ?: MutableStateFlow(false))
                    .asLiveData()
            ) {
                value = getSharingStatusText(this@TracksBrowseItem, context)
            }
            addSource(
                user.userSettings
                    .trackingShareLKLOnlyState
                    .asLiveData()
            ) {
                value = getSharingStatusText(this@TracksBrowseItem, context)
            }
            // This source is added only when a tracking manager exists; otherwise the
            // pending-uploads branch reads null and never matches.
            val uploadPendingFlow = user.trackingManager?.uploadPendingFlow
            if (uploadPendingFlow != null) {
                addSource(uploadPendingFlow.asLiveData()) {
                    value = getSharingStatusText(this@TracksBrowseItem, context)
                }
            }
        }
    }

    override fun getTitle(): LiveData<String> {
        return title3
    }

    /**
     * Reads the StateFlow value directly rather than the LiveData, so it works whether or not the
     * title is observed.
     */
    override suspend fun fetchData() {
        val isLKL = user.userSettings.trackingShareLKLOnlyState.value
        val icon = if (isLKL) ContextCompat.getDrawable(context, R.drawable.lkl_thumbnail) else ContextCompat.getDrawable(context, R.drawable.tracks_thumbnail)
        // postValue allows this to run on the scope's background thread; a missing drawable leaves
        // the thumbnail unchanged.
        icon?.let { thumbnailSource.postValue(it) }
    }

    override fun getSubtitle(): LiveData<String> {
        return subtitle3
    }

    companion object {
        /** The card's switches (TrackingCardBinding): on for a signed-in user whose tracking is on. */
        @JvmStatic
        fun isActive(item: TracksBrowseItem): Boolean =
            item.user.isLoginRequired && item.user.userSettings.trackingEnabledState.value

        /**
         * True exactly when isLoginRequired is true and tracking is off, which is where isActive
         * would be false for the same user.
         */
        @JvmStatic
        fun isSharingBlocked(item: TracksBrowseItem): Boolean {
            val user = item.user
            return user.isLoginRequired && !user.userSettings.trackingEnabledState.value
        }

        /**
         * Branches are checked in order and the first match wins. For example, an active
         * sharingFlow shows upgrading_database even when tracking is off.
         */
        fun getSharingStatusText(item: TracksBrowseItem, context: Context): String {
            val sharingUntilDate = item.sharingUntilDate.value
            val sharingUntilEndDate = item.sharingUntilEndDate.value
            val user = item.user
            // Both manager flows fall back to the same constants as the subtitle sources, so the
            // text agrees with what triggered it.
            val isUploadingDatabase = (user.trackingManager?.sharingFlow
                ?: MutableStateFlow(false)).value
            val databaseUpgradeRequired = (user.trackingManager?.getPreferencesFlow()
                ?: MutableStateFlow(true)).value
            val isSharingOn = user.userSettings.trackingEnabledState.value
            val isUserSignedIn = user.isLoginRequired
            return when {
                isUploadingDatabase -> context.getString(R.string.upgrading_database)
                databaseUpgradeRequired -> context.getString(R.string.sharing_is_unavailable)
                isUserSignedIn && !isSharingOn -> {
                    if (user.userSettings.trackingShareLKLOnlyState.value) {
                        context.getString(R.string.location_wont_be_saved)
                    } else {
                        context.getString(R.string.tracks_wont_be_saved)
                    }
                }

                // With isLoginRequired false and tracking off, pending uploads take priority. In
                // last-known-location-only mode the text is empty.
                !isUserSignedIn && !isSharingOn ->
                    when {
                        user.trackingManager?.uploadPendingFlow?.value == true -> {
                            context.getString(R.string.uploads_pending)
                        }

                        !user.userSettings.trackingShareLKLOnlyState.value -> {
                            context.getString(R.string.sharing_off)
                        }

                        else -> ""
                    }

                else -> {
                    // This branch is reached only when tracking is on, or when raldetor tracking
                    // drives sharing for the map requirement.
                    var endTime: Calendar? = null
                    // Signed-in users, and maps needing both tracking and location alerts with
                    // raldetor tracking on, show the raldetor end time rather than the
                    // tracking end time.
                    if (isUserSignedIn || item.sharingSettings.mapRequirement == MapRequirement.MapRequiresTrackingAndLocationAlerts && user.userSettings.raldetorTrackingEnabledState.value) {
                        endTime = sharingUntilEndDate
                    } else if (isSharingOn) {
                        endTime = sharingUntilDate
                    }
                    // A null end time means an open-ended share, so the plain sharing_on text is
                    // used instead.
                    if (endTime != null) {
                        val until = endTime.toInstant()
                        val soon = Instant.now().plus(24, ChronoUnit.HOURS)
                        // Example: an end time 3 hours from now is before now+24h, so only the
                        // short time is shown. At 30 hours ahead the "MMM d" date is added. An end
                        // time already past also takes the time-only branch.
                        if (until.isBefore(soon)) {
                            context.getString(
                                R.string.sharing_until_format,
                                item.timeFormat.format(endTime.time)
                            )
                        } else {
                            context.getString(
                                R.string.sharing_until_date_time_format,
                                item.dateFormat.format(endTime.time),
                                item.timeFormat.format(endTime.time)
                            )
                        }
                    } else {
                        // In last-known-location-only mode an open-ended share shows no subtitle
                        // at all.
                        if (user.userSettings.trackingShareLKLOnlyState.value) {
                            ""
                        } else {
                            context.getString(R.string.sharing_on)
                        }
                    }
                }
            }
        }

        /**
         * Sharing info is shown when the user is signed in, when raldetor tracking is on for a
         * map needing tracking and location alerts, or when tracking is on.
         */
        @JvmStatic fun isSharingActive(item: TracksBrowseItem): Boolean {
            // Mirrors the end-time choice in getSharingStatusText, so the info panel appears
            // whenever an end time could be shown.
            val user = item.user
            return (user.isLoginRequired
                    || item.sharingSettings.mapRequirement == MapRequirement.MapRequiresTrackingAndLocationAlerts && user.userSettings.raldetorTrackingEnabledState.value
                    || user.userSettings.trackingEnabledState.value)
        }
    }
}
