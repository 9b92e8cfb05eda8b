/*
 * Holds only an empty companion object, reachable as ProfileConstants.Companion.
 */
package app.profile;

public final class ProfileConstants {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
