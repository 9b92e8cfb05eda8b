/*
 * Holds one empty companion instance, created when the class loads.
 */
package app.locationprofile;

public final class ListPickerCompanionHolder {
    public static final ListPickerCompanion Companion = new ListPickerCompanion();

    public static final class ListPickerCompanion {
    }
}
