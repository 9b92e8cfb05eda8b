/*
 * Holds a single empty Companion instance, with no state or behaviour.
 */
package app.profile;

public final class CompanionHolder {

    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
