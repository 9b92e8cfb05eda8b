/*
 * Maps each setting to a snake_case string through getAction. Unlike the event enums, it has no
 * category and no track method, so it only supplies keys.
 */
package app.analytics;

public enum SettingKey {

    MapSettings("map_settings"),
    LocationAccuracyDistance("location_accuracy_distance"),
    LocationAccuracyUnits("location_accuracy_units"),
    /**
     * Matches NinetyFivePercentConfidenceChanged in CollectionSettingsEvent, minus the "_changed"
     * suffix.
     */
    NinetyFivePercentConfidence("95_percent_confidence"),
    AveragingEnabled("averaging_enabled"),
    AveragingNumPoints("averaging_num_points"),
    StreamingEnabled("streaming_enabled"),
    StreamingMethod("streaming_method"),
    StreamingDistance("streaming_distance"),
    StreamingTimeInterval("streaming_time_interval"),
    PhotoSize("photo_size"),
    FilterRelatedTypes("filter_related_types"),
    EditMultipleEnabled("edit_multiple_enabled"),
    MarkupEnabled("markup_enabled"),
    CollectHereEnabled("collect_here_enabled"),
    CopyEnabled("copy_enabled"),
    CopyAttributesEnabled("copy_attributes_enabled"),
    CopyGeometryEnabled("copy_geometry_enabled"),
    CopyAttributesAndGeometryEnabled("copy_attributes_and_geometry_enabled"),
    DeleteGeometryEnabled("delete_geometry_enabled"),
    /**
     * The string is "snapping_enabled", without the "feature" part of the constant name, so code
     * that looks keys up by string must use that form.
     */
    FeatureSnappingEnabled("snapping_enabled"),
    AutomaticCollectionMode("automatic_collection_mode");

    private final String action;

    SettingKey(String action) {
        this.action = action;
    }

    public final String getAction() {
        return action;
    }
}
