/*
 * Exposes one shared, empty Companion instance that has no members.
 */
package app.locationprofile;

public final class ProfileCompanionHolder {
    public static final Companion Companion = new Companion();

    public static final class Companion {

    }
}
