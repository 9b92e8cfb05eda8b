package app.analytics3;

import app.analytics4.CategorizedTrackable;

/**
 * Outcome of a tracks upload pass (the last known location and the pending track points), one
 * category, one action per outcome.
 */
public enum UploadEvent implements CategorizedTrackable {
    Failed("Upload failed"),
    Successful("Upload successful");

    private final String category;
    private final String action;

    UploadEvent(String action) {
        this.category = "Tracks Upload";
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
