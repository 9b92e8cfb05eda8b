/*
 * Names the markup analytics events, all under the category "Markup". track() hands the constant
 * to the CategorizedTrackable default implementation, which reads the action and category through
 * the overridden getters.
 */
package analytics;

import app.analytics4.CategorizedTrackable;

public enum MarkupAnalyticsAction implements CategorizedTrackable {
    AddLine("Add Line"),
    AddPoint("Add Point"),
    Arrow("Arrow"),
    ColorUse("Color Use"),
    Fill("Fill"),
    LabelAdded("Label Added"),
    NewLayerCreated("New Layer Created"),
    NoteAdded("Note Added"),
    ShapeConversion("Shape Conversion"),
    ShareFile("Share File"),
    ShareImage("Share Image"),
    SharePortalItem("Share Portal Item");

    private final String action;
    private final String category;

    MarkupAnalyticsAction(String str) {
        this.action = str;
        this.category = "Markup";
    }

    @Override
    public String getAction() {
        return this.action;
    }

    @Override
    public String getCategory() {
        return this.category;
    }

    /**
     * Each call records a single event per constant, with no attribute or value attached.
     */
    public void track() {
        CategorizedTrackable.DefaultImpls.track(this);
    }
}
