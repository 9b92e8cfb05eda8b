/*
 * Builds the profile and settings screen as one list of setting items and turns taps on those
 * items into navigation events for the screen to consume. The list is assembled once in init,
 * which reads the current user and the user's settings, so some rows appear or disappear only
 * according to the state at construction. Row subtitles are LiveData that are derived from the
 * settings flows or from values the screen sets later. Each click lambda posts on its own private
 * MutableLiveData, and the screen observes the read-only view of that LiveData.
 */
package app.profile

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.account.UserService
import app.extensions.isLocationEnabled
import app.featureutils.FeatureUtils
import app.settings3.DirectionProviderOption
import app.settings3.OffsetProvider
import app.ui.ConsumableEvent
import app.ui.PermissionHelper
import app.ui.postEvent
import app.util.MapUtils
import app.util.context
import app.util.observeIn
import com.esri.fieldmaps.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * View model for the profile and settings screen.
 */
class ProfileViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * True when there is no current user or when the current user's isLoginRequired is false, and
     * false only when isLoginRequired is true.
     */
    val isSignedOut = UserService.currentUser?.isLoginRequired?.not() ?: true
    /**
     * requireNotNull throws IllegalArgumentException when there is no current user, so the view
     * model can only be built while a user object exists, and every later preferences read depends
     * on it.
     */
    @JvmField internal val preferences = requireNotNull(UserService.currentUser).userSettings

    private val _openProfile = MutableLiveData<ConsumableEvent<Unit>>()
    val openProfile: LiveData<ConsumableEvent<Unit>> = _openProfile

    /**
     * Recomputed on each gpsDevicesState emission. The name of the first device with isActive set
     * is shown; if no device is active, including an empty list, the integrated-provider string is
     * shown.
     */
    val providerTitle =
        preferences.gpsDevicesState.asLiveData().map { devices ->
            devices.find { it.isActive }?.let { FeatureUtils.getDeviceName(it, context.resources) } ?:
            application.applicationContext.getString(R.string.location_settings_location_provider_integrated)
        }

    /**
     * Posted by collectionClickAction when the collection row is tapped. Unlike the other events,
     * it is exposed as the mutable object itself.
     */
    private val _profileTitle = MutableLiveData<ConsumableEvent<Unit>>()
    val profileTitle = _profileTitle

    /**
     * Starts empty, so directionsTitle emits nothing until a DirectionProviderOption is set here;
     * each set maps to that option's title.
     */
    val mutableProviderTitle = MutableLiveData<DirectionProviderOption>()
    val directionsTitle: LiveData<String> = mutableProviderTitle.map { it.getTitle(getApplication()) }

    /**
     * Uses the first profile with isActive set, so if several are active only the earliest in the
     * list is named; with none active the default profile name is shown.
     */
    val offsetProfileTitle = preferences.locationProfilesState.asLiveData().map {
        it.firstOrNull { profile -> profile.isActive }?.let { MapUtils.getProfileDisplayName(it, context.resources) }
            ?: application.applicationContext.getString(R.string.location_profile_default_name)
    }

    /**
     * Posted by offsetClickAction, that is, from a tap on the offset row.
     */
    private val _gpsTroubleshooting = MutableLiveData<ConsumableEvent<Unit>>()
    val gpsTroubleshooting: LiveData<ConsumableEvent<Unit>> = _gpsTroubleshooting

    /**
     * Like mutableProviderTitle, this stays empty until an OffsetProvider is set;
     * selectedOffsetProvider is the offset row's subtitle.
     */
    val mutableOffsetTitle = MutableLiveData<OffsetProvider>()
    val selectedOffsetProvider: LiveData<String> = mutableOffsetTitle.map { it.getTitle(getApplication()) }

    private val _sharingEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val sharingEvent: LiveData<ConsumableEvent<Unit>> = _sharingEvent

    private val _signOutEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val signOutEvent: LiveData<ConsumableEvent<Unit>> = _signOutEvent

    /**
     * Both sources call the same function, which reads both settings, so a change to either one
     * recomputes the subtitle from the pair. MediatorLiveData only collects its sources while it
     * has an active observer.
     */
    private val connectionSubtitle = MediatorLiveData<String>().apply {
        addSource(preferences.syncOnCellularState.asLiveData()) { value = cellularDataSubtitle(this@ProfileViewModel, application) }
        addSource(preferences.downloadOnCellularState.asLiveData()) { value = cellularDataSubtitle(this@ProfileViewModel, application) }
    }

    /** Taps still needed: three in a row (the user row's UserInfoGroupLambda, the toolbar's SettingListBinding). */
    @JvmField var counter = 3

    /** A guest's tap on the user row signs out (the row's tap, UserInfoGroupLambda). */
    @JvmField val signOutOnUserInfoTap = isSignedOut

    /** The user row tapped three times in a row (the profile screen opens developer settings). */
    @JvmField val userInfoTapEvent = MutableLiveData<ConsumableEvent<Unit>>()

    private val _troubleshootingEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val troubleshootingEvent: LiveData<ConsumableEvent<Unit>> = _troubleshootingEvent

    private val _aboutEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val aboutEvent: LiveData<ConsumableEvent<Unit>> = _aboutEvent

    private val _unitsEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val unitsEvent: LiveData<ConsumableEvent<Unit>> = _unitsEvent

    private val _directionsEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val directionsEvent: LiveData<ConsumableEvent<Unit>> = _directionsEvent

    private val _cellularEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val cellularEvent: LiveData<ConsumableEvent<Unit>> = _cellularEvent

    private val _locationEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val locationEvent: LiveData<ConsumableEvent<Unit>> = _locationEvent

    private val _gpsEvent = MutableLiveData<ConsumableEvent<Unit>>()
    val gpsEvent: LiveData<ConsumableEvent<Unit>> = _gpsEvent

    val settingsItems = MutableLiveData<List<SettingItem>>()

    /**
     * Tap opens the profile. The tracking toggle's state is written only when a current user
     * exists; any other action does nothing.
     */
    val userInfoAction: (SettingAction) -> Unit = { action ->
        when (action) {
            is SettingAction.TapSettingAction -> {
                _openProfile.postEvent(Unit)
            }
            is SettingAction.TrackingSettingAction -> UserService.currentUser?.let {
                // The tracking toggle is only persisted for a user with a tracking role; for other
                // users the tap is ignored.
                if (it.hasTrackingRole()) {
                    preferences.setTrackingEnabled(action.isToggled)
                }
            }
            else -> {}
        }
    }

    /**
     * Only taps count; other SettingAction kinds are dropped. The click actions below follow the
     * same filter, except directions, connection, troubleshooting and about.
     */
    val collectionClickAction = { action: SettingAction ->
        if (action is SettingAction.TapSettingAction) {
            _profileTitle.postEvent(Unit)
        }
    }

    val offsetClickAction = { action: SettingAction ->
        if (action is SettingAction.TapSettingAction) {
            _gpsTroubleshooting.postEvent(Unit)
        }
    }

    private val sharingClickAction = { action: SettingAction ->
        if (action is SettingAction.TapSettingAction) {
            _sharingEvent.postEvent(Unit)
        }
    }

    private val signOutAction = { action: SettingAction ->
        if (action is SettingAction.TapSettingAction) {
            _signOutEvent.postEvent(Unit)
        }
    }

    val locationClickAction: (SettingAction) -> Unit = { action ->
        if (action is SettingAction.TapSettingAction) {
            _locationEvent.postEvent(Unit)
        }
    }

    val gpsClickAction: (SettingAction) -> Unit = { action ->
        if (action is SettingAction.TapSettingAction) {
            _gpsEvent.postEvent(Unit)
        }
    }

    val unitsClickAction = { action: SettingAction ->
        if (action is SettingAction.TapSettingAction) {
            _unitsEvent.postEvent(Unit)
        }
    }

    /**
     * No type check here: any SettingAction, not only a tap, posts the event. The connection,
     * troubleshooting and about actions behave the same way.
     */
    val directionsClickAction: (SettingAction) -> Unit = {
        _directionsEvent.postEvent(Unit)
    }

    private val connectionClickAction: (SettingAction) -> Unit = {
        _cellularEvent.postEvent(Unit)
    }

    private val troubleshootingClickAction: (SettingAction) -> Unit = {
        _troubleshootingEvent.postEvent(Unit)
    }

    private val aboutClickAction: (SettingAction) -> Unit = {
        _aboutEvent.postEvent(Unit)
    }

    init {
        // Rows are listed in display order. Conditional rows are built as a possibly empty array
        // and spread in, so a missing row leaves no gap and the surrounding separators stay in
        // place.
        settingsItems.value = mutableListOf(
            UserProfileItem(
                UserService.currentUser?.fullName.orEmpty(),
                UserService.currentUser?.username.orEmpty(),
                UserService.currentUser?.fullName?.split(" ")?.let { split ->
                    var initials = "?"
                    // Initials come from the first and last space-separated words. For example,
                    // "Mary Jane Doe" gives "MD", "Ann" gives "A", and an empty name gives "?".
                    split.firstOrNull()?.let {
                        if (it.isNotEmpty()) {
                            initials = it[0].toString()
                        }
                    }
                    // A trailing space, as in "Ann ", makes the last piece empty, so only "A" is
                    // kept.
                    if (split.size > 1) {
                        split.last().let {
                            if (it.isNotEmpty()) {
                                initials += it[0]
                            }
                        }
                    }
                    initials
                } ?: "?",
                liveData {
                    // The liveData block runs only once the row's LiveData is observed. The
                    // thumbnail is fetched off the main thread and emitted once.
                    emit(withContext(Dispatchers.Default) {
                        fetchThumbnail(this@ProfileViewModel)
                    })
                },
                isSignedOut,
                { userInfoAction(SettingAction.TapSettingAction) }
            ),
            SeparatorItem.INSTANCE,
            SettingRowItem(
                R.string.collection_title, null,
                { collectionClickAction(SettingAction.TapSettingAction) }
            ),
            *ArrayList<SettingItem>().apply {
                // Checked only here. If an offset provider becomes available after construction,
                // the row does not appear until a new view model is built.
                if (OffsetProvider.EosToolsPro.isAvailable(getApplication()) ||
                    OffsetProvider.BadElfFlex.isAvailable(getApplication()) ||
                    OffsetProvider.LaserTechConnect.isAvailable(getApplication())
                ) {
                    add(SettingRowItem(
                        R.string.offset_title,
                        selectedOffsetProvider,
                        { offsetClickAction(SettingAction.TapSettingAction) }
                    ))
                }
            }.toTypedArray(),
            SeparatorItem.INSTANCE,
            SettingSectionItem(R.string.location_settings_section_title),
            SettingRowItem(
                R.string.location_settings_provider_title,
                providerTitle,
                { gpsClickAction(SettingAction.TapSettingAction) }
            ),
            SettingRowItem(
                R.string.location_settings_profile_title,
                offsetProfileTitle,
                { locationClickAction(SettingAction.TapSettingAction) }
            ),
            SettingRowItem(
                if (requireNotNull(UserService.currentUser).hasTrackingRole()) {
                    // Users with a tracking role see a title that includes sharing; everyone else
                    // sees the alerts-only title, but the row opens the same sharingEvent.
                    R.string.location_sharing_and_alerts_settings_title
                } else {
                    R.string.location_alerts_settings_title
                }, null,
                { sharingClickAction(SettingAction.TapSettingAction) }
            ),
            SeparatorItem.INSTANCE,
            SettingSectionItem(R.string.general_settings_section_title),
            SettingRowItem(
                R.string.units_settings_units_title, null,
                { unitsClickAction(SettingAction.TapSettingAction) }
            ),
            SettingRowItem(
                R.string.directions,
                directionsTitle,
                { directionsClickAction(SettingAction.TapSettingAction) }
            ),
            *ArrayList<SettingItem>().apply {
                // The auto-sync switch is added only when offline use is allowed at construction.
                if (preferences.offlineAllowed.value) {
                    // The switch gets its own LiveData seeded from the current setting, so later
                    // changes to the setting made elsewhere do not move this switch.
                    val autoSyncEnabled = MutableLiveData(preferences.isAutoSyncEnabled.value as Boolean)
                    add(SettingSwitchItem(autoSyncEnabled))
                    // Persist switch changes while the view model is alive
                    autoSyncEnabled.observeIn(viewModelScope) { isToggled ->
                        preferences.setAutoSyncEnabled(isToggled)
                    }
                }
            }.toTypedArray(),
            SettingRowItem(
                R.string.cellular_data_setting_title,
                connectionSubtitle,
                { connectionClickAction(SettingAction.TapSettingAction) }
            ),
            SeparatorItem.INSTANCE,
            SettingRowItem(
                R.string.troubleshooting, null,
                { troubleshootingClickAction(SettingAction.TapSettingAction) }
            ),
            SeparatorItem.INSTANCE,
            SettingRowItem(
                R.string.about_app, null,
                { aboutClickAction(SettingAction.TapSettingAction) }
            ),
            *ArrayList<SettingItem>().apply {
                // The sign-out row is added only when isSignedOut is false, that is, when the
                // current user's isLoginRequired is true.
                if (!isSignedOut) {
                    add(
                        SettingRowItem(
                            R.string.sign_out, null,
                            { signOutAction(SettingAction.TapSettingAction) }
                        )
                    )
                }
            }.toTypedArray()
        )
    }

    companion object {
        /**
         * Chooses among four subtitles from the two cellular settings. The order matters: the
         * combined case must come first, or a user with both enabled would see only the sync text.
         */
        fun cellularDataSubtitle(viewModel: ProfileViewModel, application: Application) =
            application.getString(
                when {
                    // Comparing with == true makes a null state count as off. For example, sync
                    // true and download null gives the sync-only subtitle.
                    viewModel.preferences.syncOnCellularState.value == true && viewModel.preferences.downloadOnCellularState.value == true -> R.string.cellular_data_setting_subtitle_sync_and_download
                    viewModel.preferences.syncOnCellularState.value == true -> R.string.cellular_data_setting_subtitle_sync
                    // Reached only when sync is not true, so this case means download only.
                    viewModel.preferences.downloadOnCellularState.value == true -> R.string.cellular_data_setting_subtitle_download
                    else -> R.string.cellular_data_setting_subtitle_off
                }
            )

        /**
         * The GPS icon (app.browse2.BrowseObserver case 4): fixed while the app may use location and the device's
         * location is on, else not fixed.
         */
        @JvmStatic
        fun getGpsIcon(viewModel: ProfileViewModel, application: Application): Drawable? =
            ContextCompat.getDrawable(
                application,
                if (PermissionHelper.checkLocationPermission() == PermissionHelper.PermissionStatus.Granted &&
                    viewModel.getApplication<Application>().applicationContext.isLocationEnabled()
                ) R.drawable.gps_fixed_24dp else R.drawable.gps_not_fixed_24dp
            )
    }
}
