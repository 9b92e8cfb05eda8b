/*
 * Enumerates the capability-filter analytics events. All four share the "Capability Filter"
 * category and differ only in their action text, which track() passes on to the shared tracking
 * helper.
 */
package app.analytics2;

import app.analytics4.CategorizedTrackable;

public enum CapabilityFilterEvent implements CategorizedTrackable {
    ReadOnlyAdded("Read only capability added"),
    ReadOnlyRemoved("Read only capability removed"),
    EditingAdded("Editing capability added"),
    EditingRemoved("Editing capability removed");

    private final String category;
    private final String action;

    CapabilityFilterEvent(String action) {
        this.category = "Capability Filter";
        this.action = action;
    }
    
    public void track() {
        // Delegates to the DefaultImpls helper inherited through CategorizedTrackable, passing
        // this constant.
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
