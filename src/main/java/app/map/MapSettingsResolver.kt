package app.map

import app.account.UserService
import app.portal.MapHelpers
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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Merges the open map's collection settings with the user's stored settings, exposing each result
 * as a StateFlow kept alive in the given scope.
 */
class MapSettingsResolver(
    scope: CoroutineScope
) {
    /**
     * Needs a signed-in user when constructed; with none, requireNotNull throws
     * IllegalArgumentException.
     */
    private val settingsStore: SettingsRepository = requireNotNull(UserService.getCurrentUser()).userSettings

    private var mapSettings: MapSettings? = null

    private var mapId: String? = null

    // True while the settings of the current map take precedence over the stored ones
    private val mapIdChanged: MutableStateFlow<Boolean> = MapHelpers.createStateFlow(false)

    init {

        scope.launch {
            // Clears the override marker while the map's settings apply and records the map id
            // once they no longer do, so reopening that map keeps the stored values.
            mapIdChanged.collect { changed ->
                mapSettings?.let {
                    settingsStore.mapSettingsOverrideMap = if(changed) null else mapId
                }
            }
        }
    }

    val snappingEnabled = mapIdChanged.combine(
        settingsStore.snappingEnabledState
    ) { mapChanged, storeEnabled ->

        val portalSetting = mapSettings?.takeIf { mapChanged }?.collectionSettings?.let { it.snappingEnabled }

        // A map field left unset falls back to the stored value instead of hiding it.
        if(mapChanged) portalSetting ?: storeEnabled else storeEnabled

    }.stateInScope(scope, true)

    val requiredAccuracy = mapIdChanged.combine(
        settingsStore.requiredAccuracyState
    ) { mapChanged, storeAccuracy ->

        val portalSetting = mapSettings?.takeIf { mapChanged }?.collectionSettings?.let { it.accuracySettings?.accuracy }

        if(mapChanged) portalSetting ?: storeAccuracy else storeAccuracy

    }.stateInScope(scope, 0.0)

    val requiredAccuracyUnit: StateFlow<LinearUnit> = settingsStore.requiredAccuracyUnitFlow

    val is95ConfidenceEnabled = mapIdChanged.combine(
        settingsStore.requiredAccuracy95ConfidenceState
    ) { mapChanged, storeEnabled ->

        val portalSetting = mapSettings?.takeIf { mapChanged }?.collectionSettings?.let { it.accuracySettings?.confidence95Enabled }

        if(mapChanged) portalSetting ?: storeEnabled else storeEnabled

    }.stateInScope(scope, false)

    val streamingDistance = mapIdChanged.combine(settingsStore.streamingDistanceSource){ mapChanged, storeDistance ->

        val portalSetting = mapSettings?.takeIf { mapChanged }?.collectionSettings?.let { it.streamingSettings?.interval }

        if(mapChanged) portalSetting ?: storeDistance else storeDistance

    }.stateInScope(scope, 0.0)

    val streamingTime = mapIdChanged.combine(settingsStore.streamingTimeState){ mapChanged, storeTime ->

        val portalSetting = mapSettings?.takeIf { mapChanged }?.collectionSettings?.let { it.streamingSettings?.interval?.toInt() }

        if(mapChanged) portalSetting ?: storeTime else storeTime

    }.stateInScope(scope, 0)

    val streamingIntervalOption = mapIdChanged.combine(
        settingsStore.streamingIntervalOptionState
    ) { mapChanged, storeIntervalOption ->

        val portalSetting = mapSettings?.takeIf { mapChanged }?.collectionSettings?.let { it.streamingSettings?.mode }?.let {
            when(it){
                StreamingMode.Distance -> StreamingInterval.Distance
                StreamingMode.Time -> StreamingInterval.Time
            }
        }

        if(mapChanged) portalSetting ?: storeIntervalOption else storeIntervalOption

    }.stateInScope(scope, StreamingInterval.Distance)

    /**
     * No stored flag backs this one: without map settings, or when the stored ones take
     * precedence, streaming is reported as enabled.
     */
    val streamingFlag = mapIdChanged.map{ mapChanged ->
        mapSettings?.takeIf { mapChanged }?.collectionSettings?.let { it.streamingSettings?.enabled } ?: true
    }.stateInScope(scope, true)

    val averagingLocationCount = mapIdChanged.combine(
        settingsStore.averagingLocationCountState
    ) { mapChanged, storeCount ->

        val portalSetting = mapSettings?.takeIf { mapChanged }?.collectionSettings?.let { it.averagingSettings?.locationCount }

        if(mapChanged) portalSetting ?: storeCount else storeCount

    }.stateInScope(scope, 5)

    val averagingEnabled = mapIdChanged.combine(
        settingsStore.averagingEnabledState
    ) { mapChanged, storeEnabled ->

        val portalSetting = mapSettings?.takeIf { mapChanged }?.collectionSettings?.let { it.averagingSettings?.enabled }

        if(mapChanged) portalSetting ?: storeEnabled else storeEnabled

    }.stateInScope(scope, false)

    // The map's setting hides related types, so it is negated here
    val showRelatedTypes = mapIdChanged.combine(
        settingsStore.showRelatedTypesState
    ) { mapChanged, storeEnabled ->

        val portalSetting = mapSettings?.takeIf { mapChanged }?.collectionSettings?.let { !it.hideRelatedTypes }

        if(mapChanged) portalSetting ?: storeEnabled else storeEnabled

    }.stateInScope(scope, false)

    val popupAttachmentSize = mapIdChanged.combine(
        settingsStore.popupAttachmentSizeState
    ) { mapChanged, storeValue ->

        val portalSetting = mapSettings?.takeIf { mapChanged }?.collectionSettings?.let { it.attachmentsSettings?.photoSize?.let {
            when(it){
                PhotoSize.ExtraLarge ->  AttachmentSize.ExtraLarge
                PhotoSize.Large ->  AttachmentSize.Large
                PhotoSize.Medium ->  AttachmentSize.Medium
                PhotoSize.Small ->  AttachmentSize.Small
                PhotoSize.Actual -> AttachmentSize.Actual
            }
        } }

        if(mapChanged) portalSetting ?: storeValue else storeValue

    }.stateInScope(scope, AttachmentSize.Large)

    /**
     * Reads mapSettings directly and ignores mapIdChanged, so stored preferences never affect this
     * value.
     */
    val automaticCollectionMode: AutomaticCollectionMode
        get() {
            // An explicit mode wins; otherwise a map that turns automatic collection off yields
            // NoChanges, and anything else, including no map settings, yields CenterAndAddPoint.
            return mapSettings?.collectionSettings?.automaticCollectionMode
                ?: mapSettings?.collectionSettings?.takeIf { it.automaticCollectionEnabled == false }?.run { AutomaticCollectionMode.NoChanges }
                ?: AutomaticCollectionMode.CenterAndAddPoint
        }

    /**
     * Like automaticCollectionMode, this ignores mapIdChanged and defaults to Allow when the map
     * gives no value.
     */
    val manualLocations: ManualLocations
        get() {
            return mapSettings?.collectionSettings?.manualLocations ?: ManualLocations.Allow
        }

    /**
     * Set mapSettings and mapId before mapIdChanged, because the combined flows and the collector
     * read both fields when that value changes.
     */
    fun updateMapSettings(settings: MapSettings?, mapId: String){
        this.mapSettings = settings
        this.mapId = mapId
        // True only when settings exist and this map is not the one recorded as overridden; null
        // settings always fall back to the stored values.
        mapIdChanged.value = settings?.let { mapId != settingsStore.mapSettingsOverrideMap } ?: false
    }

}
