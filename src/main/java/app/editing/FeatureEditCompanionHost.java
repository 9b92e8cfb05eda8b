/*
 * Declares an empty companion object held in a static field; it has no members of its own.
 */
package app.editing;

public final class FeatureEditCompanionHost {
    public static final CompanionObject Companion = new CompanionObject();

    public static final class CompanionObject {
    }
}
