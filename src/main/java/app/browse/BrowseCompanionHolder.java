/*
 * Holds one BrowseCompanion, created once when the class is initialised.
 */
package app.browse;

public final class BrowseCompanionHolder {
    public static final BrowseCompanion Companion;

    static {
        Companion = new BrowseCompanion();
    }

    public static final class BrowseCompanion {
    }
}
