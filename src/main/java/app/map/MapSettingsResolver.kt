/*
 * Chooses each collection setting from either the loaded map's settings or the user's stored
 * settings. updateMapSettings stores the map's settings and id, decides whether the map takes
 * precedence by comparing the id with the stored override map, and bumps a version counter. The
 * combined flows then recompute: each takes the map's value when the map applies and that value is
 * non-null, and otherwise the stored value. A collector started at construction writes the
 * precedence decision back to the store, so it lasts until the same map is loaded again.
 */
package app.map

import app.account.UserService
import app.settings.StreamingInterval
import app.settings3.AttachmentSize
import app.settings3.SettingsRepository
import com.esri.arcgisruntime.geometry.LinearUnit
import com.esri.offline.AutomaticCollectionMode
import com.esri.offline.ManualLocations
import com.esri.offline.MapSettings
import com.esri.offline.PhotoSize
import com.esri.offline.StreamingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MapSettingsResolver(
    scope: CoroutineScope
) {
    /**
     * requireNotNull throws IllegalArgumentException if no user is signed in when the resolver is
     * built.
     */
    private val settingsStore: SettingsRepository = requireNotNull(UserService.currentUser).userSettings

    var mapSettings: MapSettings? = null
        private set

    private var mapId: String? = null

    // True while the settings of the current map take precedence over the stored ones
    val mapIdChanged: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // Bumped on every update so the combined values re-read the current map's settings
    private val settingsVersion = MutableStateFlow(0)

    /**
     * Passes on only the precedence flag; the version's value is dropped and only forces a new
     * emission.
     */
    private val mapApplied = combine(mapIdChanged, settingsVersion) { changed, _ -> changed }

    init {

        // Launched in init, so it runs for the life of the scope and sees every value, including
        // the initial false.
        scope.launch {
            mapIdChanged.collect { changed ->
                mapSettings?.let {
                    // With a map loaded, setting the flag to false stores this map's id as the
                    // override map, so a later updateMapSettings with the same id yields false
                    // again and keeps the stored values; true clears the override.
                    settingsStore.mapSettingsOverrideMap = if(changed) null else mapId
                }
            }
        }
    }

    val snappingEnabled = mapApplied.combine(
        settingsStore.snappingEnabledState
    ) { mapChanged, storeEnabled ->

        val portalSetting = mapSettings?.takeIf { mapChanged }?.collection?.let { it.isFeatureSnappingEnabled }

        // If the map applies and enables snapping while the store disables it, the result is true;
        // if the map has no collection settings, the store's value is used.
        if(mapChanged) portalSetting ?: storeEnabled else storeEnabled

    }.stateIn(scope, SharingStarted.Eagerly, true)

    val requiredAccuracy = mapApplied.combine(
        settingsStore.requiredAccuracyState
    ) { mapChanged, storeAccuracy ->

        val portalSetting = mapSettings?.takeIf { mapChanged }?.collection?.let { it.accuracy?.requiredAccuracy }

        // If the map applies with 2.0 and the store holds 5.0, the result is 2.0; if the map's
        // accuracy block is null, it is 5.0.
        if(mapChanged) portalSetting ?: storeAccuracy else storeAccuracy

    }.stateIn(scope, SharingStarted.Eagerly, 0.0)

    val requiredAccuracyUnit: StateFlow<LinearUnit> = settingsStore.requiredAccuracyUnitFlow

    val is95ConfidenceEnabled = mapApplied.combine(
        settingsStore.is95ConfidenceEnabled
    ) { mapChanged, storeEnabled ->

        val portalSetting = mapSettings?.takeIf { mapChanged }?.collection?.let { it.accuracy?.is95PercentConfidenceEnabled }

        if(mapChanged) portalSetting ?: storeEnabled else storeEnabled

    }.stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * Distance and time both read the map's single streamingInterval; which one matters is given
     * by streamingIntervalOption.
     */
    val streamingDistance = mapApplied.combine(settingsStore.streamingDistanceSource){ mapChanged, storeDistance ->

        val portalSetting = mapSettings?.takeIf { mapChanged }?.collection?.let { it.streaming?.streamingInterval }

        if(mapChanged) portalSetting ?: storeDistance else storeDistance

    }.stateIn(scope, SharingStarted.Eagerly, 0.0)

    val streamingTime = mapApplied.combine(settingsStore.streamingTimeState){ mapChanged, storeTime ->

        val portalSetting = mapSettings?.takeIf { mapChanged }?.collection?.let { it.streaming?.streamingInterval?.toInt() }

        if(mapChanged) portalSetting ?: storeTime else storeTime

    }.stateIn(scope, SharingStarted.Eagerly, 0)

    val streamingIntervalOption = mapApplied.combine(
        settingsStore.streamingIntervalOptionState
    ) { mapChanged, storeIntervalOption ->

        val portalSetting = mapSettings?.takeIf { mapChanged }?.collection?.let { it.streaming?.streamingMode }?.let {
            when(it){
                StreamingMode.Distance -> StreamingInterval.Distance
                StreamingMode.Time -> StreamingInterval.Time
            }
        }

        if(mapChanged) portalSetting ?: storeIntervalOption else storeIntervalOption

    }.stateIn(scope, SharingStarted.Eagerly, StreamingInterval.Distance)

    /**
     * No stored value exists here; true is used whenever the map does not apply or does not set
     * streaming.
     */
    val streamingFlag = mapApplied.map{ mapChanged ->
        mapSettings?.takeIf { mapChanged }?.collection?.let { it.streaming?.isStreamingEnabled } ?: true
    }.stateIn(scope, SharingStarted.Eagerly, true)

    val averagingLocationCount = mapApplied.combine(
        settingsStore.averagingLocationCountState
    ) { mapChanged, storeCount ->

        val portalSetting = mapSettings?.takeIf { mapChanged }?.collection?.let { it.averaging?.numLocationsAveraged }

        if(mapChanged) portalSetting ?: storeCount else storeCount

    }.stateIn(scope, SharingStarted.Eagerly, 5)

    val averagingEnabled = mapApplied.combine(
        settingsStore.isAveragingEnabled
    ) { mapChanged, storeEnabled ->

        val portalSetting = mapSettings?.takeIf { mapChanged }?.collection?.let { it.averaging?.isAveragingEnabled }

        if(mapChanged) portalSetting ?: storeEnabled else storeEnabled

    }.stateIn(scope, SharingStarted.Eagerly, false)

    // The map's setting hides related types, so it is negated here
    val showRelatedTypes = mapApplied.combine(
        settingsStore.showRelatedTypesState
    ) { mapChanged, storeEnabled ->

        val portalSetting = mapSettings?.takeIf { mapChanged }?.collection?.let { !it.isFilterRelatedTypesEnabled }

        // Falls back to the stored value when the map applies but has no collection settings.
        if(mapChanged) portalSetting ?: storeEnabled else storeEnabled

    }.stateIn(scope, SharingStarted.Eagerly, false)

    val popupAttachmentSize = mapApplied.combine(
        settingsStore.popupAttachmentSizeState
    ) { mapChanged, storeValue ->

        val portalSetting = mapSettings?.takeIf { mapChanged }?.collection?.let { it.attachments?.photoSize?.let {
            when(it){
                PhotoSize.ExtraLarge ->  AttachmentSize.ExtraLarge
                PhotoSize.Large ->  AttachmentSize.Large
                PhotoSize.Medium ->  AttachmentSize.Medium
                PhotoSize.Small ->  AttachmentSize.Small
                PhotoSize.Actual -> AttachmentSize.Actual
            }
        } }

        if(mapChanged) portalSetting ?: storeValue else storeValue

    }.stateIn(scope, SharingStarted.Eagerly, AttachmentSize.Large)

    val automaticCollectionMode: AutomaticCollectionMode
        get() {
            // Ignores the precedence flag. An explicit map mode wins; otherwise a GPS flag that is
            // exactly false gives NoChanges; a null or true flag, or no settings, gives
            // CenterAndAddPoint.
            return mapSettings?.collection?.automaticCollectionMode
                ?: mapSettings?.collection?.takeIf { it.isCollectAutomaticallyUsingGPSEnabled == false }?.run { AutomaticCollectionMode.NoChanges }
                ?: AutomaticCollectionMode.CenterAndAddPoint
        }

    val manualLocations: ManualLocations
        get() {
            // Allow is used when no map settings or no collection settings are loaded.
            return mapSettings?.collection?.manualLocations ?: ManualLocations.Allow
        }

    fun updateMapSettings(settings: MapSettings?, mapId: String){
        this.mapSettings = settings
        this.mapId = mapId
        // Null settings always give false. With settings for map "A" and override map "A" the
        // result is false; with override "B" or null it is true.
        mapIdChanged.value = settings?.let { mapId != settingsStore.mapSettingsOverrideMap } ?: false
        // Runs after the fields are set, so the combine blocks read the new mapSettings even when
        // the flag keeps its old value.
        settingsVersion.value++
    }

}
