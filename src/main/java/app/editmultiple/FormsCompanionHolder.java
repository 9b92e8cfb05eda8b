/*
 * Exposes one shared, empty FormsCompanion instance; it has no other state or behavior.
 */
package app.editmultiple;

public final class FormsCompanionHolder {
    public static final FormsCompanion Companion = new FormsCompanion();

    public static final class FormsCompanion {
    }
}
