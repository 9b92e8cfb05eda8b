/*
 * Analytics events for edits to existing features and table rows: each constant holds the action
 * string getAction returns, all report the category "Edit Feature", and track() goes through
 * CategorizedTrackable's default track implementation.
 */
package app.analytics;

import app.analytics4.CategorizedTrackable;

public enum FeatureEditEvent implements CategorizedTrackable {

    PointFeatureEdited("Point feature edited"),
    LineFeatureEdited("Line feature edited"),
    PolygonFeatureEdited("Polygon feature edited"),
    PointGeometryEdited("Point geometry edited"),
    LineGeometryEdited("Line geometry edited"),
    PolygonGeometryEdited("Polygon geometry edited"),
    EditMultiple("Edit multiple"),
    TableRowEdited("Table row edited"),
    /**
     * The GPS-metadata variants use snake_case keys, while the plain edits above use title-case
     * phrases.
     */
    PointWithMetadataEdited("point_feature_edited_gps_metadata"),
    LineWithMetadataEdited("line_feature_edited_gps_metadata"),
    PolygonWithMetadataEdited("polygon_feature_edited_gps_metadata");

    private final String action;
    private final String category;

    FeatureEditEvent(String action) {
        this.action = action;
        this.category = "Edit Feature";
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
