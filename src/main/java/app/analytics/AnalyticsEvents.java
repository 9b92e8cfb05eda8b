package app.analytics;

import app.analytics4.CategorizedTrackable;

/**
 * Map tool analytics events (the default-extent bookmark, zooming to a layer and the measure lookups of a popup), in
 * category "Tool Use" like the other tool events.
 */
public enum AnalyticsEvents implements CategorizedTrackable {
    DefaultMapExtentBookmark("Default Map Extent Bookmark"),
    FindMeasure("Find Measure"),
    LayerZoom("Zoom To Layer"),
    SearchMeasure("Search Measure");

    private final String category;
    private final String action;

    AnalyticsEvents(String action) {
        this.category = "Tool Use";
        this.action = action;
    }

    public void track() {
        DefaultImpls.track(this);
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public String getAction() {
        return action;
    }
}
