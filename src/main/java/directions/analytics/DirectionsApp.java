/*
 * Lists the navigation apps whose directions events are tracked. Each constant carries its own
 * action text, and all of them share the category Directions.
 */
package directions.analytics;

import app.analytics4.CategorizedTrackable;

public enum DirectionsApp implements CategorizedTrackable {
    GoogleMaps("Directions from Google Maps"),
    Waze("Directions from Waze"),
    Navigator("Directions from Navigator");

    private final String action;
    private final String category = "Directions";

    DirectionsApp(String action) {
        this.action = action;
    }

    @Override
    public String getAction() {
        return action;
    }

    @Override
    public String getCategory() {
        return category;
    }

    /**
     * Delegates to the interface's default track implementation, passing this constant with its
     * action and category.
     */
    public void track() {
        CategorizedTrackable.DefaultImpls.track(this);
    }
}
