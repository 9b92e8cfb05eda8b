/*
 * Names the two floor-change analytics events under the category "Indoors". track() hands the
 * constant to the CategorizedTrackable default implementation, which reads it through the getters
 * below.
 */
package analytics;

import app.analytics4.CategorizedTrackable;

public enum FloorAnalyticsAction implements CategorizedTrackable {
    ManualFloorChanged("Manual floor changed"),
    AutoFloorChanged("Auto floor changed");

    private final String action;
    private final String category;

    FloorAnalyticsAction(String str) {
        this.action = str;
        this.category = "Indoors";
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
     * Delegates explicitly so the interface's default tracking logic runs against this constant.
     */
    public void track() {
        CategorizedTrackable.DefaultImpls.track(this);
    }
}
