/*
 * Copy analytics events that differ only in geometry type: every constant reports the category
 * "Feature Actions" and the action "copy_geometry_type", and track() sends the type string as an
 * extra value.
 */
package app.analytics;

import app.analytics4.ActionTrackable;
import app.analytics4.Analytics;

public enum FeatureCopyEvent implements ActionTrackable {

    CopyPoint("point"),
    CopyPolyline("polyline"),
    CopyPolygon("polygon");

    private final String category;
    private final String action;
    private final String type;

    FeatureCopyEvent(String type) {
        this.type = type;
        this.category = "Feature Actions";
        this.action = "copy_geometry_type";
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getCategory() {
        return category;
    }

    public final String getType() {
        return type;
    }

    public final void track() {
        // The type string is passed after category and action, so CopyPolygon reports "Feature
        // Actions", "copy_geometry_type" and "polygon".
        Analytics.track(Analytics.INSTANCE, getCategory(), getAction(), type, null, 8);
    }
}
