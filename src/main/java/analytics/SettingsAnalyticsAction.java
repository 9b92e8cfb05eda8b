/*
 * Names settings analytics events under the category "Settings". track() delegates to the
 * CategorizedTrackable default implementation, which reads the action and category getters.
 */
package analytics;

import app.analytics4.CategorizedTrackable;

public enum SettingsAnalyticsAction implements CategorizedTrackable {
    LocationProviderAdded("Location provider added"),
    LocationProfileAdded("Location profile added"),
    LocationAccuracyChanged("Location accuracy changed"),
    SnappingEnabled("Snapping enabled"),
    SnappingDisabled("Snapping disabled");

    private final String action;
    private final String category;

    SettingsAnalyticsAction(String str) {
        this.action = str;
        this.category = "Settings";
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
     * Snapping on and off are separate constants, so the state change is carried in the action
     * name itself.
     */
    public void track() {
        CategorizedTrackable.DefaultImpls.track(this);
    }
}
