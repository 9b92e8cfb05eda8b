package app.analytics3;

import app.analytics4.CategorizedTrackable;

/**
 * Location sharing switched on or off (TrackingToggleHandler), one category, one action each;
 * tracked like UploadEvent beside it.
 */
public enum AnalyticsEvent implements CategorizedTrackable {
    TrackingEnabled("Tracking enabled"),
    TrackingDisabled("Tracking disabled");

    private final String category;
    private final String action;

    AnalyticsEvent(String action) {
        this.category = "Tracking";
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
