/*
 * Models a signed-in portal user. Its primary-constructor values (identity, portal URL and
 * version, level, privileges, tracking layer URLs, licence set) are serialized, and the session
 * objects declared in the body are not. The secondary constructor ties the user to a live Portal
 * and registers a load listener. migrateLegacySettings has to run before userSettings,
 * popupExpressionManagerCache or sessionCache is read, because it is the only place that assigns
 * them. validateLicenses keeps the licences up to date, and canUseCollector and hasTrackingRole
 * read them. create derives the unique id that also names the per-user preferences file.
 */
package com.esri.account

import android.content.Context
import app.portal.LinearUnits
import app.settings.MeasurementUnit
import app.settings.StreamingInterval
import app.settings.CoordinateUnit
import app.settings.CoordinatePrecision
import app.settings.AreaUnit
import app.settings.DistanceUnit
import app.settings3.SettingsRepository
import app.settings3.PreferenceKey
import app.settings3.AttachmentSize
import app.settings3.LinearUnitUtilKt
import app.sync.SyncManager
import app.popup.expression.PopupExpressionManagerCache
import app.alvevex.RaldetorManager
import redlining.RedliningService
import app.download.MapDownloader
import app.favorites2.FavoritesManager
import app.location.LocationSourceType
import logging.AppLogger
import extensions.putDouble
import extensions.putValue
import extensions.removeKey
import app.auth.hostFromUrl
import app.account.AnonymousUserInfo
import app.account.LicenseType
import app.account.MobileApp
import app.portal.FetchUserEntitlementsTask
import app.portal.ValidateAppLicenseTask
import app.ui.Result
import app.account.UserLoadListener
import tracking2.TracksLayerHelper
import tracking2.TracksDisplayRange
import com.esri.tracks.TrackingManager
import com.esri.account.settings.SettingsMigrationUtility
import com.esri.agsutilities.locationsettings.BluetoothGpsDevice
import com.esri.agsutilities.locationsettings.GpsDevice
import com.esri.agsutilities.locationsettings.InternalGpsDevice
import com.esri.agsutilities.locationsettings.LocationProfile
import com.esri.analytics.UserAnalyticInfo
import com.esri.arcgisruntime.geometry.GeographicTransformation
import com.esri.arcgisruntime.geometry.GeographicTransformationStep
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.geometry.SpatialReferences
import com.esri.arcgisruntime.geometry.TransformationCatalog
import com.esri.arcgisruntime.loadable.LoadStatus
import com.esri.arcgisruntime.portal.Portal
import com.esri.arcgisruntime.portal.PortalInfo
import com.esri.arcgisruntime.portal.PortalPrivilege
import com.esri.fieldmaps.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonPrimitive

