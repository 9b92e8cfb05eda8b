package analytics;

import app.analytics4.CategorizedTrackable;

/**
 * The map screen's tool events (its menu's tools and the dropped pin); each constant carries its
 * action text, all under the "Tool Use" category of the other tool events.
 */
public enum MapAnalytics implements CategorizedTrackable {
    Bookmarks("Bookmarks"),
    DropPin("Drop Pin"),
    Layers("Layers"),
    Legend("Legend"),
    Markup("Markup"),
    Measure("Measure"),
    BarcodeSearch("Barcode Search"),
    SearchInMap("Search in Map");

    private final String action;

    MapAnalytics(String action) {
        this.action = action;
    }

    public void track() {
        DefaultImpls.track(this);
    }

    @Override
    public String getCategory() {
        return "Tool Use";
    }

    @Override
    public String getAction() {
        return action;
    }
}
