/*
 * Analytics events for actions on a feature: each action string equals the constant name, all
 * share the category "Feature Actions" with FeatureCopyEvent, and track() goes through
 * CategorizedTrackable's default track implementation.
 */
package app.analytics;

import app.analytics4.CategorizedTrackable;

public enum FeatureActionEvent implements CategorizedTrackable {

    Edit("Edit"),
    Copy("Copy"),
    Delete("Delete"),
    Directions("Directions"),
    Compass("Compass");

    private final String action;
    private final String category;

    FeatureActionEvent(String action) {
        this.action = action;
        this.category = "Feature Actions";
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
