/*
 * Layer filter analytics events: every action string carries the "layer_filter_" prefix, the
 * category is always "Layer Filters", and track() passes the constant to CategorizedTrackable's
 * default track implementation.
 */
package app.analytics;

import app.analytics4.CategorizedTrackable;

public enum LayerFilterEvent implements CategorizedTrackable {

    ClearSelection("layer_filter_clear_selection"),
    Reset("layer_filter_reset"),
    FilterTextEntered("layer_filter_filter_text_entered"),
    /**
     * The string leaves out the "selected" in the constant name.
     */
    RecentValueSelected("layer_filter_recent_value");

    private final String action;
    private final String category;

    LayerFilterEvent(String action) {
        this.action = action;
        this.category = "Layer Filters";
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
