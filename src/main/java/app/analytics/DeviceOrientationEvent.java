/*
 * Two analytics events for device orientation, each reporting its own name as the action and
 * "Device Orientation Collect" as the category, sent through CategorizedTrackable's default track
 * implementation.
 */
package app.analytics;

import app.analytics4.CategorizedTrackable;

public enum DeviceOrientationEvent implements CategorizedTrackable {

    Landscape("Landscape"),
    Portrait("Portrait");

    private final String action;
    private final String category;

    DeviceOrientationEvent(String action) {
        this.action = action;
        this.category = "Device Orientation Collect";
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
