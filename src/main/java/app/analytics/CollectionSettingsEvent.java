/*
 * Analytics events for changes to collection settings: each constant keeps the snake_case action
 * string returned by getAction, all report the category "Collection Settings", and track() passes
 * the constant to CategorizedTrackable's default track implementation.
 */
package app.analytics;

import app.analytics4.CategorizedTrackable;

public enum CollectionSettingsEvent implements CategorizedTrackable {

    LocationUnitsChanged("location_units_changed"),
    /**
     * The action string starts with a digit even though the constant name spells the number out.
     */
    NinetyFivePercentConfidenceChanged("95_percent_confidence_changed"),
    GpsAveragingChanged("gps_averaging_changed"),
    GpsAveragingNumPointsChanged("gps_averaging_numpoints_changed"),
    StreamingMethodChanged("streaming_method_changed"),
    StreamingDistanceChanged("streaming_distance_changed"),
    StreamingTimeIntervalChanged("streaming_time_interval_changed"),
    /**
     * These two actions lack the "_changed" suffix that the other strings in this enum carry.
     */
    CollectionSettingsMap("collection_settings_map"),
    CollectionSettingsUser("collection_settings_user"),
    FilterRelatedTypesChanged("filter_related_types_changed"),
    PhotoSizeChanged("photo_size_changed");

    private final String action;
    private final String category;

    CollectionSettingsEvent(String action) {
        this.action = action;
        this.category = "Collection Settings";
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getCategory() {
        return category;
    }

    public void track() {
        CategorizedTrackable.DefaultImpls.track(this);
    }
}
