/*
 * Holds one empty companion instance, created when the class loads.
 */
package app.locationprofile;

public final class MapPickerCompanionHolder {
    public static final MapPickerCompanion Companion = new MapPickerCompanion();

    public static final class MapPickerCompanion {
    }
}
