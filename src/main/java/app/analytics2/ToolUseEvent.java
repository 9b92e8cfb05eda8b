/*
 * Enumerates the tool-use analytics events under the shared "Tool Use" category. Each carries the
 * action label that is reported when track() passes the constant to the inherited DefaultImpls
 * helper.
 */
package app.analytics2;

import app.analytics4.CategorizedTrackable;

public enum ToolUseEvent implements CategorizedTrackable {
    DownloadMmpk("Download an MMPK"),
    MapDetails("Map Details"),
    FilterMapInBrowse("Filter for map in Browse"),
    DefaultMapExtentBookmark("Default Map Extent Bookmark"),
    FindMeasure("Find Measure"),
    LayerZoom("Zoom To Layer"),
    SearchMeasure("Search Measure");

    private final String category;
    private final String action;

    /**
     * The category is the same for every constant; only the label passed in varies.
     */
    ToolUseEvent(String action) {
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
