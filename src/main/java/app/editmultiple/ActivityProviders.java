/*
 * Holds a single empty Companion instance and no other state or behavior.
 */
package app.editmultiple;

public final class ActivityProviders {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
}
