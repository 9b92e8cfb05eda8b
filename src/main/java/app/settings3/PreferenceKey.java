/*
 * Lists the stored settings as enum constants, each mapping to the exact string used as its
 * SharedPreferences key. Providers such as RequiredAccuracyProvider look up stored values through
 * getValue(). Renaming a constant leaves stored data untouched, but changing its string means
 * values already saved under the old string are no longer found.
 */
package app.settings3;

/**
 * Key strings must stay distinct, because two constants sharing a string would read and write the
 * same stored entry. Several strings do not end in "_key" (AutoSync,
 * IsTrackingBatteryOptimizationEnabled, SimulatedGps, LayerFilters and others), and DeletedTime
 * also lacks the "setting_" prefix. Each string must therefore be copied exactly and not built
 * from the constant name.
 */
public enum PreferenceKey {
    AreaUnits("setting_area_units_key"),
    AutoSync("setting_autosync"),
    AutoSyncTime("setting_autosync_time"),
    DeletedTime("deleted_time"),
    AveragingEnabled("setting_averaging_enabled_key"),
    AveragingLocationCount("setting_averaging_location_count_key"),
    CoordinatePrecision("setting_coordinates_precision_key"),
    CoordinateUnits("setting_coordinates_units_key"),
    CurrentMap("setting_current_map_key"),
    InAppCameraEnabled("setting_in_app_camera_enabled_key"),
    MapSettingsOverrideMap("setting_map_settings_override_map_key"),
    DefaultMeasurementUnits("setting_default_measurement_units_key"),
    DirectionsProviderOption("setting_directions_provider_option_key"),
    OffsetProviderOption("setting_offset_provider_option_key"),
    DistanceUnits("setting_distance_units_key"),
    DownloadOnCellular("setting_download_on_cellular_key"),
    Favorites("setting_favorites_key"),
    GeodatabaseSyncInfo("setting_geodatabase_sync_info_key"),
    IsTrackingBatteryOptimizationEnabled("setting_is_tracking_battery_optimization_enabled"),
    OnDemandMapAreaCounts("setting_on_demand_map_area_counts"),
    LocationProvider("setting_location_provider_key"),
    LocationProfile("setting_location_profile_key"),
    CurrentMapState("setting_current_map_state_key"),
    MarkupLayerVisibility("setting_markup_layer_visibility_key"),
    MeasurementUnits("setting_measurement_units_key"),
    MigratedOfflineAreas("setting_migrated_offline_areas_key"),
    HasMigratedSettings("setting_has_migrated_settings_key"),
    SnappingEnabled("setting_snapping_enabled_key"),
    SnappingScale("setting_snapping_scale_key"),
    SnappingTolerance("setting_snapping_tolerance_key"),
    SyncInfo("setting_sync_info_key"),
    TrackingEnabled("setting_tracking_enabled_key"),
    TrackingEndTime("setting_tracking_end_time_key"),
    TrackingShareLKLOnly("setting_tracking_share_lkl_only_key"),
    TrackingUploadLKLFrequency("setting_tracking_upload_lkl_frequency_key"),
    TrackingUseGooglePlayServices("setting_tracking_use_google_play_services"),
    TracksToDisplay("setting_tracks_to_display_key"),
    UseSmartRendering("setting_use_smart_rendering_key"),
    RequiredAccuracy("setting_required_accuracy_key"),
    RequiredAccuracyUnit("setting_required_accuracy_unit_key"),
    RequiredAccuracy95Confidence("setting_required_accuracy_95_confidence_key"),
    RecentSearches("setting_recent_searches_key"),
    ShouldShowRelatedTypes("setting_should_show_related_types_key"),
    StreamingIntervalOption("setting_streaming_interval_option_key"),
    StreamingDistance("setting_streaming_distance_key"),
    StreamingTime("setting_streaming_time_key"),
    SyncOnCellular("setting_sync_on_cellular_enabled_key"),
    PopupAttachmentSize("setting_popup_attachment_size_key"),
    ShouldTrackMapCount("setting_should_track_map_count_key"),
    SimulatedGps("setting_simulated_gps"),
    TcpIpGps("setting_tcpip_gps_key"),
    EditTcpIpGps("setting_edit_tcpip_gps_key"),
    RaldetorTrackingEndTime("setting_raldetor_tracking_end_time_key"),
    OfflineAllowed("setting_offline_allowed_key"),
    LayerFilters("setting_layer_filters");

    /**
     * The SharedPreferences key string, fixed when the constant is created.
     */
    private final String value;

    PreferenceKey(String value) {
        this.value = value;
    }

    /**
     * Returns the raw key passed to SharedPreferences lookups; for example,
     * PreferenceKey.RequiredAccuracy.getValue() gives "setting_required_accuracy_key".
     */
    public final String getValue() {
        return value;
    }
}