@Serializable
class User(
    @JvmField val isLoginRequired: Boolean,
    @JvmField val portalUrl: String,
    @JvmField var fullName: String,
    @JvmField var username: String,
    @JvmField val isOnPremises: Boolean,
    @JvmField val uniqueUserId: String,
    var userAnalyticsInfo: UserAnalyticInfo? = null,
    var portalVersion: String? = null,
    @JvmField var userLevel: Int? = null,
    @JvmField var privileges: List<UserPortalPrivilege>,
    val tracksLayerUrl: String? = null,
    val lastKnownLocationLayerUrl: String? = null,
    val licenses: MutableSet<MobileApp> = mutableSetOf()
) {
    /**
     * Assigned a new empty map at the end of every migrateLegacySettings call, so any earlier
     * entries are dropped. Reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    @Transient
    lateinit var sessionCache: LinkedHashMap<String, Any?>

    /**
     * Both layer URLs are the tracking service URL with a layer index appended, for example
     * ".../FeatureServer" gives ".../FeatureServer/0" and ".../FeatureServer/1". They are null
     * when portalInfo, its helper services or the tracking service is missing, and isOnPremises
     * falls back to false when portalInfo is null.
     */
    constructor(
        portal: Portal,
        portalInfo: PortalInfo?,
        username: String,
        fullName: String,
        uniqueUserId: String,
        userlevel: Int?,
        privileges: List<UserPortalPrivilege>
    ) : this(
        isLoginRequired = portal.isLoginRequired,
        portalUrl = portal.uri,
        fullName = fullName,
        username = username,
        isOnPremises = portalInfo?.isPortal ?: false,
        uniqueUserId = uniqueUserId,
        portalVersion = portalInfo?.currentVersion,
        userLevel = userlevel,
        privileges = privileges,
        tracksLayerUrl = portalInfo?.helperServices?.locationTrackingService?.plus("/0"),
        lastKnownLocationLayerUrl = portalInfo?.helperServices?.locationTrackingService?.plus("/1"),
    ) {
        // portal has to be assigned before the listener is added and before validateLicenses or
        // migrateLegacySettings, which both read it.
        this.portal = portal
        this.portal.addLoadStatusChangedListener(UserLoadListener(this))
    }

    /**
     * Asks the portal whether the user holds a licence for each of [apps] (per-app licences by the
     * app's client id, user-type licences by the user's entitlements) and keeps [licenses] in step.
     * An app whose check fails counts as unlicensed.
     */
    suspend fun validateLicenses(apps: List<MobileApp>) {
        // Entitlements are fetched once for all apps. A non-Success result, or a value that is not
        // a Set, leaves this null, so every non-App licence below resolves to false.
        val entitlements = (FetchUserEntitlementsTask(portal, null).invokeSuspend(Unit) as? Result.Success<*, *>)?.value as? Set<*>
        for (app in apps) {
            // Apps of licence type App are checked one at a time by their id with their own portal
            // call. Every other app counts as licensed when its id is among the entitlements.
            val licensed = when (app.licenseType) {
                LicenseType.App -> (ValidateAppLicenseTask(portal, app.id, null).invokeSuspend(Unit) as? Result.Success<*, *>)?.value as? Boolean
                else -> entitlements?.contains(app.id)
            } ?: false
            // Adding to or removing from the set is idempotent. Apps missing from the list keep
            // whatever state an earlier call gave them.
            if (licensed) licenses.add(app) else licenses.remove(app)
        }
    }

    /**
     * Reflects only the licence set as the last validateLicenses call left it, and needs either
     * Tracker or LocationSharing.
     */
    fun hasTrackingRole(): Boolean {
        return licenses.contains(MobileApp.Tracker) || licenses.contains(MobileApp.LocationSharing)
    }

    /**
     * The checks run in order, and the first one that fails returns false. Login must be required,
     * the level must not be 1 (a null level passes), and the user needs a features-realm user
     * privilege of type EDIT or FULL_EDIT. Only after all of these does the version gate apply.
     */
    fun canUseCollector(): Boolean {
        if (!isLoginRequired) return false
        if (userLevel == 1) return false
        if (!privileges.any { it.realm == PortalPrivilege.Realm.FEATURES && it.role == PortalPrivilege.Role.USER && (it.type == PortalPrivilege.Type.EDIT || it.type == PortalPrivilege.Type.FULL_EDIT) }) return false
        // from portal version 7 on, a Collector or Field Maps license is required
        val version = portalVersion?.toFloatOrNull()
        // A version of "7.1" parses to 7.1 and requires a licence, while "6.4" returns true
        // without one. A null portalVersion, or one that does not parse as a float, also returns
        // true.
        if (version != null && version >= 7.0f) {
            return licenses.contains(MobileApp.Collector) || licenses.contains(MobileApp.FieldMaps)
        }
        return true
    }

    /**
     * Reads the current values of the manager's two state flows, and either being true counts as
     * active. A user with no trackingManager is always inactive.
     */
    fun isTrackingActive(): Boolean {
        return when (val tm = trackingManager) {
            null -> false
            else -> (tm.isTracking.value || tm.isStreaming.value)
        }
    }

    /**
     * The setter is private, and migrateLegacySettings is the only place it is assigned.
     */
    @Transient
    lateinit var popupExpressionManagerCache: PopupExpressionManagerCache
        private set

    /**
     * Set by the secondary constructor. A User built by decoding needs portal assigned before any
     * member that reads it is called.
     */
    @Transient
    lateinit var portal: Portal

    /**
     * Every instance builds its own scope on the default dispatcher. The settings repository and
     * the popup expression cache both launch their work in it.
     */
    @Transient
    @JvmField
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)

    /**
     * Built at the end of migrateLegacySettings whether or not any migration ran, over the same
     * per-user preferences the migration wrote to.
     */
    @Transient
    lateinit var userSettings: SettingsRepository
        private set

    /**
     * Properties initialize in declaration order, so the properties declared below this one are
     * still unset when FavoritesManager receives this.
     */
    @Transient
    @JvmField
    val favoritesManager = FavoritesManager(this)

    /** The sublayer each searched feature table belongs to (filled by sublayer searches, read by popups and the map). */
    @Transient
    @JvmField
    val sublayerCache: MutableMap<com.esri.arcgisruntime.data.FeatureTable, com.esri.arcgisruntime.layers.ArcGISSublayer> = mutableMapOf()

    /** A user who allows neither sync nor downloads over cellular data saves bandwidth. */
    fun isLowBandwidth(): Boolean =
        userSettings.syncOnCellularState.value == false && userSettings.downloadOnCellularState.value == false

    /**
     * Opens the per-user preferences file named by uniqueUserId. Legacy data is converted only
     * when that file has entries and has not been flagged as migrated. After that, the repository,
     * the popup cache and the session cache are always rebuilt. Calling it again replaces all
     * three.
     */
    fun migrateLegacySettings(context: Context) {
        val diskSettings = context.getSharedPreferences(uniqueUserId, Context.MODE_PRIVATE)
        // A brand-new user's file is empty, so the whole conversion is skipped and it goes
        // straight to building the repository.
        if (diskSettings.all.isNotEmpty() && !diskSettings.getBoolean(PreferenceKey.HasMigratedSettings.value, false)) {
            // Package-wide defaults that older builds kept outside the per-user file.
            val packageSettings = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
            // The flag is kept in the package file itself, so only the first user to migrate
            // copies these values.
            if (!packageSettings.getBoolean(PreferenceKey.HasMigratedSettings.value, false)) {
                // Despite its name, this editor writes to the per-user file. Each copied value
                // replaces any entry with the same key, and values of any other type, such as
                // string sets, are not copied.
                val packageSettingsEditor = diskSettings.edit()
                packageSettings.all.forEach { (key, value) ->
                    when (value) {
                        is Int -> packageSettingsEditor.putInt(key, value)
                        is String -> packageSettingsEditor.putString(key, value)
                        is Boolean -> packageSettingsEditor.putBoolean(key, value)
                        is Long -> packageSettingsEditor.putLong(key, value)
                        is Float -> packageSettingsEditor.putFloat(key, value)
                        is Double -> packageSettingsEditor.putDouble(key, value)
                    }
                }
                // Clearing first and writing the flag afterwards leaves the flag as the package
                // file's only entry. The reverse order would wipe the flag.
                packageSettings.edit().let {
                    it.clear()
                    it.apply()
                }
                // apply updates the in-memory preferences at once, so the reads below already see
                // the copied values.
                packageSettingsEditor.apply()
                packageSettings.putValue(PreferenceKey.HasMigratedSettings.value, true)
            }

            // Location Accuracy
            val v1Accuracy = diskSettings.getString("setting_location_accuracy_key", null)
            // The labelled run lets an unknown unit leave the whole block. That skips
            // editor.apply, so the confidence flag put on the editor is discarded, and it also
            // skips removing the old key.
            if (v1Accuracy != null) run accuracyMigration@{
                try {
                    // A value that fails to decode goes to the catch block, is logged, and its key
                    // is still removed below.
                    val accuracySettings = Json.decodeFromString<SettingsMigrationUtility.V1LocationAccuracy>(v1Accuracy)
                    val editor = diskSettings.edit()
                    editor.putBoolean(PreferenceKey.RequiredAccuracy95Confidence.value, accuracySettings.isConfidence95)
                    val accuracyValue = accuracySettings.value
                    val accuracyUnit = when (accuracySettings.unit) {
                        "Feet" -> LinearUnits.getFeet()
                        "Centimeters" -> LinearUnits.getCentimeters()
                        "Inches" -> LinearUnits.getInches()
                        "Meters" -> LinearUnits.getMeters()
                        // an unknown unit leaves the old setting in place
                        else -> return@accuracyMigration
                    }
                    // The unit is stored as its id, while the amount is always stored in metres.
                    // For example, 3 Feet is saved as 0.9144.
                    editor.putString(PreferenceKey.RequiredAccuracyUnit.value, LinearUnitUtilKt.toUnitValueId(accuracyUnit))
                    editor.putDouble(PreferenceKey.RequiredAccuracy.value, accuracyUnit.toMeters(accuracyValue))
                    editor.apply()
                } catch (e: Exception) {
                    AppLogger.d("Failed to migrate Accuracy: $e", category = AppLogger.LogCategory.Debug)
                }
                // Reached after a successful migration and after a caught failure, but not after
                // the unknown-unit return.
                diskSettings.removeKey("setting_location_accuracy_key")
            }

            // Streaming
            val v1Streaming = diskSettings.getString("setting_location_streaming_key", null)
            if (v1Streaming != null) {
                try {
                    val streamingSettings = Json.decodeFromString<SettingsMigrationUtility.V1StreamingSettings>(v1Streaming)
                    val editor = diskSettings.edit()
                    // An interval type other than Time or Distance writes no option, so the stored
                    // option is left unchanged.
                    when (streamingSettings.intervalType) {
                        "Time" -> {
                            editor.putString(PreferenceKey.StreamingIntervalOption.value, StreamingInterval.Time.id)
                        }
                        "Distance" -> {
                            editor.putString(PreferenceKey.StreamingIntervalOption.value, StreamingInterval.Distance.id)
                        }
                    }

                    // Any time name not listed, or a missing one, falls back to 5 seconds.
                    when (streamingSettings.timeInterval) {
                        "FifteenSeconds" -> editor.putInt(PreferenceKey.StreamingTime.value, 15)
                        "ThirtySeconds" -> editor.putInt(PreferenceKey.StreamingTime.value, 30)
                        "OneSecond" -> editor.putInt(PreferenceKey.StreamingTime.value, 1)
                        "TwoSeconds" -> editor.putInt(PreferenceKey.StreamingTime.value, 2)
                        "OneMinute" -> editor.putInt(PreferenceKey.StreamingTime.value, 60)
                        else -> editor.putInt(PreferenceKey.StreamingTime.value, 5)
                    }

                    // This reads the legacy unit key before the rename loop below moves it to
                    // MeasurementUnits, so it has to stay ahead of that loop. An imperial distance
                    // of 30 becomes 9.144 metres. Automatic, missing or unknown units store 10.0
                    // metres, whatever distance was saved.
                    when (diskSettings.getString("eaf_unit_type", "")) {
                        "eaf_setting_unit_type_value_metric" -> {
                            editor.putDouble(PreferenceKey.StreamingDistance.value, streamingSettings.distance.toDouble())
                        }
                        "eaf_setting_unit_type_value_imperial" -> {
                            editor.putDouble(PreferenceKey.StreamingDistance.value, LinearUnits.getFeet().toMeters(streamingSettings.distance.toDouble()))
                        }
                        else -> editor.putDouble(PreferenceKey.StreamingDistance.value, 10.0)
                    }
                    editor.apply()
                } catch (e: Exception) {
                    AppLogger.d("Failed to migrate Streaming: $e", category = AppLogger.LogCategory.Debug)
                }
                // Removed whether the conversion succeeded or failed.
                diskSettings.removeKey("setting_location_streaming_key")
            }

            // Tracks To Display
            val tracksToDisplay = diskSettings.getInt("tracking-tracks-to-display", 0)
            // The legacy codes are 1, 2 and 3. Zero, which is also what a missing key gives, and
            // any other number become Today.
            val newTracksToDisplay = when (tracksToDisplay) {
                1 -> TracksDisplayRange.Yesterday.id
                2 -> TracksDisplayRange.Last48Hours.id
                3 -> TracksDisplayRange.Last72Hours.id
                else -> TracksDisplayRange.Today.id
            }
            // Runs even when the legacy key is absent, so TracksToDisplay is then written as
            // Today's id.
            diskSettings.putValue(PreferenceKey.TracksToDisplay.value, newTracksToDisplay)
            diskSettings.removeKey("tracking-tracks-to-display")

            // Handle any keys that were renamed then update their values
            val oldKeyToNewKey = mapOf(
                "setting_location_averaging_enabled_key" to PreferenceKey.AveragingEnabled,
                "setting_location_averaging_num_locations_key" to PreferenceKey.AveragingLocationCount,
                "setting_analytics_maps_count" to PreferenceKey.ShouldTrackMapCount,
                "setting_related_types_key" to PreferenceKey.ShouldShowRelatedTypes,
                "eaf_setting_area_measurement_key" to PreferenceKey.AreaUnits,
                "eaf_setting_distance_measurement_key" to PreferenceKey.DistanceUnits,
                "eaf_setting_display_coordinate_precision_key" to PreferenceKey.CoordinatePrecision,
                "eaf_setting_display_coordinates_key" to PreferenceKey.CoordinateUnits,
                "eaf_unit_type" to PreferenceKey.MeasurementUnits,
                "eaf_setting_photo_attachment_size_key" to PreferenceKey.PopupAttachmentSize,
                "Auto-sync" to PreferenceKey.AutoSync,
                "isTrackingEnabled" to PreferenceKey.TrackingEnabled,
                "tracking-end-time" to PreferenceKey.TrackingEndTime,
                "tracking-use-smart-rendering" to PreferenceKey.UseSmartRendering
            )

            // All renames and value translations share one editor and are applied together at the
            // end.
            val newSettings = diskSettings.edit()
            // Walks every key, including those written above. Keys missing from the map keep their
            // name, but their string values are still translated.
            diskSettings.all.keys.forEach { existingSetting ->
                val newKey = oldKeyToNewKey[existingSetting]?.value ?: existingSetting
                // Values of any type not listed, such as string sets, take the else branch and are
                // neither copied nor removed.
                when (val value = diskSettings.all[existingSetting]) {
                    is String -> {
                        // Translation depends on the value alone, not the key, so any setting
                        // holding one of these legacy strings gets the new id. Unrecognised
                        // strings are kept unchanged.
                        val stringValue = when (value) {
                            "eaf_setting_display_coordinates_value_automatic" -> CoordinateUnit.Automatic.id
                            "eaf_setting_display_coordinates_value_degrees_decimal_minutes" -> CoordinateUnit.DegreesDecimalMinutes.id
                            "eaf_setting_display_coordinates_value_degrees_minutes_seconds" -> CoordinateUnit.DegreesMinutesSeconds.id
                            "eaf_setting_display_coordinates_value_mgrs" -> CoordinateUnit.Mgrs.id
                            "eaf_setting_display_coordinates_value_decimal_degrees" -> CoordinateUnit.DecimalDegrees.id
                            "eaf_setting_display_coordinates_value_us_national_grid" -> CoordinateUnit.UsNationalGrid.id
                            "eaf_setting_display_coordinates_value_utm" -> CoordinateUnit.Utm.id
                            "eaf_setting_coordinate_precision_value_five_decimals" -> CoordinatePrecision.FiveDecimalPlaces.id
                            "eaf_setting_coordinate_precision_value_six_decimals" -> CoordinatePrecision.SixDecimalPlaces.id
                            "eaf_setting_coordinate_precision_value_seven_decimals" -> CoordinatePrecision.SevenDecimalPlaces.id
                            "eaf_setting_coordinate_precision_value_eight_decimals" -> CoordinatePrecision.EightDecimalPlaces.id
                            "eaf_setting_unit_type_value_automatic" -> MeasurementUnit.Automatic.id
                            "eaf_setting_unit_type_value_metric" -> MeasurementUnit.Metric.id
                            "eaf_setting_unit_type_value_imperial" -> MeasurementUnit.Imperial.id
                            "eaf_setting_photo_size_actual_size" -> AttachmentSize.Actual.id
                            "eaf_setting_photo_size_extra_large" -> AttachmentSize.ExtraLarge.id
                            "eaf_setting_photo_size_large" -> AttachmentSize.Large.id
                            "eaf_setting_photo_size_medium" -> AttachmentSize.Medium.id
                            "eaf_setting_photo_size_small" -> AttachmentSize.Small.id
                            // area
                            "eaf_settings_area_measurement_value_acres" -> AreaUnit.Acres.id
                            "eaf_settings_area_measurement_value_automatic" -> AreaUnit.Automatic.id
                            "eaf_settings_area_measurement_value_feet" -> AreaUnit.Feet.id
                            "eaf_settings_area_measurement_value_hectares" -> AreaUnit.Hectares.id
                            "eaf_settings_area_measurement_value_kilometers" -> AreaUnit.Kilometers.id
                            "eaf_settings_area_measurement_value_meters" -> AreaUnit.Meters.id
                            "eaf_settings_area_measurement_value_miles" -> AreaUnit.Miles.id
                            "eaf_settings_area_measurement_value_yards" -> AreaUnit.Yards.id
                            // distance
                            "eaf_settings_distance_measurement_value_automatic" -> DistanceUnit.Automatic.id
                            "eaf_settings_distance_measurement_value_feet" -> DistanceUnit.Feet.id
                            "eaf_settings_distance_measurement_value_kilometers" -> DistanceUnit.Kilometers.id
                            "eaf_settings_distance_measurement_value_meters" -> DistanceUnit.Meters.id
                            "eaf_settings_distance_measurement_value_miles" -> DistanceUnit.Miles.id
                            "eaf_settings_distance_measurement_value_yards" -> DistanceUnit.Yards.id
                            else -> value
                        }
                        // When the key is not renamed, this overwrites the entry in place with the
                        // translated value.
                        newSettings.putString(newKey, stringValue)
                    }
                    is Int -> newSettings.putInt(newKey, value)
                    is Boolean -> newSettings.putBoolean(newKey, value)
                    is Long -> newSettings.putLong(newKey, value)
                    is Float -> newSettings.putFloat(newKey, value)
                    is Double -> newSettings.putDouble(newKey, value)
                    else -> return@forEach
                }
                // The old key is dropped only when the setting moved to a new name. Otherwise the
                // put above already replaced its value.
                if (newKey != existingSetting) {
                    newSettings.remove(existingSetting)
                }
            }
            // Applying here makes the renamed keys visible to the location provider and profile
            // reads below.
            newSettings.apply()

            // Location Provider
            val locationProvider = diskSettings.getString(PreferenceKey.LocationProvider.value, null)
            // The legacy provider list is a JSON array of flat objects. If it fails to parse, the
            // stored value is left as it was.
            if (locationProvider != null) {
                val gpsDevices = try {
                    Json.decodeFromString<List<Map<String, JsonPrimitive>>>(locationProvider)
                } catch (e: Exception) {
                    null
                }
                if (gpsDevices != null) {
                    // A device entry lacking isActive, providerName or antennaHeight is dropped. A
                    // Bluetooth or Welvavex entry is also dropped without an address, and so is any
                    // unknown type.
                    val services = gpsDevices.mapNotNull { deviceMap ->
                        val isActive = deviceMap["isActive"]?.content?.toBoolean() ?: return@mapNotNull null
                        // The provider name and the antenna height are required as well as
                        // isActive. An entry missing any of them is skipped.
                        val providerName = deviceMap["providerName"]?.content ?: return@mapNotNull null
                        val mAntennaHeight = deviceMap["antennaHeight"]?.content?.toFloat() ?: return@mapNotNull null
                        // The type selects the device class. Bluetooth and welvavex_facade entries
                        // both become Bluetooth devices and need an address.
                        when (deviceMap["type"]?.content) {
                            "integrated" -> InternalGpsDevice(providerName, mAntennaHeight, isActive)
                            "bluetooth", "welvavex_facade" -> {
                                val bluetoothAddress = deviceMap["bluetoothAddress"]?.content ?: return@mapNotNull null
                                BluetoothGpsDevice(providerName, mAntennaHeight, isActive, bluetoothAddress)
                            }
                            else -> return@mapNotNull null
                        }
                    }
                    // Encoded as a list of the GpsDevice supertype. If encoding fails, the old
                    // JSON is kept and the error is swallowed.
                    try {
                        val v2Devices = Json.encodeToString<List<GpsDevice>>(services)
                        // Overwrites the legacy list under the same key.
                        diskSettings.putValue(PreferenceKey.LocationProvider.value, v2Devices)
                    } catch (e: Exception) {
                    }
                }
            }

            // Location Profiles
            val locationProfile = diskSettings.getString(PreferenceKey.LocationProfile.value, null)
            // Profile values are full JSON elements rather than primitives, because spatial
            // references and transformations are nested objects.
            if (locationProfile != null) {
                val locationProfileList = try {
                    Json.decodeFromString<List<Map<String, JsonElement>>>(locationProfile)
                } catch (e: Exception) {
                    null
                }
                if (locationProfileList != null) {
                    // The default profile is recognised by the localised resource name, so the
                    // comparison depends on the current locale.
                    val defaultProfileName = context.getString(R.string.location_profile_default_name)
                    // Entries without isActive or a profile name are dropped, and so is any entry
                    // whose type is not custom.
                    val profiles: MutableList<LocationProfile> = locationProfileList.mapNotNull { profileMap ->
                        val isActive = profileMap["isActive"]?.jsonPrimitive?.content?.toBoolean() ?: return@mapNotNull null
                        val name = profileMap["profileName"]?.jsonPrimitive?.content ?: return@mapNotNull null
                        when (profileMap["type"]?.jsonPrimitive?.content) {
                            "custom" -> {
                                // Each spatial reference is parsed from the element's JSON text. A
                                // missing or unparsable value becomes null instead of dropping the
                                // profile.
                                val receiverSpatialReference = try {
                                    profileMap["receiverSpatialReference"]?.let { SpatialReference.fromJson(it.toString()) }
                                } catch (e: Exception) { null }
                                val mapSpatialReference = try {
                                    profileMap["mapSpatialReference"]?.let { SpatialReference.fromJson(it.toString()) }
                                } catch (e: Exception) { null }
                                // A transformation that is not a JSON object fails the cast, and
                                // that failure, like any other here, is caught and becomes null.
                                val geoTransformation = try {
                                    val transformationJson = profileMap["geographicTransformation"] as JsonObject?
                                    if (transformationJson == null) {
                                        null
                                    } else {
                                        // Ignoring unknown keys lets step entries carry fields the
                                        // step info class does not declare.
                                        val json = Json { ignoreUnknownKeys = true }
                                        // Legacy data stores either a single step under "step" or
                                        // an array under "stepData". A single step is wrapped in a
                                        // one-element list.
                                        val steps: List<GeographicTransformationStep>? = if (transformationJson.containsKey("step")) {
                                            transformationJson["step"]?.let {
                                                listOf(json.decodeFromJsonElement<SettingsMigrationUtility.TransformationStepInfo>(it).toTransformationStep())
                                            }
                                        } else {
                                            (transformationJson["stepData"] as JsonArray).map {
                                                // Each array element is decoded and converted to a
                                                // transformation step in the stored order.
                                                json.decodeFromJsonElement<SettingsMigrationUtility.TransformationStepInfo>(it).toTransformationStep()
                                            }
                                        }
                                        // A catalog entry matches only when it is geographic, has
                                        // the same number of steps, and each step in position
                                        // matches by wkid or by well-known text. Stored steps [A,
                                        // B] match only a two-step entry with A first and B
                                        // second. With no match the result is null.
                                        if (steps == null) {
                                            null
                                        } else {
                                            // pick the catalog transformation whose steps all match the stored steps
                                            TransformationCatalog.getTransformationsBySuitability(receiverSpatialReference, mapSpatialReference)
                                                .firstOrNull { transformation ->
                                                    transformation is GeographicTransformation &&
                                                        transformation.steps.size == steps.size &&
                                                        transformation.steps.mapIndexed { index, step ->
                                                            step.wkid == steps[index].wkid || step.wkText == steps[index].wkText
                                                        }.all { it }
                                                }
                                        }
                                    }
                                } catch (e: Exception) { null }
                                // A custom profile whose name equals the localised default name
                                // becomes the Default source. Every other custom profile becomes
                                // UserDefined.
                                val locationSource = if (name == defaultProfileName) { LocationSourceType.Default } else { LocationSourceType.UserDefined }
                                LocationProfile(
                                    name = name,
                                    sourceSpatialReference = receiverSpatialReference,
                                    targetSpatialReference = mapSpatialReference,
                                    datumTransformation = geoTransformation,
                                    isActive = isActive,
                                    type = locationSource
                                )
                            }
                            else -> return@mapNotNull null
                        }
                    }.toMutableList()

                    // When no migrated profile has the default name, a WGS84 default is put first.
                    // It is active only if no migrated profile is active, so inserting it never
                    // adds a second active profile.
                    if (profiles.none { it.name == defaultProfileName }) {
                        profiles.add(0, LocationProfile(
                            name = defaultProfileName,
                            sourceSpatialReference = SpatialReferences.getWgs84(),
                            isActive = profiles.none { it.isActive },
                            type = LocationSourceType.Default
                        ))
                    }
                    // If encoding fails, the legacy JSON is left under the key and the error is
                    // swallowed.
                    try {
                        val locationProfiles = Json.encodeToString<List<LocationProfile>>(profiles)
                        diskSettings.putValue(PreferenceKey.LocationProfile.value, locationProfiles)
                    } catch (e: Exception) {
                    }
                }
            }
            // Called only on the migration path, after every step above has written to
            // diskSettings.
            SettingsMigrationUtility.completeMigration(context, uniqueUserId, diskSettings)
        }

        // Built after migration over the same preferences, so it reads the converted keys.
        userSettings = SettingsRepository(context, diskSettings, scope)
        // Whenever the portal's user has units, they override the stored or migrated measurement
        // unit on every call.
        val units = portal.user?.units
        if (units != null) {
            userSettings.setMeasurementUnit(MeasurementUnit.MeasurementUnitConverter.fromUnitSystem(units))
        }
        userSettings.loadLocationProvider(context)
        popupExpressionManagerCache = PopupExpressionManagerCache(context, scope)
        // Every call starts a fresh session cache.
        sessionCache = LinkedHashMap()

    }

    /**
     * Null until assigned elsewhere. isTrackingActive treats null as not tracking.
     */
    @Transient
    @JvmField
    var trackingManager: TrackingManager? = null

    /**
     * Has no replay or buffer, so emit suspends until subscribers take the value, and a value
     * emitted with no subscriber is lost.
     */
    @Transient
    val tracksLayerPadding = MutableSharedFlow<Int>()
    @Transient
    var tracksLayerHelper: TracksLayerHelper? = null

    /**
     * Same emission rules as tracksLayerPadding: no replay and no buffer.
     */
    @Transient
    val lastKnownLocationLayerPadding = MutableSharedFlow<Int>()
    /**
     * Starts as NOT_LOADED. As a state flow it holds only the latest status and skips a value
     * equal to the current one.
     */
    @Transient
    val loadStatus = MutableStateFlow(LoadStatus.NOT_LOADED)

    /**
     * Same emission rules as the other padding flows.
     */
    @Transient
    val alvevexLayerPadding = MutableSharedFlow<Int>()

    /** Signals that this user's stored data changed and should be saved again (see UserCollector). */
    @Transient
    val refreshChannel = MutableSharedFlow<Unit>()

    /**
     * Events of the user's session (its services set up at sign-in): each wakes those that wait on
     * the user to look again. The last event is replayed to a late collector.
     */
    @Transient
    val eventChannel = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Like the managers below, it is null until assigned elsewhere and is not restored when a User
     * is decoded.
     */
    @Transient
    var mapDownloader: MapDownloader? = null

    @Transient
    var syncManager: SyncManager? = null

    @Transient
    @JvmField
    var raldetorManager: RaldetorManager? = null

    /** The user's redlining service, made once at sign-in (StartViewModel.configureRedlining). */
    @Transient
    var redliningService: RedliningService? = null

    /**
     * Builds users for identities that come from an AnonymousUserInfo rather than from portal user
     * details.
     */
    companion object {
        fun create(portal: Portal, portalInfo: PortalInfo?, identity: AnonymousUserInfo): User {
            val username = identity.username
            val fullName = identity.fullName
            val host = hostFromUrl(portal.uri)
            // An id "abc" and a host "h" give "abc@h". This string names the per-user preferences
            // file, so the same identity on two portal hosts keeps separate settings.
            val uniqueUserId = identity.id + "@" + host
            // A null level and an empty privilege list mean canUseCollector always returns false
            // for users built here.
            return User(portal, portalInfo, username, fullName, uniqueUserId, null, emptyList())
        }
    }
}
