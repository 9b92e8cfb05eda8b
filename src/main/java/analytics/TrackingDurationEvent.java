package analytics;

import app.analytics4.CategorizedTrackable;

/**
 * The duration picked in the tracking (location sharing) prompt; each constant carries its action text,
 * under the "Tracking" category.
 */
public enum TrackingDurationEvent implements CategorizedTrackable {
    TwoMinutes("2 minutes"),
    FourHours("4 hours"),
    EightHours("8 hours"),
    TwelveHours("12 hours"),
    UntilSwitchedOff("Until switched off");

    private final String action;

    TrackingDurationEvent(String action) {
        this.action = action;
    }

    public void track() {
        DefaultImpls.track(this);
    }

    @Override
    public String getCategory() {
        return "Tracking";
    }

    @Override
    public String getAction() {
        return action;
    }
}
