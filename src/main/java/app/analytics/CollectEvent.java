/*
 * Analytics events for feature collection: each constant stores the action string returned by
 * getAction, every constant reports the category "Collect", and track() passes the constant to
 * CategorizedTrackable's default track implementation. The constants cover template selection, GPS
 * and manual locations, streaming, averaging, undo and redo, recent values and snapping.
 */
package app.analytics;

import app.analytics4.CategorizedTrackable;

public enum CollectEvent implements CategorizedTrackable {

    UpdateLocationDuringTemplateSelection("Update target location during template selection"),
    FilterTemplates("Filter Templates"),
    TemplateSelectionFullScreenPanel("Use full screen panel in template selection"),
    AddUsingGPSLocation("Add using GPS Location"),
    /**
     * These three strings read "Add/Update" while AddUsingGPSLocation reads only "Add", so a
     * search on the action text must allow for both forms.
     */
    AddUsingGPSLocationPoorAccuracy("Add/Update using GPS Location with Poor Accuracy"),
    AddUsingGPSStaleLocation("Add/Update using stale GPS Location"),
    AddUsingLocationInadequateFixType("Add/Update using GPS location with inadequate fix type"),
    AddUsingManualLocation("Add using manual location"),
    ManualLocationBlocked("Blocked manual location"),
    ManualLocationWarned("Warned manual location"),
    UpdateSelectedPointManualLocation("Update selected point manual location"),
    UpdateSelectedPointUsingGPS("Update selected point using GPS"),
    DeleteSelectedPoint("Delete Selected Point"),
    Undo("Undo"),
    Redo("Redo"),
    CollectHere("Collect Here"),
    StreamUsingTime("Stream using Time"),
    StreamUsingDistance("Stream using Distance"),
    StreamingInBackground("Streaming in background"),
    AveragingInBackground("Averaging in background"),
    StopStreaming("Stop Streaming"),
    AverageGPSLocation("Average GPS Location"),
    ManualLocationWhenAveraging("Use manual location when averaging"),
    StopAveraging("Stop Averaging"),
    UseRecentString("Use recent value (string)"),
    UseRecentNumeric("Use recent value (numeric)"),
    UseRecentDomain("Use recent value (coded value domain)"),
    /**
     * Tracked by SnappingController.centerOnSnapPoint each time the map is recentered on a snapped
     * point.
     */
    SnapToFeature("Snap to feature"),
    /**
     * Unlike the other constants here, the action is a snake_case key rather than a title-case
     * phrase.
     */
    DeleteGeometry("delete_geometry");

    private final String action;
    private final String category;

    CollectEvent(String action) {
        this.action = action;
        this.category = "Collect";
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
