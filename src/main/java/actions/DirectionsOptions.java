package actions;

import java.util.List;

import app.actions.ActionItem;

/**
 * The choices of a directions action (one per directions app) to be offered to the user, with an
 * optional title; FragmentNavigationKt.showDirections shows them.
 */
public final class DirectionsOptions {
    public final List<? extends ActionItem> items;
    public final String title;

    public DirectionsOptions(List<? extends ActionItem> items, String title) {
        this.items = items;
        this.title = title;
    }
}
