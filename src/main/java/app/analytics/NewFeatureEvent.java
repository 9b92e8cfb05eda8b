/*
 * Analytics events for newly created features: each constant holds the action string getAction
 * returns, all report the category "New Feature", and track() goes through CategorizedTrackable's
 * default track implementation.
 */
package app.analytics;

import app.analytics4.CategorizedTrackable;

public enum NewFeatureEvent implements CategorizedTrackable {

    NewSpatialUnitPolygon("Spatial unit polygon"),
    NewSpatialUnitPoint("Spatial unit point"),
    PointFeatureCreated("Point feature created"),
    LineFeatureCreated("Line feature created"),
    PolygonFeatureCreated("Polygon feature created"),
    /**
     * The GPS-metadata creation keys match those in FeatureEditEvent, with "created" in place of
     * "edited".
     */
    PointWithMetadataCreated("point_feature_created_gps_metadata"),
    LineWithMetadataCreated("line_feature_created_gps_metadata"),
    PolygonWithMetadataCreated("polygon_feature_created_gps_metadata");

    private final String action;
    private final String category;

    NewFeatureEvent(String action) {
        this.action = action;
        this.category = "New Feature";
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
